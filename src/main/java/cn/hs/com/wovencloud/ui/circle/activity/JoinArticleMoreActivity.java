/*
 * Shows the articles the user has joined in a pull-to-refresh XRecyclerView, loading one page per
 * refresh or load-more gesture. loadData moves the inherited page index, posts it with the page
 * size and agent seller id, and on success replaces or appends the adapter's articles. Both
 * failure paths go through onLoadFailed, which stops the right indicator, gives back a failed
 * load-more's page and toasts any message.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussListResponse;
import cn.hs.com.wovencloud.ui.circle.adapter.JoinArticleMoreListAdapter;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我参与的圈文
 */
public class JoinArticleMoreActivity extends BaseSwipeBackActivity {

    @BindView(R.id.xrvMoreArticleListView)
    XRecyclerView xrvMoreArticleListView;
    private JoinArticleMoreListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_join_article_more;
    }

    @Override
    protected void setToolBar(boolean isFlag, String leftTitle) {
        super.setToolBar(isFlag, "我参与的圈文");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        xrvMoreArticleListView.setLayoutManager(layoutManager);
        adapter = new JoinArticleMoreListAdapter(this);
        xrvMoreArticleListView.setAdapter(adapter);
        xrvMoreArticleListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                loadData(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() { //上拉加载
                loadData(REQUEST_CODE_LOADMORE_DATA);
            }
        });
        // The loading listener is set first, so the refresh started here reaches loadData with
        // REQUEST_CODE_REFRESH_DATA.
        xrvMoreArticleListView.refresh();
    }

    /**
     * A refresh resets the page to 0 and a load-more advances it, for example from 0 to 1.
     * onLoadFailed takes a failed load-more back to 0, so the same page is asked for next time.
     */
    private void loadData(final int requestCode) {
        // 刷新时页码重置为0
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 0;
        } else {
            mPageIndex++;
        }
        ApiRequests.postRequest(ApiManager.getInstance().getJoinArticleListUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)

                .execute(new JsonCallback<DiscussListResponse>(this) {
                    @Override
                    protected void onSuccess(DiscussListResponse response, Call call) {
                        // A refresh replaces the articles and ends the pull-down indicator; a
                        // load-more appends them and ends the footer indicator.
                        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
                            adapter.setArticles(response.getData());
                            xrvMoreArticleListView.refreshComplete();
                        } else {
                            adapter.addArticles(response.getData());
                            xrvMoreArticleListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        // The server's message is passed on so that onLoadFailed can toast it.
                        onLoadFailed(requestCode, msg);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // No message is passed here, so onLoadFailed only resets the indicator and
                        // the page.
                        onLoadFailed(requestCode, null);
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }
                });
    }

    /**
     * A refresh failure just ends the pull-down state, while a load-more failure also undoes the
     * page increment. The toast appears only for a message that is neither null nor empty, as
     * checked by TextUtils.isEmpty.
     */
    private void onLoadFailed(int requestCode, String message) {
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            xrvMoreArticleListView.refreshComplete();
        } else {
            mPageIndex--;
            xrvMoreArticleListView.loadMoreComplete();
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


}
