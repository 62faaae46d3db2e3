/*
 * Fills a picture grid from a list of comment images, loading each image URL into its cell.
 * Tapping a cell collects the URLs of all images in list order and opens ImagePagerActivity at the
 * tapped index, passing the tapped view's measured size.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.AspirationsPage;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VoicePicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AspirationsPage.AspirationComment.CommentImage> images = new ArrayList<>();

    public VoicePicAdapter(Context context, List<AspirationsPage.AspirationComment.CommentImage> images) {
        this.context = context;
        // Replaces the empty default with the caller's list; ClientMessageListAdapter builds this
        // adapter only for a non-null, non-empty list.
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public ViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_client_voice_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindImage(ViewHolder holder, final int position) {
        // Each cell loads only its own URL, while the click handler below captures this position
        // for the pager.
        ImageLoader.getInstance().displayImage(context, holder.ivPic, images.get(position).getImg_url());
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped cell's measured size is handed to the pager along with the URLs.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                List<String> image=new ArrayList<>();
                // The URL list is rebuilt from the current images on each tap and keeps their
                // order, so the index matches position. Tapping the third of five pictures opens
                // the pager at index 2 of five URLs.
                for(AspirationsPage.AspirationComment.CommentImage images_url:images){
                    image.add(images_url.getImg_url());
                }
                ImagePagerActivity.startImagePagerActivity(context, image, position, imageSize);

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
