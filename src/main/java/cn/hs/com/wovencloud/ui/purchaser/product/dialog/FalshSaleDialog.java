/*
 * Bottom-sheet dialog that lists a flash-sale product's SKU rows, lets the buyer type a quantity
 * per row, keeps a styled quantity and price total at the bottom, and submits the order. setData
 * must run before the dialog is used, since bindViews and the adapter read the GoodsResponse it
 * stores. The adapter holds the very same goods_std list as goodsInfo, so quantities typed into
 * rows are written onto those objects, and submitOrder reads them back from there. On submit, the
 * list's contents are narrowed to the rows with a quantity; an order type of "0" then opens
 * ComfirmOrderActivity, while "1" posts a presale order and reports the new id through
 * ResultListener.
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
import android.support.v7.widget.OrientationHelper;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ActivityGoods;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ReturnResult;
import cn.hs.com.wovencloud.data.request.GoodsPriceItem;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ComfirmOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.loader.ImageLoader;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.AsyncAddressPop;
import cn.hs.com.wovencloud.ui.supplier.setting.db.LabelSelectListener;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.util.ToastUtils2;
import android.support.v7.widget.DividerItemDecoration;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 显示SKU对话框
 */
public class FalshSaleDialog extends Dialog {
    /**
     * Inflated view tree for dialog_product_sku, created in initViews from the constructor so
     * later methods can use it.
     */
    private DialogProductSkuBinding binding;
    private LayoutItemPopProductModelBinding dataHelper;
    private QuantityListener listener;

    public interface QuantityListener {
        void onQuantityChanged(int quantity);
    }

    private ModelAdapter adapter;
    private String orderType;                // 预购或现货
    private SpannableString totalText;
    private String saleType;
    private GoodsResponse goodsInfo;
    /**
     * Flash-sale data passed on to ComfirmOrderActivity and read for agent_seller_id in the
     * presale request, so it must be non-null on the presale path.
     */
    private FalshSaleBean saleBean = null;
    /**
     * Reused buffer for the rows serialized by buildGoodsJson; cleared at the start of every call.
     */
    private List<GoodsPriceItem> orderItems = new ArrayList<>();
    private Context context;
    /**
     * Rows that pass the quantity checks in submitOrder; rebuilt on each submit attempt.
     */
    private List<GoodsResponse.GoodsStd> selectedStd = new ArrayList<>();
    /**
     * Delivery address chosen through addressListener and sent with the presale request; while
     * addressText is empty, a presale submit is refused.
     */
    private String addressId = "";
    private String addressText = "";
    private String countryId = "";
    /**
     * Quantity sum from the last updateTotal call, readable by callers.
     */
    public BigDecimal totalQuantity = new BigDecimal(0);
    ActivityGoods response;      //结算需要的数据
    private ResultListener resultListener;

    private boolean quantityChanged = false;

