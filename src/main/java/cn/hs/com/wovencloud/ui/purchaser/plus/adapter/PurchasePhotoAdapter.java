/*
 * Feeds a RecyclerView with photo paths, loading each path into an item and letting the user
 * delete it. The path list can be paired index for index with a list of upload records, and a
 * delete removes the same position from both before refreshing. When the last path is removed, the
 * adapter hides the host it was given: it collapses group 3 of an expandable list, sets a
 * container to GONE, or both. Lists are stored and returned by reference, so callers share them
 * with the adapter.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.request.PublishRequest;
import cn.hs.com.wovencloud.widget.expandablelist.FloatingGroupExpandableListView;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PurchasePhotoAdapter extends RecyclerView.Adapter<PurchasePhotoAdapter.ViewHolder> {

  public static final String TAG = "PurchasePhotoAdapter";

  private Context context;
  /**
   * Every constructor overwrites this, possibly with null; binding and counting both allow for a
   * null list.
   */
  private List<String> photos = new ArrayList<>();
  /**
   * Null unless the four-argument constructor or updatePhotosWithBeans set it; when set, its
   * indices line up with photos.
   */
  private List<PublishRequest.RequestPicInfo> photoBeans;
  private LinearLayout photoContainer;
  private FloatingGroupExpandableListView groupList;

  public PurchasePhotoAdapter(Context context, ArrayList<String> photos, LinearLayout photoContainer) {
    this.context = context;
    this.photos = photos;
    this.photoContainer = photoContainer;
  }
  public PurchasePhotoAdapter(Context context, List<String> photos, LinearLayout photoContainer, List<PublishRequest.RequestPicInfo> photoBeans) {
    this.context = context;
    this.photos = photos;
    this.photoContainer = photoContainer;
    this.photoBeans = photoBeans;
  }

  public PurchasePhotoAdapter(Context context, List<String> photos, FloatingGroupExpandableListView groupExpandableListView) {
    this.photos = photos;
    this.context = context;
    this.groupList = groupExpandableListView;
  }

  public List<String> getPhotos() {
    return photos;
  }

  @Override
  public PurchasePhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates through the application context from Core, not the stored context; parent supplies
    // layout params only, with attachToRoot false as RecyclerView requires.
    return new PurchasePhotoAdapter.ViewHolder(LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.item_purchase_photo, parent, false));
  }

  @Override
  public void onBindViewHolder(final PurchasePhotoAdapter.ViewHolder holder, final int position) {
    if (photos != null) {
      // ImageLoader fills the item's image view from the path at this position.
      ImageLoader.getInstance().load(context, holder.ivTakePhoto, photos.get(position));
    }
    // Each bind sets a new listener, replacing the one left from the item this holder showed
    // before.
    holder.tvDeleteImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.d("bao", "onClick: " + (photoBeans == null ? 0 : photoBeans.size()));
        if (photoBeans != null) {
          // position is the value captured when this holder was bound; the record goes first, then
          // the path, so the two lists stay aligned.
          photoBeans.remove(position);
        }
        Log.d("bao", "onClick2: " + (photoBeans == null ? 0 : photoBeans.size()));
        photos.remove(position);
        Log.d("bao", "onClick2: " + AppContextHolder.toJson(photoBeans));

        // A full refresh makes every visible holder rebind and capture its new position.
        notifyDataSetChanged();
        // Hide the photo area once the last photo is removed
        if (photos.size() == 0) {
          if(groupList != null){
            groupList.collapseGroup(3);
          }
          if (photoContainer != null) {
            photoContainer.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  public List<PublishRequest.RequestPicInfo> getPhotoBeans() {
    return photoBeans;
  }

  // Shows at most 9 photos
  @Override
  public int getItemCount() {
    // The count is capped at nine. For example, 12 paths give 9 items, 4 give 4, and null gives 0.
    return photos == null ? 0 : (photos != null ? (photos.size() > 9 ? 9 : photos.size()) : 0);
  }

  /**
   * Leaves photoBeans unchanged, so any records already set must still match the new list.
   */
  public void updatePhotos(List<String> photos, LinearLayout photoContainer) {
    this.photos = photos;
    this.photoContainer = photoContainer;
    notifyDataSetChanged();
  }
  public void updatePhotosWithBeans(List<String> photos, LinearLayout photoContainer, List<PublishRequest.RequestPicInfo> photoBeans) {
    this.photos = photos;
    this.photoContainer = photoContainer;
    this.photoBeans = photoBeans;
    notifyDataSetChanged();
  }

  public List<String> getPhotoList() {
    return this.photos;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvDeleteImg)
    ImageView tvDeleteImg;
    @BindView(R.id.ivTakePhoto)
    ImageView ivTakePhoto;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
