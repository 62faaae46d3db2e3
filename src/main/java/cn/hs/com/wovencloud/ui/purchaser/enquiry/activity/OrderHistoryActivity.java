/*
 * Shows one partner's order history as a stack of vlayout sections and lets the user filter it by
 * keyword. initListener builds the VirtualLayoutManager and DelegateAdapter and fires the first
 * load, while initData wires pull-to-refresh and the keyboard search action. Both paths set the
 * shared seekKeyword and then call loadOrderHistory. Each successful response clears the
 * DelegateAdapter and rebuilds every section from the new model, and every outcome ends the list's
 * refresh state.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.OrderHistroyBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.OrderHistroyHead1Adapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.OrderHistroyHeadAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.OrderHistroyTopAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

//历史订单
public class OrderHistoryActivity extends BaseActivity {
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.orderHistoryRV)
    XRecyclerView orderHistoryRV;

    private OrderListResponse.OrderGroup supplierSettings;
    private int pageSize = 5;
    private int pageIndex = 1;
    /**
     * Null sends no keyword filter; the search action sets it and pull-to-refresh resets it to
     * null.
     */
    private String seekKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    /**
     * Created once in initListener and reused; loadOrderHistory empties and refills it on each
     * success, so it must exist before the first load.
     */
    private DelegateAdapter adapter;

    @Override
    public void initListener() {
        super.initListener();
        setTitle("历史订单");

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        // Passing false keeps each sub-adapter's item view types apart, so sections built by
        // different adapter classes never share view holders.
        adapter = new DelegateAdapter(layoutManager, false);
        orderHistoryRV.setLayoutManager(layoutManager);
        orderHistoryRV.setAdapter(adapter);
        // Runs only after the adapter is set, since the success callback writes into it.
        loadOrderHistory();
    }

    @Override
    public void initData() {
        // Load-more stays off: one request returns the whole history, and no page values are sent
        // with it.
        orderHistoryRV.setLoadingMoreEnabled(false);
        orderHistoryRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh drops any active search, so pulling down always shows the unfiltered
                // history.
                seekKeyword = null;
                loadOrderHistory();
            }

            @Override
            public void onLoadMore() {
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //修改回车键功能
                    // Trimmed text is sent as is, so an empty field sends an empty keyword rather
                    // than null.
                    seekKeyword = seekEV.getText().toString().trim();
                    loadOrderHistory();
                    registerBus();
                    handled = true;
                }

                // Only the search action is consumed; other editor actions return false and get
                // the default handling.
                return handled;
            }
        });
    }

    /**
     * The stored side gives the role passed to every section adapter. Own seller id comes from
     * preferences, the partner's seller id and level from the intent, and the keyword is null on
     * first load and after refresh.
     */
    private void loadOrderHistory() {
        // For example, a stored role of 0 sends the purchaser role string to the section adapters,
        // while any other role, or -1 when none is stored, sends an empty string.
        final String orderType = PreferenceHelper.getInstance(getContext2()).getInt(ParamKeys.USER_ROLE, -1) == 0 ? ApiManager.getInstance().getPurchaserRole() : "";
        ApiRequests.postRequest(ApiManager.getOrderHistoryUrl())
                .params(ParamKeys.FIRM_ID, PreferenceHelper.getInstance(getContext2())
                        .getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_FIRM_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_USER_LEVEL, getIntent().getStringExtra(ParamKeys.USER_LEVEL))
                .params(ParamKeys.KEYWORD, seekKeyword)
                .execute(new JsonCallback<OrderHistoryModel>(getActivity()) {
                    @Override
                    protected void onSuccess(OrderHistoryModel result, Call call) {
                        // Clearing first stops a refresh or search from appending a second copy of
                        // every section.
                        adapter.clear();
                        //顶部 供应商名字头像 地址
                        adapter.addAdapter(new OrderHistroyTopAdapter(OrderHistoryActivity.this,new LinearLayoutHelper(),result.getSeller_info(),orderType));
                        // Sections go in order: the top, then per month a head, then per order a
                        // head and body pair; two months with 3 and 1 orders give 1 + 2 + 2 × 4 =
                        // 11 sub-adapters.
                        for (int i = 0; i < result.getMonth_order().size(); i++) {
                            adapter.addAdapter(new OrderHistroyHeadAdapter(new LinearLayoutHelper(), result.getMonth_order().get(i),orderType));
                            for (int j = 0; j < result.getMonth_order().get(i).getOrder().size(); j++) {
                                OrderHistroyHead1Adapter orderHistroyHead1Adapter = new OrderHistroyHead1Adapter(new LinearLayoutHelper(), result.getMonth_order().get(i).getOrder().get(j),orderType);
                                adapter.addAdapter(orderHistroyHead1Adapter);
                                OrderHistroyBodyAdapter orderHistroyBodyAdapter=new OrderHistroyBodyAdapter(OrderHistoryActivity.this,new LinearLayoutHelper(), result.getMonth_order().get(i).getOrder().get(j).getGoods_info(), result.getMonth_order().get(i).getOrder().get(j),orderType);
                                adapter.addAdapter(orderHistroyBodyAdapter);
                                // The head adapter keeps a reference to the body adapter built
                                // from the same order, added just after it.
                                orderHistroyHead1Adapter.setBodyAdapter(orderHistroyBodyAdapter);
                            }
                        }
                        // The failure and exception callbacks also end the refresh, and the list
                        // keeps its previous sections.
                        orderHistoryRV.refreshComplete();
                        orderHistoryRV.loadMoreComplete();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {
                        orderHistoryRV.refreshComplete();
                        orderHistoryRV.loadMoreComplete();
                        Toast.makeText(getContext2(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                        orderHistoryRV.refreshComplete();
                        orderHistoryRV.loadMoreComplete();
                        Toast.makeText(getContext2(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Redraws all current sections from the data already held, without a new request.
     */
    public void registerHomeWatcher() {
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                break;
            case R.id.scanIV:
                break;
        }
    }
}
