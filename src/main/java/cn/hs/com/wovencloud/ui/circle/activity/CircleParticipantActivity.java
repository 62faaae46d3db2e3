/*
 * Lists the members of the circle whose id is stored in preferences, twenty per page, in a
 * pull-to-refresh list. Refresh and load-more gestures both call loadJoiners, which moves the
 * inherited page index and posts the request. On success it replaces or appends the adapter's
 * data; both failure paths go to onJoinersFailed, which restores the index. initUiAndListener
 * creates the adapter and listener before its closing refresh call fetches page one, and back
 * navigation sets RESULT_OK before finishing.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.adapter.JoinersAdapter;
import cn.hs.com.wovencloud.ui.circle.model2.JoinerListData;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 圈子成员列表
 */
public class CircleParticipantActivity extends BaseSwipeBackActivity {

    /**
     * Bound by CircleParticipantActivity_ViewBinding; every load path uses it to end the refresh
     * or load-more indicator it started.
     */
    @BindView(R.id.xrvTopicJoinersList)
    XRecyclerView xrvTopicJoinersList;
    /**
     * Created in initUiAndListener; request callbacks replace its data on refresh and append to it
     * on load more.
     */
    private JoinersAdapter joinersAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_participant;
    }

    @Override
    protected void setToolBar(boolean isSelect, String title) {
        super.setToolBar(isSelect, "圈子成员");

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
    protected boolean isNeedFinish() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Sent as the page size with every request; the first load is a refresh that sets
        // mPageIndex to 1, so the index's starting value in the base class never reaches the
        // server.
        mPageSize = 20;
        // Overriding the default params makes each row fill the list's width and take only its own
        // height.
        LinearLayoutManager joinersLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        joinersLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvTopicJoinersList.setLayoutManager(joinersLayoutManager);
        xrvTopicJoinersList.setLayoutManager(joinersLayoutManager);
        // Adds half a dp, converted to pixels for the screen density, in the second position;
        // SpacesItemDecoration decides which side that is.
        xrvTopicJoinersList.addItemDecoration(new SpacesItemDecoration(
                0,
                ScreenUtils2.dpToPx(CircleParticipantActivity.this, 0.5f),
                0,
                0));
        xrvTopicJoinersList.setRefreshProgressStyle(22);
        xrvTopicJoinersList.setLoadingMoreProgressStyle(7);
        xrvTopicJoinersList.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvTopicJoinersList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvTopicJoinersList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvTopicJoinersList.setLimitNumberToCallLoadMore(2);
        joinersAdapter = new JoinersAdapter(this);
        xrvTopicJoinersList.setAdapter(joinersAdapter);
        // Both gestures share loadJoiners; the request code decides whether the index resets or
        // advances and whether results replace or extend the list.
        xrvTopicJoinersList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadJoiners(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() {
                loadJoiners(REQUEST_CODE_LOADMORE_DATA);
            }
        });

        // Back navigation always reports RESULT_OK to the caller before finishing, whether or not
        // anything changed on this screen.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Placed last, after the adapter and loading listener are in place, because the first page
        // arrives through them.
        xrvTopicJoinersList.refresh();
    }

    /**
     * 分页加载圈子成员
     *
     * @param requestCode 刷新或加载更多
     */
    private void loadJoiners(final int requestCode) {
        // The index changes before the request is sent and is restored if the request fails.
        // Example: page 2 fails, and the next load more asks for page 2 again.
        final int previousPageIndex = mPageIndex;
        // A refresh always restarts at page 1; load more asks for the next page, so with pages 1
        // and 2 shown it requests page 3.
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        ApiRequests.postRequest(ApiManager.getApi().getJoinersUrl())
                .params(ParamKeys.ACCESS_TOKEN, ApiManager.getApi().getAccessToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .execute(new JsonCallback<JoinerListData>(this) {

                    @Override
                    protected void onError(int errno, String errmsg, Call call) {
                        // Both failure callbacks restore the index saved before the request, so a
                        // failed refresh from page 3 returns the index to 3 instead of leaving it
                        // at 1.
                        onJoinersFailed(requestCode, previousPageIndex);
                    }

                    @Override
                    protected void onSuccess(JoinerListData joinerListData, Call call) {
                        // Refresh replaces the adapter's contents and load more appends; each
                        // branch then ends the loading indicator that matches its request.
                        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
                            joinersAdapter.setJoiners(joinerListData.getData());
                            xrvTopicJoinersList.refreshComplete();
                        } else {
                            joinersAdapter.addJoiners(joinerListData.getData());
                            xrvTopicJoinersList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        onJoinersFailed(requestCode, previousPageIndex);
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Shared failure handler: puts back the saved index, then stops whichever indicator the
     * request started.
     */
    private void onJoinersFailed(int requestCode, int previousPageIndex) {
        mPageIndex = previousPageIndex;
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            xrvTopicJoinersList.refreshComplete();
        } else {
            xrvTopicJoinersList.loadMoreComplete();
        }
    }
}
