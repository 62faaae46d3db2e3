/*
 * Shows the current user's finished orders, fetched from the finished-order endpoint with an
 * optional keyword, in an XRecyclerView driven by a vlayout DelegateAdapter. initData calls
 * onPause2, which builds the layout manager and the delegate adapter. onPause2 then calls onShow,
 * which styles the list, attaches the pull-to-refresh and keyboard search listeners and starts a
 * refresh, and afterwards calls loadOrders directly. Each successful response swaps the delegate's
 * content for a new OrderMyFinishAdapter, which carries an Intent for the details screen.
 * searchKey is shared by the search entry points, the refresh listener and loadOrders.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OrderMyFinishDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyFinishAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderMyFinishItem;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 已完成订单
 */

public class OrderMyFinishFragment extends BaseFragment {


    @BindView(R.id.orderMyFinishRV)
    XRecyclerView orderMyFinishRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    /**
     * Replaced on each successful load; only the latest one sits inside delegateAdapter.
     */
    private OrderMyFinishAdapter adapter;
    /**
     * Holds the sub-adapters; onSuccess clears it before adding the new one.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Null after a pull-to-refresh, otherwise the last trimmed search text. It is sent as the
     * keyword parameter on every request, including when it is null.
     */
    String searchKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_my_finish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onPause2();
    }

    @Override
    public void onPause2() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        // The false argument tells vlayout that sub-adapters do not share item view types, so it
        // keeps their types apart.
        delegateAdapter = new DelegateAdapter(manager, false);
        orderMyFinishRV.setLayoutManager(manager);
        orderMyFinishRV.setAdapter(delegateAdapter);
        onShow();
        loadOrders();
    }

    @Override
    public void onShow() {
        super.onShow();
        orderMyFinishRV.setRefreshProgressStyle(22);
        // 加载更多样式
        orderMyFinishRV.setLoadingMoreProgressStyle(7);
        // 自定义下拉箭头图片
        orderMyFinishRV.setArrowImageView(R.drawable.iconfont_downgrey);
        // 下拉刷新时间是否显示
        orderMyFinishRV.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // 自定义加载更多结束提示语
        orderMyFinishRV.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        orderMyFinishRV.setLimitNumberToCallLoadMore(2);
        orderMyFinishRV.setLoadingMoreProgressStyle(22);
        // 监听事件
        orderMyFinishRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops any search term and reloads the unfiltered list, while
                // the text typed in seekEV stays as it is.
                searchKey = null;
                loadOrders();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts a refresh right away; it reaches loadOrders through onRefresh with searchKey
        // cleared.
        orderMyFinishRV.refresh();
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false to the
                // EditText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = seekEV.getText().toString().trim();
                    loadOrders();
                    registerBus();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void loadOrders() {
        // The user id is read from PreferenceHelper under ParamKeys.USER_ID and sent with each
        // request; no page parameters are sent.
        ApiRequests.postRequest(ApiManager.getInstance().getFinishedOrderListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext()).getValue(ParamKeys.USER_ID))
                .params(ParamKeys.KEYWORD, searchKey)
                .execute(new JsonCallback<List<OrderMyFinishItem>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<OrderMyFinishItem> list, Call call) {
                        // Clearing before addAdapter keeps a single OrderMyFinishAdapter in the
                        // delegate; otherwise each reload would add another block of rows below
                        // the old ones.
                        delegateAdapter.clear();
                        // Uses Core.getInstance() as the Context and carries the details URL under
                        // ParamKeys.URL; it is handed to the new adapter along with the list.
                        Intent intent = new Intent(Core.getInstance(), OrderMyFinishDetailsActivity.class);
                        intent.putExtra(ParamKeys.URL, ApiManager.getInstance().getFinishedOrderDetailsUrl());
                        adapter = new OrderMyFinishAdapter
                                (getContext(), new LinearLayoutHelper(), list, intent);
                        delegateAdapter.addAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Both indicators are ended because loadOrders is not told whether a
                        // refresh, a search or onPause2 started it.
                        orderMyFinishRV.refreshComplete();
                        orderMyFinishRV.loadMoreComplete();
                    }

                    // Failures leave the previous list as it was and end both indicators.
                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        orderMyFinishRV.refreshComplete();
                        orderMyFinishRV.loadMoreComplete();
                    }

                    @Override
                    protected void onFailure(int code, String return_msg, Call call) {
                        super.onFailure(code, return_msg, call);
                        orderMyFinishRV.refreshComplete();
                        orderMyFinishRV.loadMoreComplete();
                    }
                });
    }

    /**
     * Searches the same way as the keyboard action, except that registerBus is not called;
     * searchKey stays set until the next pull-to-refresh clears it.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                searchKey = seekEV.getText().toString().trim();
                loadOrders();
                break;
        }
    }
}
