/*
 * Shows up to four goods stock items of one shop as a two-by-two grid and wires the actions for
 * each tile. Binding parses the item's min_price_stock text into a price and a stock line, loads
 * the cover, and sets sizes and margins from the position. The shop's cate_shop_id decides the
 * stock label, whether the cart button is live, and which detail screen and request codes a tap
 * uses. The cart path fetches the goods' standards, then opens a SKU dialog whose result adds to a
 * running count and notifies the listener. The enquiry icon reveals a mask overlay, and tapping
 * its text opens a chat after an ownership check.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ProductSkuDialog;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StorageItemListAdapter extends RecyclerView.Adapter<StorageItemListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount treats null as empty and never exposes more than the first four
     * entries.
     */
    private List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items;
    private Context context;
    private String sourceTag;
    /**
     * Read only when a tile is tapped, where it picks among resource codes "25", "26" and "27" for
     * shops whose category is neither "1" nor "2".
     */
    private int priceType;
    /**
     * Its cate_shop_id is compared as a string throughout, so it must be non-null before any row
     * binds or is tapped.
     */
    private CateGoodsGroup shopInfo;

    private OnAddCartListener addCartListener;
    /**
     * Overwritten with items.get(position) on every bind, so it holds the last bound row, not a
     * user choice; the click handlers re-read items by position instead.
     */
    private CateGoodsGroup.CateGoodsInfo.GoodsStockInfo selectedItem;
    /**
     * Replaced each time showSkuDialog runs; the result callback dismisses whichever dialog is
     * current at that moment.
     */
    private ProductSkuDialog skuDialog;
    /**
     * A running total of counts reported by SKU dialogs. Nothing here resets it.
     */
    private int addedCount;

    public StorageItemListAdapter(Context context, CateGoodsGroup shopInfo, List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items, String sourceTag) {
        this.context = context;
        this.items = items;
        this.sourceTag = sourceTag;
        this.shopInfo = shopInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the root its layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_storage_child_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind all dynamic data
        this.bindStorageInfo(holder, position);
        // bind all parent view click listeners
        this.bindClickListeners(holder, position);
    }


    /**
     * Example: min_price_stock "12.50|100|X" splits into three parts. The price text is formatted
     * from "12.50", and the stock text from ("X", "100", unit) in that order. The size span ends
     * at "12.50".lastIndexOf(".") + 1 = 3. That index is taken on the raw number but applied to
     * the formatted price string.
     */
    private void bindStorageInfo(final ViewHolder holder, final int position) {
        selectedItem = items.get(position);
        String quantityUnit;
        if (!TextUtils.isEmpty(selectedItem.getMin_price_stock())) {
            // format: price|amount|label
            String[] minPriceStock = selectedItem.getMin_price_stock().split("\\|");
            quantityUnit = selectedItem.getUnit_name();
            // With any other part count, no price or stock text is set here. The detail tap then
            // gets the category label instead of the parsed one.
            if (minPriceStock.length == 3) {
                String price;
                String storage;
                price = AppContext.get().getString(R.string.string_product_price, minPriceStock[0]);
                storage = AppContext.get().getString(R.string.value_storage_amounts, minPriceStock[2], minPriceStock[1], quantityUnit);
                SpannableStringBuilder priceSpan;
                AbsoluteSizeSpan floatPriceSize = new AbsoluteSizeSpan(13, true);
                holder.tvBigProductStorage.setText(storage);
                priceSpan = new SpannableStringBuilder(price);
                // With no "." in the price, lastIndexOf returns -1 and the span is empty (0 to 0).
                if (!StringUtils.isEmpty(minPriceStock[0])) {
                    priceSpan.setSpan(floatPriceSize, 0, minPriceStock[0].lastIndexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvBigProductPrice.setText(priceSpan);
                bindDetailClick(holder, position, minPriceStock[2], quantityUnit, selectedItem);
            } else {
                // The label is "起订量" for shop category "3" and "库存量" for any other category.
                bindDetailClick(holder, position, shopInfo.getCate_shop_id().equals("3") ? "起订量" :"库存量", quantityUnit, selectedItem);
            }
            // A plain string compare: only the exact text "0.00" skips the struck-through
            // recommended price.
            if(!"0.00".equals(selectedItem.getStock_rec_price()))
            {
                holder.tvStockRecPrice.setText("¥"+selectedItem.getStock_rec_price());
                holder.tvStockRecPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
        } else {
            // With no min_price_stock, the tile shows a "0.00" price and a stock of "0" under the
            // category label. The span end is "0.00".lastIndexOf(".") + 1 = 2.
            quantityUnit = selectedItem.getUnit_name();
            String price;
            String storage;
            price = AppContext.get().getString(R.string.string_product_price, "0.00");
            storage = AppContext.get().getString(R.string.value_storage_amounts, shopInfo.getCate_shop_id().equals("3") ? "起订量" :"库存量", "0", quantityUnit);
            SpannableStringBuilder priceSpan;
            AbsoluteSizeSpan floatPriceSize = new AbsoluteSizeSpan(13, true);
            holder.tvBigProductStorage.setText(storage);
            priceSpan = new SpannableStringBuilder(price);
            priceSpan.setSpan(floatPriceSize, 0, "0.00".lastIndexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvBigProductPrice.setText(priceSpan);
            bindDetailClick(holder, position, shopInfo.getCate_shop_id().equals("3") ? "起订量" :"库存量", quantityUnit, selectedItem);
        }

        // The cart icon and its click are set up only for shop category "1".
        if (shopInfo.getCate_shop_id().equals("1")) {
            holder.ivColumnOption.setImageResource(R.drawable.icon_shop_car_orange);
            holder.rlSkip2Dialog.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    // A fixed user id gets an account-type tip, and an AUTH_STATUS other than "1"
                    // gets an auth tip. Only the remaining users reach addToCart, with order type
                    // "3".
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showAccountTypeTip(context);
                    } else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1")){
                        ToastUtils2.showAuthTip(context);
                    }else {
                        addToCart("3", items.get(position), shopInfo.getCate_shop_id());
                    }
                }
            });
        }

        String title = AppContext.get().getString(R.string.string_product_title, selectedItem.getGoods_name());
        holder.tvBigProductTitle.setText(title);

        // Loading with the application context keeps the Glide request from being tied to the
        // hosting activity's lifecycle.
        Glide.with(Core.getInstance().getApplicationContext()).load(selectedItem.getGoods_pic_url()).into(holder.ivBigProductCover);
        // Example: with a 1080 px screen width and a density of 3, the height is 1080 / 2 - 9 =
        // 531 px.
        holder.ivBigProductCover.getLayoutParams().height = ScreenUtils2.getScreenWidth(context) / 2 - ScreenUtils2.dp2px(context, 3);
        holder.ivBigProductCover.requestLayout();
        // Each tile is half the screen wide and half the screen plus 64 dp tall; on the screen
        // above that is 540 × 732 px.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context, 64));
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ScreenUtils2.getScreenWidth(context) / 2, ScreenUtils2.getScreenWidth(context) / 2 + ScreenUtils2.dp2px(context, 64));

        // Positions 0 and 2 form the left column, with a 3 dp right gap. Positions 1 and 3 form
        // the right column, with a 3 dp left gap. Positions 2 and 3 also get a 3 dp top gap.
        // getItemCount caps rows at four, so no other position binds.
        switch (position) {
            case 0:
                params2.setMargins(0, 0, ScreenUtils2.dp2px(context, 3), 0);
                holder.rlProductArea.setLayoutParams(params2);
                break;
            case 1:
                params3.setMargins(ScreenUtils2.dp2px(context, 3), 0, 0, 0);
                holder.rlProductArea.setLayoutParams(params3);
                break;
            case 2:
                params2.setMargins(0, ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 3), 0);
                holder.rlProductArea.setLayoutParams(params2);
                break;
            case 3:
                params3.setMargins(ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 3), 0, 0);
                holder.rlProductArea.setLayoutParams(params3);
                break;
        }
    }

    /**
     * Requests the goods' standards for the stored user and token. Success hands the response to
     * the SKU dialog, an API error is ignored, and a transport failure shows a toast. The callback
     * casts context to Activity, so the adapter must be built with an Activity context.
     */
    public void addToCart(final String orderType, CateGoodsGroup.CateGoodsInfo.GoodsStockInfo goodsInfo, String cate_shop_id) {
        ApiRequests.newRequest(ApiManager.getInstance().getGoodsStdUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_TOKEN))
                .params(ParamKeys.SELLER_ID, goodsInfo.getSeller_id())
                .params(ParamKeys.GOODS_ID, goodsInfo.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse bean, Call call) {
                        showSkuDialog(orderType, bean, cate_shop_id);
                        Log.d("bao", "bean" + bean.getGoods_std().size());
                    }

                    @Override
                    protected void onError(int code, String msg, Call call) {
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        ToastUtils2.show("一键进货单产品数量录入失败");
                    }
                });
    }

    /**
     * The first parameter is the order type passed from addToCart; it shadows the sourceTag field.
     * Each reported count is added to addedCount, the listener is told, and the dialog closes.
     */
    private void showSkuDialog(String sourceTag, GoodsResponse bean, String cate_shop_id) {
        skuDialog = new ProductSkuDialog(context);
        skuDialog.bindGoods(sourceTag, bean, cate_shop_id, new ProductSkuDialog.OnResultListener() {
            @Override
            public void onResult(int count) {
                addedCount += count;
                if (addCartListener != null) {
                    addCartListener.onAddCart();
                }
                skuDialog.dismiss();
            }
        });
        skuDialog.setCanceledOnTouchOutside(true);
        skuDialog.show();
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
        // Rebinds all rows; the new value takes effect when a tile is next tapped.
        notifyDataSetChanged();
    }

    public void setOnAddCartListener(OnAddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    /**
     * Three listeners share the mask state. The enquiry icon shows the mask and its text, and
     * tapping the mask hides both. Tapping the text checks ownership, then may open a chat before
     * hiding both.
     */
    private void bindClickListeners(final ViewHolder holder, final int position) {

        // tap mEnquiryPrice
        holder.mEnquiryPrice.setOnClickListener(new MaskRevealListener(holder, position));

        // tab cover with flStorageMask area
        holder.flStorageMask.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                YoYo.with(Techniques.FadeOut)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.flStorageMask);
                YoYo.with(Techniques.FadeOutUp)
                        .duration(600)
                        .repeat(0)
                        .playOn(holder.tvSkipToEnquiry);
                // Visibility is set right after the fade-outs start, so the views end GONE whether
                // or not the animation shows.
                holder.flStorageMask.setVisibility(View.GONE);
                holder.tvSkipToEnquiry.setVisibility(View.GONE);
            }
        });

        // tab tvSkipToEnquiry title TextView
        holder.tvSkipToEnquiry.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Everything below runs only when the ownership check reports true; a false result
                // leaves the mask shown.
                OwnershipChecker.checkCompanyOwnership(items.get(position).getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showAccountTypeTip(context);
                            } else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1")){
                                ToastUtils2.showAuthTip(context);
                            }else {
                                String customerId = items.get(position).getSeller_id();
                                // Sets shared static state in Core before the chat opens.
                                Core.payTabIndex = 0;
                                String mGoodsId = items.get(position).getGoods_id();
                                InquiryParams params = new InquiryParams();
                                params.setCustomer_id(customerId);
                                params.setRole(0);
                                params.setType("0");

                                params.setGoods_id(mGoodsId);

                                IMHelper.getInstance().openChatFromOrder(params);
                            }
                            // The mask hides after any true check, including when a tip was shown
                            // instead of the chat.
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
                        }
                    }
                });
            }
        });

    }

    /**
     * Example: shop category "1" sends resource code "9" and category "2" sends "8". Any other
     * category uses priceType, where 2 gives "27", 1 gives "26" and any other value gives "25".
     * Position 0 is labelled "产品1". The detail screen gets detailType 1 for categories "1" and
     * "2", 2 for "8", and 0 otherwise.
     */
    private void bindDetailClick(ViewHolder holder, final int position, final String valueColumnDisplay, final String valueColumnUnitDisplay, final CateGoodsGroup.CateGoodsInfo.GoodsStockInfo item) {
        holder.rlProductArea.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                String resourceType;
                switch (shopInfo.getCate_shop_id()) {
                    case "1":
                        resourceType = "9";
                        break;
                    case "2":
                        resourceType = "8";
                        break;
                    default:
                        resourceType = priceType == 2 ? "27" : priceType == 1 ? "26" : "25";
                        break;
                }
                new PurchaseRequest(context, 1, resourceType, "产品" + (position + 1), item.getGoods_name(), (position + 1) + "", item.getGoods_id(), item.getSeller_id(), item.getGoods_pic_url());
                Bundle bundle = new Bundle();
                bundle.putString("value_column_display", valueColumnDisplay);
                bundle.putString("value_column_unit_display", valueColumnUnitDisplay);
                // The cast throws ClassCastException unless GoodsStockInfo implements
                // Serializable.
                bundle.putSerializable("goods_info", (Serializable) items.get(position));
                int detailType;
                switch (shopInfo.getCate_shop_id()) {
                    case "2":
                        detailType = 1;
                        break;
                    case "1":
                        detailType = 1;
                        break;
                    case "8":
                        detailType = 2;
                        break;
                    default:
                        detailType = 0;
                        break;

                }

                context.startActivity(new Intent(context, CommodityDetailActivity.class)
                        .putExtra("detailType", detailType)
                        .putExtras(bundle));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 0, three items give 3, and seven items give 4.
        int count;
        if (items != null && items.size() > 0 && items.size() < 4) {
            count = items.size();
        } else if (items != null && items.size() >= 4) {
            count = 4;
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * 添加购物车回调
     */
    public interface OnAddCartListener {
        /**
         * Called once for each result the SKU dialog reports, before that dialog is dismissed.
         */
        void onAddCart();
    }

    /**
     * Shows the mask and its text first, then plays the fade and bounce on them, so the animations
     * run on visible views.
     */
    private class MaskRevealListener extends SafeClickListener {
        private int position;
        private ViewHolder holder;

        public MaskRevealListener(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            holder.flStorageMask.setVisibility(View.VISIBLE);
            holder.tvSkipToEnquiry.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeInLeft)
                    .duration(600)
                    .repeat(0)
                    .playOn(holder.flStorageMask);
            YoYo.with(Techniques.BounceInUp)
                    .duration(600)
                    .repeat(0)
                    .playOn(holder.tvSkipToEnquiry);
        }
    }

    /**
     * ButterKnife fills the fields when the holder is built; they are package-private so the
     * binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlProductArea)
        RelativeLayout rlProductArea;
        @BindView(R.id.tvBigProductTitle)
        TextView tvBigProductTitle;
        @BindView(R.id.tvBigProductStorage)
        TextView tvBigProductStorage;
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
        @BindView(R.id.rlSkip2Dialog)
        RelativeLayout rlSkip2Dialog;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tvStockRecPrice)
        TextView tvStockRecPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
