/*
 * Collects a payment voucher for one or more orders: up to three images, a transfer method, an
 * amount and a remark, then uploads the images and posts them with payer, receiver and order ids
 * to the voucher endpoint. Intent extras read in initUiAndListener decide where the orders come
 * from (a BaseResponse2 list, one enquiry order, or a SettleBill list) and whether the flow
 * started in IM. Submitting runs tvUploadPayCode click, then an optional confirm dialog,
 * uploadProofFiles, and submitPayRecord. On success the IM flow sends a group message and closes;
 * the other flow opens an order detail or success screen. Results from the image picker, record
 * chooser and detail screen return through onActivityResult.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.PayInfo;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.bean.OrderBean;
import cn.hs.com.wovencloud.data.model.OrderIdItem;
import cn.hs.com.wovencloud.data.model.PaymentDetail;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.data.model.VoucherInfo;
import cn.hs.com.wovencloud.ui.im.message.MLPayFastUploadVouchersMessage;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.PayProofAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.DownPayActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.PaySuccessActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.popup2.PaySelectPopup;
import cn.hs.com.wovencloud.widget.photo.ImageGridActivity;
import cn.hs.com.wovencloud.widget.photo.bean.ImageItem;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.listener.ItemClickListener;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 点击交易款之后、时点击上传付款凭证跳转到的界面
 */

public class AliPayProofActivity extends BaseSwipeBackActivity {

    /**
     * 展示选择的照片
     */
    @BindView(R.id.rvUploadPayListView)
    RecyclerView rvUploadPayListView;

    @BindView(R.id.ivProofDemoPic)
    ImageView ivProofDemoPic;

    /**
     * 最外层布局
     */
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * 输入备注
     */
    @BindView(R.id.etInputPayRemark)
    EditText etInputPayRemark;
    /**
     * 还能输入字数的计数
     */
    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;
    /**
     * 从支付记录中备注一项选取
     */
    @BindView(R.id.llSkip2ChooseRecord)
    LinearLayout llSkip2ChooseRecord;
    /**
     * 选择的记录备注显示
     */
    @BindView(R.id.tvChoosePayRecordRemark)
    TextView tvChoosePayRecordRemark;
    /**
     * 输入交易金额
     */
    @BindView(R.id.etPayAmount)
    TextView etPayAmount;
    /**
     * 交易金额标题
     */
    @BindView(R.id.tvPayAmountTitle)
    TextView tvPayAmountTitle;
    /**
     * 上传凭证
     */
    @BindView(R.id.tvUploadPayProof)
    TextView tvUploadPayProof;
    /**
     * 选择交易方式
     */
    @BindView(R.id.tvClickPayStyle)
    TextView tvClickPayStyle;
    /**
     * 上传的提交按钮
     */
    @BindView(R.id.tvUploadPayCode)
    TextView tvUploadPayCode;

    /**
     * Images last returned by the picker; sent back to ImageGridActivity as "IMAGES" so it can
     * show the current selection, and replaced as a whole on each picker result.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    /**
     * 上传凭证的选择容器
     */
    private PayProofAdapter payProofAdapter;

    /**
     * Request code for ImageGridActivity; onActivityResult takes the images only when this code
     * arrives with result code 1004.
     */
    private static final int IMAGE_REQUEST_CODE = 99;

    /**
     * 交易方式选择弹窗
     */
    private PaySelectPopup payStylePopup;
    /**
     * Labels shown by payStylePopup, filled once in setupPayStyleMenu: four entries when fromIm,
     * only 银行转账 otherwise.
     */
    private List<String> payStyles = new ArrayList<>();
    /**
     * Value posted as pay_type; it starts as "4", the code payStyleToType gives for 银行转账, so
     * submitting without touching the popup posts that type.
     */
    private String payType = "4";
    /**
     * 当前支付备注
     */
    private String payRemark;
    /**
     * 当前交易金额
     */
    private String payAmount;

    /**
     * 从多订单中拿过来的数据
     */
    private List<BaseResponse2> payInfoBeans = new ArrayList<>();
    /**
     * 从单个订单中拿到的一个数据
     */
    OrderListResponse.EnquiryOrder.EnquiryOrderInfo orderBean = null;
    /**
     * Rebuilt from all order sources on each submit and posted as order_id_info JSON; its first
     * entry is the order opened after a single-SettleBill success.
     */
    private List<OrderIdItem> orderIdBeans = new ArrayList<>();

