/*
 * Shows the supplier's new orders in a pull-to-refresh list built from vlayout sub-adapters.
 * initListener attaches a VirtualLayoutManager and a DelegateAdapter to the XRecyclerView. A
 * REFRESH is triggered by onResume, by pull-to-refresh, and by a search from the keyboard or the
 * search icon. Scrolling to the end triggers LOAD_MORE until the count of loaded groups reaches
 * the server's record count. loadOrders posts the user id, page fields and keyword; on success it
 * adds one head adapter per order group, plus a body and a foot adapter per order. The inherited
 * fields pageState and titleTextColor carry the loaded count and the record count between these
 * callbacks.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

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
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderFootAdapter;
import cn.hs.com.wovencloud.ui.supplier.enquiry.adapter.OrderHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewOrderActivity extends BaseActivity {

    @BindView(R.id.newOrderRV)
    XRecyclerView newOrderRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    /**
     * Holds one sub-adapter per visible block (head, body or foot); clearing it empties the list,
     * and blocks added in onSuccess stay until the next REFRESH.
     */
    private DelegateAdapter adapter;

    /**
     * Search text last taken from seekEV; it is null before the first search and stays in effect
     * for later refreshes and load-more calls until another search replaces it.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_order;
    }

    @Override
    public void initListener() {
        setTitle("新订单");
        // The same VirtualLayoutManager goes to both the DelegateAdapter and the list, so the
        // LinearLayoutHelper of each sub-adapter drives the layout.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        adapter = new DelegateAdapter(layoutManager, false);
        newOrderRV.setLayoutManager(layoutManager);
        newOrderRV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from scratch each time the activity resumes, including the first time it is
        // shown; no other startup call in this class loads data.
        loadOrders(LoadType.REFRESH);
    }

    @Override
    public void initData() {
        // style of the load-more progress indicator
        newOrderRV.setLoadingMoreProgressStyle(22);
        newOrderRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Stops the footer spinner without a request once pageState, the number of order
                // groups counted so far, reaches titleTextColor, the record count from the last
                // response; e.g. 20 groups loaded against a record count of 20 ends paging.
                if (pageState >= titleTextColor) {
                    newOrderRV.loadMoreComplete();
                } else {
                    loadOrders(LoadType.LOAD_MORE);
                }
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it,
                // while returning false for any other action leaves the editor's default handling
                // in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns a query of only spaces into an empty keyword.
                    keyword = seekEV.getText().toString().trim();
                    loadOrders(LoadType.REFRESH);
                    registerBus();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadOrders(final int loadType) {
        // The user id is read from stored preferences; defaultPage and retryCount are sent as the
        // page number and page size, and the current keyword is sent as it stands.
        ApiRequests.postRequest(ApiManager.getInstance().getNewOrderListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getApplicationContext()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.PAGE, defaultPage)
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.KEYWORD, keyword)
                .execute(new JsonCallback<NewOrderListResponse>(getActivity()) {
                    // On errors the list keeps its rows and the loading indicators are stopped.
                    @Override
                    protected void onCodeError(int code, String message, Call call) {
                        newOrderRV.refreshComplete();
                        newOrderRV.loadMoreComplete();
                        super.onCodeError(code, message, call);
                    }

                    @Override
                    protected void onSuccess(NewOrderListResponse response, Call call) {
                        // A REFRESH resets the group counter and drops all sub-adapters before the
                        // new rows go in; LOAD_MORE appends after the existing ones.
                        if (loadType == LoadType.REFRESH) {
                            pageState = 0;
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Overwritten on each success, so the load-more check compares against the
                        // latest total from the server.
                        titleTextColor = response.getRecordcount();
                        List<NewOrderListResponse.OrderGroup> orderGroups = response.getData();
                        // Example: two groups holding 3 and 1 orders add 1+3*2 and 1+1*2 blocks,
                        // 10 sub-adapters in all, and raise pageState by 2, because it counts
                        // groups, not orders.
                        for (int i = 0; i < orderGroups.size(); i++) {
                            pageState += 1;
                            adapter.addAdapter(new OrderHeadAdapter(getContext2(), new LinearLayoutHelper(), orderGroups.get(i)));
                            for (int j = 0; j < orderGroups.get(i).getOrder().size(); j++) {
                                adapter.addAdapter(new OrderBodyAdapter(NewOrderActivity.this, new LinearLayoutHelper(), orderGroups.get(i).getOrder().get(j)));
                                // The foot block receives the order's goods list and guarantee
                                // flag as separate arguments, in addition to the order itself.
                                adapter.addAdapter(new OrderFootAdapter(NewOrderActivity.this, new LinearLayoutHelper(), orderGroups.get(i).getOrder().get(j).getGoods_info(), orderGroups.get(i).getOrder().get(j), orderGroups.get(i).getOrder().get(j).getIs_guarantee()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Both indicators are stopped whichever load type ran, as in the error
                        // callbacks.
                        newOrderRV.refreshComplete();
                        newOrderRV.loadMoreComplete();
                    }

                    @Override
                    protected void onNetworkError(Call call, Response response, Exception e) {
                        newOrderRV.refreshComplete();
                        newOrderRV.loadMoreComplete();
                        super.onNetworkError(call, response, e);
                    }
                });
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Same flow as the keyboard search action: take the trimmed text, reload with
                // REFRESH, then call registerBus.
                keyword = seekEV.getText().toString().trim();
                loadOrders(LoadType.REFRESH);
                registerBus();
                break;
            case R.id.scanIV:
                break;
        }
    }
}
