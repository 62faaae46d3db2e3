/*
 * Shows one order's details and lets the user copy the order number, open a chat with the other
 * party, and move the order to its next status. initListener reads the launching Intent into the
 * fromJPush, fromRcIm, identityType, orderType and pushType fields. When the screen was opened
 * from a push, it either forwards the extras to SupplierHomeActivity and finishes, or does nothing
 * further. Otherwise registerHomeWatcher posts the order-detail request, stores the result in
 * orderDetail and calls bindOrderData to fill the views. ClickListener reads that stored
 * orderDetail, and handleOrderAction posts a status change and then reloads the details through
 * registerHomeWatcher.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.ClipboardManager;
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

import com.app.framework.http.callback.BeanCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SupllyOrderParticularsActivity extends BaseActivity {

    /**
     * These bound views are only filled by bindOrderData after a detail request succeeds. Click
     * listeners go on orderNumberCopyTV, unfinishedBottomContactTV and orderParticularsTV only
     * when the screen was not opened from a push.
     */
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
    /**
     * Receives the seller logo from getSeller_logo_url through ImageLoader. The two views below
     * show the seller name and start the chat.
     */
    @BindView(R.id.unfinishedBottomSmallIV)
    CircleView unfinishedBottomSmallIV;
    @BindView(R.id.unfinishedBottomTitle)
    TextView unfinishedBottomTitle;
    @BindView(R.id.unfinishedBottomContactTV)
    TextView unfinishedBottomContactTV;
    /**
     * Its text comes from OrderStatusUtils.deliveryStatusText, which is given the raw status and
     * whether getIs_overdue equals the string "1".
     */
    @BindView(R.id.unfinishedOrderParticularsTitleTV)
    TextView unfinishedOrderParticularsTitleTV;

    /**
     * Action button. bindOrderData sets its text, background, clickability and visibility from the
     * order status, and a click passes the raw status to handleOrderAction.
     */
    @BindView(R.id.orderParticularsTV)
    TextView orderParticularsTV;
    @BindView(R.id.orderBottomLL)
    LinearLayout orderBottomLL;
    /**
     * Only made visible inside the detail success callback.
     */
    @BindView(R.id.scrollViewLL)
    LinearLayout scrollViewLL;
    @BindView(R.id.orderSelfNameTV)
    TextView orderSelfNameTV;
    /**
     * Made visible only for orderType 1. Its text view is filled only when getSelf_user_name is
     * non-empty.
     */
    @BindView(R.id.orderSelfNameLL)
    LinearLayout orderSelfNameLL;

    /**
     * Latest successfully loaded order. It is null until the first detail request succeeds and is
     * replaced on each reload. The contact and action clicks check it for null before use.
     */
    private OrderDetail orderDetail;

    @Override
    public void initListener() {
        super.initListener();
        // Missing extras fall back to false for the two flags, -1 for identityType and 0 for
        // orderType and pushType. pushType is read here so the forwarding Intent below can carry
        // it.
        fromJPush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        fromRcIm = getIntent().getBooleanExtra("is_from_rc_im", false);
        // identityType 1 makes the detail request and the status-4 action take seller and user ids
        // from the preferences saved under the im_purchaser keys.
        identityType = getIntent().getIntExtra(ParamKeys.FROM_TYPE, -1);
        orderType = getIntent().getIntExtra(ParamKeys.ORDER_TYPE, 0);
        pushType = getIntent().getIntExtra(ParamKeys.PUSH_TYPE, 0);
        // orderType 1 gets a different title and the self-name row, and bindOrderData later hides
        // the action button for it.
        if (orderType == 1) {
            setTitle("公司订单");
            orderSelfNameLL.setVisibility(View.VISIBLE);
        } else {
            setTitle("订单详情");
        }
        // A push launch never loads details here. For push types 1401, 1402 and 1101 the extras
        // are forwarded with is_temporary_tag set and this activity finishes. For any other push
        // type the method ends without setting listeners or sending a request.
        if (fromJPush) {
            if (pushType == 1401 | pushType == 1402) {
                // Types 1401 and 1402 forward the order number, customer user id and order id.
                // Type 1101 forwards the order number and receiver id instead.
                startActivity(new Intent(this, SupplierHomeActivity.class).putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.ORDER_NO, getIntent().getStringExtra(ParamKeys.ORDER_NO))
                        .putExtra(ParamKeys.CUSTOMER_USER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_USER_ID))
                        .putExtra(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID))
                        .putExtra(ParamKeys.PUSH_TYPE, pushType));
                // Finishing removes this activity from the back stack, so it does not sit behind
                // SupplierHomeActivity with unfilled views.
                finish();
            } else if (pushType == 1101) {
                startActivity(new Intent(this, SupplierHomeActivity.class).putExtra("is_temporary_tag", true)
                        .putExtra(ParamKeys.ORDER_NO, getIntent().getStringExtra(ParamKeys.ORDER_NO))
                        .putExtra(ParamKeys.RECEIVER_ID, getIntent().getStringExtra(ParamKeys.RECEIVER_ID))
                        .putExtra(ParamKeys.PUSH_TYPE, pushType));
                finish();
            }
        } else {
            // Each view gets its own ClickListener instance, and onSafeClick dispatches by view
            // id.
            orderNumberCopyTV.setOnClickListener(new ClickListener());
            unfinishedBottomContactTV.setOnClickListener(new ClickListener());
            orderParticularsTV.setOnClickListener(new ClickListener());
            // Starts the first detail load. The views stay unfilled until its success callback
            // runs.
            registerHomeWatcher();
        }

    }

    /**
     * These are set once in initListener from the launching Intent. fromRcIm picks the id source
     * in the status-1 action; identityType picks it in the detail request and the status-4 action.
     */
    private boolean fromJPush = false;
    private boolean fromRcIm = false;
    private int identityType;
    private int orderType;
    private int pushType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_particulars;
    }

    /**
     * Posts to the order-detail URL with the seller and user ids, plus the order number, customer
     * user id, order id and product id from the Intent. For identityType 1 the ids come from the
     * im_purchaser_seller_id and im_purchaser_user_id preferences; otherwise they come from the
     * preferences under ParamKeys.SELLER_ID and USER_ID. handleOrderAction calls it again after a
     * successful action so the screen shows the new status.
     */
    private void registerHomeWatcher() {
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getOrderDetailUrl());
        postRequest.params(ParamKeys.SELLER_ID, identityType == 1 ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID));
        postRequest.params(ParamKeys.USER_ID, identityType == 1 ? PreferenceHelper.getInstance(this).getString("im_purchaser_user_id") : PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID));
        postRequest.params(ParamKeys.ORDER_NO, getIntent().getStringExtra(ParamKeys.ORDER_NO));
        postRequest.params(ParamKeys.CUSTOMER_USER_ID, getIntent().getStringExtra(ParamKeys.CUSTOMER_USER_ID));
        postRequest.params(ParamKeys.ORDER_ID, getIntent().getStringExtra(ParamKeys.ORDER_ID));
        postRequest.params(ParamKeys.PRODUCT_ID, getIntent().getStringExtra(ParamKeys.PRODUCT_ID));
        // The onError and onFailure overrides here change neither the views nor orderDetail.
        JsonCallback<OrderDetail> listJsonCallback = new JsonCallback<OrderDetail>(getActivity()) {
            @Override
            protected void onSuccess(OrderDetail orderDetail, Call call) {
                scrollViewLL.setVisibility(View.VISIBLE);
                // The qualified this is required because the callback parameter has the same name
                // as the field and shadows it.
                SupllyOrderParticularsActivity.this.orderDetail = orderDetail;
                bindOrderData();
            }

            @Override
            protected void onError(int returnState, String returnData, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }
        };
        postRequest.execute(listJsonCallback);
    }

    /**
     * Requires orderDetail to be non-null, which holds because only the success callback calls
     * this method.
     */
    private void bindOrderData() {
        // The name is set only when non-empty. A reload with an empty name therefore keeps
        // whatever text the view already had.
        if (!TextUtils.isEmpty(orderDetail.getSelf_user_name())) {
            orderSelfNameTV.setText(orderDetail.getSelf_user_name());
        }
        addressUserNmaeTV.setText(orderDetail.getDeliver_name());
        addressPhoneTV.setText(orderDetail.getContact_mobile());
        // The two address parts are joined with one space; for example, parts "A" and "B" show as
        // "A B".
        addressTV.setText(orderDetail.getAddress_part1() + " " + orderDetail.getAddress_part2());
        // An empty or null memo shows a fixed no-remark text instead.
        if (TextUtils.isEmpty(orderDetail.getMemo()))
            orderRemarkTV.setText("没有备注信息");
        else
            orderRemarkTV.setText(orderDetail.getMemo());
        unfinishedBottomTitle.setText(orderDetail.getSeller_name());
        ImageLoader.getInstance().display(this, unfinishedBottomSmallIV, orderDetail.getSeller_logo_url());
        orderQuantityTV.setText(orderDetail.getGoods_number());
        orderStartTime.setText(orderDetail.getCreate_time());
        orderMoneyTV.setText(orderDetail.getAmount());
        orderNumberTV.setText(orderDetail.getOrder_no());
        // Each load builds a new adapter over the goods_info list, so the product rows always
        // match the latest response.
        unfinishedOrderParticularsLV.setAdapter(new UnfinishedOrderDetailsProductAdapter(this, orderDetail.getGoods_info()));
        unfinishedOrderParticularsTitleTV.setText(OrderStatusUtils.deliveryStatusText(orderDetail.getOstatus(), orderDetail.getIs_overdue().equals("1")));
        orderParticularsTV.setText(OrderStatusUtils.orderStatusText(orderDetail.getOstatus()));
        // Button state is keyed on extractStatus. Values 1 and 4 make it clickable with the
        // primary colour; 8 and 16 make it unclickable, grey and gone. Any other value leaves it
        // as the layout or the previous bind set it. For example, after a status-1 action, a
        // reload that returns 8 hides the button.
        if (OrderStatusUtils.extractStatus(orderDetail.getOstatus()) == 1) {
            orderParticularsTV.setClickable(true);
            orderParticularsTV.setBackgroundColor(ContextCompat.getColor(getContext2(), R.color.colorPrimary));
        } else if (OrderStatusUtils.extractStatus(orderDetail.getOstatus()) == 4) {
            orderParticularsTV.setClickable(true);
            orderParticularsTV.setBackgroundColor(ContextCompat.getColor(getContext2(), R.color.colorPrimary));
        } else if (OrderStatusUtils.extractStatus(orderDetail.getOstatus()) == 8 || OrderStatusUtils.extractStatus(orderDetail.getOstatus()) == 16) {
            orderParticularsTV.setClickable(false);
            orderParticularsTV.setBackgroundColor(ContextCompat.getColor(getContext2(), R.color.md_grey_500));
            orderParticularsTV.setVisibility(View.GONE);
        }
        // 公司订单不可点击
        if (orderType == 1)
            orderParticularsTV.setVisibility(View.GONE);
    }


    /**
     * Dispatches by view id for the copy, contact and action views registered in initListener. Any
     * other id matches no case and does nothing.
     */
    public class ClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.orderNumberCopyTV:
                    // Replaces the clipboard contents with the order number as plain text.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(orderDetail.getOrder_no());
                    showToast("复制成功");
                    break;
                // The toast shows whether or not an order has loaded; the chat only starts once
                // orderDetail exists. The order's seller id and user id are passed as the customer
                // ids, with role 1 and type "2".
                case R.id.unfinishedBottomContactTV://联系对方
                    showLongToast("联系对方");
                    if (orderDetail != null) {
                        InquiryParams inquiryParams = new InquiryParams();
                        inquiryParams.setRole(1);
                        inquiryParams.setCustomer_id(orderDetail.getSeller_id());
                        inquiryParams.setCustomer_user_id(orderDetail.getUser_id());
                        inquiryParams.setType("2");
                        IMHelper.getInstance().initFromOrder(inquiryParams);
                    }
                    break;
                // The raw status is passed on, and handleOrderAction reduces it with extractStatus
                // itself.
                case R.id.orderParticularsTV://处理订单
                    if (orderDetail != null)
                        handleOrderAction(orderDetail.getOstatus());
                    break;
            }
        }
    }

    /**
     * 处理待办事项
     *
     * @param status 订单状态
     */
    private void handleOrderAction(int status) {
        // For status 1, posts to the confirm-delivery URL with the order id and a fixed
        // ORDER_STATUS of 2. When fromRcIm is set, the seller and user ids come from the
        // im_purchaser preferences; otherwise they come from the order itself.
        if (OrderStatusUtils.extractStatus(status) == 1) {
            String url = ApiManager.getInstance().getConfirDelivery();
            HttpParams httpParams = new HttpParams();
            httpParams.put(ParamKeys.SELLER_ID_KEY, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : orderDetail.getSeller_id());
            httpParams.put(ParamKeys.USER_ID_KEY, fromRcIm ? PreferenceHelper.getInstance(this).getString("im_purchaser_user_id") : orderDetail.getUser_id());
            httpParams.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
            httpParams.put(ParamKeys.ORDER_STATUS, 2);
            PostRequest postRequest = ApiRequests.postRequest(url).params(httpParams);
            postRequest.execute(new BeanCallback<BaseResponse>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse response, Call call, Response response2) {
                    // On returnState 1 the details are reloaded, so the button state comes from
                    // the server's new status. Any other state shows the returned data as a toast.
                    if (response.getReturnState() == 1) {
                        registerHomeWatcher();
                    } else {
                        ToastUtils2.show(response.getReturnData().toString());
                    }
                }
            });
        }
        // A status cannot reduce to both 1 and 4, so one click sends at most one request. For
        // status 4, posts to the confirm-shipment URL with the order's user id as CUSTOMER_USER_ID
        // and its order id. Seller and user ids are added only for identityType 1.
        if (OrderStatusUtils.extractStatus(status) == 4) {
            String url = ApiManager.getInstance().getConfirmShipment();
            HttpParams httpParams = new HttpParams();
            httpParams.put(ParamKeys.CUSTOMER_USER_ID, orderDetail.getUser_id());
            httpParams.put(ParamKeys.ORDER_ID, orderDetail.getOrder_id());
            if (identityType == 1) {
                httpParams.put(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"));
                httpParams.put(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"));
            }
            PostRequest postRequest = ApiRequests.postRequest(url).params(httpParams);
            postRequest.execute(new BeanCallback<BaseResponse>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse response, Call call, Response response2) {
                    if (response.getReturnState() == 1) {
                        // On success it shows the completed-shipment message and then reloads the
                        // order so the button reflects the new status.
                        Toaster.showSeekBar(SupllyOrderParticularsActivity.this, "完成发货");
                        registerHomeWatcher();
                    } else {
                        ToastUtils2.show(response.getReturnData().toString());
                    }
                }
            });
        }
    }

}
