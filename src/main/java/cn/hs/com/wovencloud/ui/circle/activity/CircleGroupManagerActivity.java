/*
 * Shows a paged list of circle participants in an XRecyclerView, filled from a POST request that
 * sends the token, user id, page index and a page size of 20. Pull-to-refresh and load-more both
 * go through loadData, which sets the page index inherited from the base activity before sending.
 * On success, a refresh replaces the adapter's items and a load-more appends to them. Any failure
 * goes through onLoadFailed, which ends the spinner and, for load-more, steps the page back so the
 * same page is asked for again.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleManagerAdapter;
import cn.hs.com.wovencloud.ui.circle.model2.CircleMemberList;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class CircleGroupManagerActivity extends BaseSwipeBackActivity {
    @BindView(R.id.xrvTopicJoinersList)
    XRecyclerView xrvTopicJoinersList;
    private CircleManagerAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_group_manager;
    }

    /**
     * The title passed in is ignored and the toolbar always shows the fixed participants title.
     */
    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "参与者");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Items added without their own layout params get full width and wrapped height, so each
        // row spans the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvTopicJoinersList.setLayoutManager(layoutManager);
        xrvTopicJoinersList.setLayoutManager(layoutManager);
        // The 0.5dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        xrvTopicJoinersList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(this,0.5f),0,0));
        xrvTopicJoinersList.setRefreshProgressStyle(22);
        xrvTopicJoinersList.setLoadingMoreProgressStyle(7);
        xrvTopicJoinersList.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvTopicJoinersList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvTopicJoinersList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvTopicJoinersList.setLimitNumberToCallLoadMore(2);
        //刷新数据监听
        xrvTopicJoinersList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() {
                loadData(REQUEST_CODE_LOADMORE_DATA);
            }
        });

        adapter = new CircleManagerAdapter(this);
        xrvTopicJoinersList.setAdapter(adapter);
        // This starts the first load through the refresh path, so the loading listener and the
        // adapter must already be set above.
        xrvTopicJoinersList.refresh();
    }

    /**
     * requestCode chooses the paging path: refresh resets the page to 1, and load-more moves to
     * the next page before sending. For example, with page 3 loaded, load-more requests page 4.
     */
    private void loadData(final int requestCode) {
        if (requestCode == REQUEST_CODE_REFRESH_DATA)
            mPageIndex = 1;
        else
            mPageIndex++;
        ApiRequests.postRequest(ApiManager.getInstance().getCircleMemberListUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, 20)
                .execute(new JsonCallback<CircleMemberList>(this) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        onLoadFailed(requestCode);
                        Toast.makeText(CircleGroupManagerActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    protected void onSuccess(CircleMemberList model, Call call) {
                        // Refresh replaces the whole list and load-more appends, and each branch
                        // ends only its own spinner.
                        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
                            adapter.setItems(model.getData());
                            xrvTopicJoinersList.refreshComplete();
                        } else {
                            adapter.appendItems(model.getData());
                            xrvTopicJoinersList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(requestCode);

                    }

                    @Override
                    protected boolean showLoading() {
                        return false;
                    }
                });
    }

    /**
     * This undoes what loadData set up for the failed request. A refresh only stops the header,
     * but load-more also steps the page back. For example, a failed request for page 4 returns to
     * page 3, so the next load-more asks for page 4 again instead of skipping it.
     */
    private void onLoadFailed(int requestCode) {
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            xrvTopicJoinersList.refreshComplete();
        } else {
            mPageIndex--;
            xrvTopicJoinersList.loadMoreComplete();
        }
    }
}
