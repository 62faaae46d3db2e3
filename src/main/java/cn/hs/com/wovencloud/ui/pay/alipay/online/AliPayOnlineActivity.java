/*
 * Confirms payment for one or more orders and then starts Alipay or WeChat payment, or passes the
 * orders on to DownPayActivity. The intent brings the orders in one of three shapes, and their ids
 * are gathered into orderIdMap. When the user presses the next-step button, click turns the chosen
 * pay way into a pay_type code and calls submitPayOrder. That call posts the ids and amount to the
 * pay-order endpoint. Its callback stores the server data in payData (and wxPayData for WeChat)
 * and calls dispatchPayByType, which starts the matching SDK. The Alipay result returns through
 * handler, which, like an EventBus Value event, opens the next screen for the order shape that was
 * supplied.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.data.model.Value;
import cn.hs.com.wovencloud.data.model.WxPayResponse;
import cn.hs.com.wovencloud.ui.pay.wxpay.WxPayHelper;
import cn.hs.com.wovencloud.ui.pay.alipay.AuthResult;
import cn.hs.com.wovencloud.ui.pay.alipay.PayResult;
import cn.hs.com.wovencloud.ui.pay.alipay.util.AlipayParams;
import cn.hs.com.wovencloud.ui.pay.alipay.online.bean.PayWay;
import cn.hs.com.wovencloud.ui.pay.alipay.online.pop.DialogPayWay;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.DownPayActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.PaySuccessActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Payment confirmation screen. At most one of payInfoList, orderBean and payResponseList is filled
 * from the intent, and every later navigation checks all three in the same order.
 */
public class AliPayOnlineActivity extends BaseSwipeBackActivity {


