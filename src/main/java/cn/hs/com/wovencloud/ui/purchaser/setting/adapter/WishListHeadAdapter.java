/*
 * Shows a single header row with the seller's avatar and name from the given SellerGoods, placed
 * by the layout helper passed to the constructor and used as one section of a vlayout
 * DelegateAdapter.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

/**
 * 心愿单 header 适配器
 */
public class WishListHeadAdapter extends DelegateAdapter.Adapter {
    private SellerGoods sellerGoods;
    private LayoutHelper layoutHelper;

    public WishListHeadAdapter(LayoutHelper layoutHelper, SellerGoods wishList) {
        this.layoutHelper = layoutHelper;
        this.sellerGoods = wishList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in by the caller, which decides how vlayout places this header
        // row.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView userIcon;
        private TextView usernameText;

        public ViewHolder(View view) {
            super(view);
            userIcon = (ImageView) view.findViewById(R.id.wishListUserIconIV);
            usernameText = (TextView) view.findViewById(R.id.wishListUsernameTV);
        }
    }

    public ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wish_list_head_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeader((ViewHolder) holder, position);
    }

    /**
     * The position is ignored since there is only ever one row. The avatar loads with the current
     * activity as context, taken from Core at bind time.
     */
    public void bindHeader(ViewHolder holder, int position) {
        //主要处理header显示相关
        ImageLoader.getInstance().loadAvatar(Core.getInstance().getCurrentActivity(), holder.userIcon, sellerGoods.getSeller_logo_url());
        holder.usernameText.setText(sellerGoods.getSeller_name());
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the goods list holds.
        return 1;
    }
}
