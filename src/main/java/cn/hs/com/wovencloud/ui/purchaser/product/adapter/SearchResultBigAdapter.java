/*
 * Shows product search results as large cards in a RecyclerView and turns taps on a card into
 * detail, quick-order, add-to-cart or enquiry actions. setData or setDataWithOptionType fills
 * goodsList, replacing it on a refresh and appending otherwise; onBindViewHolder then formats each
 * item's title, price, stock and cover and attaches click listeners. optionType decides whether
 * the action button orders directly or adds to the cart. Either path posts a request and then
 * opens a ProductSkuDialog, whose result raises cartCount and notifies the OnAddCartListener. The
 * context must be an Activity because the request callbacks cast it.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ProductSkuDialog;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultBigAdapter extends RecyclerView.Adapter<SearchResultBigAdapter.ViewHolder> {

    /**
     * The backing list for every position; it is created here and only ever cleared or appended
     * to, so it is never null.
     */
    private List<ProductListResponse.ProductItem> goodsList = new ArrayList<>();
    private Context context;
    private OnAddCartListener addCartListener;
    /**
     * A running sum of the amounts reported by the SKU dialog; it only grows.
     */
    private int cartCount;
    /**
     * Null until setDataWithOptionType runs; "2" binds direct order and "1" binds add-to-cart,
     * while any other value leaves the action area's existing listener as it is; ItemClickListener
     * also checks for "3".
     */
    private String optionType;
    /**
     * Holds the most recently opened SKU dialog and is replaced on each showSkuDialog call.
     */
    private ProductSkuDialog skuDialog;

    /**
     * The context inflates rows, resolves strings and starts activities; the network callbacks
     * cast it to Activity.
     */
    public SearchResultBigAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SearchResultBigAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Fills one holder from goodsList at position, which must lie in 0..size-1; the visible
     * strings come from resource templates filled with the item's fields.
     */
    public void bindHolder(final SearchResultBigAdapter.ViewHolder holder, final int position) {
        final ProductListResponse.ProductItem goods = goodsList.get(position);
        String productTitle = context.getString(R.string.string_product_title, goods.getGoods_name());
        String productPrice = context.getString(R.string.string_product_price, goods.getPrice());
        String productSale = context.getString(R.string.string_product_sale, goods.getGrand_number());
        // A non-normal item (flag "1") labels its number "库存量", and any other flag gives "起订量"; an
        // empty unit name becomes "". getIs_not_normal_goods() must not be null, or equals throws.
        String productAmount = context.getString(R.string.string_product_amount, goods.getIs_not_normal_goods().equals("1") ? "库存量" : "起订量", goods.getStock(), TextUtils.isEmpty(goods.getUnit_name())?"":goods.getUnit_name());
        holder.tvBigProductTitle.setText(productTitle);
        holder.tvBigProductSale.setText(productSale);
        holder.tvBigProductAmount.setText(productAmount);

        // The span is built over the formatted price text, but it is applied only in the non-zero
        // branch below.
        SpannableStringBuilder span = new SpannableStringBuilder(productPrice);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        // When isPriceHidden is true, the price text is cleared. An empty price, or a price
        // of "0.00", "0.0" or "0", shows "面议" instead of a number.
        if (!StringUtils.isPriceHidden(goods.getPrice())) {
            if (TextUtils.isEmpty(goods.getPrice())) {
                holder.tvBigProductPrice.setText("面议");
            } else {
                if (goods.getPrice().equals("0.00") || goods.getPrice().equals("0.0") || goods.getPrice().equals("0")) {
                    holder.tvBigProductPrice.setText("面议");
                } else {
                    // The range ends one past the last '.' of the raw price and sets that leading
                    // part to 14 dip. For "12.50" it covers indices 0 to 3 of the formatted text;
                    // a price with no '.' gives an end of 0 and an empty range.
                    span.setSpan(absoluteSizeSpan, 0, goods.getPrice().lastIndexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvBigProductPrice.setText(span);
                }
            }
        } else {
            holder.tvBigProductPrice.setText("");
        }


        // The reference price is shown with strike-through only when it is present and not "0.00";
        // otherwise its text is blanked.
        if (!TextUtils.isEmpty(goods.getStock_rec_price()) && !goods.getStock_rec_price().equals("0.00")) {
            holder.stock_rec_price.setText("¥" + goods.getStock_rec_price());
            holder.stock_rec_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            holder.stock_rec_price.setText("");
        }
        // Loading through the application context ties the image request to the application
        // lifecycle rather than to an activity.
        Glide.with(AppContext.getInstance()).load(goods.getImage_url()).into(holder.ivBigProductCover);
        // The cover height is half the screen width minus 3dp. With a 1080 px screen and dp2px(3)
        // returning 9, that is 540 - 9 = 531 px. The height is changed in place, so requestLayout
        // is needed for it to take effect.
        holder.ivBigProductCover.getLayoutParams().height = ScreenUtils2.getScreenWidth(context) / 2 - ScreenUtils2.dp2px(context, 3);
        holder.ivBigProductCover.requestLayout();
        // Each card is half the screen wide and half the width plus 80dp tall, for example 540 x
        // 780 px when 80dp is 240 px. Even positions get a 3dp right margin and odd positions a
        // 3dp left margin, and both get a 3dp bottom margin.
        if (position % 2 == 0) {
            RelativeLayout.LayoutParams lpCardBig = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context, 80));
            lpCardBig.setMargins(0, 0, ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 3));
            holder.rlCardBig.setLayoutParams(lpCardBig);
        } else {
            RelativeLayout.LayoutParams lpCardBig = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context, 80));
            lpCardBig.setMargins(ScreenUtils2.dp2px(context, 3), 0, 0, ScreenUtils2.dp2px(context, 3));
            holder.rlCardBig.setLayoutParams(lpCardBig);
        }
        // The item is captured now, so a tap opens the detail screen for the item that was bound
        // here.
        holder.rlCardBig.setOnClickListener(new ItemClickListener(position, goodsList.get(position)));

        //是否显示snapUp  1:购物车  2:直接下单
        if (!TextUtils.isEmpty(optionType)) {

            // For direct order, tvOption is shown and ivColumnOption hidden, although its icon is
            // still set.
            if (optionType.equals("2")) {  //直接下单
                holder.tvOption.setVisibility(View.VISIBLE);
                holder.ivColumnOption.setVisibility(View.GONE);
                holder.ivColumnOption.setImageResource(R.drawable.icon_snap_up);


                holder.rlSkip2Dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same gate appears in both branches: the fixed USER_ID value gets
                        // promptGuest, a VERIFY_STATUS other than "1" gets promptUnverified, and
                        // only otherwise is a request sent.
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.promptGuest(context);
                        } else {
                            if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                                ToastUtils2.promptUnverified(context);
                            } else {
                                // Passes "1" as the order type; the same string later reaches the
                                // SKU dialog as its first argument.
                                quickOrder("1", goodsList.get(position), optionType);
                            }
                        }
                    }
                });

            } else if (optionType.equals("1")) {
                //加入购物车按钮
                holder.ivColumnOption.setImageResource(R.drawable.icon_shop_car_orange);

                holder.rlSkip2Dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.promptGuest(context);
                        } else {
                            if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                                ToastUtils2.promptUnverified(context);
                            } else {
                                // Passes "2", which quickAddToCart forwards only to the SKU
                                // dialog, since its request has no order_type parameter.
                                quickAddToCart("2", goodsList.get(position), optionType);
                            }
                        }
                    }
                });
            }
        }

        // The enquiry overlay listeners are reattached on every bind, after the option listeners.
        bindMaskListeners(holder, position);
    }

    /**
     * Posts the session credentials, the stored SELLER_ID preference as COMPANY_ID, the item's
     * seller and goods ids, and order_type; on success the returned goods open the SKU dialog. A
     * request failure is only logged, and the server-error hook does nothing here. The Activity
     * cast runs while the callback is built, so a non-Activity context throws ClassCastException
     * before anything is sent.
     */
    private void quickOrder(String orderType, ProductListResponse.ProductItem goodInfo, final String source) {
        final String order_type = orderType;
        ApiRequests.postRequest(ApiManager.getInstance().getQuickOrderGoodsUrl())
                .params(ParamKeys.ACCESS_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.ACCESS_ID))
                .params(ParamKeys.ACCESS_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.ACCESS_TOKEN))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, goodInfo.getSeller_id())
                .params("order_type", orderType)  //1 下单
                .params(ParamKeys.GOODS_ID, goodInfo.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        showSkuDialog(order_type, goodsResponse, source);
                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {
                        LogUtils.log("一键下单产品数量录入失败");
                    }

                    @Override
                    protected void onServerError(int code, String message, Call call) {

                    }
                });
    }

    /**
     * Follows the same flow as quickOrder but against the cart URL, without COMPANY_ID or
     * order_type, and a request failure shows a toast instead. It is public, yet context must
     * still be an Activity.
     */
    public void quickAddToCart(String orderType, ProductListResponse.ProductItem goodInfo, final String source) {
        final String order_type = orderType;
        ApiRequests.postRequest(ApiManager.getInstance().getQuickCartGoodsUrl())
                .params(ParamKeys.ACCESS_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.ACCESS_ID))
                .params(ParamKeys.ACCESS_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.ACCESS_TOKEN))
                .params(ParamKeys.SELLER_ID, goodInfo.getSeller_id())
                .params(ParamKeys.GOODS_ID, goodInfo.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        showSkuDialog(order_type, goodsResponse, source);
                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {
                        ToastUtils2.showToast("一键进货单产品数量录入失败");
                    }

                    @Override
                    protected void onServerError(int code, String message, Call call) {

                    }

                });
    }

    //一键录入
    private void showSkuDialog(String sku, GoodsResponse goodsResponse, final String source) {
        // A new dialog is created on every call and stored in skuDialog, replacing any earlier
        // reference.
        skuDialog = new ProductSkuDialog(context);
        skuDialog.setCanceledOnTouchOutside(true);
        // sku carries the caller's order-type string, which is "1" or "2" from the bind listeners.
        skuDialog.bindGoods(sku, goodsResponse, source, new ProductSkuDialog.OnResultListener() {
            @Override
            public void onResult(int amount) {
                // Adds the chosen amount to the running total, notifies the listener if one is
                // set, then dismisses whatever dialog skuDialog holds at that moment.
                cartCount = cartCount + amount;
                if (addCartListener != null) {
                    addCartListener.onAddToCart();
                }
                skuDialog.dismiss();
            }
        });

        skuDialog.setCanceledOnTouchOutside(true);

        skuDialog.show();
    }

    /**
     * Holds a single listener; setting another replaces it, and null turns notification off.
     */
    public void setOnAddCartListener(OnAddCartListener listener) {
        this.addCartListener = listener;
    }


    /**
     * Inflates with the parent for layout params but does not attach, since RecyclerView attaches
     * item views itself.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View viewResult = LayoutInflater.from(context).inflate(R.layout.item_list_purchase_product_big, parent, false);
        ViewHolder holder = new ViewHolder(viewResult);
        return holder;
    }

    /**
     * Three taps drive the enquiry overlay. The price icon shows the mask and the enquiry text, a
     * tap on the mask hides both, and a tap on the text hides both and then starts an enquiry
     * chat.
     */
    private void bindMaskListeners(final ViewHolder holder, final int position) {
        holder.mEnquiryPrice.setOnClickListener(new EnquiryMaskListener(holder, position));
        holder.flStorageMask.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The 600 ms fade-outs start before both views are set to GONE.
                YoYo.with(Techniques.FadeOut).duration(600).repeat(0).playOn(holder.flStorageMask);
                YoYo.with(Techniques.FadeOutUp).duration(600).repeat(0).playOn(holder.tvSkipToEnquiry);
                holder.flStorageMask.setVisibility(View.GONE);
                holder.tvSkipToEnquiry.setVisibility(View.GONE);
            }

        });
        holder.tvSkipToEnquiry.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                YoYo.with(Techniques.FadeOut).duration(600).repeat(0).playOn(holder.flStorageMask);
                YoYo.with(Techniques.FadeOutUp).duration(600).repeat(0).playOn(holder.tvSkipToEnquiry);
                holder.flStorageMask.setVisibility(View.GONE);
                holder.tvSkipToEnquiry.setVisibility(View.GONE);
                // The seller id goes to the ownership check, and only a true result continues to
                // the same guest and verification gate that the option buttons use.
                OwnershipChecker.checkCompanyOwnership(goodsList.get(position).getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                    @Override
                    public void onResult(Boolean param) {
                        if (param) {

                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.promptGuest(context);
                            } else {
                                if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {
                                    ToastUtils2.promptUnverified(context);
                                } else {
                                    // The seller id fills both the customer id and the customer
                                    // user id, type is "0", and the goods id is turned into a
                                    // string before the chat opens.
                                    InquiryParams params = new InquiryParams();
                                    params.setCustomer_id(goodsList.get(position).getSeller_id());
                                    params.setCustomer_user_id(goodsList.get(position).getSeller_id());
                                    params.setType("0");
                                    params.setGoods_id(goodsList.get(position).getGoods_id() + "");
                                    IMHelper.getInstance().openChatFromOrder(params);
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
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * A REFRESH load clears the list first, and any other load type appends; the whole list is
     * redrawn either way. A null getData() makes addAll throw NullPointerException.
     */
    public void setData(ProductListResponse commoditybean, int loadType) {
        if (loadType == LoadType.REFRESH) {
            goodsList.clear();
        }
        goodsList.addAll(commoditybean.getData());
        notifyDataSetChanged();
    }

    /**
     * Works like setData but also stores optionType, which then affects every row bound
     * afterwards, including rows loaded earlier.
     */
    public void setDataWithOptionType(ProductListResponse commoditybean, int loadType, String optionType) {
        if (loadType == LoadType.REFRESH) {
            goodsList.clear();
        }
        this.optionType = optionType;
        goodsList.addAll(commoditybean.getData());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Returns the list itself, so outside changes alter what the adapter shows without any notify
     * call.
     */
    public List<ProductListResponse.ProductItem> getGoodsList() {
        return goodsList;
    }

    /**
     * The fields are package-visible because the ViewBinding class assigns them directly.
     */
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
        @BindView(R.id.ivColumnOption)
        ImageView ivColumnOption;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.stock_rec_price)
        TextView stock_rec_price;
        @BindView(R.id.rlSkip2Dialog)
        RelativeLayout rlSkip2Dialog;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; an id missing
            // from the item layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the holder it was bound with, so a tap reveals the overlay on that row.
     */
    private class EnquiryMaskListener extends SafeClickListener {
        private int position;
        private ViewHolder holder;

        public EnquiryMaskListener(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // The views are made visible before animating so the 600 ms fade-in and bounce-in can
            // play on them.
            holder.flStorageMask.setVisibility(View.VISIBLE);
            holder.tvSkipToEnquiry.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(600).repeat(0).playOn(holder.flStorageMask);
            YoYo.with(Techniques.BounceInUp).duration(600).repeat(0).playOn(holder.tvSkipToEnquiry);
        }
    }

    /**
     * Carries the item captured at bind time, so it opens that item even if goodsList changes
     * later.
     */
    private class ItemClickListener extends SafeClickListener {
        private ProductListResponse.ProductItem goods;
        private int position;

        public ItemClickListener(int position, ProductListResponse.ProductItem goods) {
            this.position = position;
            this.goods = goods;
        }

        @Override
        public void onSafeClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ParamKeys.PRODUCT_ITEM, goods);
            // optionType "3" labels the detail column "起订量", and any other value, null included,
            // gives "库存量"; calling equals on the literal keeps a null optionType from throwing.
            bundle.putString("value_column_display", "3".equals(optionType) ? "起订量" : "库存量");
            bundle.putString("value_column_unit_display", TextUtils.isEmpty(goods.getUnit_name())?"":goods.getUnit_name());
            context.startActivity(new Intent(context, CommodityDetailActivity.class)
                    .putExtra("detailType", 1)
                    .putExtras(bundle));
        }
    }

    /**
     * Called after each SKU dialog result, once for each confirmed amount.
     */
    public interface OnAddCartListener {
        void onAddToCart();
    }
}
