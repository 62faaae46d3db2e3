/*
 * Shows payment-proof images in a RecyclerView and switches between that list and a separate
 * empty-state image as the list empties or fills. setData supplies the image list together with
 * the RecyclerView and the empty view it toggles. It must be called before any layout pass,
 * because getItemCount and bindHolder use those views directly. In the default mode each row has a
 * delete button that removes its image and refreshes, and tapping an image opens a pager over all
 * image paths; mode 1 only displays images.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PayProofAdapter extends RecyclerView.Adapter<PayProofAdapter.PayProofViewHolder> {

    /**
     * Held by reference, not copied, so deletions made here also change the list that the caller
     * passed in and that getImages returns.
     */
    private ArrayList<ImageItem> images;
    private Context context;
    private RecyclerView recyclerView;
    private ImageView emptyView;
    // 1 = display-only: delete button and empty view are hidden
    private int viewMode = 0;

    public PayProofAdapter(Context context) {
        this.context = context;
    }

    public PayProofAdapter(Context context, int viewMode) {
        this.viewMode = viewMode;
        this.context = context;
    }

    public PayProofViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay_proof_pic_layout, parent, false);
        PayProofViewHolder payProofViewHolder = new PayProofViewHolder(inflate);
        return payProofViewHolder;
    }

    public void bindHolder(PayProofViewHolder holder, final int position) {
        // In mode 1 no click listeners are set, and the empty view is hidden each time a row
        // binds.
        if (1 == viewMode) {
            holder.ivDeleteImage.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(context, holder.ivDisplayPayPic, images.get(position).path);
        } else {
            if (images != null && images.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(context, holder.ivDisplayPayPic, images.get(position).path);
                holder.ivDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes at the position captured at bind time; notifyDataSetChanged then
                        // rebinds the rows, so each row's listener gets its new index. For
                        // example, deleting index 1 of three images leaves two, and the former
                        // index 2 row then deletes at index 1.
                        images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.ivDisplayPayPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager receives every path in list order, the tapped position as its
                        // starting page, and the tapped view's measured size.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                        List<String> osList = new ArrayList<String>();
                        for (ImageItem imageItem : images) {
                            osList.add(imageItem.path);
                        }
                        ImagePagerActivity.startImagePagerActivity(context, osList, position, imageSize);
                    }
                });
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counting also toggles views: a null or empty list hides the RecyclerView and shows the
        // empty view. Deleting the last image therefore switches to the empty state when the
        // adapter recounts.
        if (images == null || images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return images != null && images.size() > 0 ? images.size() : 0;
    }



    /**
     * The RecyclerView is made visible again only when a row binds in the default mode; in mode 1
     * this method never shows it.
     */
    public void setData(ArrayList<ImageItem> images, RecyclerView rv, ImageView imageView) {
        this.images = images;
        this.recyclerView = rv;
        this.emptyView = imageView;
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }


    public class PayProofViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDisplayPayPic)
        ImageView ivDisplayPayPic;

        @BindView(R.id.ivDeleteImage)
        ImageView ivDeleteImage;

        public PayProofViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public PayProofViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PayProofViewHolder holder, int position) {
        bindHolder(holder, position);
    }
}
