/*
 * Shows one order to the supplier, loaded from the server, in one of three modes chosen by intent
 * extras: a plain detail view, an adjust mode where line quantities and prices can be edited and
 * sent back for re-audit, and a write-off mode with a confirmation dialog. initListener reads the
 * extras, sets titles and button visibility, and then does one of two things. For some push-tag
 * launches it forwards the ids to SupplierHomeActivity and finishes; otherwise it wires
 * ClickHandler and calls loadOrderDetail, whose success stores orderDetail and runs bindOrderData
 * to fill the views and set button states from a status code. Taps go through ClickHandler to
 * handleOrderAction, submitAdjust or the write-off dialog, whose confirm button calls
 * registerHomeWatcher. The actions that change status call loadOrderDetail again on success, so
 * orderDetail and the views are rebuilt from the server.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubTotal;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderDetailsProductNewAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.AdjustOrderSupplyDetailsProductAdapter;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.RequestCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listener.ItemClickListener;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import com.dou361.dialogui.DialogUIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：订单详情
 */
public class SupplyOrderDetailAdjustActivity extends BaseActivity {

    /**
     * Handles taps on the four action views wired in initListener, with a separate instance for
     * each view; every branch works from the orderDetail field as it stands at tap time.
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onViewClick(View v) {
            switch (v.getId()) {

                // Puts the loaded order number on the clipboard and confirms with a short toast.
                case R.id.orderNumberCopyTV://订单号
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(orderDetail.getOrder_no());
                    showToast("复制成功");
                    break;
                case R.id.unfinishedBottomContactTV://联系对方
                    showLongToast("联系对方");
                    // Opens a chat with the order's counterparty: role 1, type "2", customer id
                    // from the order's seller id and customer user id from its user id; does
                    // nothing beyond the toast while orderDetail is still null.
                    if (orderDetail != null) {
                        InquiryParams inquiryParams = new InquiryParams();
                        inquiryParams.setRole(1);
                        inquiryParams.setCustomer_id(orderDetail.getSeller_id());
                        inquiryParams.setCustomer_user_id(orderDetail.getUser_id());
                        inquiryParams.setType("2");
                        IMHelper.getInstance().initFromOrder(inquiryParams);
                    }
                    break;
                // The guard reads the displayed total quantity, which bindOrderData sets from
                // goods_number and the adjust listener overwrites with the summed quantity; e.g.
                // text "12" calls handleOrderAction, while "" or "0" only shows the toast.
                case R.id.orderParticularsTV:
                    //判断数量

                    String quantity = orderQuantityTV.getText().toString();
                    if (!TextUtils.isEmpty(quantity) && !quantity.equals("0")) {
                        handleOrderAction(orderDetail);
                    } else {
                        ToastUtils2.showToast("订单数量不能为0");
                    }
                    break;
                // In write-off mode this button opens the confirmation dialog; otherwise it
                // applies the same non-zero quantity guard and then calls submitAdjust.
                case R.id.orderAdjustTV:
                    if (isWriteOff) {//核销
                        if (adjustDialog == null) {

                            // Built on the first tap from dialogView and kept in adjustDialog, so
                            // later taps show the same instance that the confirm and cancel
                            // listeners from initListener dismiss.
                            adjustDialog = DialogUIUtils.showCustomAlert(getActivity(), dialogView, Gravity.CENTER, true, true).show();
                        }
                        adjustDialog.show();
                    } else {
                        String quantity2 = orderQuantityTV.getText().toString();
                        if (!TextUtils.isEmpty(quantity2) && !quantity2.equals("0")) {
                            submitAdjust(orderDetail);
                        } else {
                            ToastUtils2.showToast("订单数量不能为0");
                        }
                    }

                    break;

            }
        }
    }

    @BindView(R.id.unfinishedOrderParticularsLV)
    NoScrollListView unfinishedOrderParticularsLV;
    @BindView(R.id.unfinishedBottomTitle)
    TextView unfinishedBottomTitle;
    @BindView(R.id.unfinishedBottomSmallIV)
    CircleView unfinishedBottomSmallIV;
    @BindView(R.id.unfinishedBottomContactTV)
    TextView unfinishedBottomContactTV;
    @BindView(R.id.unfinishedOrderParticularsTitleTV)
    TextView unfinishedOrderParticularsTitleTV;
    @BindView(R.id.addressUserNmaeTV)
    TextView addressUserNmaeTV;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.orderQuantityTV)
    TextView orderQuantityTV;
    @BindView(R.id.orderStartTime)
    TextView orderStartTime;
    @BindView(R.id.orderMoneyTV)
    TextView orderMoneyTV;
    @BindView(R.id.orderNumberTV)
    TextView orderNumberTV;
    @BindView(R.id.orderNumberCopyTV)
    TextView orderNumberCopyTV;
    @BindView(R.id.orderRemarkTV)
    TextView orderRemarkTV;
    @BindView(R.id.orderBottomLL)
    LinearLayout orderBottomLL;
    //底部按钮
    @BindView(R.id.orderParticularsTV)
    TextView orderParticularsTV;
    @BindView(R.id.orderAdjustTV)
    TextView orderAdjustTV;
    @BindView(R.id.layout_danbao)
    RelativeLayout layoutDanbao;
    @BindView(R.id.layout_ShippingDepart)
    RelativeLayout layout_ShippingDepart;

    /**
     * 已经调整订单的相关
     */
    @BindView(R.id.scrollViewLL)
    LinearLayout scrollViewLL;
    @BindView(R.id.unfinishedOrderAdjustLV)
    NoScrollListView unfinishedOrderAdjustLV;
    @BindView(R.id.frAdjustQuantity)
    FrameLayout frAdjustQuantity;
    @BindView(R.id.frAdjustPrice)
    FrameLayout frAdjustPrice;
    @BindView(R.id.tvOriginalQuantity)
    TextView tvOriginalQuantity;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;