    /**
     * Read from the "payResponse" extra only when neither other order extra is present; if that
     * extra is also absent this becomes null, which later code checks for.
     */
    private List<SettleBill> payResponses = new ArrayList<>();
    /**
     * 外层传入的付款方信息
     */
    private GoodsResponse payerBean;
    /**
     * 外层传入的入款金额
     */
    private String payPrice;
    /**
     * 是否是从IM进来的
     */
    private boolean fromIm;
    /**
     * 从交易记录选择界面返回的记录
     */
    private PayInfo payRecord;

    String debugLog = "";

    @Override
    protected void setToolBar(boolean toHome, String titleName) {
        // The titleName passed in is ignored, so the toolbar always shows the fixed title.
        super.setToolBar(toHome, "上传付款凭证");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_proof;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        //是否是从IM跳转
        fromIm = getIntent().getBooleanExtra("is_from_im", true);
        // Only one order source is read, in this priority: "pay_info_bean", then
        // "pay_info_orderBean", else "payResponse".
        if (getIntent().getSerializableExtra("pay_info_bean") != null) {
            payInfoBeans = (List<BaseResponse2>) getIntent().getSerializableExtra("pay_info_bean");
        } else if (getIntent().getSerializableExtra("pay_info_orderBean") != null) {
            orderBean = (OrderListResponse.EnquiryOrder.EnquiryOrderInfo) getIntent().getSerializableExtra("pay_info_orderBean");
        } else {
            payResponses = (List<SettleBill>) getIntent().getSerializableExtra("payResponse");
        }
        payerBean = (GoodsResponse) getIntent().getSerializableExtra("payer_bean");

        // May be null; setupRemarkAndAmount prefills the amount only when this is non-empty.
        payPrice = getIntent().getStringExtra("pay_price");

        //设置上传图片
        setupProofList();
        //设置选择交易方式
        setupPayStyleMenu();
        //设置备注
        setupRemarkAndAmount();
    }

