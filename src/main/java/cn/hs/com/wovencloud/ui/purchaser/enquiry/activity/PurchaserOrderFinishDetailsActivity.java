/*
 * Shows a partner's finished orders for the current user: a header with the partner's logo, name
 * and amount, and a list of orders below it. initListener sets up a vlayout list that holds one
 * OrderMyFinishDetailsAdapter and then calls registerHomeWatcher. That method posts the request
 * with the user's own firm id from preferences and the partner's firm id and level from the
 * intent. On success the header views are filled, the orders go to the adapter, and the adapter is
 * told to redraw.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyFinishDetailsAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FinishOrderResult;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

public class PurchaserOrderFinishDetailsActivity extends BaseActivity {

    @BindView(R.id.finishUserIconIV)
    ImageView finishUserIconIV;
    @BindView(R.id.finishUsernameTV)
    TextView finishUsernameTV;
    @BindView(R.id.finishUsernameMoenyTV)
    TextView finishUsernameMoenyTV;
    @BindView(R.id.orderMyFinishDetailsRV)
    RecyclerView orderMyFinishDetailsRV;
    /**
     * Holds the one order adapter inside the DelegateAdapter; the success callback feeds its data
     * into it.
     */
    private OrderMyFinishDetailsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_my_finish_details;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("已完成订单");


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        // This local DelegateAdapter shadows the field of the same name, so this.adapter is needed
        // below to reach the order adapter.
        final DelegateAdapter adapter = new DelegateAdapter(layoutManager, false);
        orderMyFinishDetailsRV.setLayoutManager(layoutManager);
        this.adapter = new OrderMyFinishDetailsAdapter(new LinearLayoutHelper());
        adapter.addAdapter(this.adapter);
        orderMyFinishDetailsRV.setAdapter(adapter);
        registerHomeWatcher();
    }

    private void registerHomeWatcher() {
        // The partner id here is read from the FIRM_ID intent extra, not from SELLER_ID.
        ApiRequests.postRequest(ApiManager.getInstance().getFinishedOrderDetailUrl())
                .params(ParamKeys.FIRM_ID, PreferenceHelper.getInstance(getContext2())
                        .getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_FIRM_ID, getIntent().getStringExtra(ParamKeys.FIRM_ID))
                .params(ParamKeys.TARGET_USER_LEVEL, getIntent().getStringExtra(ParamKeys.USER_LEVEL))
                .execute(new JsonCallback<FinishOrderResult>(getActivity()) {
                    @Override
                    protected void onSuccess(FinishOrderResult result, Call call) {
                        // The header and the list are both filled from this one response, header
                        // first.
                        ImageLoader.getInstance().displayImage(getActivity(), finishUserIconIV, result.getSeller_info().getUser_logo_url());
                        finishUsernameTV.setText(result.getSeller_info().getSeller_name());
                        finishUsernameMoenyTV.setText(result.getSeller_info().getAmount());
                        // This intent goes to the adapter together with the orders and the whole
                        // result.
                        Intent orderFinishIntent = new Intent(getActivity(), PurchaseOrderDetailAdjustActivity.class);
                        adapter.setOrderData(result.getOrders(), orderFinishIntent,result);
                        // Only the inner order adapter is notified, since it is the one whose data
                        // changed.
                        adapter.notifyDataSetChanged();
                    }

                    // Failures leave the header and list as they were and show no message.
                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {

                    }
                });
    }
}
