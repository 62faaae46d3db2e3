/*
 * Shows a paged list of replies fetched from the server and lets the user answer one of them from
 * an input bar. Pull-to-refresh and load-more callbacks from the list widget both go through
 * loadData. loadData tracks the page index and the time limit returned with the first page, and
 * sends that time limit with later pages. Tapping an item in the adapter stores it as
 * selectedReply and opens the input bar. The publish button is enabled only while the input holds
 * text; it posts the reply to one of two endpoints, chosen by the item's max type, and refreshes
 * the list on success.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleResponseAdapter;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleDetail;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleList;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleReply;
import cn.hs.com.wovencloud.util.KeyboardUtils;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Module:   查看所有回复
 *
 */
public class CircleResponseActivity extends BaseSwipeBackActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.xrvAllResponseList)
    XRecyclerView xrvAllResponseList;

    @BindView(R.id.input_comment_container)
    LinearLayout input_comment_container;
    @BindView(R.id.input_comment)
    EditText input_comment;
    @BindView(R.id.btn_publish_comment)
    TextView btn_publish_comment;

    private CircleResponseAdapter adapter;

    /**
     * Cut-off value taken from the first page's response. It is null until a refresh succeeds, and
     * it is cleared at the start of every refresh so page 1 is requested without it.
     */
    private String timeLimit = null;
    /**
     * The item the user tapped most recently; sendComment reads its ids to address the new reply.
     * It is not cleared after sending, so a second send answers the same item.
     */
    private ArticleDetail selectedReply;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_response;
    }

    @Override
    protected void setToolBar(boolean isShowBack, String toolbarTitle) {
        super.setToolBar(isShowBack, "所有回复");
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        xrvAllResponseList.setLoadingMoreProgressStyle(22);
        xrvAllResponseList.setLoadingListener(this);
        xrvAllResponseList.refresh();
        LinearLayoutManager manager = new LinearLayoutManager(CircleResponseActivity.this, LinearLayoutManager.VERTICAL, false);
        xrvAllResponseList.setLayoutManager(manager);
        adapter = new CircleResponseAdapter(this);
        xrvAllResponseList.setAdapter(adapter);

        input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is tinted primary and clickable only while the field has at least one
                // character; emptying the field greys it out and disables it again.
                if (s.length() > 0) {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(CircleResponseActivity.this,
                            R.color.colorPrimary));
                    btn_publish_comment.setClickable(true);
                    btn_publish_comment.setEnabled(true);
                } else {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(CircleResponseActivity.this,
                            R.color.text_common_hint));
                    btn_publish_comment.setClickable(false);
                    btn_publish_comment.setEnabled(false);
                }
            }
        });
        // Called by the adapter when an item is tapped: remembers the item, shows the input bar,
        // opens the keyboard and moves focus into the field.
        adapter.setToastSoftInputListener(new CircleResponseAdapter.OnStatusClickListener() {
            @Override
            public void onStatusClick(ArticleDetail bean) {
                selectedReply = bean;
                input_comment_container.setVisibility(View.VISIBLE);
                KeyboardUtils.toggleSoftInput2(CircleResponseActivity.this);
                input_comment.setFocusable(true);
                input_comment.setFocusableInTouchMode(true);
                input_comment.requestFocus();
                // The hint names the person being answered, for example "回复" followed by that
                // item's alias name.
                input_comment.setHint("回复" + bean.getUser_alias_name());
            }
        });
    }

    /**
     * @param flag 请求码
     *             加载所有回复列表
     */
    private void loadData(int flag) {
        // A refresh restarts at page 1 and drops timeLimit; load-more advances the page before
        // requesting it, and onLoadFailed steps it back. For example, after pages 1 and 2 have
        // loaded mPageIndex is 2; load-more sets 3, and a failure restores 2 so the next attempt
        // asks for page 3 again.
        if (flag == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
            timeLimit = null;
        } else {
            mPageIndex++;
        }
        HttpParams params = null;

        // params is only built when a time limit is known, so a refresh request carries just the
        // base, page index and page size values.
        if (!TextUtils.isEmpty(timeLimit)) {
            params = new HttpParams();
            params.put(ParamKeys.TIME_LIMIT, timeLimit);
        }
        ApiRequests.postRequest(ApiManager.getInstance().getResponseListUrl())
                .params(ParamKeys.BASE_PARAM, ApiManager.getInstance().getBaseParamValue())
                .params(params)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .execute(new JsonCallback<ArticleList>(this) {
                    @Override
                    protected void onSuccess(ArticleList data, Call call) {
                        // A refresh replaces the adapter's list and stores the new time limit for
                        // the pages that follow; load-more appends to the list and leaves the time
                        // limit unchanged.
                        if (flag == REQUEST_CODE_REFRESH_DATA) {
                            timeLimit = data.getTime_limit();
                            adapter.setResponses(data.getData());
                            xrvAllResponseList.refreshComplete();
                        } else {
                            adapter.addResponses(data.getData());
                            xrvAllResponseList.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(int Ucode, String errMsg, Call call) {
                        onLoadFailed(flag);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(flag);
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Ends whichever spinner matches the request. Only load-more rolls back the page index,
     * because a refresh sets it to 1 again anyway.
     */
    private void onLoadFailed(int flag) {
        if (flag == REQUEST_CODE_REFRESH_DATA) {
            xrvAllResponseList.refreshComplete();
        } else {
            mPageIndex--;
            xrvAllResponseList.loadMoreComplete();
        }
    }

    @OnClick({R.id.btn_publish_comment,})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_publish_comment://发表评论
                // The watcher already disables the button while the field is empty; this check
                // repeats that rule at send time.
                if (!TextUtils.isEmpty(input_comment.getText().toString())) {
                    sendComment(selectedReply);
                }
                break;
        }

    }

    /**
     * @param bean 被回复的实体
     *             回复评论
     */
    private void sendComment(ArticleDetail bean) {
        // The keyboard is hidden before the request, whatever its outcome.
        KeyboardUtils.hideSoftInput(this, input_comment);
        // Max type "2" goes to the discuss-reply endpoint, which also needs the discuss id, the
        // discuss author id and the target user id. Every other max type goes to the comment
        // endpoint, addressed to the item's user id. bean is the selectedReply passed in by click,
        // so the parameters below read the same object.
        if (bean.getMax_type().equals("2")) {

            ApiRequests.postRequest(ApiManager.getInstance().doDiscussReply())
                    .params(ParamKeys.BASE_PARAM, ApiManager.getInstance().getBaseParamValue())
                    .params(ParamKeys.REPLIER, PreferenceHelper.getInstance(this).getValue(ParamKeys.USER_ID))
                    .params(ParamKeys.TARGET_USER_ID, selectedReply.getAuser_id())
                    .params(ParamKeys.ARTICLE_ID, selectedReply.getArticle_id())
                    .params(ParamKeys.DISCUSS_ID, selectedReply.getDiscuss_id())
                    .params(ParamKeys.DISCUSS_USER_ID, selectedReply.getDuser_id())
                    .params(ParamKeys.USER_ID, selectedReply.getUser_id())
                    .params(ParamKeys.MAX_TYPE, selectedReply.getMax_type())
                    .params(ParamKeys.CONTENT, input_comment.getText().toString())
                    .execute(new JsonCallback<ArticleReply>(this) {
                        @Override
                        protected void onSuccess(ArticleReply data, Call call) {

                            // Re-enables pull refresh, then posts the refresh to the list's
                            // message queue so it runs after this callback returns. Clearing the
                            // input afterwards also disables the publish button through the text
                            // watcher.
                            xrvAllResponseList.setPullRefreshEnabled(true);
                            xrvAllResponseList.post(new Runnable() {
                                @Override
                                public void run() {
                                    xrvAllResponseList.refresh();
                                }
                            });
                            Toaster.showSeekBar(CircleResponseActivity.this,
                                    "回复成功");
                            input_comment.setText("");
                        }

                        // A failed or erroring send shows no message; the typed text stays in the
                        // field.
                        @Override
                        protected void onFailure(int Ucode, String errMsg, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        } else {

            ApiRequests.postRequest(ApiManager.getInstance().doComment())
                    .params(ParamKeys.BASE_PARAM, ApiManager.getInstance().getBaseParamValue())
                    .params(ParamKeys.REPLIER, PreferenceHelper.getInstance(this).getValue(ParamKeys.USER_ID))
                    .params(ParamKeys.TARGET_USER_ID, selectedReply.getUser_id())
                    .params(ParamKeys.ARTICLE_ID, selectedReply.getArticle_id())
                    .params(ParamKeys.MAX_TYPE, selectedReply.getMax_type())
                    .params(ParamKeys.CONTENT, input_comment.getText().toString())
                    .execute(new JsonCallback<ArticleReply>(this) {
                        @Override
                        protected void onSuccess(ArticleReply data, Call call) {

                            // Same success handling as the discuss-reply branch: reload the list,
                            // show a toast and clear the input.
                            xrvAllResponseList.setPullRefreshEnabled(true);
                            xrvAllResponseList.post(new Runnable() {
                                @Override
                                public void run() {
                                    xrvAllResponseList.refresh();
                                }
                            });
                            Toaster.showSeekBar(CircleResponseActivity.this,
                                    "回复成功");
                            input_comment.setText("");
                        }

                        @Override
                        protected void onFailure(int Ucode, String errMsg, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        }
    }

    @Override
    protected boolean isNeedNavBackRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh from the list, and the refresh() call in initUiAndListener, both
        // reload from page 1.
        loadData(REQUEST_CODE_REFRESH_DATA);
    }

    @Override
    public void onLoadMore() {
        loadData(REQUEST_CODE_LOADMORE_DATA);
    }
}
