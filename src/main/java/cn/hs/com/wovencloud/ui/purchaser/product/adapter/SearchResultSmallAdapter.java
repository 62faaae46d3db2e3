/*
 * Shows product search results as compact RecyclerView rows and turns taps on them into a detail
 * screen, an inquiry chat or a quantity dialog. updateList and updateListWithMode either replace
 * or extend the shared items list and then redraw every row. onBindViewHolder formats each item
 * and uses the mode field to decide what the row's action area does. In mode "2" a tap fetches
 * quick-order SKU data and in mode "1" quick-stock SKU data; both requests end in showSkuDialog,
 * whose result adds to totalCount and notifies the OnAddCartListener. The network callbacks cast
 * context to Activity, so the adapter must be built with an Activity.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ProductSkuDialog;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultSmallAdapter extends RecyclerView.Adapter {
    /**
     * Assigned only here, so it is never null in this class. getItems() hands out this same list,
     * so outside changes show up on the next bind.
     */
    private List<ProductListResponse.ProductItem> items = new ArrayList<>();
    private Context context;
    private ProductSkuDialog skuDialog;
    /**
     * Running sum of the quantities reported by SKU dialogs. It is only ever increased and is
     * never reset in this class.
     */
    private int totalCount;
    /**
     * Per the inline notes, "2" marks hot items and "1" marks stock. The detail listener also
     * checks for "3". When the value is null or empty, binding attaches no action handler.
     */
    private String mode;


    private OnAddCartListener onAddCartListener;


    public SearchResultSmallAdapter(Context context) {
        this.context = context;
    }

    public SearchResultSmallAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // adds the row itself.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_purchase_product_small, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // position indexes straight into items. This stays consistent because every update path
        // calls notifyDataSetChanged after changing the list.
        ProductListResponse.ProductItem item = items.get(position);

        // The string resources are format strings that take the raw field value as their argument.
        String product_title = context.getString(R.string.string_product_title, item.getGoods_name());

        String product_order = context.getString(R.string.string_product_order, item.getGoods_no());

        String product_price = context.getString(R.string.string_product_price, item.getPrice());

        String product_sale = context.getString(R.string.string_product_sale, item.getGrand_number());

        String product_amount = "";


        // The flag must be non-null. "1" shows the stock level, and any other value shows the
        // minimum order quantity.
        if (item.getIs_not_normal_goods().equals("1")) {
            product_amount = "库存量" + item.getStock();
            //非正常商品
        } else {
            product_amount = "起订量" + item.getMoq();
        }

        // The unit is appended only when present. For example, stock "50" with unit "kg" gives
        // "库存量50kg".
        if (TextUtils.isEmpty(item.getUnit_name()))
            productViewHolder.product_amount.setText(product_amount);
        else productViewHolder.product_amount.setText(product_amount + item.getUnit_name());

        productViewHolder.product_title.setText(product_title);
        productViewHolder.product_sale.setText(product_sale);


        // Glide is given the application context, so the image load is not tied to the hosting
        // Activity's lifecycle.
        Glide.with(AppContext.getContext()).load(item.getImage_url()).into(productViewHolder.product_cover_small);


        productViewHolder.product_order.setText(product_order);


        // 价格小数点及之前的部分设置为14dp

        SpannableStringBuilder priceNeedToChange = new SpannableStringBuilder(product_price);
        // The second argument true makes 14 a size in dip rather than in pixels.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);
        // When isInvalid reports true, the price text is cleared.
        if (!StringUtils.isInvalid(item.getPrice())) {
            if (TextUtils.isEmpty(item.getPrice())) {
                productViewHolder.product_price.setText("面议");
            } else if (!item.getPrice().equals("0.00") && !item.getPrice().equals("0.0") && !item.getPrice().equals("0")) {
                // The span end is computed from the raw price but applied to the formatted string.
                // For "12.50", lastIndexOf('.') is 2, so characters 0 to 2 of the formatted text
                // are enlarged.
                priceNeedToChange.setSpan(textSizeSpan, 0, item.getPrice().lastIndexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productViewHolder.product_price.setText(priceNeedToChange);
            } else {
                productViewHolder.product_price.setText("面议");
            }
        } else {
            productViewHolder.product_price.setText("");
        }

        // The price is shown struck through and prefixed with ¥ unless it is missing, empty or
        // exactly "0.00".
        if (!TextUtils.isEmpty(item.getStock_rec_price()) && !item.getStock_rec_price().equals("0.00")) {
            productViewHolder.stock_rec_price.setText("¥" + item.getStock_rec_price());
            // The strike-through flag is ORed in, so the view's existing paint flags are kept.
            productViewHolder.stock_rec_price.setPaintFlags(productViewHolder.stock_rec_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            productViewHolder.stock_rec_price.setText("");
        }

        // New listeners are made on every bind and capture the item that is at this position at
        // bind time.
        productViewHolder.rlListItemArea.setOnClickListener(new CommodityDetailClickListener(position, items.get(position)));

        productViewHolder.tvEnquiryPrice.setOnClickListener(new EnquiryClickListener(position, items.get(position)));


        // The check time is parsed as yyyy-MM-dd and then formatted again. DateFormat.parse reads
        // a leading date, so any trailing time is dropped. If parsing fails, the text keeps what
        // the recycled view already showed.
        if (!TextUtils.isEmpty(items.get(position).getCheck_time())) {
            productViewHolder.llPubTimeArea.setVisibility(View.VISIBLE);
            productViewHolder.product_pub_time.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                productViewHolder.product_pub_time.setText(sdf2.format(sdf2.parse(items.get(position).getCheck_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // INVISIBLE keeps the row's space for the date area, while the text itself is removed
            // from layout.
            productViewHolder.llPubTimeArea.setVisibility(View.INVISIBLE);
            productViewHolder.product_pub_time.setVisibility(View.GONE);
        }


        // Any mode other than "1" or "2" attaches no handler to rlSkip2Dialog in this method.
        if (!TextUtils.isEmpty(mode)) {
            if (mode.equals("2")) {//代表是爆款
                productViewHolder.tvOption.setVisibility(View.VISIBLE);
                productViewHolder.ivColumnOption.setVisibility(View.GONE);
                productViewHolder.ivColumnOption.setImageResource(R.drawable.icon_snap_up);
                productViewHolder.rlSkip2Dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 按账号类型和认证状态判断能否操作
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {

                            ToastUtils2.showAccountTypeTip(context);

                        } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {

                            ToastUtils2.showVerifyTip(context);
                        } else {
                            // Order type "1" is sent as order_type and also passed on to the
                            // dialog.
                            fetchOrderSkuAndShow("1", items.get(position), mode);
                            Log.d("bao", "1" + "爆款");
                        }
                    }
                });
            } else if (mode.equals("1")) {//代表是库存
                productViewHolder.ivColumnOption.setImageResource(R.drawable.icon_shop_car_orange);
                productViewHolder.rlSkip2Dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 按账号类型和认证状态判断能否操作
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {

                            ToastUtils2.showAccountTypeTip(context);

                        } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {

                            ToastUtils2.showVerifyTip(context);
                        } else {
                            // The "2" passed here is not sent in the request; the stock path opens
                            // its dialog with "3".
                            fetchStockSkuAndShow("2", items.get(position), mode);
                            Log.d("bao", "2" + "库存");
                        }
                    }
                });
            }
        }


    }


    /**
     * Posts the token, user id, company id, the goods' seller id, order_type and goods id. On
     * success it opens the SKU dialog with the same order type and mode. Errors are only logged,
     * and onFailed does nothing.
     */
    private void fetchOrderSkuAndShow(final String orderType, ProductListResponse.ProductItem goodsItem, final String fromMode) {
        ApiRequests.postRequest(ApiManager.getInstance().getQuickOrderSkuUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, goodsItem.getSeller_id())
                .params("order_type", orderType)
                .params(ParamKeys.GOODS_ID, goodsItem.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        showSkuDialog(orderType, goodsResponse, fromMode);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        LogUtils.log("一键下单产品数量录入失败");
                    }

                    @Override
                    protected void onFailed(int code, String message, Call call) {
                    }
                });
    }


    /**
     * Unlike the order path, this request sends no order_type and no company id. Success always
     * opens the dialog with type "3" whatever orderType was given, and an error shows a toast.
     */
    public void fetchStockSkuAndShow(final String orderType, final ProductListResponse.ProductItem goodsItem, final String fromMode) {
        ApiRequests.postRequest(ApiManager.getInstance().getQuickStockSkuUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, goodsItem.getSeller_id())
                .params(ParamKeys.GOODS_ID, goodsItem.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        showSkuDialog("3", goodsResponse, fromMode);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                        ToastUtils2.showToast("一键进货单产品数量录入失败");

                    }

                    @Override
                    protected void onFailed(int code, String message, Call call) {
                    }
                });
    }


    /**
     * Each call builds a new dialog and overwrites skuDialog. Its result callback dismisses
     * whatever skuDialog refers to when the result arrives.
     */
    private void showSkuDialog(String orderType, GoodsResponse goodsResponse, String fromType) {
        skuDialog = new ProductSkuDialog(context);
        skuDialog.setCanceledOnTouchOutside(true);
        skuDialog.bindGoods(orderType, goodsResponse, fromType, new ProductSkuDialog.OnResultListener() {
            @Override
            public void onResult(int num) {
                // num is added to the total before the listener runs, so the listener sees the
                // updated count.
                totalCount = totalCount + num;
                if (onAddCartListener != null)
                    onAddCartListener.onAddCart();
                skuDialog.dismiss();
            }
        });
        skuDialog.setCanceledOnTouchOutside(true);
        skuDialog.show();
    }


    @Override
    public int getItemCount() {
        // The null check is defensive, since items is assigned once at declaration.
        return items == null ? 0 : items.size();
    }

    /**
     * LoadType.REFRESH replaces the list; any other load type appends. entities.getData() must be
     * non-null because addAll rejects null. The whole list is redrawn either way.
     */
    public void updateList(ProductListResponse entities, int loadType) {
        if (loadType == LoadType.REFRESH) {
            items.clear();
        }
        items.addAll(entities.getData());
        this.notifyDataSetChanged();
    }


    public void updateListWithMode(ProductListResponse entities, int loadType, String mode) {
        if (loadType == LoadType.REFRESH) {
            items.clear();
        }
        // mode is stored before the redraw, so rows loaded earlier are also rebound with the new
        // mode.
        this.mode = mode;
        items.addAll(entities.getData());
        this.notifyDataSetChanged();
    }


    /**
     * The fields are package-private so the generated ViewBinding class can assign them directly.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlListItemArea)
        RelativeLayout rlListItemArea;
        @BindView(R.id.product_title)
        TextView product_title;
        @BindView(R.id.product_order)
        TextView product_order;
        @BindView(R.id.product_price)
        TextView product_price;
        @BindView(R.id.product_sale)
        TextView product_sale;
        @BindView(R.id.product_amount)
        TextView product_amount;
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;
        @BindView(R.id.product_cover_small)
        ImageView product_cover_small;
        @BindView(R.id.product_pub_time)
        TextView product_pub_time;
        @BindView(R.id.llPubTimeArea)
        LinearLayout llPubTimeArea;
        @BindView(R.id.stock_rec_price)
        TextView stock_rec_price;

        @BindView(R.id.ivColumnOption)
        ImageView ivColumnOption;

        @BindView(R.id.rlSkip2Dialog)
        RelativeLayout rlSkip2Dialog;

        @BindView(R.id.tv_option)
        TextView tvOption;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by ButterKnife.bind is not kept, so the holder's views are
            // never unbound from here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it must notify the adapter
     * themselves.
     */
    public List<ProductListResponse.ProductItem> getItems() {
        return items;
    }


    public interface OnAddCartListener {

        //监听回调类

        void onAddCart();

    }

    /**
     * May be set to null; showSkuDialog checks for null before calling the listener.
     */
    public void setOnAddCartListener(OnAddCartListener onAddCartListener) {
        this.onAddCartListener = onAddCartListener;
    }

    /**
     * Opens the product detail screen for the item captured at bind time.
     */
    private class CommodityDetailClickListener extends SafeClickListener {
        private ProductListResponse.ProductItem item;
        private int position;

        public CommodityDetailClickListener(int index, ProductListResponse.ProductItem productItem) {
            position = index;
            item = productItem;
        }

        @Override
        public void onSafeClick(View view) {
            Bundle data = new Bundle();
            data.putSerializable(ParamKeys.GOODS_ITEM, item);
            // The literal comes first, so a null mode is handled. Mode "3" labels the value column
            // as minimum order quantity; every other mode labels it as stock. This is unlike the
            // row label, which depends on the goods flag.
            data.putString("value_column_display", "3".equals(mode) ? "起订量" : "库存量");

            data.putString("value_column_unit_display", TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
            data.putString("isbcx", "isbcx");

            // detailType 1 and the bundle travel together in one Intent. context is used to start
            // the Activity directly.
            context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtra("detailType", 1).putExtras(data));
        }
    }

    /**
     * Starts an inquiry chat about the captured item, but only after the ownership and account
     * checks pass.
     */
    private class EnquiryClickListener extends SafeClickListener {

        private ProductListResponse.ProductItem item;
        private int position;

        public EnquiryClickListener(int index, ProductListResponse.ProductItem productItem) {
            position = index;
            item = productItem;
        }

        @Override
        public void onSafeClick(View view) {
            // The seller id, a null argument and the enquiry_error string resource go to the
            // ownership check. Only a true result continues.
            OwnershipChecker.checkCompanyOwnership(item.getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {

                        // 按账号类型和认证状态判断能否询价
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {

                            ToastUtils2.showAccountTypeTip(context);

                        } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATUS).equals("1")) {

                            ToastUtils2.showVerifyTip(context);
                        } else {
                            InquiryParams params = new InquiryParams();
                            params.setCustomer_id(item.getSeller_id());
                            // The goods id is turned into a string by concatenation, which works
                            // whatever type the getter returns.
                            params.setType("0");
                            params.setGoods_id(item.getGoods_id() + "");
                            IMHelper.getInstance().openChatFromOrder(params);
                        }


                    }
                }
            });
        }
    }

}
