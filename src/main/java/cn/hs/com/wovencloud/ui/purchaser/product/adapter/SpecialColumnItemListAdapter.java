/*
 * Renders up to four seller-activity tiles as a two-by-two block inside a grid. Each bind sets the
 * seller title from a formatted string resource, shows the business category with a fallback, and
 * loads the logo with Glide. It then sizes the tile to half the screen width and picks margins by
 * position so the four tiles leave small gutters between them. Tapping a tile opens
 * SpecialColumnDetailsActivity with the item id. Tapping the enquiry icon first checks the account
 * and verification state stored in preferences, then opens a private chat with the seller's
 * contact user, whose id is prefixed with a tag for the server environment.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.bumptech.glide.Glide;

import java.util.List;

public class SpecialColumnItemListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; getItemCount shows at most its first four entries.
     */
    private List<SellerActivity> dataList;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpecialColumnItemListAdapter(Context context, List<SellerActivity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.adapter_special_column_child_item, parent, false);

        return new ViewHolder(v);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        bindProductInfo(holder, position);
        bindEnquiryClick(holder, position);
    }

    private void bindProductInfo(final ViewHolder holder, final int position) {
        // The seller name fills a format argument of the string_product_title resource.
        String productTitle = AppContext.getContext().getString(R.string.string_product_title, dataList.get(position).getSeller_name());
        holder.tvBigProductTitle.setText(productTitle);
        // Blank or missing categories show "其他行业".
        holder.tvBigProductStorage.setText(dataList.get(position).getBusiness_cate() == null || TextUtils.isEmpty(dataList.get(position).getBusiness_cate().trim()) ? "其他行业" : dataList.get(position).getBusiness_cate());

        Glide.with(AppContext.getContext())
                .load(dataList.get(position).getLogo())
                .into(holder.ivBigProductCover);

        // Size the cover and the item area to half the screen width
        holder.ivBigProductCover.getLayoutParams().height = ScreenUtils2.getScreenWidth(context) / 2 - ScreenUtils2.dip2px(context, 3);
        // Needed so the height just written into the existing layout params takes effect; changing
        // the params object alone does not trigger a new layout.
        holder.ivBigProductCover.requestLayout();
        // Two identical params objects, one for each column. On a 1080-pixel-wide screen each tile
        // is 540 pixels wide and 540 plus dip2px(50) pixels tall.
        RelativeLayout.LayoutParams item1 = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2,
                ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dip2px(context, 50));
        RelativeLayout.LayoutParams item2 = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2,
                ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dip2px(context, 50));

        // Positions 0 and 2 form the left column and get a right margin, while 1 and 3 form the
        // right column and get a left margin. The second row, positions 2 and 3, also gets a top
        // margin. getItemCount caps the count at four, so these cases cover every position this
        // adapter binds.
        switch (position) {
            case 0:
                item1.setMargins(0, 0, ScreenUtils2.dip2px(context, 3), 0);
                holder.rlProductArea.setLayoutParams(item1);
                break;
            case 1:
                item2.setMargins(ScreenUtils2.dip2px(context, 3), 0, 0, 0);
                holder.rlProductArea.setLayoutParams(item2);
                break;
            case 2:
                item1.setMargins(0, ScreenUtils2.dip2px(context, 3), ScreenUtils2.dip2px(context, 3), 0);
                holder.rlProductArea.setLayoutParams(item1);
                break;
            case 3:
                item2.setMargins(ScreenUtils2.dip2px(context, 3), ScreenUtils2.dip2px(context, 3), 0, 0);
                holder.rlProductArea.setLayoutParams(item2);
                break;
        }
        // Passes the item itself instead of the position, so the click opens the item this row was
        // bound with.
        bindProductClick(holder, dataList.get(position));
    }

    private void bindEnquiryClick(ViewHolder holder, int position) {
        holder.mEnquiryPrice.setOnClickListener(new EnquiryClickListener(holder, position));
    }

    /**
     * Keeps the position from bind time and reads the seller from dataList when clicked.
     */
    private class EnquiryClickListener extends SafeClickListener {
        private int position;
        private ViewHolder holder;

        public EnquiryClickListener(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // A stored account state equal to this fixed value shows the restricted-account toast
            // and stops before any chat opens.
            if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                ToastUtils2.showRestrictedToast(context);
            } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATE).equals("1")) {
                ToastUtils2.showUnverifiedToast(context);
            } else {
                // Chat user ids carry a prefix for the server environment
                String envCode = PreferenceHelper.getInstance(context).getString(ParamKeys.ENV_CODE, ParamKeys.DEFAULT_ENV_CODE);
                // The environment code must be an integer string, or parseInt throws
                // NumberFormatException. For example, "800" gives "dev_", "3000" gives
                // "test_3000_" and "6000" gives "prod_".
                int env = Integer.parseInt(envCode);
                String envPrefix;
                if (env <= 1000) {
                    envPrefix = "dev_";
                } else if (env >= 5000) {
                    envPrefix = "prod_";
                } else {
                    envPrefix = "test_" + envCode + "_";
                }
                // For example, with the "prod_" prefix and contact user id 42, the receiver
                // becomes "prod_42".
                String receiverId = envPrefix + dataList.get(position).getContacts_user_id();
                IMHelper.getInstance().openPrivateChatWithFlag(
                        receiverId, dataList.get(position).getSeller_name(),true);
            }
        }
    }

    /**
     * Captures the bound item directly, so the click does not depend on dataList staying
     * unchanged.
     */
    private void bindProductClick(final ViewHolder holder, final SellerActivity item) {
        holder.rlProductArea
                .setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        context.startActivity(new Intent(context, SpecialColumnDetailsActivity.class)
                                .putExtra("activity_company_item", item.getId()));
                    }
                });
    }


    @Override
    public int getItemCount() {
        // Caps the count at four. A null list gives 0, an empty one gives 0, a list of 2 gives 2
        // and a list of 7 gives 4. The second branch only runs when the list is null or empty, so
        // it always ends in 0.
        return dataList != null && dataList.size() > 0 ? dataList.size() < 4 ? dataList.size() : 4 : dataList != null && dataList.size() >= 4 ? 4 : 0;
    }

    /**
     * Inner, non-static holder whose fields are filled by ButterKnife.bind from the tile layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlProductArea)
        RelativeLayout rlProductArea;
        @BindView(R.id.tvBigProductStorage)
        TextView tvBigProductStorage;
        @BindView(R.id.tvBigProductTitle)
        TextView tvBigProductTitle;
        @BindView(R.id.ivBigProductCover)
        ImageView ivBigProductCover;
        @BindView(R.id.ivEnquiryPrice)
        ImageView mEnquiryPrice;
        @BindView(R.id.flStorageMask)
        View flStorageMask;
        @BindView(R.id.tvSkipToEnquiry)
        TextView tvSkipToEnquiry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