    /**
     * 设置备注
     */
    private void setupRemarkAndAmount() {
        // The counter starts at 30 to match the 30 - length count in afterTextChanged.
        String countString = getContext().getString(R.string.string_value_circle_article_count, 30) ;
        tvCountEdit.setText(countString);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvPayAmountTitle.getText().toString());
        // Colours the one character at index 7 of the title text from the layout; that text must
        // be at least 8 characters long or setSpan throws.
        spannableString.setSpan(foregroundColorSpan, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayAmountTitle.setText(spannableString);

        etInputPayRemark.addTextChangedListener(new LimitTextWatcher(60) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Removes every space by splitting on " " and joining the pieces, e.g. "ab c"
                // becomes "abc". setText fires this watcher again, but the new text has no space,
                // so it stops after one pass; the cursor goes back to start, where the edit began.
                if(s.toString().contains(" ")){
                    String all = "";
                    String[] split = s.toString().split(" ");
                    for (String aa : split){
                        all += aa;
                    }
                    etInputPayRemark.setText(all);
                    etInputPayRemark.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // payRemark follows the field on every change; it is the value shown in the
                // confirm dialog, posted as the remark and put in the IM message.
                payRemark = s.toString();
                // The shown count never goes below 0: with 35 characters, 30 - 35 = -5 is
                // displayed as 0.
                int count = 30 - s.length();
                String countString;
                if (count >= 0) {
                    countString = getContext().getString(R.string.string_value_circle_article_count,count) ;
                } else {
                    countString = getContext().getString(R.string.string_value_circle_article_count,0) ;
                }

                tvCountEdit.setText(countString);
            }
        });
        // "pay_price" fills the amount field; without it the amount is typed and read on submit.
        if (!TextUtils.isEmpty(payPrice)) {
            etPayAmount.setText(payPrice);
            payAmount = payPrice;
        }
    }

    /**
     * 设置选择交易方式
     */
    private void setupPayStyleMenu() {
        // Outside IM only bank transfer can be chosen, so payType stays "4" there and the record
        // chooser row never appears.
        if (fromIm) {
            payStyles.add("银行转账");
            payStyles.add("支付宝转账");
            payStyles.add("微信转账");
            payStyles.add("其他");
        } else {
            payStyles.add("银行转账");
        }
        // The popup is built once over payStyles; selections arrive in payStyleListener.
        payStylePopup = new PaySelectPopup(this, payStyles);
        payStylePopup.setOnDismissListener(payStyleDismissListener);
        payStylePopup.setTextSelectListener(payStyleListener);

        //监听跳转到选择交易记录
        llSkip2ChooseRecord.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Opens the record chooser with request code 199, passing the position of the
                // record picked before (or 0) so it can preselect it; the chosen record comes back
                // in onActivityResult.
                startActivityForResult(new Intent(AliPayProofActivity.this, AliPayRecordChooseActivity.class).putExtra("select_pos", payRecord != null ? payRecord.getPosition() : 0), 199);
            }
        });
    }

    /**
     * 设置上传图片
     */
    private void setupProofList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvUploadPayListView.setLayoutManager(layoutManager);
        payProofAdapter = new PayProofAdapter(this);
        rvUploadPayListView.setAdapter(payProofAdapter);

        // selectedImages is still empty here, so the list starts hidden; onActivityResult makes it
        // visible once images arrive.
        if (selectedImages != null && selectedImages.size() > 0) {
            rvUploadPayListView.setVisibility(View.VISIBLE);
        } else {
            rvUploadPayListView.setVisibility(View.GONE);
        }

        // One listener class serves all three views and switches on the view id.
        tvUploadPayProof.setOnClickListener(new PayProofClickListener());
        tvClickPayStyle.setOnClickListener(new PayProofClickListener());
        tvUploadPayCode.setOnClickListener(new PayProofClickListener());
    }

    /**
     * 上传图片
     */
    private void uploadProofFiles() {
        List<File> files = new ArrayList<>();
        // Builds the files from the adapter's current images, not from selectedImages, keeping
        // their order.
        for (int i = 0; i < payProofAdapter.getImages().size(); i++) {
            files.add(new File(payProofAdapter.getImages().get(i).path));
        }

        // The loading indicator is turned off; the record is submitted only from onUploaded, with
        // the returned URLs.
        ImageUploader.getInstance().setShowLoading(false).upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> urlList) {
                submitPayRecord(urlList);
            }
        }, files);
    }

    /**
     * 提交相关入款信息
     */
    private void submitPayRecord(List<String> urlList) {

        // One VoucherInfo per uploaded URL, in the same order, later sent as payment_voucher_info
        // JSON.
        List<VoucherInfo> voucherInfoList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            VoucherInfo voucherInfo = new VoucherInfo();
            voucherInfo.setVoucher_url(urlList.get(i));
            voucherInfoList.add(voucherInfo);
        }

        String get_user_id = null;
        String seller_id = null;
        String purchaser_seller_id;
        String supplier_seller_id;
        // The IM path takes all four ids from preferences. The other path takes receiver ids from
        // the order sources, and a later source overrides an earlier one: payResponses over
        // orderBean over payInfoBeans.
        if (fromIm) {
            get_user_id = PreferenceHelper.getInstance(this).getString("im_supplier_user_id");
            seller_id = PreferenceHelper.getInstance(this).getString("im_supplier_seller_id");
            purchaser_seller_id = PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id");
            supplier_seller_id = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_SELLER_ID);
        } else {
            if (payInfoBeans != null && payInfoBeans.size() > 0) {
                // Receiver ids come from the first BaseResponse2 only when its manager user id is
                // non-empty; otherwise they stay null and are posted as null.
                if (!TextUtils.isEmpty(payInfoBeans.get(0).getManager_user_id())) {
                    get_user_id = payInfoBeans.get(0).getManager_user_id();
                    seller_id = payInfoBeans.get(0).getSeller_id();
                }
            }
            if (orderBean != null) {
                get_user_id = orderBean.getManager_user_id();
                seller_id = orderBean.getSeller_id();
            }
            if (payResponses != null && payResponses.size() > 0) {
                // The check is on customer_id, but the receiver user id is taken from
                // customer_user_id.
                if (!TextUtils.isEmpty(payResponses.get(0).getCustomer_id())) {
                    get_user_id = payResponses.get(0).getCustomer_user_id();
                    seller_id = payResponses.get(0).getCustomer_id();
                }
            }

            // Outside IM the purchaser id comes from USER_PURCHASER_ID, while the IM path uses the
            // stored "im_purchaser_seller_id".
            purchaser_seller_id = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_PURCHASER_ID);
            supplier_seller_id = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_SELLER_ID);
        }

        // Cleared first so a second submit after a failed request does not post the same order ids
        // twice.
        orderIdBeans.clear();
        if (payInfoBeans != null && payInfoBeans.size() > 0) {
            for (int i = 0; i < payInfoBeans.size(); i++) {
                orderIdBeans.add(new OrderIdItem(payInfoBeans.get(i).getOrder_id()));
            }
        }
        if (orderBean != null) {
            orderIdBeans.add(new OrderIdItem(orderBean.getOrder_id()));
        }

        if (payResponses != null && payResponses.size() > 0) {
            for (int i = 0; i < payResponses.size(); i++) {
                orderIdBeans.add(new OrderIdItem(payResponses.get(i).getOrder_id()));
            }
        }

        com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();

        Log.d("bao", debugLog);

        // is_guarantee and order_id_info are added only when at least one order id exists; e.g.
        // two BaseResponse2 items give a JSON list of two OrderIdItem entries.
        if (orderIdBeans.size() > 0) {
            //关联询价询单订单
            httpParams.put("is_guarantee", 1);
            httpParams.put("order_id_info", AppContextHolder.toJson(orderIdBeans));
            Log.d("bao", "order_id_info" + AppContextHolder.toJson(orderIdBeans));
        }

        // pay_id is the chosen record's pay_id when one was picked; otherwise "0" for payType "2"
        // (支付宝转账) and null for any other type, e.g. bank transfer without a record posts null.
        ApiRequests.postRequest(ApiManager.getInstance().getUploadVoucherUrl())
                .params(ParamKeys.RECEIVER_USER_ID, get_user_id)
                .params(ParamKeys.RECEIVER_SELLER_ID, seller_id)
                .params(ParamKeys.PAYER_SELLER_ID, supplier_seller_id)
                .params(ParamKeys.PAYER_PURCHASER_ID, purchaser_seller_id)
                .params("pay_id", payRecord != null ? payRecord.getPay_id() : payType.equals("2") ? "0" : null)
                .params("pay_type", payType)
                .params("pay_amount", payAmount)
                .params(ParamKeys.PAY_REMARK, TextUtils.isEmpty(payRemark) ? null : payRemark)
                .params(ParamKeys.PAY_REMARK, !TextUtils.isEmpty(payRemark) ? payRemark : null)
                .params("payment_voucher_info", AppContextHolder.toJson(voucherInfoList))
                .params(httpParams)
                .execute(new JsonCallback<PaymentDetail>(this) {
                    @Override
                    protected void onSuccess(PaymentDetail paymentDetail, Call call) {
                        // The IM flow tells the other party through a group message before
                        // closing.
                        if (fromIm) {
                            //发送IM消息
                            sendPayProofMessage(paymentDetail);
                            finish();
                        } else {
                            LogUtils.print("付款凭证上传成功");

                            // With exactly one SettleBill the detail screen opens with request
                            // code 606, and the early return keeps this activity alive so
                            // onActivityResult can relay result 66; with several, the success
                            // screen opens instead.
                            if (payResponses != null && payResponses.size() > 0) {
                                if (payResponses.size() == 1) {
                                    //跳转到详情页面
                                    Intent intent = new Intent(AliPayProofActivity.this, PurchaseOrderDetailAdjustActivity.class);
                                    intent.putExtra(ParamKeys.ORDER_ID, orderIdBeans.get(0).getOrder_id());
                                    intent.putExtra("alipay", "alipay");
                                    startActivityForResult(intent, 606);
                                    return;
                                } else {
                                    Intent intent = new Intent(AliPayProofActivity.this, PaySuccessActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            // The non-IM flows that open no other screen simply close after
                            // success.
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(int code, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * 发送上传图片消息
     */
    private void sendPayProofMessage(PaymentDetail paymentDetail) {

        // Ids come from preferences stored by the IM screens; the local purchaserLogoUrl carries
        // the "im_purchaser_seller_id" value as it stands.
        String splyUid = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_user_id");
        String splySid = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id");
        String purchaserId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_SELLER_ID);
        String purchaserLogoUrl = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id");

        // USER_IDENTITY 0 gives 请求卖家确认收款！; any other value, including the -1 default when it is
        // missing, gives 买家已付款！.
        String title = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.USER_IDENTITY, -1) == 0 ? "请求卖家确认收款！" : "买家已付款！";
        String remark = TextUtils.isEmpty(payRemark) ? "" : payRemark;

        // The pay_id returned by the server ties the message to the record just created.
        String pay_id = paymentDetail.getPay_id();

        String group_id = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
        MLPayFastUploadVouchersMessage mlProofImgMessage = MLPayFastUploadVouchersMessage.createMessage(splyUid, splySid, title, remark, payAmount, purchaserId, purchaserLogoUrl, pay_id);
        // The message goes to the GROUP conversation stored as "group_id" only when RongIM and its
        // client exist; if not, nothing is sent, yet the activity still finishes.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, group_id, mlProofImgMessage, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {

                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private PaySelectPopup.TextSelectListener payStyleListener = new PaySelectPopup.TextSelectListener() {
        @Override
        public void onTextSelected(final String text) {
            // Acts only while the popup is showing: updates the label and its colour, maps the
            // label to payType, and shows the record chooser row only for 支付宝转账.
            if (payStylePopup.isShowing()) {
                payStylePopup.dismissPopup();
                tvClickPayStyle.setText(text);
                tvClickPayStyle.setTextColor(ContextCompat.getColor(AliPayProofActivity.this, R.color.text_xx_color));
                payType = payStyleToType(text);
                if (text.equals("支付宝转账")) {
                    llSkip2ChooseRecord.setVisibility(View.VISIBLE);
                } else {
                    llSkip2ChooseRecord.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * 交易方式类型转化
     */
    private String payStyleToType(String type) {
        // "5" is also the result for any label not in the switch.
        String payType = "5";
        switch (type) {
            case "银行转账":
                payType = "4";
                break;
            case "支付宝转账":
                payType = "2";
                break;
            case "微信转账":
                payType = "3";
                break;
            case "其他":
                payType = "5";
                break;
        }
        return payType;
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    private com.app.framework.widget.popwindow.base.BasePopup.OnDismissListener payStyleDismissListener = new com.app.framework.widget.popwindow.base.BasePopup.OnDismissListener() {

        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results need result code 1004, data and request code 99; the demo picture is
        // hidden and the adapter gets the new list plus both views.
        if (resultCode == 1004
                && data != null
                && requestCode == IMAGE_REQUEST_CODE) {
            ivProofDemoPic.setVisibility(View.GONE);
            rvUploadPayListView.setVisibility(View.VISIBLE);
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            selectedImages = new ArrayList<>();
            selectedImages.addAll(images);
            payProofAdapter.setData(selectedImages, rvUploadPayListView, ivProofDemoPic);
        }

        // The chosen record's remark is shown, and its pay_id is later posted as pay_id.
        if (resultCode == RESULT_OK && data != null && requestCode == 199) {
            payRecord = (PayInfo) data.getSerializableExtra("record_remark_selected");
            tvChoosePayRecordRemark.setText(payRecord.getPay_remark());
            tvChoosePayRecordRemark.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
        }

        // When the detail screen returns 66, the same code is passed back to this screen's caller
        // and this screen closes.
        if (requestCode == 606 && resultCode == 66) {
            setResult(66, new Intent(AliPayProofActivity.this, DownPayActivity.class));
            finish();
        }

    }

    private class PayProofClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                //上传付款凭证
                case R.id.tvUploadPayProof:
                    // At most three vouchers: the button is refused at three images, and the
                    // picker is also limited by MULTI_NUM 3.
                    if (payProofAdapter != null && payProofAdapter.getImages() != null && payProofAdapter.getImages().size() >= 3) {
                        ToastUtils2.show("最多上传三张凭证");
                        return;
                    }
                    startActivityForResult(new Intent(AliPayProofActivity.this, ImageGridActivity.class)
                            .putExtra("IMAGES", selectedImages)
                            .putExtra("IS_MULTI", true)
                            .putExtra("MULTI_NUM", 3)
                            .putExtra("IS_CAMERA", true), IMAGE_REQUEST_CODE);
                    break;
                //选取交易方式
                case R.id.tvClickPayStyle:
                    payStylePopup.showPopup(tvClickPayStyle);
                    break;
                //提交
                case R.id.tvUploadPayCode:
                    // Checks run in order: at least one image, then a non-empty trimmed amount.
                    // payAmount is read from the field here, so it holds the submitted value.
                    if (payProofAdapter.getImages() == null || payProofAdapter.getImages().size() == 0) {
                        ToastUtils2.show("请上传付款凭证");
                        return;
                    }
                    payAmount = etPayAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(payAmount)) {
                        ToastUtils2.show("请输入转账金额");
                        return;
                    }
                    // The IM flow uploads at once, without the confirm dialog.
                    if (fromIm) {
                        uploadProofFiles();
                        return;
                    }
                    // The dialog shows the amount and the remark ("无" when empty); only position 0
                    // starts the upload.
                    ToastUtils2.showConfirmDialog(AliPayProofActivity.this, payAmount, TextUtils.isEmpty(payRemark) ? "无" : payRemark, "请确认以上信息，确认无误后，请点击确认！", new ItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            switch (position){
                                case 0:
                                    uploadProofFiles();
                                    break;
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Builds a JSON array holding one OrderBean for the given id, replacing orderBeans on each
     * call.
     */
    public String toOrderJson(String order_id) {
        Gson gson = new Gson();
        orderBeans = new ArrayList<>();
        orderBeans.add(new OrderBean(order_id));
        Log.d("bao", "我的订单" + gson.toJson(orderBeans));
        return gson.toJson(orderBeans);
    }

    private List<OrderBean> orderBeans;

}
