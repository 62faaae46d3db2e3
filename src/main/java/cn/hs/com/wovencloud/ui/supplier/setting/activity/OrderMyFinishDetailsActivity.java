/*
 * Shows a finished order with a header (logo, name and amount from seller_info), a list of its
 * orders and a contact button. initListener sets up the RecyclerView with a VirtualLayoutManager
 * and a DelegateAdapter holding one OrderMyFinishDetailsAdapter. It then picks, from the intent,
 * either the purchaser or the supplier detail request together with the matching adjust activity,
 * and calls onLoadData to wire the contact button. Each request's success callback stores the
 * result in orderDetail and fills the header and the adapter. The contact button reads
 * orderDetail, so it does nothing until a request has succeeded.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FinishOrderResult;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyFinishDetailsAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 订单详情(已完成)
 */
public class OrderMyFinishDetailsActivity extends BaseActivity {
    @BindView(R.id.orderMyFinishDetailsRV)
    RecyclerView orderMyFinishDetailsRV;
    @BindView(R.id.finishUserIconIV)
    ImageView finishUserIconIV;
    @BindView(R.id.finishUsernameTV)
    TextView finishUsernameTV;
    @BindView(R.id.finishUsernameMoenyTV)
    TextView finishUsernameMoenyTV;
    @BindView(R.id.lxTV)
    TextView lxTV;

    /**
     * The DelegateAdapter's only sub-adapter. On success it receives the order list, the adjust
     * intent and the whole result.
     */
    private OrderMyFinishDetailsAdapter orderMyFinishDetailsAdapter;

    //订单详情数据
    private FinishOrderResult orderDetail;

    /**
     * The adjust screen handed to the adapter with the data: PurchaseOrderDetailAdjustActivity
     * without the URL extra, SupplyOrderDetailAdjustActivity with it.
     */
    private Intent intent ;
    /**
     * Whether this is null decides both the request and the chat type. It is not sent as a request
     * parameter.
     */
    private String  orderId ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_my_finish_details;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("已完成订单");
        // 创建VirtualLayoutManager对象。这个对象用于设置RecyclerView的LayoutManager,设置布局管理器
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        // The DelegateAdapter is built on the same VirtualLayoutManager that the RecyclerView is
        // given, because that manager lays out the LayoutHelper of each sub-adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        // 设置布局管理器
        orderMyFinishDetailsRV.setLayoutManager(layoutManager);

        // 初始化Adapter对象，将LayoutHelper对象传入。
        orderMyFinishDetailsAdapter = new OrderMyFinishDetailsAdapter(new LinearLayoutHelper());

        // 将Adapter添加到DelegateAdapter中
        delegateAdapter.addAdapter(orderMyFinishDetailsAdapter);
        // 设置Adapter。
        orderMyFinishDetailsRV.setAdapter(delegateAdapter);

