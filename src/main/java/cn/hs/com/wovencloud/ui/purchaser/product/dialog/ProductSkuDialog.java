/*
 * A bottom dialog lets a buyer enter a quantity for each SKU of a goods response, shows a running
 * count and price total, and submits either a stock order or a sampling order. bindGoods stores
 * the response and passes its SKU list to the inner adapter, whose shared TextWatcher writes typed
 * quantities back into the SKUs and calls updateTotal. The sampling button fetches the goods again
 * through submitQuickOrder, which rebinds the dialog. Submitting passes an ownership check, then
 * submitOrder validates the selection and either opens the confirmation screen or posts order JSON
 * via saveGoodsInfo.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.databinding.DialogProductSkuBinding;
import cn.hs.com.wovencloud.databinding.LayoutItemPopProductModelBinding;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.request.GoodsPriceItem;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ComfirmOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.loader.ImageLoader;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.AsyncAddressPop;
import cn.hs.com.wovencloud.ui.supplier.setting.db.LabelSelectListener;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.util.ToastUtils2;
import android.support.v7.widget.DividerItemDecoration;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductSkuDialog extends Dialog {
    private Context context;
    private DialogProductSkuBinding binding;
    private ModelAdapter adapter;
    /**
     * The response that the SKU list is read from and that submitOrder rewrites. For order types
     * "1" to "3", bindGoods points it at the same object as goodsInfo.
     */
    private GoodsResponse goods;
    private String sourceType;
    private String orderType;
    private SpannableString totalText;
    /**
     * Reused by buildOrderJson, which clears it before filling it again.
     */
    private List<GoodsPriceItem> orderItems = new ArrayList<>();

    /**
     * submitOrder refills this list with the SKUs whose quantity is neither empty nor "0", and its
     * contents then replace the goods' SKU list.
     */
    private List<GoodsResponse.GoodsStd> selectedSkus = new ArrayList<>(); //上传数据

    private LayoutItemPopProductModelBinding itemHolder;
    //拿样
    private boolean sampling = false;
    private GoodsResponse goodsInfo;

    /**
     * Sum of entered quantities as of the last updateTotal call. It is public so callers can read
     * it after input.
     */
    public BigDecimal totalQty = new BigDecimal(0);
    private boolean submitting = false;

    private OnResultListener resultListener;

    /**
     * A no-op handler given to the address popup, so picking an address changes nothing in this
     * dialog.
     */
    public LabelSelectListener popupListener = new LabelSelectListener() {
        @Override
        public void onSelect(Address addressInfo) {

        }
    };

    public ProductSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public ProductSkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // initViews runs in the constructor, so the binding and adapter already exist when
        // bindGoods is called.
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_product_sku,
                null, false);
        setContentView(binding.getRoot());
        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //layout model list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvModelListView.setLayoutManager(linearLayoutManager);
        binding.rvModelListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter gets the total label so its watcher can refresh the summary after every
        // edit.
        adapter = new ModelAdapter(binding.tvTotal);
        binding.rvModelListView.setAdapter(adapter);
    }

    /**
     * Only SKUs with a non-empty goods_qty count. Qty must parse as BigDecimal, and an empty price
     * (面议) counts as zero; a non-numeric string throws NumberFormatException. The total is
     * rounded up to 2 places after each addition, e.g. price 1.005 × qty 3 = 3.015 → 3.02.
     */
    public void updateTotal(TextView tvTotal, List<GoodsResponse.GoodsStd> goods_std) {
        BigDecimal total = new BigDecimal(0);
        // This local shadows the field, which is assigned only after the loop finishes.
        BigDecimal totalQty = new BigDecimal(0);
        for (int i = 0; i < goods_std.size(); i++) {
            if (!TextUtils.isEmpty(goods_std.get(i).getGoods_qty())) {
                // Quantities can be decimals here because BigDecimal parses them, unlike the
                // integer parsing in submitOrder.
                totalQty = totalQty.add(new BigDecimal(goods_std.get(i).getGoods_qty()));
                total = total
                        .add(new BigDecimal(TextUtils.isEmpty(goods_std.get(i).getPrice()) ? "0" : goods_std.get(i).getPrice())
                                .multiply(new BigDecimal(goods_std.get(i).getGoods_qty())))
                        .setScale(2, BigDecimal.ROUND_UP);
            }
        }
        String priceTotalStr = "共" + totalQty + "件 合计¥" + total;
        // Example: quantity 3 and total 3.02 give "共3件 合计¥3.02". The start index is the length of
        // "共3件 合计", which is 6, so the styled span covers "¥3.02".
        int start = ("共" + totalQty + "件 合计").length();
        //合计¥
        totalText = AppUtil.createStyledText(context, priceTotalStr, start,
                priceTotalStr.length(), 13, R.color.red);
        this.totalQty = totalQty;
        tvTotal.setText(totalText);
    }

    //绑定商品数据
    public void bindGoods(String orderType, GoodsResponse goods, String sourceType, OnResultListener resultListener) {
        this.goodsInfo = goods;
        this.sourceType = sourceType;
        this.orderType = orderType;
        this.resultListener = resultListener;
        Log.d("skudev", goods.getGoods().getGoods_name());
        switch (orderType) {
            case "1":
                this.goods = goods;
                break;
            case "2":
                this.goods = goods;
                break;
            case "3":
                this.goods = goods;
                break;
        }
        // The order type becomes the adapter's mode, which decides the row views and the quantity
        // rules.
        adapter.setData(this.goods.getGoods_std(), orderType);
        refreshView();
    }

    private void refreshView() {
        binding.layoutAddress.setVisibility(View.VISIBLE);
        binding.tvName.setText(goodsInfo.getGoods().getGoods_name());
        binding.tvGoodsNo.setText("货号：" + goods.getGoods().getGoods_no());
        //商品图片
        if (goodsInfo.getGoods() != null && !TextUtils.isEmpty(goodsInfo.getGoods().getImage_url()))
            ImageLoader.loadImage(context, binding.ivSkuLogo, goodsInfo.getGoods().getImage_url());

        // The stock column header reads "remaining" for source types "1" and "2" and "supply
        // amount" otherwise, each followed by the unit name.
        if (sourceType.equals("1")) {
            binding.tvTableColumn3.setText("剩余(" + goods.getGoods().getUnit_name() + ")");
        } else if (sourceType.equals("2")){
            binding.tvTableColumn3.setText("剩余(" + goodsInfo.getGoods().getUnit_name() + ")");
        }else {
            binding.tvTableColumn3.setText("可供量(" + goodsInfo.getGoods().getUnit_name() + ")");
        }
        binding.tvJinHuo.setText("进货数(" + goodsInfo.getGoods().getUnit_name() + ")");

        // The button label depends on the order type, and any other value keeps 确定.
        String BtnText = "确定";
        switch (orderType) {
            case "1":
                BtnText = "立即下单";
                break;
            case "2":
                BtnText = "确定拿样";
                break;
            case "3":
                BtnText = "确定";
                break;
        }

        // Each tap creates a new address popup, and dismissing it sets the popup's background
        // alpha back to 1.0.
        binding.layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AsyncAddressPop popup = new AsyncAddressPop(popupListener);
                popup.show(binding.layoutAddress);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popup.setBackgroundAlpha(1.0f);
                    }
                });
            }
        });
        //拿样按钮
        if (goodsInfo.getGoods().getSupport_sampling().equals("1")) {
            binding.tvNayang.setVisibility(View.VISIBLE);
            binding.tvNayang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two preference gates run first: the stored account state is compared with a
                    // fixed value, and the verify state must be "1". Failing either shows a prompt
                    // and stops.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                        ToastUtils2.promptAccountState(context);
                        return;
                    }
                    if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATE).equals("1")) {
                        ToastUtils2.promptVerification(context);
                        return;
                    }

                    // Each tap switches between sampling and stocking. The label and quantity
                    // header change, and the goods are fetched again with order type "2" or "1".
                    if (!sampling) {
                        sampling = true;
                        binding.tvNayang.setText("进货");
                        binding.tvJinHuo.setText("拿样数(" + goodsInfo.getGoods().getUnit_name() + ")");
                        submitQuickOrder("2", goodsInfo.getGoods().getSeller_id(), goodsInfo.getGoods().getGoods_id());
                    } else {
                        sampling = false;
                        binding.tvNayang.setText("拿样");
                        binding.tvJinHuo.setText("进货数(" + goodsInfo.getGoods().getUnit_name() + ")");
                        submitQuickOrder("1", goodsInfo.getGoods().getSeller_id(), goodsInfo.getGoods().getGoods_id());

                    }
                }
            });
        } else {
            binding.tvNayang.setVisibility(View.GONE);
        }

        binding.btnSubmit.setText(BtnText);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error string for the ownership check is the payment error for source type
                // "2" and the stock error otherwise. submitOrder runs only when the callback
                // reports true.
                int error;
                if (sourceType.equals("2") ) {
                    error = R.string.enquiry_error_pay;
                } else {
                    error = R.string.enquiry_error_stock;
                }
                OwnershipChecker.checkCompanyOwnership(goodsInfo.getGoods().getSeller_id(), null,error, new BooleanCallback() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            submitOrder();
                        }
                    }
                });
            }
        });
    }

    private void submitOrder() {
        // The selection is cleared before the rapid-click guard, so a tap rejected by the guard
        // still leaves it empty.
        selectedSkus.clear();
        submitting = false;
        if (AppUtil.isRapidClick(500L)) return;

        // Keeps SKUs whose quantity is neither empty nor "0". For source types "1", "2" and "8"
        // outside sampling, each kept SKU with a MOQ must reach it: quantity "5" against MOQ "10"
        // shows a toast and returns before anything is sent. Both values go through
        // Integer.parseInt, so a decimal such as "2.5" throws NumberFormatException.
        for (int i = 0; i < goods.getGoods_std().size(); i++) {
            if (!TextUtils.isEmpty(goods.getGoods_std().get(i).getGoods_qty())
                    && !"0".equals(goods.getGoods_std().get(i).getGoods_qty())) {
                //进货数小于MOQ 弹提示
                if ((sourceType.equals("2") || sourceType.equals("1") || sourceType.equals("8")) && !sampling) {//拿样不判断MOQ
                    if (!TextUtils.isEmpty(goods.getGoods_std().get(i).getGoods_qty()) && !TextUtils.isEmpty(goods.getGoods_std().get(i).getMoq())
                            && Integer.parseInt(goods.getGoods_std().get(i).getGoods_qty()) < Integer.parseInt(goods.getGoods_std().get(i).getMoq())) {
                        ToastUtils2.show("进货数必须大于该规格起订量");
                        return;
                    }
                }
                selectedSkus.add(goods.getGoods_std().get(i));
            }
        }
        // If no SKU has a positive quantity, this toast is shown and nothing is submitted.
        if (selectedSkus.size() == 0) {
            ToastUtils2.show("进货数量不能全部为0");
            return;
        }

        //库存为空时 提示已售完
        for (int i = 0; i < goods.getGoods_std().size(); i++) {
            if (!TextUtils.isEmpty(goods.getGoods_std().get(i).getGoods_qty())
                    && !"0".equals(goods.getGoods_std().get(i).getGoods_qty())
                    && (TextUtils.isEmpty(goods.getGoods_std().get(i).getStock()) || "0".equals(goods
                    .getGoods_std().get(i).getStock()))) {
                ToastUtils2.show("今日该规格的商品已售完，你可以预定明日的量哦");
                break;
            }
        }
        // The SKU list is replaced in place by the selection, so buildOrderJson and the intent
        // extra both carry only the selected rows.
        goods.getGoods_std().clear();
        goods.getGoods_std().addAll(selectedSkus);
        // Source type "2", or sampling on an order-type-"2" binding, opens the confirmation screen
        // with ordertype 2 and the goods response, then closes the dialog. Every other case posts
        // the order JSON directly.
        if (sourceType.equals("2") || (sampling && orderType.equals("2"))) {
            context.startActivity(new Intent(context, ComfirmOrderActivity.class)
                    .putExtra("ordertype", 2)
                    .putExtra("resultGoodsInfo", goodsInfo));
            dismiss();
        } else {
            saveGoodsInfo(buildOrderJson());
        }
    }

    /**
     * 根据 ordertype 1 正常下单 2 拿样下单
     * @param ordertype
     */
    private void submitQuickOrder(final String ordertype, String sellerId, String goodsId) {
        // The company id is filled from the stored SELLER_ID preference, while the seller id is
        // the goods' own seller.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getQuickOrderGoodsUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, sellerId)
                .params("order_type", ordertype)
                .params(ParamKeys.GOODS_ID, goodsId);
        // The context is cast to Activity, so this call needs the dialog to be built with an
        // Activity context.
        postRequest.execute(new JsonCallback<GoodsResponse>((Activity) context) {

            @Override
            protected void onSuccess(GoodsResponse responseModel, Call call) {
                // For sampling, each non-empty price is multiplied by the goods' price_leve and
                // rounded up to 2 places: 3.33 × 0.5 = 1.665 gives "1.67". A non-numeric value
                // throws NumberFormatException.
                if (ordertype.equals("2")) {
                    for (int i = 0; i < responseModel.getGoods_std().size(); i++) {
                        if (TextUtils.isEmpty(responseModel.getGoods_std().get(i).getPrice())) {
                            continue; // 面议 stays 面议
                        }
                        BigDecimal price = new BigDecimal(responseModel.getGoods_std().get(i).getPrice()).multiply(new BigDecimal(responseModel.getGoods().getPrice_leve()));
                        responseModel.getGoods_std().get(i).setPrice(price.setScale(2, BigDecimal.ROUND_UP) + "");
                    }
                }
                // Rebinding with the response refreshes the list and headers. It also stores this
                // no-op listener as resultListener in place of the caller's listener.
                bindGoods(ordertype, responseModel, sourceType, new OnResultListener() {
                    @Override
                    public void onResult(int resultCode) {

                    }
                });
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                LogUtils.log("一键下单产品数量录入失败");
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {
            }

            @Override
            protected boolean showLoading() {
                return true;
            }
        });
    }

    /**
     * 进货
     */
    private void saveGoodsInfo(String goodsInfo) {
        // The parameter shadows the goodsInfo field: the field supplies the supplier and goods
        // ids, and the parameter is the JSON body.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getSaveGoodsInfoUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SUPPLIER_ID, this.goodsInfo.getGoods().getSeller_id())
                .params(ParamKeys.GOODS_ID, this.goodsInfo.getGoods().getGoods_id())
                .params("goods_info", goodsInfo);
        // This callback is tied to Core's current activity rather than this dialog's context.
        postRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                // Return state 1 counts as success and reports code 1 to the listener, if one is
                // set. Any other state shows the server's return data as a toast.
                if (baseResponse.getReturnState() == 1) {
                    if (resultListener != null) {
                        resultListener.onResult(1);
                    }
                } else {
                    ToastUtils2.show(baseResponse.getReturnData().toString());
                }
            }
        });
    }

    /**
     * 创建订单schema数据
     */
    public String buildOrderJson() {
        // For each remaining SKU, an empty price counts as 0. The line total is stored on the SKU
        // rounded up to 2 places, so "2.50" × "4" gives 10.00. Each GoodsPriceItem holds the std
        // id, the price and an integer quantity, so an empty or decimal quantity throws
        // NumberFormatException.
        Gson gson = new Gson();
        orderItems.clear();
        for (int i = 0; i < goods.getGoods_std().size(); i++) {
            String price = TextUtils.isEmpty(goods.getGoods_std().get(i).getPrice()) ? "0" : goods.getGoods_std().get(i).getPrice();
            goods.getGoods_std().get(i).setTotal(new BigDecimal(price)
                    .multiply(new BigDecimal(goods.getGoods_std().get(i).getGoods_qty()))
                    .setScale(2, BigDecimal.ROUND_UP));
            orderItems.add(new GoodsPriceItem(goods.getGoods_std().get(i).getStd_goods_id(),
                    new BigDecimal(price),
                    Integer.parseInt(goods.getGoods_std().get(i).getGoods_qty())));
        }
        return gson.toJson(orderItems);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        // Pan mode keeps the window size when the keyboard opens. Bottom gravity, MATCH_PARENT and
        // zero decor padding make the dialog fill the screen edge to edge.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    private class ModelAdapter extends RecyclerView.Adapter {

        /**
         * Position of the row whose quantity field last gained focus; the shared watcher writes
         * into this row. It stays -1 until a field is focused.
         */
        int selectedIndex = -1;
        private List<GoodsResponse.GoodsStd> skus;
        private String mode;

        /**
         * Raw text typed for each position, kept so that recycled rows are refilled with their own
         * input when bound again.
         */
        private SparseArray<String> inputs = new SparseArray<>();

        private TextView totalView;
        /**
         * One watcher serves every row. It saves the text under selectedIndex, writes it into that
         * SKU's goods_qty and recomputes the total.
         */
        TextWatcher qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("tag", "index=" + selectedIndex + ",save=" + s.toString());
                inputs.put(selectedIndex, s.toString());

                GoodsResponse.GoodsStd sku = skus.get(selectedIndex);
                    if (mode.equals("1") || mode.equals("2")) {
                        Log.d("skudev", "str" + s.toString());
                        // In modes "1" and "2", text containing "≥", the prefix of the MOQ hint
                        // set in bindItem, is ignored.
                        if (s.toString().contains("≥")) {
                            return;
                        } else {
                            // Empty text first sets "0" and refreshes the total, then falls
                            // through to setGoods_qty(""), so the SKU ends with an empty quantity
                            // that updateTotal skips.
                            if (TextUtils.isEmpty(s.toString())) {
                                sku.setGoods_qty("0");
                                updateTotal(totalView, skus);
                            } else if (!TextUtils.isEmpty(sku.getMoq()) && new BigDecimal(s.toString()).compareTo(new BigDecimal(sku.getMoq())) < 0) {
                                // 低于起订量时不做提示
                            }
                            sku.setGoods_qty(s.toString().length() > 0 ? s.toString() : "");
                        }
                    } else {
                        // Other modes store the text with no hint or MOQ handling.
                        sku.setGoods_qty(s.toString().length() > 0 ? s.toString() : "");
                    }
                updateTotal(totalView, skus);
            }
        };

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }


        public ModelAdapter(TextView totalView) {
            this.totalView = totalView;
        }

        public ViewHolder inflateItem(ViewGroup parent, int viewType) {
            View itemV = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_product_model, parent, false);
            return new ViewHolder(itemV);
        }

        public void bindItem(ViewHolder holder, final int position) {
            //规格名称
            holder.nameText.setText(skus.get(position).getGoods_sku_name());
            //单价
            if (TextUtils.isEmpty(skus.get(position).getPrice())) {
                holder.priceText.setText("面议");
            } else {
                // An empty price, or any of "0", "0.0" and "0.00", displays 面议; any other value is
                // shown as given.
                if (skus.get(position).getPrice().equals("0.00") || skus.get(position).getPrice().equals("0.0") || skus.get(position).getPrice().equals("0")) {
                    holder.priceText.setText("面议");
                } else {
                    holder.priceText.setText(skus.get(position).getPrice());
                }
            }

            // The watcher is removed before the saved text is restored, so this setText cannot
            // fire it and write this row's text into the row at selectedIndex.
            holder.qtyInput.removeTextChangedListener(qtyWatcher);
            holder.qtyInput.setText(inputs.get(position));
            //剩余量
            holder.stockText.setText(skus.get(position).getStock());

            GoodsResponse.GoodsStd sku = skus.get(position);
            // Evaluated as (saved input non-empty and not "0") or mode "2". When true, the saved
            // input is copied into goods_qty and the hint is cleared; otherwise the hint shows "≥"
            // followed by the MOQ.
            if (!TextUtils.isEmpty(inputs.get(position)) && !"0".equals(inputs.get(position)) || mode.equals("2")) {
                skus.get(position).setGoods_qty(inputs.get(position));
                holder.qtyInput.setHint("");
            } else {
                holder.qtyInput.setHint("≥" + sku.getMoq());
            }

            holder.qtyInput.addTextChangedListener(qtyWatcher);

            // Gaining focus sets selectedIndex to the position captured at bind time, which tells
            // the shared watcher which row is being edited.
            holder.qtyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        selectedIndex = position;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setData supplies a list.
            return skus != null ? skus.size() : 0;
        }

        public void setData(List<GoodsResponse.GoodsStd> skus, String mode) {
            this.skus = skus;
            this.mode = mode;
            // Every row is rebound, and inputs is not cleared, so saved text stays keyed by
            // position across rebinds.
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's own list reference, the same one the watcher edits.
         */
        public List<GoodsResponse.GoodsStd> getSkus() {
            return skus;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText;
            public final TextView priceText;
            public final TextView stockText;
            public final View rootView;

            public EditText qtyInput;
            public TextView qipiText;
            public TextView colorText;

            public ViewHolder(View itemV) {
                super(itemV);
                rootView = itemV;
                nameText = (TextView) itemV.findViewById(R.id.tv_sheetRow1);
                priceText = (TextView) itemV.findViewById(R.id.tv_sheetRow2);
                stockText = (TextView) itemV.findViewById(R.id.tv_sheetRow3);

                // Mode is read when each holder is created. Mode "0" looks up colorText and
                // qipiText and leaves qtyInput null, while every other mode finds the quantity
                // EditText.
                if (mode.equals("0")) {
                    colorText = (TextView) itemV.findViewById(R.id.tv_sheetColor);
                    qipiText = (TextView) itemV.findViewById(R.id.tv_qipi);
                } else {
                    qtyInput = (EditText) itemV.findViewById(R.id.tv_sheetRow4);
                }
            }
        }
    }

    /**
     * saveGoodsInfo calls this with 1 when the server reports success.
     */
    public interface OnResultListener {
        void onResult(int resultCode);
    }
}
