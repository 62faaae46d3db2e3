/*
 * Binds up to four goods entries of one CateGoodsGroup into product cards in a RecyclerView,
 * showing title, cover, price, remaining and daily stock, and view count. fillItem formats each
 * card and wires two click paths. Tapping the card area opens CommodityDetailActivity with codes
 * chosen from the shop category id and sellMode. For category "2", tapping the option area sends a
 * quick order request, and a successful response opens a ProductSkuDialog. A quantity confirmed in
 * that dialog is added to cartCount and reported to the registered add-cart listener. The context
 * must be an Activity for the order request.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ProductSkuDialog;
import cn.hs.com.wovencloud.util.DisplayUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BurstingAdapter extends RecyclerView.Adapter {

    private Context context;
    private CateGoodsGroup shopInfo;
    private List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items;
    private String tag;
    private StorageItemListAdapter.OnAddCartListener addCartListener;
    /**
     * Overwritten on every bind, so it only reflects the last bound row; the click handlers
     * therefore use the captured item or items.get(position) instead of this field.
     */
    private CateGoodsGroup.CateGoodsInfo.GoodsStockInfo currentItem;// 当前项
    /**
     * Replaced each time showSkuDialog runs; the result listener dismisses whichever dialog this
     * field holds at that moment.
     */
    private ProductSkuDialog skuDialog;//sku 下单
    /**
     * Sum of the quantities confirmed in SKU dialogs during this adapter's life; it is never reset
     * in this class.
     */
    private int cartCount;
    /**
     * Set through setSellMode and read only in bindDetailClick, where it picks the code for shop
     * category ids other than "1" and "2".
     */
    private int sellMode;

    public BurstingAdapter(Context context, CateGoodsGroup shopInfo, List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items, String tag) {
        this.context = context;
        this.items = items;
        this.tag = tag;
        this.shopInfo = shopInfo;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_list_bao_kuan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    public void bindItem(ViewHolder holder, int position) {
        fillItem(holder, position);
    }

    /**
     * Expects min_price_stock as three '|'-separated parts, for example "12.50|a|b": the first
     * part is the price, and the third becomes the column label passed to the detail screen. With
     * any other part count, the price and stock views are not updated, so they keep their earlier
     * text, and only the click is bound, with the label "剩余". An empty value shows a price of 0.00
     * and blank stock lines.
     */
    private void fillItem(ViewHolder holder, int position) {
        currentItem = items.get(position);
        if (!TextUtils.isEmpty(currentItem.getMin_price_stock())) {
            String[] ary = currentItem.getMin_price_stock().split("\\|");
            String unitName = currentItem.getUnit_name();// 中文单位
            if (ary.length == 3) {
                String valuePriceUnit = AppContext.getInstance().getString(R.string.string_product_price, ary[0]);// 价格(单位)
                String currentStockDisplay = "" + currentItem.getStock();// 当前库存
                String valueStockUnitDisplay = "剩余: " + currentStockDisplay + unitName;// 库存(单位)
                // Styling starts at index 4, right after the four characters of the "剩余: " prefix,
                // so only the stock number and its unit get the red span.
                SpannableString ss = DisplayUtils.createSpan(context, valueStockUnitDisplay, 4, valueStockUnitDisplay.length(),
                        11, R.color.red);
                // Shows the larger of the daily supply and the current stock. Daily 500 with stock
                // 200 shows 500; daily 100 with stock 200 shows 200; when the two are equal, the
                // stock value is shown.
                if (currentItem.getEveryday_stock() > Integer.parseInt(currentStockDisplay))
                    holder.dayStock.setText("日供货量: " + currentItem.getEveryday_stock() + unitName);// 日供货量
                else
                    holder.dayStock.setText("日供货量: " + currentStockDisplay + unitName);
                holder.tvRemain.setText(ss);// 库存
                SpannableStringBuilder builder = new SpannableStringBuilder(valuePriceUnit);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
                // The 13dp span runs from index 0 of the formatted price text to one past the last
                // dot's index in the raw price; for example, "12.50" gives an end index of 3.
                if (!StringUtils.isEmpty(ary[0]))
                    builder.setSpan(sizeSpan, 0, ary[0].lastIndexOf(".") + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvBigProductPrice.setText(builder);
                bindDetailClick(holder, position, ary[2], unitName, currentItem);
            } else {
                bindDetailClick(holder, position, "剩余", unitName, currentItem);
            }
        } else {
            String unitName = currentItem.getUnit_name();// 中文单位
            String valuePriceUnit = AppContext.getInstance().getString(R.string.string_product_price, "0.00");// 价格(单位)
            String valueStockUnitDisplay = "剩余: ";// 库存(单位)
            holder.tvRemain.setText(valueStockUnitDisplay);// 库存
            holder.dayStock.setText("日供货量: ");// 日供货量
            SpannableStringBuilder builder = new SpannableStringBuilder(valuePriceUnit);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(sizeSpan, 0, "0.00".lastIndexOf(".") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvBigProductPrice.setText(builder);
            // With no price data, the label passed to the detail screen is "起订量" for category "3"
            // and "库存量" for any other category.
            bindDetailClick(holder, position, (shopInfo.getCate_shop_id().equals("3")) ? "起订量" : "库存量", unitName, currentItem);
        }
        holder.tvLook.setText("浏览: " + currentItem.getGrand_count());
        // Only category "2" cards get the quick-order handler on the option area.
        if (shopInfo.getCate_shop_id().equals("2")) {
            holder.ivColumnOption.setVisibility(View.GONE);
            holder.tvOption.setVisibility(View.VISIBLE);
            holder.ivColumnOption.setImageResource(R.drawable.icon_snap_up);
            holder.rlSkip2Dialog.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // The checks run in order. The tourist's USER_ID gets the identity tip.
                    // Then any AUDIT_STATUS other than "1" gets the audit tip. Only after both
                    // does a type "1" order request go out.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showIdentityTip(context);
                    } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATUS).equals("1")) {
                        ToastUtils2.showAuditTip(context);
                    } else {
                        submitQuickOrder("1", items.get(position), shopInfo.getCate_shop_id());
                    }
                }
            });
        }
        String valueProductTitle = AppContext.getInstance().getString(R.string.string_product_title,
                currentItem.getGoods_name());
        holder.tvBigProductTitle.setText(valueProductTitle);// 商品名称
        String urlProduct = currentItem.getGoods_pic_url();
        // Glide loads the cover URL asynchronously into the recycled image view and replaces any
        // earlier request made on that view.
        Glide.with(context).load(urlProduct).into(holder.ivBigProductCover);// 商品图片
    }

    /**
     * Posts the order-goods request for one item with the stored token and user id. COMPANY_ID is
     * filled from the stored SELLER_ID preference, while SELLER_ID comes from the item. Only a
     * successful response goes on to the SKU dialog; a failure response does nothing, and an error
     * is only logged. The callback is built with context cast to Activity, so this adapter must be
     * created with an Activity.
     */
    private void submitQuickOrder(String orderType, final CateGoodsGroup.CateGoodsInfo.GoodsStockInfo goodsStockInfo, final String cate_shop_id) {
        ApiRequests.postRequest(ApiManager.getInstance().getOrderGoodsUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, goodsStockInfo.getSeller_id())
                .params("order_type", orderType)
                .params(ParamKeys.GOODS_ID, goodsStockInfo.getGoods_id())
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        showSkuDialog(orderType, goodsResponse, cate_shop_id);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        LogUtils.log("一键下单产品数量录入失败");
                    }
                });

    }

    /**
     * Opens a new dialog for the response. When the user confirms a quantity, the quantity is
     * added to cartCount, the add-cart listener is told if one is set, and the dialog closes.
     */
    private void showSkuDialog(String orderType, GoodsResponse goodsResponse, String cate_shop_id) {
        skuDialog = new ProductSkuDialog(context);
        skuDialog.bindGoods(orderType, goodsResponse, cate_shop_id, new ProductSkuDialog.OnResultListener() {
            @Override
            public void onResult(int num) {
                cartCount += num;
                if (addCartListener != null) {
                    addCartListener.onAddCart();
                }
                skuDialog.dismiss();
            }
        });
        skuDialog.setCanceledOnTouchOutside(true);
        skuDialog.show();
    }

    /**
     * Caps the list at four cards: a null or empty list gives 0, three items give 3, and seven
     * items give 4.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (items != null && items.size() > 0 && items.size() < 4)
            size = items.size();
        else if (items != null && items.size() >= 4)
            size = 4;
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which always returns this adapter's
        // ViewHolder, so the cast holds.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, so the fields must stay non-private for it to assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlProductArea)
        RelativeLayout rlProductArea;
        @BindView(R.id.tvBigProductTitle)
        TextView tvBigProductTitle;// 商品名称
        @BindView(R.id.dayStock)
        TextView dayStock;// 日供货量
        @BindView(R.id.tvRemain)
        TextView tvRemain;// 剩余
        @BindView(R.id.tvBigProductPrice)
        TextView tvBigProductPrice;// 商品价格
        @BindView(R.id.product_cover_small)
        ImageView ivBigProductCover;// 商品封面
        @BindView(R.id.ivColumnOption)
        ImageView ivColumnOption;// 操作
        @BindView(R.id.rlSkip2Dialog)
        RelativeLayout rlSkip2Dialog;// 跳转弹窗
        @BindView(R.id.tv_option)
        TextView tvOption;// 操作
        @BindView(R.id.tvLook)
        TextView tvLook;// 浏览数量

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 监听item添加购物车
     */
    public interface OnCartChangedListener {
        void onCartChanged();
    }

    /**
     * 设置销售模式并刷新列表
     *
     * @param sellMode
     */
    public void setSellMode(int sellMode) {
        // The click handlers read sellMode when a card is tapped, not when it is bound, so a new
        // mode also applies to cards already on screen.
        this.sellMode = sellMode;
        notifyDataSetChanged();
    }

    public void setOnAddCartListener(StorageItemListAdapter.OnAddCartListener listener) {
        // Only the latest listener is kept; it is called after each quantity confirmed in the SKU
        // dialog.
        this.addCartListener = listener;
    }

    /**
     * 设置详情跳转
     *
     * @param holder
     * @param valueColumnDisplay     显示数据
     * @param valueColumnUnitDisplay 数据单位
     * @param goodsInfo
     */
    private void bindDetailClick(ViewHolder holder, final int position, final String valueColumnDisplay, final String
            valueColumnUnitDisplay, final CateGoodsGroup.CateGoodsInfo.GoodsStockInfo goodsInfo) {
        // The handler builds a PurchaseRequest with a category code and the card's 1-based rank.
        // It then opens CommodityDetailActivity with the label, the unit and the list item as
        // extras.
        holder.rlProductArea.setOnClickListener(new SafeClickListener() {// 商品区域
            @Override
            public void onSafeClick(View v) {
                String cate_shop_id = "";
                // Maps the shop category id to the code sent in the PurchaseRequest: "1" gives "9"
                // and "2" gives "8". Any other id uses sellMode at tap time: 2 gives "27", 1 gives
                // "26", and anything else gives "25".
                switch (shopInfo.getCate_shop_id()) {
                    case "1":
                        cate_shop_id = "9";
                        break;
                    case "2":
                        cate_shop_id = "8";
                        break;
                    default:
                        if (sellMode == 2)
                            cate_shop_id = "27";
                        else if (sellMode == 1)
                            cate_shop_id = "26";
                        else
                            cate_shop_id = "25";
                        break;
                }
                // The position is sent 1-based, so the first card is reported as "产品1" with rank
                // "1".
                new PurchaseRequest(context, 1, cate_shop_id, "产品" + (position + 1),
                        goodsInfo.getGoods_name(), (position + 1) + "",
                        goodsInfo.getGoods_id(), goodsInfo.getSeller_id(), goodsInfo.getGoods_pic_url());
                Bundle bundle = new Bundle();
                bundle.putString("value_column_display", valueColumnDisplay);
                bundle.putString("value_column_unit_display", valueColumnUnitDisplay);
                // The item is cast to Serializable for the bundle, so the item type must implement
                // it or the tap throws.
                bundle.putSerializable("goods_info", (Serializable) items.get(position));
                int detailType = 1;
                // The detail type comes from the shop category id itself, not from the code chosen
                // above: "1" and "2" keep 1, "8" gives 2, and anything else gives 0.
                switch (shopInfo.getCate_shop_id()) {
                    case "2":
                    case "1":
                        break;
                    case "8":
                        detailType = 2;
                        break;
                    default:
                        detailType = 0;
                        break;
                }
                context.startActivity(new Intent(context, CommodityDetailActivity.class)
                        .putExtra("detailType", detailType).putExtras(bundle));
            }
        });
    }

}