        //得到订单id
        orderId = getIntent().getStringExtra(ParamKeys.URL);
        // A missing URL extra (only the supplier's finished list puts it) selects the purchaser
        // path; a present one selects the supplier path.
        // The intent chosen here is handed to the adapter on success, so it is assigned before the
        // request starts.
        if (orderId == null){
            Log.i(logTag, "onInitView: 采查看详情");
            intent = new Intent(OrderMyFinishDetailsActivity.this, PurchaseOrderDetailAdjustActivity.class);
            registerHomeWatcher();
        }else {
            Log.i(logTag, "onInitView: 供查看详情"+orderId);
            intent = new Intent(OrderMyFinishDetailsActivity.this,SupplyOrderDetailAdjustActivity.class);
            loadSupplyOrderDetail();
        }
        // Called right after the request starts, so the contact listener is in place before any
        // response arrives.
        onLoadData();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        lxTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Uses the same orderId test as initListener, so the chat type matches the detail
                // path. Type "1" is for opening without the URL extra and "2" is for opening with it;
                // both take seller_info from the loaded detail.
                if (orderId == null) {
                    // orderDetail is still null while the request is pending or if it never
                    // succeeded, so the tap is ignored.
                    if (orderDetail != null) {
                        InquiryParams supParams = new InquiryParams();
                        supParams.setType("1");
                        supParams.setCustomer_id(orderDetail.getSeller_info().getSeller_id());
                        supParams.setCustomer_user_id(orderDetail.getSeller_info().getUser_id());

                        IMHelper.getInstance().initFromOrder(supParams);
                    }
                } else {
                    if (orderDetail != null) {
                        InquiryParams supParams = new InquiryParams();
                        supParams.setType("2");
                        supParams.setCustomer_id(orderDetail.getSeller_info().getSeller_id());
                        supParams.setCustomer_user_id(orderDetail.getSeller_info().getUser_id());
                        IMHelper.getInstance().initFromOrder(supParams);

                    }
                }
            }
        });
    }
    /**
     * @Description: 采购商已完成的订单详情
     */
    private void registerHomeWatcher() {
        // Purchaser detail: sends the stored user id and the SELLER_ID extra; no order number is
        // passed.
        ApiRequests.createRequest(ApiManager.getInstance().getPurchaserOrderDetailUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<FinishOrderResult>(getActivity()) {

                    @Override
                    protected void onSuccess(FinishOrderResult finishOrderResult, Call call) {
                            orderDetail = finishOrderResult;
                            // This path shows seller_logo_url, while the supplier path shows
                            // user_logo_url from the same seller_info.
                            ImageLoader.getInstance().displayImage(OrderMyFinishDetailsActivity.this, finishUserIconIV, finishOrderResult.getSeller_info().getSeller_logo_url());
                            finishUsernameTV.setText(finishOrderResult.getSeller_info().getSeller_name());
                            finishUsernameMoenyTV.setText(finishOrderResult.getSeller_info().getAmount());
                            // The adapter gets the orders, the intent chosen in initListener and
                            // the full result, and notifyDataSetChanged then redraws the list.
                            orderMyFinishDetailsAdapter.setOrderData(finishOrderResult.getOrders(), intent, finishOrderResult);
                            orderMyFinishDetailsAdapter.notifyDataSetChanged();
                        
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception t) {

                    }
                });

    } /**
     * @Description: 供应商订单
     */
    private void loadSupplyOrderDetail() {
        // Supplier detail: alongside the stored user id, sends the USER_ID extra as the target
        // user and the ORDER_NUMBER extra as the target order number.
        ApiRequests.createRequest(ApiManager.getInstance().getSupplierOrderDetailUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.TARGET_USER_ID, getIntent().getStringExtra(ParamKeys.USER_ID))
                .params(ParamKeys.TARGET_ORDER_NUMBER, getIntent().getStringExtra(ParamKeys.ORDER_NUMBER))
                .execute(new JsonCallback<FinishOrderResult>(getActivity()) {

                    @Override
                    protected void onSuccess(FinishOrderResult finishOrderResult, Call call) {

                        orderDetail = finishOrderResult;
                        Log.i(logTag, "onExecuteSuccess: "+ com.app.framework.common.AppContextHolder.toJson(finishOrderResult));
                        if (OrderMyFinishDetailsActivity.this != null) {
                            // Uses user_logo_url, whereas the purchaser path uses seller_logo_url.
                            ImageLoader.getInstance().displayImage(OrderMyFinishDetailsActivity.this, finishUserIconIV, finishOrderResult.getSeller_info().getUser_logo_url());
                        }
                        finishUsernameTV.setText(finishOrderResult.getSeller_info().getSeller_name());
                        finishUsernameMoenyTV.setText(finishOrderResult.getSeller_info().getAmount());
                        orderMyFinishDetailsAdapter.setOrderData(finishOrderResult.getOrders(), intent, finishOrderResult);
                        orderMyFinishDetailsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception t) {

                    }
                });

    }

}
