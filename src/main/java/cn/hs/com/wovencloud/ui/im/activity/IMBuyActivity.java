/*
 * Shows the IM cart for one purchaser and supplier pair and places an order from it. initListener
 * sets up the vlayout list and loads the cart. loadCartInfo fills the list with a head adapter
 * and, for each cart item, a body and a spec adapter, and it sets cartData and headAdapter. The
 * buy button reads both of those, posts a create-order request, and, once the user confirms
 * success, sends an order-confirmation message to a group conversation and closes the related
 * screens. A broadcast receiver is registered in onCreate and unregistered in onDestroy, and
 * address picks come back through onActivityResult.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.OrderResult;
import cn.hs.com.wovencloud.receiver.ConfirmReceiver;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;
import cn.hs.com.wovencloud.ui.im.adapter.IMBuyBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMBuyBodyStdAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMBuyHeadAdapter;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.MLConfirmOrderMessage;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderRequestItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMBuyActivity extends BaseActivity {

    @BindView(R.id.imBuyRV)
    XRecyclerView imBuyRV;
    @BindView(R.id.imBuyCountTV)
    TextView imBuyCountTV;
    @BindView(R.id.imBuyMoneyTV)
    TextView imBuyMoneyTV;
    @BindView(R.id.imBuyTV)
    TextView imBuyTV;

    /**
     * Sub-adapter container for the list: the head adapter sits first, followed by one body
     * adapter and one spec adapter for each cart item. It is cleared and rebuilt on each refresh
     * load.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Recreated on every refresh load. The order click reads the delivery address id and memo from
     * it, and onActivityResult pushes a newly picked address into it.
     */
    private IMBuyHeadAdapter headAdapter;

    /**
     * Latest cart response. The order-confirmation message takes its goods counts, amount and
     * first item's unit name from here.
     */
    private CartResponse cartData;
    private ConfirmReceiver confirmReceiver;

    // 订单确认的广播接收者
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering right after super.onCreate keeps the receiver alive for the activity's whole
        // lifetime, paired with the unregister in onDestroy.
        registerHomeWatcher();
    }

    private void registerHomeWatcher() {
        confirmReceiver = new ConfirmReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this single custom action is delivered to the receiver.
        filter.addAction("android.intent.action.MY_BROADCAST");
        registerReceiver(confirmReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_buy;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver is not left registered after the
        // activity is gone.
        unregisterReceiver(confirmReceiver);
    }

    @Override
    public void initListener() {
        setTitle("下单");
        // The layout manager and DelegateAdapter must exist before the first load, because
        // loadCartInfo adds sub-adapters to delegateAdapter.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        imBuyRV.setLayoutManager(virtualLayoutManager);
        imBuyRV.setAdapter(delegateAdapter);

        // The first load uses REFRESH so that the list is cleared and a head adapter is created.
        loadCartInfo(LoadType.REFRESH);
    }

    @Override
    public void initData() {

        imBuyTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A count of zero means nothing has been loaded into the list yet, so there is
                // nothing to order.
                if (delegateAdapter.getItemCount() == 0) {
                    ToastUtils2.showWarning("没有可下单产品");
                    return;
                }
                // The request carries exactly one order item, addressed to the supplier stored
                // under "im_supplier_seller_id", with the address and memo taken from the head
                // adapter.
                List<OrderRequestItem> orders = new ArrayList<>();
                OrderRequestItem item = new OrderRequestItem();
                item.setCustomer_id(PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"));
                item.setDeliver_id(headAdapter.getDeliverAddrId());
                item.setMemo(headAdapter.getMemo());
                orders.add(item);

                // Without a delivery address id the click simply returns and no request is sent.
                if (TextUtils.isEmpty(item.getDeliver_id())) {
                    return;
                }

                // Creates an order of type 1. The one-item list is serialized to JSON, and the
                // purchaser ids come from preferences.
                ApiRequests.postRequest(ApiManager.getInstance().getCreateOrderUrl())
                        .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                        .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.ORDER_TYPE, 1)
                        .params(ParamKeys.ORDER_LIST, AppContextHolder.toJson(orders))
                        .execute(new JsonCallback<List<OrderResult>>(IMBuyActivity.this) {
                            @Override
                            protected void onFailure(int code, String msg, Call call) {
                            }

                            @Override
                            protected void onResult(final List<OrderResult> data, Call call) {
                                DialogManager.getInstance().showPromptDialog("下单成功",
                                        "该订单已经下单成功,我们已经为你通知供应商。待供应商确认后，订单生效",
                                        new ConfirmDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // Only the confirm button proceeds. Cancelling
                                                // leaves this screen and the others open and sends
                                                // no message.
                                                if (confirm) {
                                                    dialog.dismiss();
                                                    // The old conversation screen is closed first,
                                                    // because sendConfirmOrderMessage opens the
                                                    // conversation again afterwards.
                                                    ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                                                    // 发送下单成功的消息
                                                    MLConfirmOrderMessage confirmOrderMessage = MLConfirmOrderMessage.create(
                                                            data.get(0).getOrder_id(),
                                                            data.get(0).getOrder_no(),
                                                            PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_seller_id"),
                                                            PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_user_id"),
                                                            PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.SELLER_ID),
                                                            cartData.getCart_info().getGoods_num() + "",
                                                            cartData.getCart_info().getGoods_std_num() + "",
                                                            cartData.getCart_info().getAmount() + "",
                                                            cartData.getData().get(0).getUnit_name() + ""
                                                    );
                                                    // The message was built from the first order result
                                                    // and the cart totals. Numeric totals are turned
                                                    // into strings with + "", so a goods_num of 3
                                                    // becomes "3".
                                                    sendConfirmOrderMessage(confirmOrderMessage);
                                                    // After the message is handed off, the stock list
                                                    // and wish list screens are closed, then this
                                                    // screen.
                                                    ActivityStack.getInstance().finishActivity(IMStockListActivity.class);
                                                    ActivityStack.getInstance().finishActivity(IMWishListActivity.class);
                                                    finish();
                                                }
                                            }
                                        });
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                            }
                        });
            }
        });

        // Pull-to-refresh reloads page 1. Load-more only switches itself off, because only the
        // first page is ever requested.
        imBuyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCartInfo(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                imBuyRV.setLoadingMoreEnabled(false);
            }
        });
    }


    /**
     * Sends the message to the group whose id is stored under "group_id". It then opens that group
     * conversation, titled with the stored purchaser seller name, on the current activity. The
     * send is asynchronous and the conversation opens without waiting for its callbacks. If RongIM
     * or its client is null, nothing happens.
     */
    public void sendConfirmOrderMessage(MLConfirmOrderMessage confirmOrderMessage) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            String targetId = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
            RongIMClient.getInstance().sendMessage(conversationType, targetId, confirmOrderMessage,
                    null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            //消息本地数据库存储成功的回调
                            Log.d(logTag, "发送的文本消息已保存至本地数据库中");
                        }

                        // Only a success whose content is an MLConfirmOrderMessage is logged.
                        // Other content is ignored.
                        @Override
                        public void onSuccess(Message msg) {
                            //消息通过网络发送成功的回调
                            if (msg.getContent() instanceof MLConfirmOrderMessage) {
                                Log.d(logTag, "成功插入");
                            }
                        }

                        // A failed send is only logged, and the conversation has already been
                        // opened by then.
                        @Override
                        public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                            //消息发送失败的回调
                            Log.d(logTag, "发送消息失败，错误码: " + errorCode.getMessage() + "\n");
                        }
                    });
            String targetName = PreferenceHelper.getInstance(this).getString("im_purchaser_seller_name");
            RongIM.getInstance().startConversation(Core.getInstance().getCurrentActivity(), conversationType, targetId, targetName);
        }
    }

    /**
     * Always requests page 1 with a page size of 10. A REFRESH load clears the list and adds a new
     * head adapter, while any other load type appends body adapters after the existing ones. On
     * REFRESH, every outcome (success, failure or request error) ends the refresh indicator.
     */
    public void loadCartInfo(final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getCartListUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE_SIZE, 10)
                .params(ParamKeys.PAGE_NO, 1)
                .execute(new JsonCallback<CartResponse>(getActivity()) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        if (loadType == LoadType.REFRESH) {
                            imBuyRV.refreshComplete();
                        }
                    }

                    @Override
                    protected void onResult(CartResponse data, Call call) {
                        cartData = data;
                        List<CartResponse.CartItem> items = data.getData();
                        if (loadType == LoadType.REFRESH) {
                            // Clearing and notifying first removes the old rows before the new
                            // head adapter is added.
                            delegateAdapter.clear();
                            delegateAdapter.notifyDataSetChanged();
                            headAdapter = new IMBuyHeadAdapter(IMBuyActivity.this, new LinearLayoutHelper(), data);
                            delegateAdapter.addAdapter(headAdapter);
                            imBuyRV.refreshComplete();
                        }

                        // Each cart item adds a body adapter and a spec adapter. For example, 2
                        // items give head, body1, spec1, body2, spec2, which is 5 sub-adapters in
                        // all.
                        for (int i = 0; i < items.size(); i++) {
                            delegateAdapter.addAdapter(new IMBuyBodyAdapter(IMBuyActivity.this, new LinearLayoutHelper(), items.get(i)));
                            delegateAdapter.addAdapter(new IMBuyBodyStdAdapter(new LinearLayoutHelper(), items.get(i).getStd_info()));
                        }

                        // For example, goods_num 3 and goods_std_num 12 display "已选3种12件", and an
                        // amount of 250 displays "共计250元".
                        imBuyCountTV.setText("已选" + data.getCart_info().getGoods_num() + "种" + data.getCart_info().getGoods_std_num() + "件");
                        imBuyMoneyTV.setText("共计" + data.getCart_info().getAmount() + "元");
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        if (loadType == LoadType.REFRESH) {
                            imBuyRV.refreshComplete();
                        }
                    }
                });
    }


    /**
     * 选择地址，编辑地址后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 is handled. Any other code is ignored.
        switch (requestCode) {
            case 2000:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK reply is expected to carry extras holding the selected address
                    // under ParamKeys.ADDRESS.
                    Bundle bundle = data.getExtras();
                    DeliveryAddress selectedAddress = (DeliveryAddress) bundle.getSerializable(ParamKeys.ADDRESS);
                    // A null address leaves the head adapter's current address unchanged.
                    if (selectedAddress != null) {
                        headAdapter.setDeliverAddress(selectedAddress);
                        headAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
