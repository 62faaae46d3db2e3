/*
 * Shows a pull-to-refresh, load-more list of purchase requests, filled from the order-list
 * endpoint into a PurchaseBuyAdapter. initStates sets up the list and issues the first load;
 * refresh, the search icon and the keyboard search action reset the paging cursor and reload,
 * while reaching the end loads the next batch. Paging depends on minRequestId, which each
 * successful response overwrites and the next request sends back.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.listen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.PurchaseBuyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestPage;

import cn.hs.com.wovencloud.util.KeyboardUtils;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class AskProgressFragment extends BaseFragment {

    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;

    @BindView(R.id.buyRV)
    XRecyclerView buyRV;

    private PurchaseBuyAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private int pageSize = 5;
    /**
     * Paging cursor: 0 means start from the top and is never sent; a nonzero value comes from the
     * last response and is sent as MIN_REQUEST_ID. For example, a first load sends no cursor, gets
     * back 37 and enables load-more; the next load-more sends 37, and a later response of 0 turns
     * load-more off.
     */
    private int minRequestId = 0;
    private int pageNo = 1;

    private String keyword;

    /**
     * The page argument is not sent to the server; it only reaches the adapter's setData along
     * with the results, with 0 used for refresh or search and 1 for load-more.
     */
    private void loadOrders(final int page) {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getOrderListUrl())
                .params(ParamKeys.PAGE_SIZE, pageSize);

        request.params(ParamKeys.PAGE_NO, pageNo);
        if (minRequestId != 0) {
            request.params(ParamKeys.MIN_REQUEST_ID, minRequestId);
        }

        request.execute(new JsonCallback<RequestPage>(getActivity()) {

            @Override
            protected void onSuccess(RequestPage response, Call call) {
                // Stored before the adapter update so the next load-more continues from where this
                // response ended.
                minRequestId = response.getMin_request_id();
                adapter.setData(response.getData(), page);
                // Both complete calls run on every outcome, success, error or failure, so
                // whichever indicator started this load is stopped.
                buyRV.refreshComplete();
                buyRV.loadMoreComplete();
                if (minRequestId == 0) {
                    buyRV.setLoadingMoreEnabled(false);
                } else {
                    buyRV.setLoadingMoreEnabled(true);
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg, Call call) {
                buyRV.refreshComplete();
                buyRV.loadMoreComplete();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
                buyRV.refreshComplete();
                buyRV.loadMoreComplete();
            }
        });
    }

    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivNavBack;

    /**
     * Both icons share this handler; the search icon resets the cursor, reads the trimmed search
     * text and reloads from the start.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                minRequestId = 0;
                keyword = seekEV.getText().toString().trim();
                loadOrders(0);
                break;
            case R.id.scanIV:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_progress;
    }

    @Override
    protected void parseArguments(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, @Nullable Bundle bundle) {

    }
    /**
     * The adapter is created and attached before the first loadOrders call, which matters because
     * onSuccess writes straight into it.
     */
    @Override
    protected void initStates() {
        atvToolBarMainTitle.setText("求购进展");

        buyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        buyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));
        adapter = new PurchaseBuyAdapter(getContext());
        buyRV.setAdapter(adapter);
        loadOrders(0);

        buyRV.setLoadingMoreProgressStyle(22);
        // Refresh clears the cursor so the request starts from the top; load-more keeps it so the
        // request continues after the last result.
        buyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                minRequestId = 0;
                loadOrders(0);
            }

            @Override
            public void onLoadMore() {
                loadOrders(1);
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; it repeats the search-icon path
                // and also hides the keyboard, while other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    minRequestId = 0;
                    keyword = seekEV.getText().toString().trim();
                    loadOrders(0);
                    KeyboardUtils.getInstance().hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
    }
}
