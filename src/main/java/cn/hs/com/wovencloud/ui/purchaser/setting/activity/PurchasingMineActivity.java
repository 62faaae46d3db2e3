/*
 * Lists the user's purchase requests in a list that supports pull-to-refresh and load-more, with a
 * search box above it. loadList posts the page size and page number. When the field is nonzero it
 * also sends the min_request_id cursor saved from the previous response. The success callback
 * saves the new cursor and hands the data to the adapter with a replace or append flag. It turns
 * load-more on only while that cursor is nonzero. Refresh, the keyboard search action and the
 * search icon all reset the cursor to 0 before reloading, so each restarts from the first batch.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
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

public class PurchasingMineActivity extends BaseSwipeBackActivity {

    @BindView(R.id.buyRV)
    XRecyclerView buyRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    private PurchaseBuyAdapter adapter;
    /**
     * Number of requests asked for in each batch.
     */
    private int pageSize = 5;
    /**
     * Paging cursor taken from the last response. While it is 0 it is left out of the request, and
     * a 0 coming back from the server turns load-more off.
     */
    private int minRequestId = 0;
    /**
     * Sent with every request as the page number.
     */
    private int pageNum = 1;
    private String keyword;

    @Override
    protected int initContentView() {
        return R.layout.purchase_buy;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean name, String className) {
        super.setToolBar(name, "我的求购");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        buyRV.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 5dp top offset to each item as spacing.
        buyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));
        adapter = new PurchaseBuyAdapter(getContext());
        buyRV.setAdapter(adapter);
        // The first load uses the replace flag, so the adapter starts from this batch alone.
        loadList(0);
        buyRV.setLoadingMoreProgressStyle(22);
        buyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor leaves it out of the request, so the server returns the
                // first batch again, which then replaces the list.
                minRequestId = 0;
                loadList(0);
            }

            @Override
            public void onLoadMore() {
                // Keeps the cursor from the last response, so the server continues after the rows
                // already shown and the adapter appends them.
                loadList(1);
            }
        });
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search key is consumed; other editor actions return false and keep
                // their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    minRequestId = 0;
                    keyword = seekEV.getText().toString().trim();
                    loadList(0);
                    KeyboardUtils.getInstance().hideSoftInput(PurchasingMineActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    // page 0 replaces the list, 1 appends the next batch
    private void loadList(final int page) {
        PostRequest request = ApiRequests.create(ApiManager.getInstance().myPurchaseRequestsUrl())
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_NUM, pageNum);
        // Example: the first load sends no cursor; if it answers with 42, the next load-more sends
        // 42, and so on until a response returns 0.
        if (minRequestId != 0) {
            request.params(ParamKeys.MIN_REQUEST_ID, minRequestId);
        }
        request.execute(new JsonCallback<RequestPage>(this) {
            @Override
            protected void onSuccess(RequestPage result, Call call) {
                // Saved before the adapter call so that the next loadMore continues from this
                // response.
                minRequestId = result.getMin_request_id();
                adapter.setData(result.getData(), page);
                // Both completions are called because either a refresh or a load-more may have
                // started this request.
                buyRV.refreshComplete();
                buyRV.loadMoreComplete();
                // A cursor of 0 from the server marks the end of the data, so load-more is
                // switched off; any other value re-enables it.
                if (minRequestId == 0) {
                    buyRV.setLoadingMoreEnabled(false);
                } else {
                    buyRV.setLoadingMoreEnabled(true);
                }
            }

            // Failures are not handled here; the list and the saved cursor stay as they were.
            @Override
            protected void onFailure(int i, String msg, Call call) {

            }

            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }
        });
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Same reload as the keyboard search action, but the soft keyboard is not hidden
                // here.
                minRequestId = 0;
                keyword = seekEV.getText().toString().trim();
                loadList(0);
                break;
            // Clicks on the scan icon are received but do nothing.
            case R.id.scanIV:
                break;
        }
    }
}