    @BindView(R.id.llBottomButtonArea)
    LinearLayout llBottomButtonArea;
    @BindView(R.id.tv_ship_info)
    TextView tvShipInfo;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.lyout_shipment)
    LinearLayout lyoutShipment;
    @BindView(R.id.orderSelfNameLL)
    LinearLayout orderSelfNameLL;
    @BindView(R.id.orderSelfNameTV)
    TextView orderSelfNameTV;
    @BindView(R.id.address_phone)
    TextView address_phone;

    /**
     * Views inside the write-off dialog layout, looked up once from dialogView in initListener.
     */
    TextView moneyTV, confirmTV, cancelTV;//核销确认dialog
    View dialogView;
    Dialog adjustDialog;
    /**
     * Null until the first successful loadOrderDetail and replaced by each later reload;
     * bindOrderData, the click branches and the request methods all read it.
     */
    private AdjustOrderDetails orderDetail;
    /**
     * Starts as the "order_state" extra, used in initListener to hide the bottom button area, and
     * is overwritten in bindOrderData with the delivery status text built from the loaded order.
     */
    private String orderState;//用于接收订单状态，判断是否是已过期状态
    /**
     * Defaults to -1 when the extra is absent; the value 1 makes loadOrderDetail and the delivery
     * request take ids from the "im_purchaser_*" preference keys.
     */
    private int identityType;//用于接收身份标识，为1时表示采购方
    /**
     * 1 selects the company-order layout in initListener and hides the main action button at the
     * end of bindOrderData.
     */
    private int orderMode;
    /**
     * Read only when fromJpushTag is set; it picks which extras are forwarded to
     * SupplierHomeActivity.
     */
    private int pushType;
    /**
     * Created in bindOrderData only in adjust mode without write-off and left null otherwise;
     * submitAdjust and requestReAudit read the selected goods from it.
     */
    private AdjustOrderSupplyDetailsProductAdapter adjustAdapter;
    private boolean fromJpushTag = false;//判断是否极光推送标签过来的

    /**
     * When set, the status-update requests send seller and user ids from the "im_purchaser_*"
     * preferences instead of the ids on the loaded order.
     */
    private boolean fromRcIm = false;
    /**
     * Set when this screen was opened in adjust mode, as submitAdjust does when it reopens the
     * order with "is_from_adjust".
     */
    private boolean fromAdjust = false;
    private boolean fromCompanyOrder = false;
    /**
     * Read from the "is_fance" extra; it switches the adjust button to its write-off label and
     * action and forces that button visible after binding.
     */
    private boolean isWriteOff = false;


    //核销需要的字段
    private String assignAmount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suplly_order_adjust;
    }

    /**
     * Set by the adjust adapter's listener each time the totals are recomputed; in adjust mode
     * submitAdjust refuses to send when both are false.
     */
    private boolean quantityChanged = false;
    private boolean priceChanged = false;

    /**
     * All setup for the screen runs here; the extras are read first because the title, button
     * labels and visibility choices that follow depend on them.
     */
    @Override
    public void initListener() {
        super.initListener();
        fromAdjust = getIntent().getBooleanExtra("is_from_adjust", false);
        fromCompanyOrder = getIntent().getBooleanExtra("is_from_company_order", false);
        fromJpushTag = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        fromRcIm = getIntent().getBooleanExtra("is_from_rc_im", false);

        orderState = getIntent().getStringExtra("order_state");
        identityType = getIntent().getIntExtra(ParamKeys.IDENTITY_TYPE, -1);
        orderMode = getIntent().getIntExtra(ParamKeys.ORDER_MODE, 0);
        pushType = getIntent().getIntExtra(ParamKeys.PUSH_TYPE, 0);
        isWriteOff = getIntent().getBooleanExtra("is_fance", false);
        assignAmount = getIntent().getStringExtra("assign_amount");

        // The dialog content is inflated up front so its buttons can get listeners before the
        // dialog itself is created on the first write-off tap.
        dialogView = View.inflate(getActivity(), R.layout.custom_dialog_accout, null);
        moneyTV = (TextView) dialogView.findViewById(R.id.tvMoney);
        confirmTV = (TextView) dialogView.findViewById(R.id.tv_confirm);
        cancelTV = (TextView) dialogView.findViewById(R.id.tv_cancel);

        // 确认核销
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the write-off request and dismisses at once; success or failure is
                // reported later by the request callback's toast.
                registerHomeWatcher();
                adjustDialog.dismiss();
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustDialog.dismiss();
            }
        });

        //订单模式：公司订单特殊处理销售员姓名
        if (orderMode == 1) {
            // Company orders show the sales person row, and the whole bottom button area is hidden
            // when the screen was opened from the company order list.
            setTitle("公司订单");
            orderSelfNameLL.setVisibility(View.VISIBLE);
            if (fromCompanyOrder) {
                llBottomButtonArea.setVisibility(View.GONE);
            } else {
                llBottomButtonArea.setVisibility(View.VISIBLE);
            }
        } else {
            setTitle("订单详情");
            // Adjust mode takes precedence over write-off here: it shows only the re-audit button
            // and hides the main action button.
            if (fromAdjust) {
                orderAdjustTV.setText("发回重审");
                orderAdjustTV.setVisibility(View.VISIBLE);
                orderParticularsTV.setVisibility(View.GONE);
            } else {
                if (!isWriteOff) {
                    orderAdjustTV.setText("调整订单");
                    orderParticularsTV.setVisibility(View.VISIBLE);
                } else {
                    orderAdjustTV.setText("核销");
                    orderParticularsTV.setVisibility(View.GONE);
                }
                orderAdjustTV.setVisibility(View.VISIBLE);
            }
            // Bottom buttons are hidden for the two passed-in states tested here and shown for any
            // other or null state; bindOrderData later changes single buttons but never this area.
            if (orderState != null && (orderState.equals("已过期") || orderState.equals("待买方确认"))) {
                llBottomButtonArea.setVisibility(View.GONE);
            } else {
                llBottomButtonArea.setVisibility(View.VISIBLE);
            }
        }
        // Push-tag launches do not bind this screen: push types 1401 and 1402 forward customer,
        // customer user and order ids, 1101 forwards customer and target ids, and both paths
        // finish; any other push type leaves the screen without listeners or a load.
        if (fromJpushTag) {//从标签推送消息进入
            if (pushType == 1401 || pushType == 1402) {
                Intent refreshData = new Intent(this, SupplierHomeActivity.class)
                        .putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.CUSTOMER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_ID))
                        .putExtra(ParamKeys.CUSTOMER_USER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_USER_ID))
                        .putExtra(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID))
                        .putExtra(ParamKeys.PUSH_TYPE, pushType);
                startActivity(refreshData);
                finish();
            } else if (pushType == 1101) {
                Intent refreshData = new Intent(SupplyOrderDetailAdjustActivity.this, SupplierHomeActivity.class)
                        .putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.CUSTOMER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_ID))
                        .putExtra(ParamKeys.TARGET_ID, getIntent().getStringExtra(ParamKeys.TARGET_ID))
                        .putExtra(ParamKeys.PUSH_TYPE, pushType);
                startActivity(refreshData);
                finish();
            }
        } else {
            // Listeners are attached only on the non-push path, right before the detail load
            // starts.
            orderNumberCopyTV.setOnClickListener(new ClickHandler());
            unfinishedBottomContactTV.setOnClickListener(new ClickHandler());
            orderParticularsTV.setOnClickListener(new ClickHandler());
            orderAdjustTV.setOnClickListener(new ClickHandler());
            loadOrderDetail();
        }

    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // With identityType 1 the seller and user ids come from the "im_purchaser_*" preferences,
        // otherwise from the SELLER_ID and USER_ID preferences; customer, customer user and order
        // ids pass straight through from the intent.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl())
                .params(ParamKeys.SELLER_ID, identityType == 1 ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, identityType == 1 ? PreferenceHelper.getInstance(this).getString("im_purchaser_user_id") : PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.CUSTOMER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_ID))
                .params(ParamKeys.CUSTOMER_USER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_USER_ID))
                .params(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID));
        // Runs without a progress indicator; success reveals the scroll layout, stores the detail
        // and binds it, while the failure and error callbacks do nothing, so the layout keeps its
        // previous visibility.
        postRequest.execute(new JsonCallback<AdjustOrderDetails>(getActivity()) {
            @Override
            protected void onSuccess(AdjustOrderDetails userInfo, Call call) {
                //显示整个滚动布局
                scrollViewLL.setVisibility(View.VISIBLE);
                orderDetail = userInfo;
                bindOrderData();
            }

            @Override
            protected boolean showProgress() {
                return false;
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 绑定订单数据
     */
    @SuppressLint("SetTextI18n")
    private void bindOrderData() {
        // The sales person name is set only when present, so an empty name leaves whatever text
        // the view already had.
        if (!TextUtils.isEmpty(orderDetail.getSelf_user_name())) {
            orderSelfNameTV.setText(orderDetail.getSelf_user_name());
        }

        //收货地址
        addressUserNmaeTV.setText("收货人：" + orderDetail.getDeliver_name());
        address_phone.setText(orderDetail.getContact_mobile());
        // Joins the two address parts with a single space, e.g. parts "A" and "B" give "A B" after
        // the label.
        addressTV.setText("收货地址：" + orderDetail.getAddress_part1() + " " + orderDetail.getAddress_part2());

        //备注信息
        if (TextUtils.isEmpty(orderDetail.getMemo())) {
            orderRemarkTV.setText("没有备注信息");
        } else {
            orderRemarkTV.setText(orderDetail.getMemo());
        }

        //担保交易
        if ("0".equals(orderDetail.getIs_guarantee())) {
            layoutDanbao.setVisibility(View.GONE);
        } else {
            layoutDanbao.setVisibility(View.VISIBLE);
        }

        //供应商信息
        unfinishedBottomTitle.setText(orderDetail.getSeller_name());
        ImageLoader.getInstance().loadImage(this, unfinishedBottomSmallIV, orderDetail.getSeller_logo_url());
        //订单信息
        orderQuantityTV.setText(orderDetail.getGoods_number());
        orderStartTime.setText(orderDetail.getCreate_time());
        // The amount string is parsed as a double and shown with two decimals, e.g. "1234.5"
        // becomes "1234.50" before the unit.
        orderMoneyTV.setText(String.format("%.2f", Double.parseDouble(orderDetail.getAmount())) + "元");
        orderNumberTV.setText(orderDetail.getOrder_no());

        //隐藏调整金额、调整数量
        frAdjustPrice.setVisibility(View.GONE);
        frAdjustQuantity.setVisibility(View.GONE);

        //发货部门信息
        if (TextUtils.isEmpty(orderDetail.getFreight_department_name())) {
            layout_ShippingDepart.setVisibility(View.GONE);
            lyoutShipment.setVisibility(View.GONE);
        } else {
            tvShipInfo.setText(orderDetail.getFreight_department_name());
            tvShipAddress.setText(orderDetail.getFreight_department_address());
            tvTel.setText(orderDetail.getFreight_department_mobile());
        }

        //根据参数切换不同的订单详情

        if (!fromAdjust) {//常规详情
            //显示通用详情
            unfinishedOrderAdjustLV.setVisibility(View.GONE);
            unfinishedOrderParticularsLV.setVisibility(View.VISIBLE);
            unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductNewAdapter(orderDetail.getGoods_info()));
        } else {//调整处理
            if (!isWriteOff) {
                //初始化adapter
                adjustAdapter = new AdjustOrderSupplyDetailsProductAdapter(orderDetail, orderDetail.getGoods_info());
                //显示调整详情
                unfinishedOrderParticularsLV.setVisibility(View.GONE);
                unfinishedOrderAdjustLV.setVisibility(View.VISIBLE);
                unfinishedOrderAdjustLV.setAdapter(adjustAdapter);
                //注册金额、数量变化监听
                adjustAdapter.setStatusListener(new AdjustOrderSupplyDetailsProductAdapter.OnStatusChangeListener() {
                    @Override
                    public void onStatusChanged(List<EnquirySubTotal> list) {
                        String newAmount = calcTotalAmount(list);
                        String newQuantity = calcTotalQuantity(list);
                        //比较并刷新数值
                        if (String.format("%.2f", Double.parseDouble(orderDetail.getAmount())).equals(newAmount)) {//金额没有变化
                            frAdjustPrice.setVisibility(View.GONE);
                            priceChanged = false;
                        } else {
                            frAdjustPrice.setVisibility(View.VISIBLE);
                            priceChanged = true;
                        }
                        if (orderDetail.getGoods_number().equals(newQuantity)) {//数量没有变化
                            frAdjustQuantity.setVisibility(View.GONE);
                            quantityChanged = false;
                        } else {
                            frAdjustQuantity.setVisibility(View.VISIBLE);
                            quantityChanged = true;
                        }

                        //刷新数据
                        tvOriginalPrice.setText(String.format("%.2f", Double.parseDouble(orderDetail.getAmount())) + "元");
                        tvOriginalQuantity.setText(orderDetail.getGoods_number());
                        orderMoneyTV.setText(String.format("%.2f", Double.parseDouble(newAmount)) + "元");
                        orderQuantityTV.setText(newQuantity);
                    }
                });
            } else {
                unfinishedOrderAdjustLV.setVisibility(View.GONE);
                unfinishedOrderParticularsLV.setVisibility(View.VISIBLE);
                unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductNewAdapter(orderDetail.getGoods_info()));
            }
        }


        //更新orderState
        orderState = OrderStatusUtils.deliveryStatusText(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        unfinishedOrderParticularsTitleTV.setText(orderState + "(" + orderDetail.getIs_pay_text() + ")");

        orderParticularsTV.setText(OrderStatusUtils.orderStatusText(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1")));

        /**
         * 底部按钮配置 根据订单状态判断
         */
        int orderStatus = OrderStatusUtils.extractStatus(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        switch (orderStatus) {
            case 1:
            case 4:
                orderParticularsTV.setClickable(true);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                if (orderStatus == 4) {
                    orderAdjustTV.setVisibility(View.GONE);
                } else {
                    orderAdjustTV.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
            case 16:
            case 2:
                orderParticularsTV.setClickable(false);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_500));
                orderParticularsTV.setVisibility(View.GONE);
                orderAdjustTV.setVisibility(View.GONE);
                break;
            case 64:
                orderAdjustTV.setVisibility(View.GONE);
                orderParticularsTV.setClickable(true);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case 128:
            case 32:
                orderAdjustTV.setVisibility(View.GONE);
                orderParticularsTV.setVisibility(View.GONE);
                break;
        }
        // These overrides run after the switch: company orders always lose the main button and
        // write-off mode always gets the adjust button back.
        if (orderMode == 1) {
            orderParticularsTV.setVisibility(View.GONE);
        }
        if (isWriteOff) {
            orderAdjustTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 计算总金额
     */
    private String calcTotalAmount(List<EnquirySubTotal> list) {
        // Sums each line's sub_amount as a double and formats the total with two decimals, e.g.
        // "12.5" and "7.25" give "19.75"; an empty list gives "0.00".
        List<Double> mListDouble = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mListDouble.add(Double.parseDouble(list.get(i).getSub_amount()));
        }
        double result = 0;
        for (Double d : mListDouble) {
            result = result + d;
        }
        return String.format("%.2f", result);
    }

    /**
     * 计算总数量
     */
    private String calcTotalQuantity(List<EnquirySubTotal> list) {
        // Sums each line's sub_goods_qty as an int, e.g. "3" and "4" give "7"; an empty list gives
        // "0", and every value must parse as an integer.
        int result = 0;
        List<Integer> mListDouble = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mListDouble.add(Integer.parseInt(list.get(i).getSub_goods_qty()));
        }
        for (Integer d : mListDouble) {
            result = result + d;
        }
        return String.valueOf(result);
    }


    /**
     * 检查判断数据，进行确认调整
     */
    private void submitAdjust(AdjustOrderDetails orderDetail) {
        //检查订单状态
        int orderStatus = OrderStatusUtils.extractStatus(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        // Only status 1 is handled; for every other status the method returns without any message.
        if (orderStatus == 1) {
            //检查商品数量、价格是否有变化，数据是否正常
            if (adjustAdapter != null && adjustAdapter.getSelectedGoodsInfos() != null && adjustAdapter.getSelectedGoodsInfos().size() > 0) {
                boolean priceFlag = true;//用于标记商品是否可以提交接口，只要有一个为0就不允许提交
                for (int i = 0; i < adjustAdapter.getSelectedGoodsInfos().size(); i++) {
                    if (adjustAdapter.getSelectedGoodsInfos().get(i).getPrice() == 0
                            || adjustAdapter.getSelectedGoodsInfos().get(i).getPrice() == 0
                            || adjustAdapter.getSelectedGoodsInfos().get(i).getPrice() == 0) {
                        priceFlag = false;
                        break;
                    }
                }
                if (priceFlag) {//单价可以提交
                    if (fromAdjust) {
                        if (!quantityChanged && !priceChanged) {
                            ToastUtils2.showToast("订单未作修改，不可发回重审");
                            return;
                        }
                    }
                    //可以对商品确定调整
                    ToastUtils2.showConfirmDialog(new WeakReference<Activity>(getActivity()), "发回重审", "此订单已调整，平台将发送消息通知对方！", "确认", null, new ItemClickListener() {
                        @Override
                        public void onItemClick(Object itemData, int position) {
                            switch (position) {
                                case 0://确认调整，提交接口
                                    requestReAudit(orderDetail);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    ToastUtils2.showToast("单价不能为0");
                }
            } else {
                // Without selected goods, adjust mode reports that nothing changed, while the
                // regular view reopens this same activity in adjust mode.
                if (fromAdjust) {
                    ToastUtils2.showToast("订单未作修改，不可发回重审");
                } else {
                    //以调整模式重新打开订单详情
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                    intent.putExtra(ParamKeys.CUSTOMER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_ID))
                            .putExtra(ParamKeys.CUSTOMER_USER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_USER_ID))
                            .putExtra(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID))
                            .putExtra("order_state", "未处理")
                            .putExtra("is_from_adjust", true);
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Posts order status 3 with the adapter's selected goods serialized to JSON; when fromRcIm is
     * set the seller and user ids come from preferences. Return state 1 opens
     * SupplyNewOrderActivity and finishes this screen; any other state toasts the server's
     * returnData.
     */
    private void requestReAudit(AdjustOrderDetails orderDetail) {
        HttpParams params = new HttpParams();
        String url = ApiManager.getInstance().getUpdateOrderStatusUrl();
        String toJsonStr = AppContextHolder.toJson(adjustAdapter.getSelectedGoodsInfos());
        params.put(ParamKeys.ORDER_SELLER_ID, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : orderDetail.getSeller_id());
        params.put(ParamKeys.ORDER_USER_ID, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_user_id") : orderDetail.getUser_id());
        params.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
        params.put(ParamKeys.ORDER_STATUS, 3);
        params.put(ParamKeys.GOODS_INFO, toJsonStr);
        ApiRequests.postRequest(url)
                .params(params)
                .execute(new RequestCallback<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse response, Call call, Response response1) {
                        if (response.getReturnState() == 1) {
                            startActivity(new Intent(SupplyOrderDetailAdjustActivity.this, SupplyNewOrderActivity.class));
                            finish();
                        } else {
                            ToastUtils2.showToast(response.getReturnData().toString());
                        }
                    }
                });
    }

    /**
     * 根据不同状态处理订单
     */
    private void handleOrderAction(AdjustOrderDetails orderDetail) {
        //检查订单状态,根据不同的订单状态进行对应的接口调用
        int orderStatus = OrderStatusUtils.extractStatus(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        // Both branches fill the same params object, but they run for different status codes, so
        // at most one request is sent.
        HttpParams params = new HttpParams();
        // Status 1 posts order status 2; on success the adjust button stays visible only in
        // write-off mode, and the detail is reloaded so the switch in bindOrderData sees the new
        // status.
        if (orderStatus == 1) {
            String url = ApiManager.getInstance().getUpdateOrderStatusUrl();
            params.put(ParamKeys.ORDER_SELLER_ID, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : orderDetail.getSeller_id());
            params.put(ParamKeys.ORDER_USER_ID, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_user_id") : orderDetail.getUser_id());
            params.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
            params.put(ParamKeys.ORDER_STATUS, 2);
            ApiRequests.postRequest(url)
                    .params(params)
                    .execute(new RequestCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            if (response.getReturnState() == 1) {
                                //更新界面状态
                                if (isWriteOff) {
                                    orderAdjustTV.setVisibility(View.VISIBLE);
                                } else {
                                    orderAdjustTV.setVisibility(View.GONE);
                                }

                                loadOrderDetail();//刷新整个界面的信息
                            } else {
                                ToastUtils2.showToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
        // Status 4 or 64 posts the delivery request with the order's user id as the customer user
        // id; seller and user ids from the "im_purchaser_*" preferences are added only when
        // identityType is 1.
        if (orderStatus == 4 || orderStatus == 64) {//点击发货
            String url = ApiManager.getInstance().getDeliverOrderUrl();
            params.put(ParamKeys.CUSTOMER_USER_ID, orderDetail.getUser_id());
            params.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
            if (identityType == 1) {
                params.put(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
                params.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            }
            ApiRequests.postRequest(url)
                    .params(params)
                    .execute(new RequestCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSeekBar(SupplyOrderDetailAdjustActivity.this, "完成发货");
                                loadOrderDetail();//刷新整个界面的信息
                            } else {
                                ToastUtils2.showToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
    }

    /**
     * 核销
     */
    public void registerHomeWatcher() {
        // assignAmount comes from the "assign_amount" extra and is null if that extra was absent.
        // Nothing is sent until orderDetail has loaded.
        if (orderDetail == null) {
            return;
        }
        // Sends the assign amount and the order id to the write-off URL; return state 1 shows a
        // success toast and finishes the screen, and any other state shows a failure toast while
        // staying open.
        ApiRequests.postRequest(ApiManager.getInstance().getWriteOffUrl())
                .params("assign_amount", assignAmount)
                .params("order_id", orderDetail.getOrder_id())
                .execute(new JsonCallback<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse response, Call call) {
                        if (1 == response.getReturnState()) {
                            ToastUtils2.showToast("核销成功");
                            finish();
                        } else {
                            ToastUtils2.showToast("核销失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

}
