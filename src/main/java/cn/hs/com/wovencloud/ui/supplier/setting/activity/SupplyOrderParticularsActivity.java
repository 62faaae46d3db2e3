/*
 * Shows one order's details on the supplier side and lets the user review it, mark it delivered,
 * copy its number or start a chat about it. initListener reads the intent extras first; a push
 * launch with certain push types forwards to SupplierHomeActivity and finishes, otherwise it wires
 * the click listeners and calls registerHomeWatcher, which posts the order-detail request. On
 * success the response is stored in orderDetails and showOrderDetails fills the views from it. The
 * action button calls handleOrderAction, which posts a review or delivery request chosen by status
 * and, on success, calls registerHomeWatcher again so the page redraws with the new state.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderDetailsProductAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.BaseActivityCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供应商--订单详情
 */
public class SupplyOrderParticularsActivity extends BaseActivity {
    @BindView(R.id.addressUserNmaeTV)
    TextView addressUserNmaeTV;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.orderRemarkTV)
    TextView orderRemarkTV;
    @BindView(R.id.unfinishedOrderParticularsLV)
    NoScrollListView unfinishedOrderParticularsLV;
    @BindView(R.id.orderNumberTV)
    TextView orderNumberTV;
    @BindView(R.id.orderNumberCopyTV)
    TextView orderNumberCopyTV;
    @BindView(R.id.orderMoneyTV)
    TextView orderMoneyTV;
    @BindView(R.id.orderQuantityTV)
    TextView orderQuantityTV;
    @BindView(R.id.orderStartTime)
    TextView orderStartTime;
    @BindView(R.id.unfinishedBottomSmallIV)
    CircleView unfinishedBottomSmallIV;
    @BindView(R.id.unfinishedBottomTitle)
    TextView unfinishedBottomTitle;
    @BindView(R.id.unfinishedBottomContactTV)
    TextView unfinishedBottomContactTV;
    @BindView(R.id.unfinishedOrderParticularsTitleTV)
    TextView unfinishedOrderParticularsTitleTV;
    @BindView(R.id.orderParticularsTV)
    TextView orderParticularsTV;
    @BindView(R.id.orderBottomLL)
    LinearLayout orderBottomLL;
    @BindView(R.id.scrollViewLL)
    LinearLayout scrollViewLL;
    @BindView(R.id.orderSelfNameTV)
    TextView orderSelfNameTV;
    @BindView(R.id.orderSelfNameLL)
    LinearLayout orderSelfNameLL;

    /**
     * Read from the intent in initListener; when true, initListener only forwards matching push
     * types and never wires listeners or requests the details itself.
     */
    private boolean isFromJpush = false;
    /**
     * Read only in handleOrderAction: when true the review request sends the im_purchaser_*
     * preference ids instead of the ids held in orderDetails.
     */
    private boolean isFromRcIm = false;

    /**
     * Defaults to -1 when the extra is absent; a value of 1 makes the detail and delivery requests
     * take seller and user ids from the im_purchaser_* preference keys instead of the regular
     * seller and user id keys.
     */
    private int sourceType;//本次交易详情的来源

    /**
     * Defaults to 0; when 1 the title changes, the self-name row is shown and the action button is
     * hidden after every load.
     */
    private int orderType; // 订单类型 0:常规订单； 1:公司订单
    /**
     * Null until the first detail request succeeds, and replaced by each successful reload; the
     * contact and action clicks check it before use.
     */
    private OrderDetail orderDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_particulars;
    }


    /**
     * Reads every launch extra before doing anything else, because the title, the push forwarding
     * and the later requests all depend on them.
     */
    @Override
    public void initListener() {
        super.initListener();
        isFromJpush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        isFromRcIm = getIntent().getBooleanExtra("is_from_rc_im", false);
        sourceType = getIntent().getIntExtra(ParamKeys.PARA_KEY_SOURCE_TYPE, -1);

        orderType = getIntent().getIntExtra(ParamKeys.PARA_KEY_ORDER_TYPE, 0);
        int pushType = getIntent().getIntExtra(ParamKeys.PARA_KEY_PUSH_TYPE, 0);

        if (orderType == 1) {
            setTitle("公司订单");
            orderSelfNameLL.setVisibility(View.VISIBLE);
        } else {
            setTitle("订单详情");
        }

        if (isFromJpush) {
            // 推送打开时转到供应商首页处理
            boolean conditionPushOrder = pushType == 1401 | pushType == 1402;
            // Order pushes forward buyer id, order user id and order id, while the 1101 push
            // forwards buyer id and order number instead; both mark the home launch with
            // is_temporary_tag and pass the push type on.
            if (conditionPushOrder) {
                startActivity(new Intent(this, SupplierHomeActivity.class)
                        .putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.PARA_KEY_BUYER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_BUYER_ID))
                        .putExtra(ParamKeys.PARA_KEY_ORDER_USER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_USER_ID))
                        .putExtra(ParamKeys.PARA_KEY_ORDER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_ID))
                        .putExtra(ParamKeys.PARA_KEY_PUSH_TYPE, pushType));
                // Closes this activity right after handing off, so in this branch it never loads
                // the order itself.
                finish();
            } else if (pushType == 1101) {
                startActivity(new Intent(this, SupplierHomeActivity.class)
                        .putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.PARA_KEY_BUYER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_BUYER_ID))
                        .putExtra(ParamKeys.PARA_KEY_ORDER_NO, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_NO))
                        .putExtra(ParamKeys.PARA_KEY_PUSH_TYPE, pushType));
                finish();
            }


        } else {
            // Each view gets its own ButtonClickListener; onSingleClick tells them apart by view
            // id.
            orderNumberCopyTV.setOnClickListener(new ButtonClickListener());
            unfinishedBottomContactTV.setOnClickListener(new ButtonClickListener());
            orderParticularsTV.setOnClickListener(new ButtonClickListener());
            // Issues the detail request; only this non-push path loads data here.
            registerHomeWatcher();
        }
    }

    // 请求订单详情
    private void registerHomeWatcher() {
        // Seller and user ids come from the im_purchaser_* preference keys when sourceType is 1
        // and from the regular keys otherwise; buyer id, order user id, order id and order status
        // are copied from the intent extras.
        ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl())
                .params(ParamKeys.PARA_KEY_SELLER_ID, (sourceType == 1 ? PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_seller_id") : PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString(ParamKeys.PARA_KEY_SELLER_ID)))
                .params(ParamKeys.PARA_KEY_USER_ID, (sourceType == 1 ? PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_user_id") : PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString(ParamKeys.PARA_KEY_USER_ID)))
                .params(ParamKeys.PARA_KEY_BUYER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_BUYER_ID))
                .params(ParamKeys.PARA_KEY_ORDER_USER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_USER_ID))
                .params(ParamKeys.PARA_KEY_ORDER_ID, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_ID))
                .params(ParamKeys.PARA_KEY_ORDER_STATUS, getIntent().getStringExtra(ParamKeys.PARA_KEY_ORDER_STATUS))
                .execute(new JsonCallback<OrderDetail>(getActivity()) {

                    @Override
                    protected void onSuccess(OrderDetail data, Call call) {
                        // The scroll container is made visible only once data arrives, so until
                        // then it keeps its layout state.
                        scrollViewLL.setVisibility(View.VISIBLE);
                        orderDetails = data;
                        showOrderDetails();
                    }

                    @Override
                    protected void onError(int returnCode, String msg, Call call) {

                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Expects orderDetails to be set; it is called only from the detail success callback.
     */
    private void showOrderDetails() {
        // The self name is written only when non-empty, so an empty value keeps whatever text the
        // view already had.
        if (!TextUtils.isEmpty(orderDetails.getSelf_user_name())) {
            orderSelfNameTV.setText(orderDetails.getSelf_user_name());
        }
        addressUserNmaeTV.setText("收货人：" + orderDetails.getDeliver_name() + "　" + orderDetails.getContact_mobile());
        addressTV.setText("收货地址：" + orderDetails.getAddress_part1() + " " + orderDetails.getAddress_part2());

        // An empty or missing memo shows a fixed placeholder instead of a blank line.
        if (TextUtils.isEmpty(orderDetails.getMemo())) {
            orderRemarkTV.setText("没有备注信息");
        } else {
            orderRemarkTV.setText(orderDetails.getMemo());
        }

        unfinishedBottomTitle.setText(orderDetails.getSeller_name());
        ImageLoader.getInstance().loadImage(this, unfinishedBottomSmallIV, orderDetails.getSeller_logo_url());

        orderQuantityTV.setText(orderDetails.getGoods_number());
        orderStartTime.setText(orderDetails.getCreate_time());
        orderMoneyTV.setText(orderDetails.getAmount());
        orderNumberTV.setText(orderDetails.getOrder_no());

        // A new adapter is built on each reload, so the product list follows the latest
        // goods_info.
        unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductAdapter(this, orderDetails.getGoods_info()));


        // The title shows delivery text for the extracted status, while the button shows text for
        // the raw ostatus; both go through OrderStatusUtils.
        unfinishedOrderParticularsTitleTV.setText(OrderStatusUtils.deliveryStatusText(OrderStatusUtils.extractStatus(orderDetails.getOstatus())));
        orderParticularsTV.setText(OrderStatusUtils.orderStatusText(orderDetails.getOstatus()));

        // 状态 1、4 时可操作，8、16 时隐藏操作按钮
        if (OrderStatusUtils.extractStatus(orderDetails.getOstatus()) == 1 || OrderStatusUtils.extractStatus(orderDetails.getOstatus()) == 4) {
            // Statuses 1 and 4 get a clickable, primary-coloured button; handleOrderAction maps 1
            // to a review request and 4 to a delivery request.
            orderParticularsTV.setClickable(true);
            orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else if (OrderStatusUtils.extractStatus(orderDetails.getOstatus()) == 8 || OrderStatusUtils.extractStatus(orderDetails.getOstatus()) == 16) {
            // Statuses 8 and 16 hide the button; any other status leaves its clickability, colour
            // and visibility as they already were.
            orderParticularsTV.setClickable(false);
            orderParticularsTV.setBackgroundColor(ContextCompat.getColor(this, R.color.md_grey_500));
            orderParticularsTV.setVisibility(View.GONE);
        }

        // Runs after the status branch and overrides it, so for orderType 1 the button stays
        // hidden even at status 1 or 4.
        if (orderType == 1) {
            orderParticularsTV.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the three wired views by id; SafeClickListener routes each click to onSingleClick.
     */
    public class ButtonClickListener extends SafeClickListener {

        @Override
          protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.unfinishedBottomContactTV://联系对方
                    showLongToast("联系对方");
                    if (orderDetails != null) {
                        // Builds IM params with role 1, type "2" and the order's seller and user
                        // ids, then passes them to IMHelper.initFromOrder.
                        InquiryParams params = new InquiryParams();
                        params.setRole(1);
                        params.setCustomer_id(orderDetails.getSeller_id());
                        params.setCustomer_user_id(orderDetails.getUser_id());
                        params.setType("2");
                        IMHelper.getInstance().initFromOrder(params);
                    }
                    break;
                case R.id.orderParticularsTV://审核或完成发货
                    if (orderDetails != null) {
                        // Passes the raw ostatus; handleOrderAction extracts the status itself.
                        handleOrderAction(orderDetails.getOstatus());
                    }
                    break;
                case R.id.orderNumberCopyTV:
                    // Puts the order number on the system clipboard as plain text, then confirms
                    // with a toast.
                    ClipboardManager cm = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(orderDetails.getOrder_no());
                    showToast("复制成功");
                    break;
            }
        }
    }

    // 根据订单状态提交审核或完成发货
    private void handleOrderAction(int status) {
        // Only a statusType of 1 or 4 sends a request; any other value builds params and returns
        // without a call. Example: an ostatus that extracts to 4 skips the review block and posts
        // the delivery request.
        int statusType = OrderStatusUtils.extractStatus(status);

        HttpParams params = new HttpParams();

        if (statusType == 1) {
            // 提交审核
            String url = ApiManager.getInstance().getOrderReviewUrl();
            // Supplier ids come from the im_purchaser_* preferences when opened from IM, otherwise
            // from the order's seller and user ids; review status 2 is sent with the order id.
            params.put(ParamKeys.PARA_KEY_SUPPLIER_ID, isFromRcIm ? PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_seller_id") : orderDetails.getSeller_id());
            params.put(ParamKeys.PARA_KEY_SUPPLIER_USER_ID, isFromRcIm ? PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_user_id") : orderDetails.getUser_id());
            params.put(ParamKeys.PARA_KEY_ORDER_ID, orderDetails.getOrder_id());
            params.put(ParamKeys.PARA_KEY_REVIEW_STATUS, 2);

            ApiRequests.postRequest(url).params(params)
                    .execute(new BaseActivityCallback<BaseResponse>(getActivity()) {

                        @Override
                        public void onSuccess(BaseResponse data, Call call, Response response) {
                            // A return state of 1 reloads the details so the new status and button
                            // show; any other state shows returnData as a message.
                            if (data.getReturnState() == 1) {
                                registerHomeWatcher();
                            } else {
                                ToastUtils2.showMessage(data.getReturnData().toString());
                            }
                        }

                    });
        }

        if (statusType == 4) {
            // 完成发货
            String url = ApiManager.getInstance().getCompleteDeliveryUrl();
            // Order user and order id are always sent; seller and user ids are added below only
            // when sourceType is 1.
            params.put(ParamKeys.PARA_KEY_ORDER_USER_ID, orderDetails.getUser_id());
            params.put(ParamKeys.PARA_KEY_ORDER_ID, orderDetails.getOrder_id());

            if (sourceType == 1) {
                params.put(ParamKeys.PARA_KEY_SELLER_ID, PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_seller_id"));
                params.put(ParamKeys.PARA_KEY_USER_ID, PreferenceHelper.getInstance(SupplyOrderParticularsActivity.this).getString("im_purchaser_user_id"));
            }


            ApiRequests.postRequest(url).params(params)
                    .execute(new BaseActivityCallback<BaseResponse>(getActivity()) {

                        @Override
                        public void onSuccess(BaseResponse data, Call call, Response response) {
                            if (data.getReturnState() == 1) {
                                // Shows the confirmation first, then reloads the details so the
                                // button reflects the new status.
                                Toaster.showSeekBar(SupplyOrderParticularsActivity.this, "完成发货");
                                registerHomeWatcher();
                            } else {
                                ToastUtils2.showMessage(data.getReturnData().toString());
                            }
                        }
                    });
        }
    }
}
