/*
 * Shows up to nine shop photos in a RecyclerView, each row loading its image from a PhotoItem url
 * and offering a delete button. Two parallel lists are kept, photoPaths and photos, replaced
 * together by refreshPhotoData and handed out by reference through the getters. Deleting a row
 * drops PhotoItems whose url equals the path at that position, removes the path, then redraws
 * every row.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.shop.supplier.open.ShopOpenActivity;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The delete handler reads the entry at the clicked position as the url to match in photos, so
     * its order must follow photos.
     */
    private List<String> photoPaths = new ArrayList<>();
    private List<ShopOpenActivity.PhotoItem> photos = new ArrayList<>();
    public static final String TAG = "ShopAddPhotoAdapter";


    public ShopPhotoAdapter(Context context) {
        this.context = context;
    }


    public List<String> getPhotoPaths() {
        return photoPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreatePhotoViewHolder(parent, viewType);
    }

    public ViewHolder onCreatePhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.item_shop_add_photo, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        onBindPhotoViewHolder((ViewHolder) holder, position);
    }

    public void onBindPhotoViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The image comes from photos, while deletion indexes photoPaths at the same position.
        ImageLoader.getInstance().displayImage(Core.getInstance().getCurrentContext(), viewHolder.ivTakePhoto, photos.get(position).getUrl());
        viewHolder.tvDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photos != null) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Matches by url text, not by index, so a PhotoItem is found even when the
                        // two lists hold entries in a different count.
                        if (photos.get(i).getUrl().equals(photoPaths.get(position))) {
                            photos.remove(i);
                        }
                    }
                }
                // Removes by index; a position beyond photoPaths throws IndexOutOfBoundsException.
                photoPaths.remove(position);
                Log.e(TAG, "onClick: " + AppContextHolder.toJson(photos));
                // A full refresh rebinds the visible rows, giving each listener the position it
                // now holds.
                notifyDataSetChanged();
            }
        });
    }


    public List<ShopOpenActivity.PhotoItem> getPhotos() {
        return photos;
    }

    @Override
    public int getItemCount() {
        // Counts photos only, capped at nine: 12 photos show 9 rows, 4 show 4, and a null list
        // shows none.
        return photos == null ? 0 : photos.size() > 9 ? 9 : photos == null ? 0 : photos.size();
    }


    /**
     * Keeps the given lists themselves, so deletions here also change the caller's lists.
     */
    public void refreshPhotoData(List<String> photoPaths, List<ShopOpenActivity.PhotoItem> photos) {
        this.photoPaths = photoPaths;
        this.photos = photos;
        Log.e(TAG, "refreshNewPhotoData: " + AppContextHolder.toJson(photos));
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDeleteImg)
        ImageView tvDeleteImg;
        @BindView(R.id.ivTakePhoto)
        ImageView ivTakePhoto;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
