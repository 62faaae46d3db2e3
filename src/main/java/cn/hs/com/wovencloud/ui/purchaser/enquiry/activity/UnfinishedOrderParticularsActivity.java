/*
 * Shows one order's details on the purchaser side. initListener reads the intent extras; when
 * launched from a push notification it forwards to MainActivity and finishes, otherwise
 * registerHomeWatcher posts the order-detail request. A successful response is stored in
 * orderDetail, and bindOrderDetail fills the address, customer, amount, product list and status
 * views, then attaches an OrderClickListener to the copy, contact and action views. The action
 * view calls handleOrderAction, which cancels or confirms receipt depending on the highest status
 * bit and, when the server returns state 1, reloads the details through registerHomeWatcher.
 * Listeners are attached only after orderDetail has been assigned, so the click handlers read the
 * loaded order.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderDetail;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.UnfinishedOrderDetailsProductAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class UnfinishedOrderParticularsActivity extends BaseActivity {


    @BindView(R.id.addressUserNmaeTV)
    TextView addressUserNmaeTV;
    @BindView(R.id.addressPhoneTV)
    TextView addressPhoneTV;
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
    @BindView(R.id.scrollViewLL)
    LinearLayout scrollViewLL;
    /**
     * Assigned only in the detail request's success callback, and replaced on each reload;
     * bindOrderDetail, handleOrderAction and the click listener all read it.
     */
    private OrderDetail orderDetail;
    //从推送过来
    private boolean fromJpush = false;

    /**
     * Taken from the SOURCE_TYPE extra, or -1 when the extra is absent; only the value 0 makes
     * both the detail and action requests add the purchaser user and seller ids stored in
     * preferences.
     */
    int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_particulars;
    }

    @Override
    public void initListener() {
        super.initListener();
        // A missing extra yields false, so an ordinary launch goes down the request path.
        fromJpush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        setTitle("订单详情");
        sourceType = getIntent().getIntExtra(ParamKeys.SOURCE_TYPE, -1);
        if (fromJpush) {
            // Passes the ORDER_ID and PAGE_INDEX extras on to MainActivity with is_temporary_tag
            // set, with PAGE_INDEX defaulting to 0. finish() then closes this screen without ever
            // requesting the details.
            startActivity(new Intent(this, MainActivity.class).putExtra("is_temporary_tag", fromJpush).putExtra(ParamKeys.ORDER_ID,getIntent().getStringExtra(ParamKeys.ORDER_ID)).putExtra(ParamKeys.PAGE_INDEX,getIntent().getIntExtra(ParamKeys.PAGE_INDEX,0)));
            finish();
        } else {
            // Despite its name, this call requests and displays the order details. It is also
            // reused to refresh them after an order action succeeds.
            registerHomeWatcher();
        }
    }


    /**
     * 请求订单详情
     */
    private void registerHomeWatcher() {

        HttpParams params = new HttpParams();

        // The account id starts as the stored SELLER_ID. A non-empty ACCOUNT_ID extra is put under
        // the same key further down.
        params.put(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID));

        // ORDER_ID and ORDER_NO are each sent only when their extra is present and non-empty, so a
        // caller can identify the order by either one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.ORDER_ID))) {
            params.put(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID));
        }

        // This local holds the ORDER_NO extra, not the ORDER_ID extra.
        String orderId = getIntent().getStringExtra(ParamKeys.ORDER_NO);
        if (!TextUtils.isEmpty(orderId)) {
            params.put(ParamKeys.ORDER_NO, orderId);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.ACCOUNT_ID))) {
            params.put(ParamKeys.ACCOUNT_ID, getIntent().getStringExtra(ParamKeys.ACCOUNT_ID));
        }

        if (sourceType == 0) {
            params.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            params.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        }

        ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl())
                .params(params)
                .execute(new ApiCallback<OrderDetail>(getActivity()) {

                    // The failure and error callbacks are empty, so only the success path changes
                    // any views.
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(OrderDetail response, Call call) {
                        // Reveals the content container before the fields are filled.
                        scrollViewLL.setVisibility(View.VISIBLE);
                        orderDetail = response;
                        bindOrderDetail();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }


    /**
     * 填充订单详情
     */
    private void bindOrderDetail(){
        addressUserNmaeTV.setText(orderDetail.getDeliver_name());
        addressPhoneTV.setText(orderDetail.getContact_mobile());
        // Joins the two address parts with a single space; for example, parts "A" and "B" show as
        // "A B".
        addressTV.setText(orderDetail.getAddress_part1() + " " + orderDetail.getAddress_part2());
        unfinishedBottomTitle.setText(orderDetail.getCustomer_name());
        ImageLoader.getInstance().loadImage(this, unfinishedBottomSmallIV, orderDetail.getCustomer_logo_url());
        orderQuantityTV.setText(orderDetail.getGoods_number());
        orderStartTime.setText(orderDetail.getCreate_time());
        orderMoneyTV.setText(orderDetail.getAmount());
        orderNumberTV.setText(orderDetail.getOrder_no());
        unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductAdapter(this, orderDetail.getGoods_info()));
        orderRemarkTV.setText("" + orderDetail.getAddress_part2());
        // An empty or null memo shows a fixed placeholder text instead of the memo.
        if (TextUtils.isEmpty(orderDetail.getMemo())) {
            orderRemarkTV.setText("没有备注信息");
        } else {
            orderRemarkTV.setText("" + orderDetail.getMemo());
        }


        if (OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 8 || OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 16) {
            unfinishedOrderParticularsTitleTV.setText("已完成");
        } else {
            unfinishedOrderParticularsTitleTV.setText("未完成");
        }


        // The title label comes from the highest status bit alone, while the action view below
        // shows the label for the full status value.
        unfinishedOrderParticularsTitleTV.setText(OrderStatusText.getEffectStatusLabel(OrderStatusText.getHighestStatusBit(orderDetail.getOstatus())));
        orderParticularsTV.setVisibility(View.VISIBLE);
        orderParticularsTV.setText(OrderStatusText.getOrderStatusLabel(orderDetail.getOstatus()));

        // Highest bits 1 and 8 are the two values that handleOrderAction acts on (cancel and
        // confirm receipt), so only they get the enabled blue style.
        if (OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 1 || OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 8) {
            orderParticularsTV.setClickable(true);
            orderParticularsTV.setBackgroundResource(R.drawable.activity_button_blue_border);
        } else {
            // Bits 2 and 16 hide the action view entirely. Any other bit leaves it visible but
            // gray and non-clickable.
            if (OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 2 || OrderStatusText.getHighestStatusBit(orderDetail.getOstatus()) == 16) {
                orderParticularsTV.setVisibility(View.GONE);
            }
            orderParticularsTV.setClickable(false);
            orderParticularsTV.setBackgroundResource(R.drawable.activity_button_gray_border);
        }


        // Each view gets its own listener instance; the listener chooses what to do by the clicked
        // view's id.
        orderNumberCopyTV.setOnClickListener(new OrderClickListener());
        unfinishedBottomContactTV.setOnClickListener(new OrderClickListener());
        orderParticularsTV.setOnClickListener(new OrderClickListener());
    }

    /**
     * 按订单状态取消订单或确认收货
     */

    private void handleOrderAction( int status) {

        // Only the highest set bit of the status decides the action; for example, a status whose
        // highest bit is 8 takes the confirm-receipt branch.
        int statusBit = OrderStatusText.getHighestStatusBit(status);
        HttpParams params = new HttpParams();
        if (sourceType == 0) {
            params.put(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            params.put(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
        }
        // The user and order ids come from the loaded detail, so this method needs orderDetail to
        // be set first.
        params.put(ParamKeys.USER_ID, orderDetail.getUser_id());
        params.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());

        // Bit 1 posts a cancellation and bit 8 posts a confirm-receipt request. Any other bit
        // sends no request at all.
        if (statusBit == 1) {
                 /*cancel*/
            ApiRequests.postRequest(ApiManager.getInstance().getCancelOrderUrl())
                    .params(params)
                    .execute(new JsonCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response,Call call, Response response2) {
                            // A return state of 1 shows a toast and reloads the details, so the
                            // status label and action view reflect the new state. Any other state
                            // shows returnData as the toast text.
                            if(response.getReturnState() == 1) {
                                showToast("取消订单成功");
                                registerHomeWatcher();
                            } else {
                                showToast(response.getReturnData().toString());
                            }
                        }
                    });
        }

        if (statusBit == 8) {
                 /*take*/
            ApiRequests.postRequest(ApiManager.getInstance().getConfirmReceiptUrl())
                    .params(params)
                    .execute(new JsonCallback<BaseResponse>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse response,Call call, Response response2) {
                            // Same handling as the cancel branch: state 1 reloads the order, and
                            // any other state shows the server's returnData.
                            if(response.getReturnState() == 1) {
                                showToast("确认收货");
                                registerHomeWatcher();
                            } else {
                                showToast(response.getReturnData().toString());
                            }
                        }

                    });
        }

    }

    /**
     * Click listener
     */
    public class OrderClickListener extends SafeClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        protected void onSingleClick(View v) {
            // Dispatches on the clicked view's id. Ids that match no case are ignored.
            switch (v.getId()) {
                case R.id.orderNumberCopyTV:/*复制*/
                    // Puts the order number on the system clipboard through the platform clipboard
                    // service.
                    ClipboardManager copy = (ClipboardManager) UnfinishedOrderParticularsActivity.this.getSystemService(CLIPBOARD_SERVICE);
                    copy.setText(orderDetail.getOrder_no());
                    showToast("复制成功");
                    break;
                case R.id.unfinishedBottomContactTV: //联系对方
                    showLongToast("联系对方");
                    // Opens a chat about this order with role 0, the order's customer id, no
                    // customer user id and type "1". If no detail has loaded, only the toast
                    // appears.
                    if(orderDetail != null) {
                        InquiryParams inquiryParams = new InquiryParams();
                        inquiryParams.setRole(0);
                        inquiryParams.setCustomer_id(orderDetail.getCustomer_id());
                        inquiryParams.setCustomer_user_id(null);
                        inquiryParams.setType("1");
                        IMHelper.getInstance().initFromOrder(inquiryParams);
                    }
                    break;
                case R.id.orderParticularsTV: //确认收货取消订单
                    // Passes the full status value; handleOrderAction reduces it to the highest
                    // bit itself.
                    handleOrderAction(orderDetail.getOstatus());
                    break;
            }
        }
    }
}
