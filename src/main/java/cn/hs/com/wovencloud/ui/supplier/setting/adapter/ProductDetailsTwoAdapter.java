/*
 * Shows one row in a vlayout DelegateAdapter holding a GoodsDetail's description text and a logo
 * image. The description comes from the goods passed to the constructor. The image is loaded from
 * a fixed address through the app's ImageLoader, using Core's current context rather than the item
 * view's.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class ProductDetailsTwoAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    /**
     * Read at bind time, so changes to this object appear after the next rebind.
     */
    private GoodsDetail goods;

    public ProductDetailsTwoAdapter(LayoutHelper layoutHelper, GoodsDetail goods) {
        this.layoutHelper = layoutHelper;
        this.goods = goods;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_two_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Concatenating with an empty string turns a null description into the text "null" instead
        // of failing.
        holder.describeText.setText("" + goods.getGoods_detail_desc());

        // The address is the same on every bind and does not depend on goods.
        ImageLoader.getInstance().displayImage(Core.getInstance().getCurrentContext(), holder.logoImage, "http://img0.imgtn.bdimg.com/it/u=2588103307,1672386335&fm=27&gp=0.jpg");

    }

    @Override
    public int getItemCount() {
        // The block is always a single row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoImage;
        private TextView nameText;
        private TextView stateText;
        private TextView numberText;
        private TextView finishNumberText;
        private TextView describeText;


        /**
         * Looks up the views once per holder so binding does no view searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            logoImage = (ImageView) itemView.findViewById(R.id.productDetailsTwoLogoIV);
            nameText = (TextView) itemView.findViewById(R.id.productDetailsTwoNameTV);
            stateText = (TextView) itemView.findViewById(R.id.productDetailsTwoStateTV);
            numberText = (TextView) itemView.findViewById(R.id.productDetailsTwoNumberTV);
            finishNumberText = (TextView) itemView.findViewById(R.id.productDetailsTwoFinishNumberTV);
            describeText = (TextView) itemView.findViewById(R.id.productDetailsTwoDescribeTV);
        }
    }
}
