/*
 * Shows the user's delivery addresses in a pull-to-refresh list and opens the add-address screen
 * from the title bar. registerHomeWatcher posts the address-list request with address type 0 and,
 * on success, builds a new adapter over the returned list and installs it. That load runs on every
 * onResume and on each pull-to-refresh, and every outcome of the request ends the list's refresh
 * indicator.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MyAddressAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyAddressActivity extends BaseActivity {


    @BindView(R.id.myAddressRV)
    XRecyclerView myAddressRV;
    @BindView(R.id.myAddressAddTV)
    TextView myAddressAddTV;
    /**
     * Null until the first successful load, then replaced by a new adapter on each one.
     */
    MyAddressAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initListener() {
        setTitle("我的地址", R.drawable.icon_plus_white);
        // A RecyclerView lays out no rows without a layout manager, so this is set before any
        // adapter arrives.
        myAddressRV.setLayoutManager(new LinearLayoutManager(getContext2()));
    }
    @OnClick(R.id.myAddressAddTV)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
    @Override
    public void onTitleBarClick(View view, TitleBarPosition type) {
        // Only the right title-bar position opens the add screen. Coming back triggers onResume,
        // which reloads the list so a new address appears.
        if (TitleBarPosition.right == type) {
            startActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The request sends no paging parameters and returns the whole list, so load-more is
        // turned off.
        myAddressRV.setLoadingMoreEnabled(false);
        myAddressRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh reuses the same full reload.
                registerHomeWatcher();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation refreshes the list each time the screen comes
        // back into view.
        registerHomeWatcher();
    }

    // 加载地址列表
    public void registerHomeWatcher() {
        // Address type 0 is sent as-is. refreshComplete is called in all three callbacks so the
        // spinner stops after a success, a server error or an exception.
        ApiRequests.postRequest(ApiManager.getInstance().getAddressListUrl())
                .params(ParamKeys.ADDRESS_TYPE,0)
                .execute(new JsonCallback<List<DeliveryAddress>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<DeliveryAddress> deliveryAddresses, Call call) {
                        myAddressRV.refreshComplete();
                        // Each success replaces the adapter instead of updating the old one, so
                        // the list always mirrors the latest response.
                        adapter = new MyAddressAdapter(deliveryAddresses, MyAddressActivity.this);
                        myAddressRV.setAdapter(adapter);
                    }

                    @Override
                    protected void onError(int code, String displayMessage, Call call) {
                        myAddressRV.refreshComplete();
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                        myAddressRV.refreshComplete();
                    }

                });
    }
}
