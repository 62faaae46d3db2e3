/*
 * Shows payment-proof images read-only in a RecyclerView. setData stores the list and refreshes,
 * and each row loads the image at its path. Tapping a row opens a pager over all paths, starting
 * at that row. There is no delete button or empty-state handling, and a null list simply gives
 * zero rows.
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

public class PayProofShowAdapter extends RecyclerView.Adapter<PayProofShowAdapter.PayProofViewHolder> {

    /**
     * Kept by reference, so getImages returns the same list that setData received.
     */
    private ArrayList<ImageItem> images;
    private Context context;

    public PayProofShowAdapter(Context context) {
        this.context = context;
    }

    public PayProofViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay_proof_pic_show_layout, parent, false);
        PayProofViewHolder payProofViewHolder = new PayProofViewHolder(inflate);
        return payProofViewHolder;
    }

    public void bindHolder(PayProofViewHolder holder, final int position) {
        // RecyclerView binds only positions below getItemCount, so with a null or empty list this
        // line is never reached.
        ImageLoader.getInstance().displayImage(context, holder.ivDisplayPayPic, images.get(position).path);
        holder.ivDisplayPayPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager gets every path in list order, the tapped position as its start page,
                // and the tapped view's measured size.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                List<String> osList = new ArrayList<String>();
                for (ImageItem imageItem : images) {
                    osList.add(imageItem.path);
                }
                ImagePagerActivity.startImagePagerActivity(context, osList, position, imageSize);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return images != null && images.size() > 0 ? images.size() : 0;
    }



    public void setData(ArrayList<ImageItem> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }


    public class PayProofViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDisplayPayPic)
        ImageView ivDisplayPayPic;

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