    /**
     * Builds the views right away, so binding and adapter exist before setData is called.
     */
    public FalshSaleDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    /**
     * Uses the bottom dialog style by default.
     */
    public FalshSaleDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_product_sku, null, false);
        setContentView(
                binding.getRoot());

        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Vertical list of SKU rows with a divider between items; the adapter gets the total
        // TextView so row edits can refresh it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvModelListView.setLayoutManager(layoutManager);
        binding.rvModelListView.addItemDecoration(new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL));
        adapter = new ModelAdapter(binding.tvTotal);
        binding.rvModelListView.setAdapter(adapter);
    }

    /**
     * 更新合计信息
     *
     * @param totalView
     */
    public void updateTotal(TextView totalView, List<GoodsResponse.GoodsStd> totals) {
        // Sums quantity and price × quantity over all rows, skipping rows with an empty quantity;
        // called by the row quantity watcher after each accepted edit.
        BigDecimal total_price = new BigDecimal(0);
        BigDecimal total_qty = new BigDecimal(0);
        for (int i = 0; i < totals.size(); i++) {
            if (!TextUtils.isEmpty(totals.get(i).getGoods_qty())) {
                total_qty = total_qty.add(new BigDecimal(totals.get(i).getGoods_qty()));

                // Only rows with a non-empty quantity count, and a row with an empty price adds
                // nothing to the sum. The running sum is rounded up to 2 places after every row, so a
                // price of 1.005 with quantity 1 adds 1.01.
                if (!TextUtils.isEmpty(totals.get(i).getPrice())) {
                    total_price = total_price.add(new BigDecimal(totals.get(i).getPrice()).multiply(new BigDecimal(totals.get(i).getGoods_qty()))).setScale(2, BigDecimal.ROUND_UP);
                }

            }
        }
        // The range passed to createStyledText starts right after "合计", so it covers only "¥" and
        // the amount. For 3 items totalling 12.50, src is "共3件 合计¥12.50" (12 chars) and temp is 6
        // chars, giving range 6 to 12.
        String src = "共" + total_qty + "件" + " " + "合计¥" + total_price;
        String temp = "共" + total_qty + "件" + " " + "合计";
        totalText = AppUtil.createStyledText(context, src, temp.length(), src.length(), 13,
                R.color.red);
        totalQuantity = total_qty;
        totalView.setText(totalText);
    }

    /**
     * Stores the product, order type, sale type and listeners, hands the goods_std list to the
     * adapter by reference and fills the header views; must be called before the dialog is shown.
     */
    public void setData(String type, GoodsResponse goodsInfo, String saleType, FalshSaleBean saleBean, ActivityGoods response, QuantityListener listener) {
        this.goodsInfo = goodsInfo;
        this.saleType = saleType;
        this.orderType = type;
        this.listener = listener;
        this.response = response;
        this.saleBean = saleBean;
        adapter.setItems(this.goodsInfo.getGoods_std(), orderType, this.goodsInfo.getGoods_notice_std());
        bindViews();
    }

    private void bindViews() {
        binding.tvName.setText(goodsInfo.getGoods().getGoods_name());
        binding.tvGoodsNo.setText("货号：" + goodsInfo.getGoods().getGoods_no());


        if (goodsInfo.getGoods() != null && !TextUtils
                .isEmpty(goodsInfo.getGoods().getImage_url())) {
            ImageLoader
                    .load(context, binding.ivSkuLogo, goodsInfo.getGoods().getImage_url());
        }


        binding.tvTableColumn3.setText("可供量(" + goodsInfo.getGoods().getUnit_name() + ")");
        binding.tvJinHuo.setText("进货数(" + goodsInfo.getGoods().getUnit_name() + ")");

        String text = "";

        // Only "0" and "1" set a button label; "1" also reveals the delivery block, since the
        // presale request needs an address. Any other value leaves the button text empty.
        switch (orderType) {

            case "0":
                text = "立即下单";
                break;
            case "1":
                binding.layoutDeliver.setVisibility(View.VISIBLE);
                text = "立即预购";
                break;
        }

        binding.layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is made per click and its selection comes back through
                // addressListener; on dismiss the background alpha is reset to 1.
                final AsyncAddressPop popup = new AsyncAddressPop(addressListener);
                popup.show(binding.layoutAddress);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popup.setBackgroundAlpha(1f);
                    }
                });
            }
        });


        binding.btnSubmit.setText(text);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tip;
                // Sale type "2" picks the stock-related error text and any other value the payment
                // one; the checker gets the seller id, and only a true callback goes on to
                // submitOrder.
                if (saleType.equals("2")) {
                    tip = R.string.enquiry_error_stock;
                } else {
                    tip = R.string.enquiry_error_pay;
                }
                OwnershipChecker.checkCompanyOwnership(goodsInfo.getGoods().getSeller_id(), null, tip, new BooleanCallback() {
                    @Override
                    public void onCallback(Boolean allow) {
                        if (allow) {
                            submitOrder();
                        }

                    }
                });
            }
        });
    }

    /**
     * Records the chosen address for the presale request. Country id "1" is shown as its three
     * area names; for any other country only the country name is shown, and the address id is
     * forced to "0" before it is copied into addressId.
     */
    public LabelSelectListener addressListener = new LabelSelectListener() {
        @Override
        public void onSelect(Address address) {
            if (address.getCountry_id().equals("1")) {
                //国内显示省市区
                binding.tvAddress.setText(address.getArea_1() + " " + address.getArea_2() + " " + address.getArea_3());
                addressText = address.getArea_1() + " " + address.getArea_2() + " " + address.getArea_3();
            } else {
                binding.tvAddress.setText(address.getCountry_name());
                address.setAddress_id("0");
                addressText = address.getCountry_name();
            }
            countryId = address.getCountry_id();
            addressId = address.getAddress_id();
        }
    };

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Clears the previous selection so a repeated submit starts fresh; when
        // AppUtil.isRapidClick(500) reports a rapid click, it returns without doing anything else.
        selectedStd.clear();
        quantityChanged = false;
        if (AppUtil.isRapidClick(500)) {
            return;
        }

        // Rows with an empty or "0" quantity are skipped; e.g. quantities "", "5", "0" leave only
        // the second row to check. For a spot order a quantity above available_stock aborts, and
        // for both types a quantity below the row's moq aborts. These toast-and-return exits
        // happen before the list is touched, so no restore is needed.
        for (int i = 0; i < goodsInfo.getGoods_std().size(); i++) {
            if (!TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getGoods_qty()) && !"0".equals(goodsInfo.getGoods_std().get(i).getGoods_qty())) {
                if ("0".equals(orderType) && Integer.parseInt(goodsInfo.getGoods_std().get(i).getGoods_qty()) >
                        goodsInfo.getGoods_std().get(i).getAvailable_stock()) {
                    ToastUtils2.show("库存不足");
                    return;
                } else {
                    if (!TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getGoods_qty()) &&
                            !TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getMoq())) {
                        if (
                                Integer.parseInt(goodsInfo.getGoods_std().get(i).getGoods_qty()) < Integer.parseInt(goodsInfo.getGoods_std().get(i).getMoq())
                                ) {
                            ToastUtils2.show("进货数必须大于该规格起订量");
                            return;
                        }
                    }

                    selectedStd.add(goodsInfo.getGoods_std().get(i));
                }
            }
        }
        // At least one row must carry a quantity.
        if (selectedStd.size() == 0) {
            ToastUtils2.show("进货数量不能全部为0");
            return;
        } else {
            for (int i = 0; i < selectedStd.size(); i++) {
                for (int j = 0; j < goodsInfo.getGoods_std().size(); j++) {
                }
            }
        }
        // Snapshot all rows, then narrow the shared list (also the adapter's items) to the
        // selected rows, so the intent extra and buildGoodsJson see only those. Each later abort
        // calls restoreStd with this snapshot.
        final List<GoodsResponse.GoodsStd> allStd = new ArrayList<>(goodsInfo.getGoods_std());
        goodsInfo.getGoods_std().clear();
        goodsInfo.getGoods_std().addAll(selectedStd);

        if ("0".equals(orderType)) {
            for (int i = 0; i < goodsInfo.getGoods_std().size(); i++) {
                // For spot orders, a selected row whose stock string is empty or "0" counts as
                // sold out; this reads getStock, a different field from the available_stock
                // checked above.
                if (TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getStock()) || "0".equals(goodsInfo.getGoods_std().get(i).getStock())) {
                    ToastUtils2.show("已抢完");     //有一个库存为0
                    restoreStd(allStd);
                    return;
                }
            }
        }

        // Spot order: the narrowed goodsInfo goes to the confirm screen as "resultGoodsInfo" with
        // ordertype 3 and request code 706, and the list stays narrowed. The cast needs the
        // dialog's context to be an Activity.
        if ("0".equals(orderType)) {
            dismiss();
            Intent intent = new Intent(context, ComfirmOrderActivity.class);
            intent.putExtra("falshSaleBean", saleBean);
            intent.putExtra("response", response);
            intent.putExtra("ordertype", 3);
            intent.putExtra("resultGoodsInfo", goodsInfo);
            ((Activity) context).startActivityForResult(intent, 706);
        } else if ("1".equals(orderType)) {
            // Presale needs an address from the popup; without one the full list is restored so
            // the user can edit and retry. Once the request is sent, the list stays narrowed.
            if (TextUtils.isEmpty(addressText)) {
                ToastUtils2.show("请填写配送地址");
                restoreStd(allStd);
                return;
            }
            String goodsInfo = buildGoodsJson();

            requestOrder(goodsInfo);
        }


    }


    /**
     * Puts back every row saved before the list was narrowed, so goodsInfo and the adapter again
     * hold all rows.
     */
    private void restoreStd(List<GoodsResponse.GoodsStd> allStd) {
        goodsInfo.getGoods_std().clear();
        goodsInfo.getGoods_std().addAll(allStd);
    }

    /**
     * 预购提交
     */
    private void requestOrder(String goodsJson) {
        // Posts the presale order with token and user id from preferences, ids from the goods and
        // sale data, the address from addressListener and the row JSON. A return state of 1 passes
        // the new order id to resultListener; any other state shows the response text as a toast.
        ApiRequests.postRequest(ApiManager.getInstance().getPresaleOrderUrl())
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_TOKEN))
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_USER_ID))
                .params("agent_seller_id", saleBean.getBase_data().getSeller_id())
                .params("activity_id", goodsInfo.getGoods().getActivity_id())
                .params("period_id", goodsInfo.getGoods().getPeriod_id())
                .params("seller_id", goodsInfo.getGoods().getSeller_id())
                .params("goods_id", goodsInfo.getGoods().getGoods_id())
                .params("country_id", countryId)
                .params("address_id", addressId)
                .params("address_part1", addressText)
                .params("goods_info", goodsJson)
                .execute(new JsonCallback<ReturnResult>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected boolean showLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ReturnResult response, Call call, Response response2) {
                        if (response.getReturnState() == 1) {
                            resultListener.onResult(response.getReturnData().getOrderId());
                        } else {
                            ToastUtils2.show(response.toString());
                        }
                    }
                });
    }


    /**
     * Each row's total is written back as price × quantity, rounded up to 2 places. For example,
     * 2.345 × 3 = 7.035 is stored as 7.04. Quantity must parse; an empty price (面议) counts as zero.
     */
    public String buildGoodsJson() {
        Gson gson = new Gson();
        // Reads the current goods_std list; when called from submitOrder it holds only rows with a
        // non-empty, non-"0" quantity, so every quantity here can be parsed.
        orderItems.clear();

        for (int i = 0; i < goodsInfo.getGoods_std().size(); i++) {
            String price = TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getPrice()) ? "0" : goodsInfo.getGoods_std().get(i).getPrice();
            goodsInfo.getGoods_std().get(i).setTotal(new BigDecimal(price).
                    multiply(new BigDecimal(goodsInfo.getGoods_std().get(i).getGoods_qty())).setScale(2, BigDecimal.ROUND_UP));
            // Each item carries the row's std_goods_id, its price (zero when empty) and its
            // integer quantity; Gson serializes the list as a JSON array.
            orderItems.add(new GoodsPriceItem(goodsInfo.getGoods_std().get(i).getStd_goods_id(), new BigDecimal(price),
                    Integer.parseInt(goodsInfo.getGoods_std().get(i).getGoods_qty())));
        }

        return gson.toJson(orderItems);
    }


    /**
     * Window set-up runs on attach, once getWindow is ready: anchored to the bottom, full width
     * and height, and panned rather than resized when the soft keyboard opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        // Zeroing the decor padding lets the content reach the screen edges.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //设置平时填充为0
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Binds one row per goods_std entry with name, price, available stock and an editable
     * quantity. Typed text is cached per position in inputValues and written to the row's
     * goods_qty, which is where submitOrder and updateTotal read it.
     */
    private class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {

        /**
         * Position of the row whose quantity field last gained focus; -1 until one does. The
         * shared watcher writes to this position.
         */
        int selectedIndex = -1;
        private List<GoodsResponse.GoodsStd> items;
        /**
         * Raw text typed per adapter position, kept so a recycled view shows the right value when
         * rebound.
         */
        private SparseArray<String> inputValues = new SparseArray<>();
        private String remark;

        /**
         * One watcher serves every row, so it depends on selectedIndex being set by the focus
         * listener before typing starts.
         */
        TextWatcher quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("tag","index="+selectedIndex+",save="+s.toString());

                inputValues.put(selectedIndex, s.toString());
                GoodsResponse.GoodsStd std = items.get(selectedIndex);
                Log.d("dev","str" + s.toString());
                // Text containing "≥" is not applied to goods_qty. If the row's available stock is
                // below its moq, a toast shows and goods_qty keeps its old value. Otherwise
                // goods_qty takes the text (empty when cleared) and the total is recomputed; e.g.
                // stock 50 and moq 10 accept input "12".
                if(!s.toString().contains("≥"))
                {
                    if(std.getAvailable_stock()<Integer.parseInt(std.getMoq())) //此规格剩余供货量小于最小起批量
                    {
                        ToastUtils2.show("此规格剩余供货量已经不满足最小起批量了");
                    }else {
                        std.setGoods_qty(s.toString().length() > 0 ?
                                s.toString() : "");
                        updateTotal(totalView, items);  //将总价格放在底部
                    }

                }

            }

            ;
        };

        private TextView totalView;      //总价格对象

        public ModelAdapter(TextView totalView) {
            this.totalView = totalView;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.item_pop_sale, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Empty prices and "0", "0.0" or "0.00" are shown as 面议; any other price string is
            // shown unchanged.
            holder.nameView.setText(items.get(position).getGoods_sku_name());
            //规格

            if (TextUtils.isEmpty(items.get(position).getPrice())) {
                holder.priceView.setText("面议");
            } else if (items.get(position).getPrice().equals("0.00") || items.get(position).getPrice().equals("0.0") || items.get(position).getPrice().equals("0")) {
                holder.priceView.setText("面议");


            } else {
                holder.priceView.setText(items.get(position).getPrice());
            }


            // The watcher is detached while setText restores the cached value, so the programmatic
            // change is not written into the row at selectedIndex.
            holder.quantityView.removeTextChangedListener(quantityWatcher);
            if (inputValues.get(position) != null)
                holder.quantityView.setText(inputValues.get(position));
            else
                holder.quantityView.setText("");

            holder.stockView.setText((items.get(position).getAvailable_stock() + ""));

            // 上一次订货量，或最小起订量
            GoodsResponse.GoodsStd skuItem = items.get(position);
            // Hint choice: a cached non-zero input is copied into goods_qty and the hint cleared;
            // otherwise an existing non-zero goods_qty becomes the hint; otherwise the hint is "≥"
            // plus the moq.
            if (!TextUtils.isEmpty(inputValues.get(position)) && !"0".equals(inputValues.get(position))) {
                items.get(position).setGoods_qty(inputValues.get(position));
                holder.quantityView.setHint("");
            } else if (!TextUtils.isEmpty(skuItem.getGoods_qty()) && !"0".equals(skuItem.getGoods_qty())) {
                holder.quantityView.setHint(skuItem.getGoods_qty());
            } else {
                holder.quantityView.setHint("≥" + skuItem.getMoq());
            }


            holder.quantityView.addTextChangedListener(quantityWatcher);
            // Gaining focus records this row's bound position for the shared watcher.
            holder.quantityView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        selectedIndex = position;
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero rows until setItems has supplied a list.
            return items != null ? items.size() : 0;
        }

        /**
         * Keeps the list reference itself, not a copy, so changes that submitOrder and restoreStd
         * make to goodsInfo's goods_std list apply here too.
         */
        public void setItems(List<GoodsResponse.GoodsStd> items, String remark, List<GoodsResponse.GoodsNotice> spec) {
            this.items = items;
            this.remark = remark;
            notifyDataSetChanged();

        }

        public List<GoodsResponse.GoodsStd> getItems() {
            return items;
        }


        /**
         * Holds the four cells of item_pop_sale: name, price, available stock and the quantity
         * input.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public final TextView nameView;
            public final TextView priceView;
            public final TextView stockView;
            public EditText quantityView;


            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameView = (TextView) itemView.findViewById(R.id.tv_sheetRow1);
                priceView = (TextView) itemView.findViewById(R.id.tv_sheetRow2);
                stockView = (TextView) itemView.findViewById(R.id.tv_sheetRow3);
                quantityView = (EditText) itemView.findViewById(R.id.tv_sheetRow4);
            }
        }
    }


    /**
     * 预购成功后回调返回的id
     */
    public interface ResultListener {
        /**
         * Receives the order id from a presale request whose return state is 1.
         */
        public void onResult(int orderId);
    }


    public ResultListener getResultListener() {
        return resultListener;
    }

    /**
     * Must be set before a presale submit succeeds, since requestOrder calls the listener without
     * a null check.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
