/*
 * Shows product search results as large two-column cards in a RecyclerView. loadData fills or
 * extends the item list and rebinds everything. Each bind runs bindDetails for texts, price, cover
 * and card size, then bindActions for the enquiry overlay, and finally sets the card's detail-page
 * listener. The enquiry icon reveals a mask and a skip-to-enquiry button. Tapping the mask only
 * hides them, while tapping the button hides them and runs an ownership and account check that can
 * open an enquiry chat with the seller.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品板块Big显示模式(双列)
 */
public class SearchResultCommonBigAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Backs every position; only loadData changes it here, and getItems hands out this same
     * instance.
     */
    private List<ProductListResponse.ProductItem> items = new ArrayList<>();

    public SearchResultCommonBigAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; viewType is
     * ignored, so every row uses the same layout.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_list_purchase_product_big_common, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        bindDetails(holder, position);
        bindActions(holder, position);
        // The listener keeps the item object and position from this bind, so a tap uses the data
        // the row showed when it was last bound.
        holder.rlCardBig.setOnClickListener(new ItemClickListener(position, items.get(position)));
    }

    private void bindDetails(ViewHolder holder, int position) {
        ProductListResponse.ProductItem item = items.get(position);
        String orderProduct = context.getString(R.string.string_product_title, item.getGoods_name());
        String orderPrice = context.getString(R.string.string_product_price, item.getPrice());
        String orderSale = context.getString(R.string.string_product_sale, item.getGrand_number());

        String orderAmount;
        // A value of "1" puts the stock figure under the 库存量 label; any other value shows the
        // minimum order quantity under 起订量. A missing unit name becomes an empty string.
        if (item.getIs_not_normal_goods().equals("1")) {
            orderAmount = context.getString(R.string.string_product_amount, "库存量", item.getStock(), TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
        } else {
            orderAmount = context.getString(R.string.string_product_amount, "起订量", item.getMoq(), TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
        }

        holder.tvBigProductTitle.setText(orderProduct);
        holder.tvBigProductSale.setText(orderSale);
        holder.tvBigProductAmount.setText(orderAmount);

        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(orderPrice);
        // 14 with dip set to true means 14dp, scaled by the screen density.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);

        // When isInvalid is true, the price view is cleared.
        if (!StringUtils.isInvalid(item.getPrice())) {
            // An empty price or one of the three listed zero spellings shows 面议; other spellings
            // such as "0.000" fall through to the span branch.
            if (TextUtils.isEmpty(item.getPrice())) {
                holder.tvBigProductPrice.setText("面议");
            } else if (item.getPrice().equals("0.00") || item.getPrice().equals("0.0") || item.getPrice().equals("0")) {
                holder.tvBigProductPrice.setText("面议");
            } else {
                // The span runs from 0 to one past the last dot in the raw price and is applied to
                // the formatted text. For price "12.50" the end is 3, so the first three
                // characters of orderPrice get 14dp; a price with no dot gives end 0 and an empty
                // span.
                priceBuilder.setSpan(sizeSpan, 0, item.getPrice().lastIndexOf(".") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvBigProductPrice.setText(priceBuilder);
            }
        } else {
            holder.tvBigProductPrice.setText("");
        }

        Glide.with(AppContext.getContext()).load(item.getImage_url()).into(holder.ivBigProductCover);

        // Cover height is half the screen width minus 3dp: on a 1080px screen at density 3 that is
        // 540 - 9 = 531px. requestLayout makes the changed params apply to the recycled view.
        holder.ivBigProductCover.getLayoutParams().height = ScreenUtils2.getScreenWidth(context) / 2 - ScreenUtils2.dp2px(context,
                3.0f);
        holder.ivBigProductCover.requestLayout();

        // Two columns: even positions sit on the left, odd ones on the right
        if (position % 2 == 0) {
            // Each card is half the screen wide and half the screen plus 80dp tall, which is 540
            // by 780px on that same screen.
            RelativeLayout.LayoutParams lpHead = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context,
                    80.0f));
            // Left-column cards get a 3dp margin on their right and bottom, and right-column cards
            // on their left and bottom, so each keeps a gap toward the other column and below.
            lpHead.setMargins(0, 0, ScreenUtils2.dp2px(context, 3.0f), ScreenUtils2.dp2px(context, 3.0f));
            holder.rlCardBig.setLayoutParams(lpHead);
        } else {
            RelativeLayout.LayoutParams lpHead = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context,
                    80.0f));
            lpHead.setMargins(ScreenUtils2.dp2px(context, 3.0f), 0, 0, ScreenUtils2.dp2px(context, 3.0f));
            holder.rlCardBig.setLayoutParams(lpHead);
        }
    }

    /**
     * Listeners are set again on every bind because holders are recycled. When tapped, the skip
     * button reads the seller and goods from items at the captured position.
     */
    private void bindActions(ViewHolder holder, int position) {

        holder.mEnquiryPrice.setOnClickListener(new EnquiryClickListener(holder, position));

        // Tapping the mask dismisses the overlay without starting an enquiry.
        holder.flStorageMask.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                YoYo.with(Techniques.FadeOut)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.flStorageMask);

                YoYo.with(Techniques.FadeOutUp)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.tvSkipToEnquiry);

                // Visibility is set to GONE right after the 600ms animations start, so the overlay
                // stops taking taps at once.
                holder.flStorageMask.setVisibility(View.GONE);
                holder.tvSkipToEnquiry.setVisibility(View.GONE);
            }
        });

        // Dismisses the overlay the same way the mask does, then runs the enquiry flow for the
        // item at the captured position.
        holder.tvSkipToEnquiry.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                YoYo.with(Techniques.FadeOut)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.flStorageMask);

                YoYo.with(Techniques.FadeOutUp)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.tvSkipToEnquiry);

                holder.flStorageMask.setVisibility(View.GONE);
                holder.tvSkipToEnquiry.setVisibility(View.GONE);

                // OwnershipChecker receives the seller id and R.string.enquiry_error. The flow
                // continues only when its callback reports true; a false result does nothing
                // further here.
                OwnershipChecker.checkCompanyOwnership(items.get(position).getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // A stored user ID equal to this fixed value gets an account-type
                            // toast instead of an enquiry.
                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showAccountTypeToast(context);
                            } else {
                                // Only a stored verify status of "1" opens the chat; any other
                                // status shows a verification toast.
                                if (PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {

                                    // Both customer fields receive the seller id. Type "0" and the
                                    // goods id as a string go with them to IMHelper, which opens
                                    // the chat.
                                    InquiryParams inquiryParams = new InquiryParams();
                                    inquiryParams.setCustomer_id(items.get(position).getSeller_id());
                                    inquiryParams.setCustomer_user_id(items.get(position).getSeller_id());
                                    inquiryParams.setType("0");
                                    inquiryParams.setGoods_id(items.get(position).getGoods_id() + "");
                                    IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                } else {
                                    ToastUtils2.showVerifyToast(context);
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // items is created empty, so a new adapter reports 0 rows until loadData runs.
        return null == items ? 0 : items.size();
    }

    /**
     * LoadType.REFRESH replaces the list, and any other type appends the response data after the
     * current items. Either way notifyDataSetChanged rebinds every visible row.
     */
    public void loadData(ProductListResponse response, int type) {
        if (type == LoadType.REFRESH) {
            items.clear();
        }
        items.addAll(response.getData());
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; callers that change it must notify the adapter
     * themselves.
     */
    public List<ProductListResponse.ProductItem> getItems() {
        return items;
    }

    /**
     * Opens CommodityDetailActivity with the item as a Serializable extra. The amount label and
     * unit are computed with the same rules as bindDetails.
     */
    private class ItemClickListener extends SafeClickListener {

        private ProductListResponse.ProductItem item;
        private int position;

        public ItemClickListener(int position, ProductListResponse.ProductItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onSafeClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ParamKeys.PRODUCT_INFO, item);
            bundle.putString("value_column_display", item.getIs_not_normal_goods().equals("1") ? "库存量" : "起订量");
            bundle.putString("value_column_unit_display", TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
            context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtras(bundle));
        }
    }

    /**
     * Reveals the mask and the skip-to-enquiry button on the holder it was built for, animating
     * them in over 600ms.
     */
    private class EnquiryClickListener extends SafeClickListener {

        public EnquiryClickListener(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        private int position;

        private ViewHolder holder;

        @Override
        public void onSafeClick(View v) {

            // The views are made VISIBLE before the animations start, because a GONE view would
            // not show them.
            holder.flStorageMask.setVisibility(View.VISIBLE);
            holder.tvSkipToEnquiry.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.FadeIn)
                    .duration(600)
                    .repeat(0)
                    .playOn(holder.flStorageMask);

            YoYo.with(Techniques.BounceInUp)
                    .duration(600)
                    .repeat(0)
                    .playOn(holder.tvSkipToEnquiry);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlCardBig)
        RelativeLayout rlCardBig;

        @BindView(R.id.tvBigProductTitle)
        TextView tvBigProductTitle;

        @BindView(R.id.tvBigProductSale)
        TextView tvBigProductSale;

        @BindView(R.id.tvBigProductAmount)
        TextView tvBigProductAmount;

        @BindView(R.id.tvBigProductPrice)
        TextView tvBigProductPrice;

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
            // Fills the @BindView fields through the matching _ViewBinding class; the returned
            // Unbinder is dropped.
            ButterKnife.bind(this, itemView);
        }
    }
}
