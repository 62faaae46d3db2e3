/*
 * Lists finished orders in a pull-to-refresh XRecyclerView backed by a vlayout DelegateAdapter,
 * with a search box for a keyword. initData calls onPause2, which wires the list, starts the first
 * load and hooks the keyboard search action; the search icon and a pull-down also reload. Each
 * successful load clears the delegate adapter and adds one new OrderMyFinishAdapter holding the
 * whole result, so results replace earlier ones rather than being appended. Every request sends
 * whatever searchKeyword currently holds.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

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
 * 已完成订单列表
 */
public class FinishedOrderFragment extends BaseFragment {


    @BindView(R.id.finishedOrderRV)
    XRecyclerView finishedOrderRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    private DelegateAdapter delegateAdapter;
    private OrderMyFinishAdapter orderAdapter;

    /**
     * Null until the first search, and shared by all load paths, so a pull-down refresh repeats
     * the last search.
     */
    private String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finished_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onPause2();
    }

    @Override
    public void onPause2() {
        seekEV.setHint("请输入客户名/订单号进行搜索");


        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        finishedOrderRV.setLayoutManager(manager);
        // Load more is off and onLoadMore is empty, so the full result always comes from a single
        // request.
        finishedOrderRV.setLoadingMoreEnabled(false);

        delegateAdapter = new DelegateAdapter(manager, false);
        finishedOrderRV.setAdapter(delegateAdapter);
        finishedOrderRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The first load runs before any search has been entered, so it sends a null keyword.
        loadOrders();
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns "  A12 " into "A12", and input made only of spaces is sent as
                    // an empty string.
                    searchKeyword = seekEV.getText().toString().trim();
                    loadOrders();
                    registerBus();
                    return true;
                }
                return false;
            }
        });
    }



    private void loadOrders() {
        ApiRequests.postRequest(ApiManager.getInstance().getFinishedOrderListUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TOKEN))
                .params(ParamKeys.SEARCH_KEYWORD, searchKeyword)
                .execute(new JsonCallback<List<OrderMyFinishItem>>(getActivity()) {
                    // On errors and failures the list keeps what it already shows; the error is
                    // shown and the refresh is marked complete.
                    @Override
                    protected void onError(int code, String msg, Call call) {
                        super.onError(code, msg, call);
                        finishedOrderRV.refreshComplete();
                    }

                    @Override
                    protected void onSuccess(final List<OrderMyFinishItem> orderMyFinishItems, Call call) {
                        // Clearing first makes the new result replace the list; without it, each
                        // load would stack another adapter section under the old ones.
                        delegateAdapter.clear();
                        // The intent targets the details activity and is built from Core's
                        // context; the adapter receives it to open details.
                        Intent intent = new Intent(Core.getInstance(), OrderMyFinishDetailsActivity.class);
                        delegateAdapter.addAdapter(new OrderMyFinishAdapter(getContext(), new LinearLayoutHelper(), orderMyFinishItems, intent));
                        // Ends the pull-down indicator once the new data is in place.
                        finishedOrderRV.refreshComplete();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        super.onFailure(call, response, e);
                        finishedOrderRV.refreshComplete();
                    }
                });
    }


    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Same path as the keyboard search action: the trimmed text becomes the keyword,
                // then a full reload runs.
                searchKeyword = seekEV.getText().toString().trim();
                loadOrders();
                break;
            case R.id.scanIV:
                break;
        }
    }
}
