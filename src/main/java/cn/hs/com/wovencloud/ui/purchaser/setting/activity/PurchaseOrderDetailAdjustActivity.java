/*
 * Shows one purchase order's details to the buyer and lets them act on it. initUiAndListener reads
 * the intent extras and either hands off to MainActivity (the push case) or calls loadOrderDetail,
 * whose success callback stores the AdjustOrderDetails in orderDetail and calls bindOrderDetail to
 * fill the views. bindOrderDetail picks a layout from the status code given by OrderStatusText:
 * codes 32 and 128 show the adjusted-goods list, a cancel button and a toolbar action, while other
 * codes show the plain goods list. Clicks go through OrderActionClickListener to handleOrderAction
 * or handleOrderCancel, which post a request and on success call loadOrderDetail again, so the
 * screen is rebound from the server's new state. Unpaid orders of type "2" also get a countdown
 * driven by a CountDownTimer.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayProofActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AdjustOrderDetailsProductAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderDetailsProductAdjustAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.util.DateUtils2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.listener.ItemClickListener;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.model.HttpParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户订单的详情页
 */
public class PurchaseOrderDetailAdjustActivity extends BaseSwipeBackActivity {

    /**
     * Scrolled back to the top by the Runnable posted in initUiAndListener.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Made visible in the success callback of loadOrderDetail, so its content appears only once a
     * detail response has been bound.
     */
    @BindView(R.id.scrollViewLL)
    LinearLayout scrollViewLL;

