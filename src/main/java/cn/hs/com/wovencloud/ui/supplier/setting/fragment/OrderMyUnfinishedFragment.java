/*
 * Shows the user's unfinished orders as a paged, pull-to-refresh list. initData first runs
 * onPause2, which builds the DelegateAdapter and loads page 1, and then onShow, which attaches the
 * refresh and load-more listener. Each page is posted to the unfinished-order URL. Each order
 * group in the response adds one head adapter, and each of its sub-orders adds a sub-order header
 * adapter and a goods body adapter. The fields pageNo, totalCount and headAdapters are shared by
 * the listener and the network callbacks.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

import android.os.Bundle;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyUnfinishedBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyUnfinishedHead1Adapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OrderMyUnfinishedHeadAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
* 未完成的订单
*/
public class OrderMyUnfinishedFragment extends BaseFragment {

    @BindView(R.id.orderMyUnfinishedRV)
    XRecyclerView orderMyUnfinishedRV;

    private DelegateAdapter delegateAdapter;
    /**
     * Five order groups are requested per page. pageNo is the last page requested and counts from
     * 1.
     */
    private int pageSize = 5;
    private int pageNo = 1;
    /**
     * Holds one entry per parent order group loaded so far, across all pages. Sub-order and body
     * adapters are not counted, and its size is what onLoadMore compares with totalCount.
     */
    private List<OrderMyUnfinishedHeadAdapter> headAdapters = new ArrayList<>();
    /**
     * Set from the recordcount of the latest successful response. It stays 0 until the first
     * success.
     */
    private int totalCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_my_unfinished;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onPause2 must run first because it creates delegateAdapter, which loadOrders and the
        // listener set up in onShow both use.
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(manager, false);
        orderMyUnfinishedRV.setLayoutManager(manager);
        orderMyUnfinishedRV.setAdapter(delegateAdapter);

        // Type 0 clears any existing rows before loading page 1.
        loadOrders(pageSize, pageNo, 0);

    }


    @Override
    public void onShow() {
        orderMyUnfinishedRV.setLoadingMoreProgressStyle(22);
        orderMyUnfinishedRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and turns load-more back on, because onLoadMore may
                // have disabled it once every group was loaded.
                pageNo = 1;
                loadOrders(pageSize, pageNo, 0);
                orderMyUnfinishedRV.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                // With totalCount 12 and 10 groups loaded, pageNo goes from 2 to 3 and another
                // page is fetched. With all 12 loaded, load-more is switched off instead.
                if (headAdapters.size() >= totalCount) {
                    orderMyUnfinishedRV.setLoadingMoreEnabled(false);
                } else {
                    pageNo++;
                    loadOrders(pageSize, pageNo, 1);

                }
            }
        });
    }


    /**
     * Undoes the pageNo increment after a failed load-more, so the next load-more asks for the
     * same page again. For example, a failure on page 3 puts pageNo back to 2. It also stops both
     * list spinners.
     */
    private void finishFailedLoad(int requestedPageNo, int type) {
        // A refresh (type 0) never incremented pageNo, so there is nothing to undo. The equality
        // check skips the rollback when a later refresh or load-more has already moved pageNo.
        if (type != 0 && pageNo == requestedPageNo) {
            pageNo = requestedPageNo - 1;
        }
        orderMyUnfinishedRV.refreshComplete();
        orderMyUnfinishedRV.loadMoreComplete();
    }

    // type 0 clears the list before loading, any other value appends the page
    private void loadOrders(int pageSize, final int pageNo, final int type) {
        // The rows are cleared before the request is sent. The list is therefore empty while the
        // refresh is pending, and it stays empty if the request fails.
        if (type == 0) {
            delegateAdapter.clear();
            headAdapters.clear();
        }
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getUnfinishedOrderUrl())
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN))
                .params(ParamKeys.KEY_PAGE_SIZE, pageSize)
                .params(ParamKeys.KEY_PAGE_NO, pageNo);

        // Inside these callbacks, pageNo is the final parameter, which is the requested page. It
        // shadows the field, and that is why the failure handlers pass it on as requestedPageNo.
        request.execute(new JsonCallback<OrderListResponse>(getActivity()) {
            @Override
            protected void onSuccess(OrderListResponse orderListResponse, Call call) {
                totalCount = orderListResponse.getRecordcount();
                List<OrderListResponse.OrderGroup> data = orderListResponse.getData();

                for (int i = 0; i < data.size(); i++) {
                    //逐个推入父订单信息
                    OrderMyUnfinishedHeadAdapter headAdapter = new OrderMyUnfinishedHeadAdapter(getContext(), new LinearLayoutHelper(), data.get(i));
                    headAdapters.add(headAdapter);
                    delegateAdapter.addAdapter(headAdapter);

                    //遍历每个订单中的子订单，逐个入列
                    for (int j = 0; j < data.get(i).getOrder().size(); j++) {
                        OrderMyUnfinishedHead1Adapter headAdapter1 = new OrderMyUnfinishedHead1Adapter(getContext(), new LinearLayoutHelper(),
                                data.get(i).getOrder().get(j));
                        delegateAdapter.addAdapter(headAdapter1);

                        OrderMyUnfinishedBodyAdapter bodyAdapter = new OrderMyUnfinishedBodyAdapter(getContext(), new LinearLayoutHelper(),
                                data.get(i).getOrder().get(j).getGoods_info());
                        delegateAdapter.addAdapter(bodyAdapter);
                    }
                }
                orderMyUnfinishedRV.refreshComplete();
                orderMyUnfinishedRV.loadMoreComplete();
                // The list is notified once, after every adapter for the page has been added.
                delegateAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(int code, String error, Call call) {
                finishFailedLoad(pageNo, type);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                finishFailedLoad(pageNo, type);
            }

        });
    }


}
