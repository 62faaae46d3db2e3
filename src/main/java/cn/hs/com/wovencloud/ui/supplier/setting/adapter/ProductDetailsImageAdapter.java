/*
 * Displays a product's pictures as one image row per GoodsPic. Each image URL is loaded through
 * the framework ImageLoader, with the current activity as its context. The class is marked
 * @Deprecated.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

@Deprecated
public class ProductDetailsImageAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    /**
     * Held by reference; its size sets the row count, and a null list yields no rows.
     */
    private List<GoodsDetail.GoodsPic> picList;
    private GoodsDetail details;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductDetailsImageAdapter(LayoutHelper helper, List<GoodsDetail.GoodsPic> picList, GoodsDetail details) {
        this.layoutHelper = helper;
        this.picList = picList;
        this.details = details;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_image_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Each bind starts a load for the URL at this position. The ImageLoader gets the activity
        // that is current at bind time, not the row view's own context.
        ImageLoader.getInstance().display(Core.getInstance().getCurrentActivity(), holder.imageView, picList.get(position).getImage_url());
    }

    @Override
    public int getItemCount() {
        return picList == null ? 0 : picList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView browseView;
        private TextView collectView;
        private LinearLayout layoutView;

        public ViewHolder(View itemView) {
            // Looks up the image view plus the browse, collect and container views in the inflated
            // row layout once, so binding does not search the view tree again.
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.productDetailsImageIV);
            layoutView = (LinearLayout) itemView.findViewById(R.id.productDetailsImageLL);
            browseView = (TextView) itemView.findViewById(R.id.productDetailsBrowseTV);
            collectView = (TextView) itemView.findViewById(R.id.productDetailsCollectTV);
        }
    }
}
