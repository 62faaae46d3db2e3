/*
 * Shows seller records as cards with a logo, a name, counts and an optional shop strip that links
 * to the seller's shop page. Rows arrive through setData, which either replaces or extends the
 * held list and sets one display mode for every row. Mode 1 shows the product count and the shop
 * strip. Any other mode shows the request count and hides the strip while keeping its space.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BuyerAdapter extends RecyclerView.Adapter<BuyerAdapter.ViewHolder> {

    private Context context;
    /**
     * This list is never reassigned, so setData copies incoming rows into it and does not keep the
     * caller's list.
     */
    private List<SellerInfo> buyers = new ArrayList<>();

    // 1 显示产品数和店铺，其他显示求购数
    private int viewMode;

    public BuyerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BuyerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buyer_item, parent, false);
        return new BuyerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyerAdapter.ViewHolder holder, final int position) {
        // Prefers the user logo URL and falls back to the seller logo URL when the user one is
        // null or empty.
        ImageLoader.getInstance().loadImage(context, holder.logoView,
                TextUtils.isEmpty(buyers.get(position).getUse_logo_url()) ? buyers.get(position).getSeller_logo_url() : buyers.get(position).getUse_logo_url());
        holder.nameView.setText(buyers.get(position).getSeller_name());
        if (viewMode == 1) {
            holder.countView.setText("产品数：" + buyers.get(position).getGoods_count());

        } else {
            holder.countView.setText("求购数：" + buyers.get(position).getRequest_count());
        }
        holder.finishCountView.setText("成交数：" + buyers.get(position).getPorder_count());
        // The finished badge is hidden only when is_old equals 0; any other value shows it.
        holder.finishView.setVisibility((0 == buyers.get(position).getIs_old()) ? View.GONE : View.VISIBLE);

        if (viewMode == 1) {
            holder.shopArea.setVisibility(View.VISIBLE);
            // 有店铺
            if (!TextUtils.isEmpty(buyers.get(position).getIs_shop_close()) && buyers.get(position).getIs_shop_close().equals("0")) {
                holder.shopStatusView.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.colorPrimary));
                holder.shopStatusView.setBackgroundResource(R.drawable.activity_button_p_cornor);
                holder.shopNameView.setText(buyers.get(position).getShop_name());
                holder.shopNameView.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.colorPrimary));

                // This branch sets the listener on every bind and the other branch clears it, so a
                // recycled holder never keeps a link to another seller's shop.
                holder.skipToShopArea.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        openShopHome(buyers.get(position).getSeller_id());
                    }
                });

            } else {
                // 无店铺
                holder.shopStatusView.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.text_lightest_color));
                holder.shopStatusView.setBackgroundResource(R.drawable.activity_button_g_cornor);
                holder.shopNameView.setText("未开通");
                holder.skipToShopArea.setOnClickListener(null);
                holder.shopNameView.setTextColor(ContextCompat.getColor(Core.getInstance().getContext(), R.color.text_lightest_color));
            }

        } else {
            // INVISIBLE rather than GONE keeps the strip's layout space reserved.
            holder.shopArea.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the shop home screen for the given seller id, launched from the context Core supplies
     * rather than the adapter's own context.
     */
    private void openShopHome(String seller_id) {
        Intent intent = new Intent(Core.getInstance().getContext(), ShopHomePageSActivity.class);
        intent.putExtra(ParamKeys.SELLER_ID, seller_id);
        Core.getInstance().getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return (null == buyers || buyers.size() == 0) ? 0 : buyers.size();
    }

    /**
     * When loadType equals LoadType.REFRESH, the old rows are dropped first; any other value
     * appends, so 10 rows followed by a 5-row load gives 15. The viewMode passed last replaces the
     * previous one for all rows, including those already shown.
     */
    public void setData(List<SellerInfo> buyers, int viewMode, int loadType) {
        if (LoadType.REFRESH == loadType) {
            this.buyers.clear();
        }

        this.buyers.addAll(buyers);
        this.viewMode = viewMode;

        notifyDataSetChanged();
    }

    /**
     * Caches the card's child views once per inflated buyer_item layout, so binding only sets
     * text, colors and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleView logoView;
        private TextView nameView;
        private TextView finishView;
        private TextView countView;
        private TextView finishCountView;

        private TextView shopStatusView;
        private TextView shopNameView;

        private LinearLayout skipToShopArea;
        private LinearLayout shopArea;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = (CircleView) itemView.findViewById(R.id.buyerLogoIV);
            nameView = (TextView) itemView.findViewById(R.id.buyerTitleTV);
            countView = (TextView) itemView.findViewById(R.id.buyerProductNumberTV);
            finishCountView = (TextView) itemView.findViewById(R.id.buyerFinishNumberTV);
            finishView = (TextView) itemView.findViewById(R.id.buyerFinishTV);
            shopStatusView = (TextView) itemView.findViewById(R.id.tvShopOpenStatus);
            shopNameView = (TextView) itemView.findViewById(R.id.tvShopOpenName);
            skipToShopArea = (LinearLayout) itemView.findViewById(R.id.rlSkip2Shop);
            shopArea = (LinearLayout)itemView.findViewById(R.id.llShopArea);
        }
    }
}