    @BindView(R.id.rlSelectedPayType)
    RelativeLayout rlSelectedPayType;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.ivPayIcon)
    ImageView ivPayIcon;
    @BindView(R.id.tvPayWayTitle)
    TextView tvPayWayTitle;

    @BindView(R.id.tvOrderPayAmount)
    TextView tvOrderPayAmount;
    /**
     * Amount string taken as-is from the "pay_amount" extra. It is shown on screen, sent as
     * "price" and forwarded to DownPayActivity without being parsed.
     */
    private String payAmount;
    /**
     * Null until the pay-way dialog reports a choice. The dialog only stores it here, and click
     * copies its code into payWayType when the button is pressed.
     */
    private PayWay selectedPayWay;
    /**
     * Pay way code read by click and dispatchPayByType: 0 is Alipay, 1 is WeChat, and any other
     * value goes to DownPayActivity. It starts at 0, so submitting without opening the dialog pays
     * with Alipay.
     */
    private int payWayType = 0;

    /**
     * Orders passed as "pay_info_bean". Only the first entry's order id is used when navigating to
     * the order detail.
     */
    private List<BaseResponse2> payInfoList = new ArrayList<>();
    /**
     * Order ids keyed by their index as a string ("0", "1", ...). The map is turned into the
     * "order_list" request parameter by AppContextHolder.mapToString.
     */
    private HashMap<String, String> orderIdMap = new HashMap<>();

    @BindView(R.id.cb_dabao)
    CheckBox cbDabao;

    /**
     * Bills passed as "payResponse". This becomes null when neither of the other extras nor this
     * one is present, which is why each use checks for null first.
     */
    private List<SettleBill> payResponseList = new ArrayList<>();
    /**
     * Single order passed as "pay_info_orderBean". Its id is stored under key "0".
     */
    OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderBean = null;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * Address of the help page opened by tvDetail. It is chosen in initUiAndListener from
     * ParamKeys.ENVIRONMENT.
     */
    private String detailUrl = "";
    /**
     * Set in both submit callbacks from the server's returnData.toString(). runAlipayPay passes it
     * unchanged to PayTask.payV2 as the order string.
     */
    private String payData;//支付服务端返回的数据
    /**
     * click overwrites this before each submit ("5" for WeChat), and submitPayOrder branches on
     * it.
     */
    private String payType = "1";//1表示支付宝支付


    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_online_confirm;
    }

    @Override
    protected void setToolBar(boolean isNeedNavBack, String title) {
        super.setToolBar(isNeedNavBack, "");
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    /**
     * Registers with EventBus here, so the Value subscriber below is live. onDestroy undoes the
     * registration.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The extras are checked in priority order: "pay_info_bean" first, then
        // "pay_info_orderBean", then "payResponse". A later extra is ignored whenever an earlier
        // one is present.
        if (getIntent().getSerializableExtra("pay_info_bean") != null) {
            payInfoList = (List<BaseResponse2>) getIntent().getSerializableExtra("pay_info_bean");
        } else if (getIntent().getSerializableExtra("pay_info_orderBean") != null) {
            orderBean = (OrderListResponse.EnquiryOrder.EnquiryOrderInfo) getIntent().getSerializableExtra("pay_info_orderBean");
        } else {
            payResponseList = (List<SettleBill>) getIntent().getSerializableExtra("payResponse");
        }

        payAmount = getIntent().getStringExtra("pay_amount");
        // An ENVIRONMENT of "1" selects the first help-page host. Any other value selects the
        // second.
        if (("1").equals(ParamKeys.ENVIRONMENT)) {
            detailUrl = "http://wwwd.mall.example/Information/index?helps_id=1";
        } else {
            detailUrl = "http://www.mall.example/Information/index?helps_id=1";
        }
        // The toolbar back arrow shows the same confirm dialog that onKeyDown shows for the
        // hardware back key.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                new SweetAlertDialog(AliPayOnlineActivity.this, 0)
                        .setTitleText("")
                        .setCancelText("")
                        .setConfirmText("")
                        .setContentText("是否放弃支付？")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();

                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // If the user confirms giving up, a list or single order opens the
                                // detail of its (first) order. A bill list only closes this
                                // screen.
                                if (payInfoList != null && payInfoList.size() > 0) {
                                    Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                    intent.putExtra(ParamKeys.ORDER_ID, payInfoList.get(0).getOrder_id());
                                    startActivity(intent);
                                    finish();
                                }
                                if (orderBean != null) {
                                    Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                    intent.putExtra(ParamKeys.ORDER_ID, orderBean.getOrder_id());
                                    startActivity(intent);
                                    finish();
                                }
                                if (payResponseList != null && payResponseList.size() > 0) {
                                    finish();
                                }
                            }
                        }).show();
            }
        });
        // Underlines the detail link text by setting the paint flag directly.
        tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliPayOnlineActivity.this, WebCommonActivity.class);
                intent.putExtra("web_url", detailUrl);
                startActivity(intent);
            }
        });
        // Example: two payInfoList entries with ids A and B give {"0":"A","1":"B"}. Because the
        // keys restart at "0" for every source, only one source is expected to be filled.
        if (payInfoList != null && payInfoList.size() > 0) {
            for (int i = 0; i < payInfoList.size(); i++) {
                orderIdMap.put(i + "", payInfoList.get(i).getOrder_id());
            }
        }
        // A single order always takes key "0".
        if (orderBean != null) {
            orderIdMap.put(0 + "", orderBean.getOrder_id());
        }
        if (payResponseList != null && payResponseList.size() > 0) {
            for (int i = 0; i < payResponseList.size(); i++) {
                orderIdMap.put(i + "", payResponseList.get(i).getOrder_id());
            }
        }
        tvOrderPayAmount.setText(String.valueOf(payAmount));
        // The dialog updates tvPayWayTitle and ivPayIcon itself, since both are passed in, and
        // returns the choice through the listener.
        rlSelectedPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPayWay.newInstance(AliPayOnlineActivity.this, tvPayWayTitle, ivPayIcon, new DialogPayWay.PayWayListener() {
                    @Override
                    public void onPayWaySelected(PayWay bean) {
                        selectedPayWay = bean;
                        if (2 == selectedPayWay.getPayWay()) {
                        }
                    }
                }).show(getSupportFragmentManager(), "DialogPayWay");
            }
        });
        // The default display is the Alipay icon, matching payWayType's starting value of 0.
        tvPayWayTitle.setText("");
        ivPayIcon.setImageResource(R.drawable.icon_pay_zhifubao);
    }

    /**
     * Handles the next-step button. The pay way is read first, and nothing is submitted unless the
     * cbDabao checkbox is checked.
     */
    @OnClick({R.id.tvNextStep2})
    void click(View view) {
        if (selectedPayWay != null) {
            payWayType = selectedPayWay.getPayWay();
        }
        // An unchecked box shows a toast and returns, so no request is made.
        if (!cbDabao.isChecked()) {
            ToastUtils2.showToast("");
            return;
        }
        switch (view.getId()) {
            case R.id.tvNextStep2:
                Log.e("", "oderid" + AppContextHolder.mapToString(orderIdMap));
                // Example: picking the pay way with code 1 sets payType "5", so submitPayOrder
                // takes its WeChat branch and dispatchPayByType later calls getDefaultIconId.
                if (payWayType == 0) {
                    payType = "1";
                    submitPayOrder(payType);
                } else if (payWayType == 1) {
                    payType = "5";
                    submitPayOrder(payType);
                } else {
                    // Any other code hands all three order sources and the amount to
                    // DownPayActivity. Request code 606 makes onActivityResult close this screen
                    // when that activity returns.
                    startActivityForResult(new Intent(this, DownPayActivity.class)
                            .putExtra("pay_info_bean", (Serializable) payInfoList)
                            .putExtra("pay_price", payAmount)
                            .putExtra("pay_info_orderBean", orderBean)
                            .putExtra("payResponse", (Serializable) payResponseList)
                            .putExtra("is_from_im", false), 606);
                }
                break;

        }
    }

    /**
     * Called only from the submit callbacks, after payData (and wxPayData for code 1) has been
     * set. Codes other than 0 and 1 do nothing.
     */
    private void dispatchPayByType(int payWayCode) {
        switch (payWayCode) {
            case 0:
                payWithAlipay();
                break;
            case 1:
                getDefaultIconId();//微信支付
                break;
            default:
                break;
        }
    }

    /**
     * Builds the WeChat pay request from the sign fields of wxPayData, with the package value
     * fixed to "Sign=WXPay". It depends on the "5" branch of submitPayOrder having stored
     * wxPayData just before dispatching.
     */
    private void getDefaultIconId() {
        Log.d("", "wxBean" + wxPayData);
        WxPayHelper wxPayHelper = new WxPayHelper.WxPayBuilder()
                .setAppId(wxPayData.getSign().getAppid())
                .setPartnerId(wxPayData.getSign().getPartnerid())
                .setPrepayId(wxPayData.getSign().getPrepayid())
                .setPackageValue("Sign=WXPay")
                .setNonceStr(wxPayData.getSign().getNoncestr())
                .setTimeStamp(wxPayData.getSign().getTimestamp())
                .setSign(wxPayData.getSign().getSign())
                .build();

        wxPayHelper.startPay(AliPayOnlineActivity.this);
    }

    /**
     * Posts the orders and amount to the pay-order endpoint. Both branches send the same
     * parameters; they differ only in the response type they parse and in whether wxPayData is
     * filled.
     */
    public void submitPayOrder(String payKind) {
        String account;
        // Uses the stored USER_NAME when it is non-empty, and falls back to FALLBACK_USER_NAME
        // otherwise.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(this).getString(ParamKeys.USER_NAME))) {
            account = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_NAME);
        } else {
            account = PreferenceHelper.getInstance(this).getString(ParamKeys.FALLBACK_USER_NAME);
        }
        // pay_type "5" needs a WxPayResponse so that the sign fields can reach getDefaultIconId.
        if ("5".equals(payKind)) {
            ApiRequests.postRequest(ApiManager.getInstance().getPayOrderUrl())
                    .params("login_user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("login_user_name", account)
                    .params("pay_type", payKind)
                    .params("price", payAmount)
                    .params("op_type", "1")
                    .params(ParamKeys.SIGN_KEY, ApiManager.getInstance().getSign())
                    .params("buyer_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("order_list", AppContextHolder.mapToString(orderIdMap))
                    .execute(new JsonCallback<WxPayResponse>(AliPayOnlineActivity.this) {

                        @Override
                        public void onSuccess(WxPayResponse wxResult, Call call, Response response) {
                            // A returnState of 1 counts as success. Any other state, or a null
                            // result, is only logged, and no payment starts.
                            if (wxResult != null && wxResult.getReturnState() == 1) {
                                payData = wxResult.getReturnData().toString();
                                wxPayData = wxResult.getReturnData();
                                dispatchPayByType(payWayType);
                            } else {
                                LogUtils.log("" + (wxResult == null ? null : wxResult.getReturnData()));
                            }
                        }
                    });
        } else {
            // Every other pay_type parses a plain BaseResponse, whose returnData text becomes the
            // Alipay order string.
            ApiRequests.postRequest(ApiManager.getInstance().getPayOrderUrl())
                    .params("login_user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("login_user_name", account)
                    .params("pay_type", payKind)
                    .params("price", payAmount)
                    .params("op_type", "1")
                    .params(ParamKeys.SIGN_KEY, ApiManager.getInstance().getSign())
                    .params("buyer_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("order_list", AppContextHolder.mapToString(orderIdMap))
                    .execute(new JsonCallback<BaseResponse>(AliPayOnlineActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse baseResult, Call call, Response response) {
                            // On success, dispatchPayByType reads the current payWayType, which is
                            // the value click set before this request.
                            if (baseResult != null && baseResult.getReturnState() == 1) {
                                payData = baseResult.getReturnData().toString();
                                dispatchPayByType(payWayType);
                            } else {
                                LogUtils.log("" + (baseResult == null ? null : baseResult.getReturnData()));
                            }
                        }
                    });
        }
    }

    private void resetPayType(String payType) {
    }

    /**
     * Builds a signed authorization string and runs AuthTask.authV2 on a new thread. The result
     * comes back to handler as message 1002.
     */
    private void authAlipay() {
        boolean rsa2 = ("".length() > 0);
        Map<String, String> authInfoMap = AlipayParams.buildAuthInfoMap("", "", "", rsa2);
        String info = AlipayParams.buildOrderParam(authInfoMap);
        final String authInfo = info + "&" + AlipayParams.getSign(authInfoMap, rsa2 ? "" : "", rsa2);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(AliPayOnlineActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The SDK result map is handed to the main thread through handler, because it is
                // produced on the worker thread.
                Message msg = new Message();
                msg.what = 1002;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Filled only by the WeChat submit callback and read by getDefaultIconId.
     */
    WxPayResponse.WxPayData wxPayData = null;
    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread. Message 1001 carries Alipay pay results and 1002 carries authorization results.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Wraps the raw result map from PayTask.payV2 so that its status can be
                    // compared.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResultInfo());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(AliPayOnlineActivity.this, "", Toast.LENGTH_SHORT).show();
                        // Navigation after success, same as Event. Example: a bill list of 3 opens
                        // PaySuccessActivity, while a list of 1 opens that bill's order detail.
                        if (payInfoList != null && payInfoList.size() > 0) {
                            Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                            intent.putExtra(ParamKeys.ORDER_ID, payInfoList.get(0).getOrder_id());
                            startActivity(intent);
                            finish();
                        }

                        if (orderBean != null) {
                            Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                            intent.putExtra(ParamKeys.ORDER_ID, orderBean.getOrder_id());
                            startActivity(intent);
                            finish();
                        }
                        if (payResponseList != null && payResponseList.size() > 0) {
                            if (payResponseList.size() > 1) {
                                Intent intent = new Intent(AliPayOnlineActivity.this, PaySuccessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                intent.putExtra(ParamKeys.ORDER_ID, payResponseList.get(0).getOrder_id());
                                startActivity(intent);
                                finish();
                            }

                        }
                    } else {
                        Toast.makeText(AliPayOnlineActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1002:
                    // When authorization succeeds, the "is_auth_alipay" preference is saved and
                    // payment continues with the current payData.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        PreferenceHelper.getInstance(AliPayOnlineActivity.this).putBoolean("is_auth_alipay", true);//授权支付
                        payWithAlipay();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AliPayOnlineActivity.this, "" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Serializable holder for a single order id.
     */
    public class OrderInfo implements Serializable {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * Any Value posted on EventBus is delivered on the main thread and triggers the same
     * navigation as a successful Alipay result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Value event) {
        if (payInfoList != null && payInfoList.size() > 0) {
            Intent intent = new Intent(this, PurchaseOrderDetailAdjustActivity.class);
            intent.putExtra(ParamKeys.ORDER_ID, payInfoList.get(0).getOrder_id());
            startActivity(intent);
            finish();
        }

        if (orderBean != null) {
            Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
            intent.putExtra(ParamKeys.ORDER_ID, orderBean.getOrder_id());
            startActivity(intent);
            finish();
        }
        if (payResponseList != null && payResponseList.size() > 0) {
            if (payResponseList.size() > 1) {
                Intent intent = new Intent(AliPayOnlineActivity.this, PaySuccessActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.ORDER_ID, payResponseList.get(0).getOrder_id());
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Pays with whatever payData the latest submit callback stored.
     */
    private void payWithAlipay() {
        runAlipayPay(payData);
    }


    /**
     * PayTask.payV2 runs on its own thread, and its result map is posted to handler as message
     * 1001 for the main thread to act on.
     */
    private void runAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayOnlineActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1001;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Any return from request 606 (DownPayActivity) closes this screen, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 606) {
            finish();
        }
    }

    /**
     * The isRegistered check avoids unregistering a subscriber that is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns true for every key code, so keys are consumed here. The back key only shows the
     * give-up dialog, whose confirm action decides where to go.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new SweetAlertDialog(AliPayOnlineActivity.this, 0)
                    .setTitleText("")
                    .setCancelText("")
                    .setConfirmText("")
                    .setContentText("是否放弃支付？")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The confirm branches mirror those of the toolbar back dialog: order
                            // sources open their detail, and a bill list just closes this screen.
                            if (payInfoList != null && payInfoList.size() > 0) {
                                Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                intent.putExtra(ParamKeys.ORDER_ID, payInfoList.get(0).getOrder_id());
                                startActivity(intent);
                                finish();
                            }
                            if (orderBean != null) {
                                Intent intent = new Intent(AliPayOnlineActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                intent.putExtra(ParamKeys.ORDER_ID, orderBean.getOrder_id());
                                startActivity(intent);
                                finish();
                            }
                            if (payResponseList != null && payResponseList.size() > 0) {
                                finish();
                            }
                        }
                    }).show();

        }
        return true;
    }
}
