/*
 * Lists supplies page by page in an XRecyclerView, with pull-to-refresh, load-more and a keyword
 * search started from the keyboard's search action. All three paths call loadPage. loadPage moves
 * the shared pageIndex, sends page number, page size and the optional keyword, and hands the
 * result to NeedAdapter. finishFailedLoad undoes the page step of a failed load-more, so the next
 * load-more asks for the same page again.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.NeedAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.MessageListResult;

import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyFragment extends BaseFragment {


    @BindView(R.id.supplyRV)
    XRecyclerView supplyRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    private NeedAdapter adapter;


    /**
     * Trimmed text of the last search, or empty when there is no filter. It is kept across refresh
     * and load-more, so paging stays within the same filter.
     */
    private String keyword;
    /**
     * Page size sent with every request. pageIndex starts at 1 and holds the page most recently
     * requested.
     */
    private int pageSize = 10;
    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.framgnet_supply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        seekEV.setHint("请输入供应标题/单号关键字搜索");
        // These default params give each row full width and wrapped height, instead of
        // LinearLayoutManager's wrap-content in both directions.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        supplyRV.setLayoutManager(manager);
        adapter = new NeedAdapter(0, getActivity());
        supplyRV.setAdapter(adapter);
        // The listener is attached before refresh() is called, so the initial refresh has a
        // handler.
        supplyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(LoadType.LOAD_MORE);
            }
        });
        supplyRV.refresh();

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEnter = false;
                // Only the IME search action is consumed; other actions return false and keep
                // their default handling. A whitespace-only entry trims to empty, which clears the
                // filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = seekEV.getText().toString().trim();
                    loadPage(LoadType.REFRESH);
                    hideSoftInput();
                    isEnter = true;
                }
                return isEnter;
            }
        });
    }

    /**
     * Refresh resets pageIndex to 1, and load-more advances it before sending. For example, after
     * pages 1 and 2 have loaded, load-more requests page 3; if that fails, finishFailedLoad moves
     * it back to 2.
     */
    private void loadPage(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        HttpParams params = new HttpParams();
        // Only a non-empty keyword is put into the params. Otherwise the params object becomes
        // null before it is passed to the request.
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEYWORD, keyword);
        } else {
            params = null;
        }

        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().supplyListUrl());
        request.params(ParamKeys.PAGE_NUM, pageIndex);
        request.params(ParamKeys.PAGE_SIZE, pageSize);
        request.params(params);

        request.execute(new JsonCallback<MessageListResult>(getActivity()) {
            @Override
            protected void onFailure(int code, String msg, Call call) {
                finishFailedLoad(loadType);
            }

            @Override
            protected void onSuccess(MessageListResult result, Call call) {
                // The page goes to the adapter together with loadType, then the indicator for the
                // same kind of load is stopped.
                adapter.setItems(result.getData(), loadType);
                if (loadType == LoadType.REFRESH) {
                    supplyRV.refreshComplete();
                } else {
                    supplyRV.loadMoreComplete();
                }
            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                finishFailedLoad(loadType);
            }
        });
    }


    /**
     * Stops the indicator for the kind of load that failed. Only load-more rolls back pageIndex,
     * because refresh has already set it to 1.
     */
    private void finishFailedLoad(int loadType) {
        if (loadType == LoadType.REFRESH) {
            supplyRV.refreshComplete();
        } else {
            pageIndex--;
            supplyRV.loadMoreComplete();
        }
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