    /**
     * Countdown banner, shown only for type "2" orders that are inside the 15-minute window, have
     * is_pay "1" and a status code other than 2; the timer's onFinish hides it again.
     */
    @BindView(R.id.layoutTime)
    RelativeLayout layoutTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.orderStartTime)
    TextView orderStartTime;
    @BindView(R.id.orderParticularsTV)
    TextView orderParticularsTV;
    @BindView(R.id.orderCancelParticularsTV)
    TextView orderCancelParticularsTV;
    @BindView(R.id.rlMyOrderBgColor)
    RelativeLayout rlMyOrderBgColor;
    @BindView(R.id.unfinishedBottomSmallIV)
    CircleView unfinishedBottomSmallIV;
    @BindView(R.id.unfinishedBottomTitle)
    TextView unfinishedBottomTitle;
    @BindView(R.id.unfinishedBottomContactTV)
    TextView unfinishedBottomContactTV;
    @BindView(R.id.orderQuantityTV)
    TextView orderQuantityTV;
    @BindView(R.id.orderMoneyTV)
    TextView orderMoneyTV;

    /**
     * Used only in the 32/128 branch of bindOrderDetail, where it shows the original amount next
     * to the current one; every other branch hides it.
     */
    @BindView(R.id.frAdjustPrice)
    FrameLayout frAdjustPrice;

    /**
     * Used only in the 32/128 branch, showing the summed original quantity from sumGoodsQuantity;
     * hidden when that sum equals goods_number.
     */
    @BindView(R.id.frAdjustQuantity)
    FrameLayout frAdjustQuantity;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvOriginalQuantity)
    TextView tvOriginalQuantity;
    @BindView(R.id.unfinishedOrderParticularsTitleTV)
    TextView unfinishedOrderParticularsTitleTV;
    /**
     * Plain goods list, filled with UnfinishedOrderDetailsProductAdjustAdapter for every status
     * except 32 and 128.
     */
    @BindView(R.id.unfinishedOrderParticularsLV)
    NoScrollListView unfinishedOrderParticularsLV;
    /**
     * Adjusted goods list, shown instead of unfinishedOrderParticularsLV for status 32 or 128.
     */
    @BindView(R.id.unfinishedOrderAdjustLV)
    NoScrollListView unfinishedOrderAdjustLV;
    @BindView(R.id.orderNumberTV)
    TextView orderNumberTV;
    @BindView(R.id.orderNumberCopyTV)
    TextView orderNumberCopyTV;
    @BindView(R.id.orderRemarkTV)
    TextView orderRemarkTV;

    @BindView(R.id.addressUserNmaeTV)
    TextView addressUserNmaeTV;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.addressTV)
    TextView addressTV;
    /**
     * Hidden when is_guarantee is "0" and shown for any other value, including null.
     */
    @BindView(R.id.layout_danbao)
    RelativeLayout layoutDanbao;

    /**
     * Hidden together with layout_ShippingDepart when the order has no freight department name.
     */
    @BindView(R.id.lyout_shipment)
    LinearLayout lyoutShipment;
    @BindView(R.id.layout_ShippingDepart)
    RelativeLayout layout_ShippingDepart;
    @BindView(R.id.tv_ship_info)
    TextView tvShipInfo;          // 发货信息
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;       // 发货地址
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Holds the most recent timer from startCountDown; each bind that passes the window check
     * creates a new one and stores it here.
     */
    CountDownTimer countDownTimer;    //用于计时和显示倒计时的时间


    /**
     * Null until the first successful load; onNavBack and the click listener read it, and each
     * reload replaces it with the server's latest copy.
     */
    private AdjustOrderDetails orderDetail;
    /**
     * -1 when the SOURCE_TYPE extra is absent; only the value 0 makes loadOrderDetail and both
     * action methods add the purchaser ids kept in preferences.
     */
    int sourceType;

    private String customerName;
    private AdjustOrderDetailsProductAdapter adjustAdapter;

    private boolean isFromJpush = false;  //判断是否是极光推送还是自己网上下单

    @Override
    protected int initContentView() {
        return R.layout.activity_purchase_order_detail;
    }

    /**
     * Drops the title it is given and always passes an empty string, so the toolbar title stays
     * blank.
     */
    @Override
    protected void setToolBar(boolean isHasToolBar, String title) {
        super.setToolBar(isHasToolBar, "");
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    /**
     * Stays empty unless the intent carries a non-empty "alipay" extra; onNavBack checks it.
     */
    private String alipayProof = "";

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        isFromJpush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        customerName = getIntent().getStringExtra("customer_name");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("alipay"))) {
            alipayProof = getIntent().getStringExtra("alipay");
        }

        // Back navigation sets result code 66 with an Intent naming AliPayProofActivity, then
        // finishes. With no alipay proof this happens at once; with a proof it happens only after
        // orderDetail has loaded, so a back press before the first load succeeds does nothing.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                if (TextUtils.isEmpty(alipayProof)) {
                    Intent intent = new Intent(PurchaseOrderDetailAdjustActivity.this, AliPayProofActivity.class);
                    PurchaseOrderDetailAdjustActivity.this.setResult(66, intent);
                    finish();
                } else {
                    if (orderDetail != null) {
                        Intent intent = new Intent(PurchaseOrderDetailAdjustActivity.this, AliPayProofActivity.class);
                        PurchaseOrderDetailAdjustActivity.this.setResult(66, intent);
                        finish();
                    }
                }
            }
        });

        // Must be read before loadOrderDetail runs, because that method checks sourceType when
        // building its parameters.
        sourceType = getIntent().getIntExtra(ParamKeys.SOURCE_TYPE, -1);

        // A push-opened screen forwards ORDER_ID, TAB_INDEX (default 0) and is_temporary_tag true
        // to MainActivity and finishes without loading any detail.
        if (isFromJpush) {
            startActivity(new Intent(this, MainActivity.class).putExtra("is_temporary_tag", isFromJpush).putExtra(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID)).putExtra(ParamKeys.TAB_INDEX, getIntent().getIntExtra(ParamKeys.TAB_INDEX, 0)));
            finish();
        } else {
            // Posting defers the scroll until after the view has been laid out, so the reset to
            // the top takes effect.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
            loadOrderDetail();
        }
    }


    /**
     * Builds the request from intent extras and preferences; each optional extra is added only
     * when it is non-empty.
     */
    private void loadOrderDetail() {
        HttpParams orderNumberParams = new HttpParams();
        // The seller id from preferences goes in first; a non-empty SELLER_ID extra is put again
        // under the same key further down.
        orderNumberParams.put(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID));
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.ORDER_ID))) {
            orderNumberParams.put(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID));
        }
        String orderNumber = getIntent().getStringExtra(ParamKeys.ORDER_NO);
        if (!TextUtils.isEmpty(orderNumber)) {
            orderNumberParams.put(ParamKeys.ORDER_NO, orderNumber);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.SELLER_ID))) {
            orderNumberParams.put(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID));
        }
        // For source type 0, the purchaser ids come from the preference keys im_purchaser_user_id
        // and im_purchaser_seller_id.
        if (sourceType == 0) {
            orderNumberParams.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            orderNumberParams.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        }

        ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl())
                .params(orderNumberParams)
                .execute(new JsonCallback<AdjustOrderDetails>(getActivity()) {
                    @Override
                    protected void onReturnSuccess(AdjustOrderDetails orderDetail, Call call) {
                        scrollViewLL.setVisibility(View.VISIBLE);
                        PurchaseOrderDetailAdjustActivity.this.orderDetail = orderDetail;
                        bindOrderDetail();
                    }

                    // The failure and error callbacks do nothing, so the screen keeps its earlier
                    // content and orderDetail keeps its old value, which is still null on a first
                    // load.
                    @Override
                    protected void onReturnFailure(int errCode, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    @SuppressLint("")
    private void bindOrderDetail() {
        addressUserNmaeTV.setText(orderDetail.getDeliver_name() + "");     //送货联系人名字
        address_phone.setText(orderDetail.getContact_mobile());            //联系人电话
        addressTV.setText(orderDetail.getAddress_part1() + " " + orderDetail.getAddress_part2());//送货地址
        unfinishedBottomTitle.setText(orderDetail.getSeller_name());
        ImageLoader.getInstance().loadImage(this, unfinishedBottomSmallIV, orderDetail.getSeller_logo_url());
        orderQuantityTV.setText(orderDetail.getGoods_number());   //订单商品数量
        orderStartTime.setText(orderDetail.getCreate_time());    //创建时间
        orderMoneyTV.setText(orderDetail.getAmount() + "");
        orderNumberTV.setText(orderDetail.getOrder_no());

        //发货相关信息
        if (TextUtils.isEmpty(orderDetail.getFreight_department_name())) {
            layout_ShippingDepart.setVisibility(View.GONE);
            lyoutShipment.setVisibility(View.GONE);
        } else {
            tvShipInfo.setText(orderDetail.getFreight_department_name());
            tvShipAddress.setText(orderDetail.getFreight_department_address());
            tvTel.setText(orderDetail.getFreight_department_mobile());
        }

        // Only type "2" orders get the 15-minute payment countdown.
        if ("2".equals(orderDetail.getOrder_type())) {

            // The gap between now_time and create_time is used as milliseconds. For example, a
            // diff of 300000 leaves 900000 - 300000 = 600000 ms, shown as "10分钟后自动取消".
            long diff = DateUtils2.getTimeDiff(orderDetail.getNow_time(), orderDetail.getCreate_time());
            // 剩余的毫秒数（15分钟内）
            long minutes = 15 * 60 * 1000 - diff;
            Log.d("", "diff % d % h) / m" + diff + "" + minutes);
            // This status code is computed with the overdue flag forced to false, unlike the one
            // computed further down.
            int status = OrderStatusText.getStatusCode(orderDetail.getOstatus(), false);
            Log.d("", "status" + status);
            // A negative or zero remainder, an is_pay other than "1", or status code 2 hides the
            // banner instead.
            if (minutes > 0 && "1".equals(orderDetail.getIs_pay()) && 2 != status) {
                layoutTime.setVisibility(View.VISIBLE);
                // Integer division floors the minutes: 599999 ms shows as 9.
                tvTime.setText(minutes / 60000 + "分钟后自动取消\n请及时付款");
                startCountDown(minutes);
            } else {
                layoutTime.setVisibility(View.GONE);
            }
        }

        if ("0".equals(orderDetail.getIs_guarantee())) { //判断是否包含担保
            layoutDanbao.setVisibility(View.GONE);
        } else {
            layoutDanbao.setVisibility(View.VISIBLE);
        }

        orderRemarkTV.setText(orderDetail.getAddress_part2());
        // An empty memo shows the fixed "no remark" text instead.
        if (TextUtils.isEmpty(orderDetail.getMemo())) {
            orderRemarkTV.setText("没有备注信息");
        } else {
            orderRemarkTV.setText(orderDetail.getMemo() + "");
        }

        // Status code and label both take the overdue flag from is_overdue equal to "1"; the title
        // then reads as label plus is_pay_text in brackets.
        int status = OrderStatusText.getStatusCode(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        String statusText = OrderStatusText.getDeliveryStatusLabel(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1"));
        unfinishedOrderParticularsTitleTV.setText(statusText + "(" + orderDetail.getIs_pay_text() + ")");

        // Made visible here, then hidden again below for statuses 2, 4, 16 and 64.
        orderParticularsTV.setVisibility(View.VISIBLE);
        // Codes 32 and 128 get the adjusted-order layout with original price and quantity, the
        // adjust list, the cancel button and the toolbar action.
        if (status == 32 || status == 128) {
            // The original quantity is computed once and used both for its label and for the
            // comparison with goods_number below.
            String originalQty = sumGoodsQuantity(orderDetail.getGoods_info());
            frAdjustPrice.setVisibility(View.VISIBLE);
            frAdjustQuantity.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(orderDetail.getOld_amount() + "");
            tvOriginalQuantity.setText(originalQty);

            adjustAdapter = new AdjustOrderDetailsProductAdapter(orderDetail, orderDetail.getGoods_info());
            unfinishedOrderParticularsLV.setVisibility(View.GONE);
            unfinishedOrderAdjustLV.setVisibility(View.VISIBLE);
            unfinishedOrderAdjustLV.setAdapter(adjustAdapter);

            if (String.format("", Double.parseDouble(orderDetail.getAmount()))
                    .equals(String.format("", Double.parseDouble(orderDetail.getOld_amount())))) {
                frAdjustPrice.setVisibility(View.GONE);
            } else {
                frAdjustPrice.setVisibility(View.VISIBLE);
            }

            // Compared as strings, so the panel hides only when goods_number is exactly the
            // decimal text of the sum, for example "5" against "5".
            if (orderDetail.getGoods_number().equals(originalQty)) {
                frAdjustQuantity.setVisibility(View.GONE);
            } else {
                frAdjustQuantity.setVisibility(View.VISIBLE);
            }

            rlMyOrderBgColor.setBackgroundColor(ContextCompat.getColor(this, R.color.md_deep_pink_800));
            orderParticularsTV.setText("确认订单");


            // Adds a toolbar action that, after confirmation, calls confirmOrderAction.
            setToolBar(true, "", "");
            setShowRightTitle("加入进货单");
            setOnClickRightListener(new RightClickListener() {
                @Override
                public void onRightClick() {
                    // Only dialog position 0 triggers the request; any other position does
                    // nothing.
                    ToastUtils2.showConfirmDialog(new WeakReference<Activity>(PurchaseOrderDetailAdjustActivity.this), "", "此订单会被取消，订单中的产品会加入进货单！你确认继续吗？", "", "", new ItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            switch (position) {
                                case 0:
                                    confirmOrderAction(orderDetail);
                                    break;
                            }
                        }
                    });
                }

                @Override
                public void onRightForbiddenClick() {

                }
            });

            // Status 32 gets the primary colour and 128 gets grey.
            if (status == 32) {
                orderParticularsTV.setClickable(true);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                orderParticularsTV.setClickable(false);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_500));
            }
            // The cancel button exists only in this branch, so handleOrderCancel is reached only
            // for status 32 or 128.
            orderCancelParticularsTV.setVisibility(View.VISIBLE);
            orderCancelParticularsTV.setClickable(true);
            orderCancelParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_7));
        } else {
            // Every other status uses the plain list, hides both adjust panels and the cancel
            // button.
            rlMyOrderBgColor.setBackgroundColor(ContextCompat.getColor(this, R.color.md_deep_pink_800));
            unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductAdjustAdapter(orderDetail.getGoods_info()));
            frAdjustPrice.setVisibility(View.GONE);
            frAdjustQuantity.setVisibility(View.GONE);

            orderCancelParticularsTV.setVisibility(View.GONE);

            // For these statuses the action button is hidden; its text is still set to the role
            // label.
            if (status == 2 || status == 16 || status == 64 || status == 4) {
                orderParticularsTV.setVisibility(View.GONE);
                orderParticularsTV.setText(OrderStatusText.getRoleOrderStatusLabel(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1")));
            }

            // Status 1 shows the role label on a red button; a click leads to the status-1 request
            // in handleOrderAction.
            if (status == 1) {
                orderParticularsTV.setClickable(true);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.red_7));
                orderParticularsTV.setText(OrderStatusText.getRoleOrderStatusLabel(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1")));
            }

            // Status 8 shows "确认收货" on the primary colour; a click leads to the status-8 request
            // in handleOrderAction.
            if (status == 8) {
                orderParticularsTV.setText("确认收货");
                orderParticularsTV.setClickable(true);
                orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        }

        // Listeners are attached only here, after orderDetail is set, so the handlers can read it;
        // one listener class dispatches on the view id.
        orderNumberCopyTV.setOnClickListener(new OrderActionClickListener());
        unfinishedBottomContactTV.setOnClickListener(new OrderActionClickListener());
        orderParticularsTV.setOnClickListener(new OrderActionClickListener());
        orderCancelParticularsTV.setOnClickListener(new OrderActionClickListener());
    }

    //取消此订单并将订单中的产品加入进货单
    private void confirmOrderAction(final AdjustOrderDetails orderDetails) {

        ApiRequests.postRequest(ApiManager.getInstance().getConfirmOrderUrl())
                .params(ParamKeys.SELLER_ID, orderDetails.getSeller_id())
                .params(ParamKeys.USER_ID, orderDetails.getUser_id())
                .params(ParamKeys.CUSTOMER_ID, orderDetails.getCustomer_id())
                .params(ParamKeys.ORDER_ID, orderDetails.getOrder_id())
                .execute(new ResponseCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(BaseResponse response, Call call, Response rz) {
                        if (response.getReturnState() == 1) {
                            Intent intent = new Intent(PurchaseOrderDetailAdjustActivity.this, PurchaseOrderMyOrderActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            LogUtils.print(response.getReturnData().toString());
                        }
                    }
                });
    }


    //总数
    private String sumGoodsQuantity(List<AdjustOrderDetails.GoodsItem> goodsItems) {
        int sum = 0;
        List<Integer> goodsQuantity = new ArrayList<>();
        for (int i = 0; i < goodsItems.size(); i++) {

            for (int j = 0; j < goodsItems.get(i).getGoods_std_info().size(); j++) {
                String goods_qty = goodsItems.get(i).getGoods_std_info().get(j).getGoods_qty();
                String old_goods_qty = goodsItems.get(i).getGoods_std_info().get(j).getOld_goods_qty();
                if (TextUtils.isEmpty(old_goods_qty)) {
                    // Integer.parseInt throws NumberFormatException when the chosen quantity is
                    // empty or not a whole number.
                    goodsQuantity.add(Integer.parseInt(goods_qty));
                } else if (!TextUtils.isEmpty(old_goods_qty) && old_goods_qty.equals("0")) {
                    goodsQuantity.add(Integer.parseInt(goods_qty));
                } else {
                    goodsQuantity.add(Integer.parseInt(old_goods_qty));
                }
            }

        }
        for (Integer a : goodsQuantity) {
            sum += a.intValue();
        }
        return sum + "";
    }


    //各种操作
    private void handleOrderAction(AdjustOrderDetails orderDetails, boolean isOverdue) {
        //订单状态
        int status = OrderStatusText.getStatusCode(orderDetails.getOstatus(), isOverdue);

        // Shared parameters for the status 1 and 8 requests: optional purchaser ids plus the
        // order's user id and order id.
        HttpParams receiveOrderParams = new HttpParams();
        if (sourceType == 0) {
            receiveOrderParams.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            receiveOrderParams.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        }
        receiveOrderParams.put(ParamKeys.ORDER_USER_ID, orderDetail.getUser_id());
        receiveOrderParams.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());

        // Status 1 posts to the cancel-order endpoint, shows a success toast and reloads.
        if (status == 1) {

            ApiRequests.postRequest(ApiManager.getInstance().getCancelOrderUrl())
                    .params(receiveOrderParams)
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSuccess(PurchaseOrderDetailAdjustActivity.this, "取消订单成功");
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }

        // Status 8 posts to getCancelUnpaidUrl with the same parameters and reloads on success.
        if (status == 8) {

            ApiRequests.postRequest(ApiManager.getInstance().getCancelUnpaidUrl())
                    .params(receiveOrderParams)
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSuccess(PurchaseOrderDetailAdjustActivity.this, "");
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }

        // Status 32 posts only USER_ID and ORDER_ID, not the shared parameters, and reloads on
        // success without a toast.
        if (status == 32) {
            ApiRequests.postRequest(ApiManager.getInstance().getReceiveOrderUrl())
                    .params(ParamKeys.USER_ID, orderDetail.getUser_id())
                    .params(ParamKeys.ORDER_ID, orderDetail.getOrder_id())
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
    }

    //取消订单
    private void handleOrderCancel(AdjustOrderDetails orderDetails, boolean isOverdue) {
        //订单状态
        int status = OrderStatusText.getStatusCode(orderDetails.getOstatus(), isOverdue);

        HttpParams receiveOrderParams = new HttpParams();
        if (sourceType == 0) {
            receiveOrderParams.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            receiveOrderParams.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        }
        receiveOrderParams.put(ParamKeys.ORDER_USER_ID, orderDetail.getUser_id());
        receiveOrderParams.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());

        if (status == 1) {

            ApiRequests.postRequest(ApiManager.getInstance().getCancelOrderUrl())
                    .params(receiveOrderParams)
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSuccess(PurchaseOrderDetailAdjustActivity.this, "取消订单成功");
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }

        if (status == 8) {

            ApiRequests.postRequest(ApiManager.getInstance().getCancelUnpaidUrl())
                    .params(receiveOrderParams)
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSuccess(PurchaseOrderDetailAdjustActivity.this, "");
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }


        if (status == 128 || status == 32) {  //订单取消
            ApiRequests.postRequest(ApiManager.getInstance().getCancelOrderUrl())
                    .params(receiveOrderParams)
                    .execute(new ResponseCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response rz) {
                            if (response.getReturnState() == 1) {
                                Toaster.showSuccess(PurchaseOrderDetailAdjustActivity.this, "取消订单成功");
                                loadOrderDetail();
                            } else {
                                ToastUtils2.showErrorToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
    }


    /**
     * One listener for the copy, contact, action and cancel views, told apart by view id.
     */
    public class OrderActionClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.orderNumberCopyTV:
                    // Puts the order number on the system clipboard.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(orderDetail.getOrder_no());
                    LogUtils.print("");
                    break;
                case R.id.unfinishedBottomContactTV:
                    if (orderDetail != null) {
                        // Opens a chat for the order's customer with role 0, type "1" and no
                        // customer user id.
                        InquiryParams data = new InquiryParams();
                        data.setRole(0);
                        data.setCustomer_id(orderDetail.getCustomer_id());
                        data.setCustomer_user_id(null);
                        data.setType("1");
                        IMHelper.getInstance().initFromOrder(data);
                    }
                    break;
                case R.id.orderParticularsTV:
                    // The overdue flag is recomputed from the current orderDetail at click time,
                    // so it matches the last reload.
                    handleOrderAction(orderDetail, orderDetail.getIs_overdue().equals("1"));
                    break;

                case R.id.orderCancelParticularsTV: //取消
                    handleOrderCancel(orderDetail, orderDetail.getIs_overdue().equals("1"));
                    break;
            }
        }
    }


    //倒计时
    public void startCountDown(long minutes) {

        countDownTimer = new CountDownTimer(minutes, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into days, hours and leftover minutes and shows only
                // the minutes. Example: 599000 ms gives 0 days, 0 hours and 9 minutes.
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (60 * 1000);
                Log.d("", "minutes" + minutes);
                tvTime.setText(minutes + "分钟后自动取消\n请及时付款");
            }

            @Override
            public void onFinish() {
                // When the window runs out the banner is hidden and its text cleared.
                layoutTime.setVisibility(View.GONE);
                tvTime.setText("");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        };
        countDownTimer.start();
    }
}
