/*
 * Lists the messages of the current circle in a paged list and lets the user reply to one of them
 * from an input bar. The list's loading listener drives loadMessages, which resets or advances the
 * shared page index, fetches that page from the server, and replaces or appends the adapter's
 * items. Tapping the discuss action on an item stores it as the reply target and opens the input
 * bar. Pressing publish then sends the typed text either as a reply to a discussion or as a
 * comment on an article, depending on the target's max type. A successful publish clears the saved
 * latest message, returns RESULT_OK and closes the screen, as navigating back also does.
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
import cn.hs.com.wovencloud.ui.circle.adapter.CircleMineMsgAdapter;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleItem;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleReply;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticlePage;
import cn.hs.com.wovencloud.util.KeyboardUtils;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class CircleMessageListActivity extends BaseSwipeBackActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xrvAllResponseList)
    XRecyclerView xrvAllResponseList;
    @BindView(R.id.btn_publish_comment)
    TextView btn_publish_comment;
    @BindView(R.id.input_comment)
    EditText input_comment;
    @BindView(R.id.input_comment_container)
    LinearLayout input_comment_container;
    private CircleMineMsgAdapter adapter;
    /**
     * Set when an item's discuss action is tapped and read when publishing; it keeps the last
     * tapped item until another one is tapped.
     */
    private ArticleItem replyTarget;

    @Override
    protected boolean isNeedNavBackRefresh() {
        return true;
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_message_list;
    }

    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "所有消息");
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrvAllResponseList.setLayoutManager(layoutManager);
        adapter = new CircleMineMsgAdapter(this);
        xrvAllResponseList.setAdapter(adapter);

        // Navigating back also returns RESULT_OK, so the caller gets the same result whether or
        // not a reply was published.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                setResult(RESULT_OK);
                finish();
            }
        });

        input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The publish button is enabled and tinted with the primary color only while the
                // input holds at least one character; clearing the text greys it and disables it
                // again.
                if (s.length() > 0) {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(CircleMessageListActivity.this, R.color.colorPrimary));
                    btn_publish_comment.setClickable(true);
                    btn_publish_comment.setEnabled(true);
                } else {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(CircleMessageListActivity.this, R.color.text_common_hint));
                    btn_publish_comment.setClickable(false);
                    btn_publish_comment.setEnabled(false);

                }
            }
        });
        adapter.setToastSoftInputListener(new CircleMineMsgAdapter.OnDiscussClickListener() {
            @Override
            public void onDiscussClick(final ArticleItem articleItem) {
                // Remembers the tapped item for publishing, then reveals the input bar and brings
                // up the soft keyboard.
                replyTarget = articleItem;
                input_comment_container.setVisibility(View.VISIBLE);
                KeyboardUtils.toggleSoftInput2(CircleMessageListActivity.this);
                // requestFocus only succeeds on a focusable view, so both focus flags are set
                // first.
                input_comment.setFocusable(true);
                input_comment.setFocusableInTouchMode(true);
                input_comment.requestFocus();
                // The hint names the user being answered, so the user can see which message the
                // reply goes to.
                input_comment.setHint("回复" + articleItem.getUser_alias_name());
            }
        });
    }

    /**
     * refreshOrLoadMoreCode is REQUEST_CODE_REFRESH_DATA for a refresh and anything else for
     * loading the next page. The page index changes before the request, so the request carries the
     * new value. For example, with pages 1 and 2 shown, mPageIndex is 2; a load more asks for page
     * 3, and a refresh asks for page 1 again.
     */
    private void loadMessages(final int refreshOrLoadMoreCode) {
        if (refreshOrLoadMoreCode == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        String product_id = PreferenceHelper.getInstance(this).getString(ParamKeys.PRODUCT_ID);
        String account_id = PreferenceHelper.getInstance(this).getString(ParamKeys.ACCOUNT_ID);
        ApiRequests.postRequest(ApiManager.getInstance().getMessageListUrl())
                .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.PRODUCT_ID, TextUtils.isEmpty(product_id) ? null : product_id)
                .params(ParamKeys.ACCOUNT_ID, TextUtils.isEmpty(account_id) ? null : account_id)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .execute(new JsonCallback<CircleArticlePage>(this) {
                    @Override
                    protected void onServerError(int code, String msg, Call call) {
                        // A failed load more undoes the increment. With mPageIndex back at 2, the
                        // next attempt requests page 3 again instead of skipping it; a failed
                        // refresh stays at page 1.
                        if (refreshOrLoadMoreCode != REQUEST_CODE_REFRESH_DATA) {
                            mPageIndex--;
                            xrvAllResponseList.loadMoreComplete();
                        }
                        xrvAllResponseList.refreshComplete();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(CircleArticlePage articlePage, Call call) {
                        // A refresh replaces the adapter's items with the first page, while a load
                        // more appends the new page after the items already shown.
                        if (refreshOrLoadMoreCode == REQUEST_CODE_REFRESH_DATA) {
                            adapter.setItems(articlePage.getData());

                        } else {
                            adapter.appendItems(articlePage.getData());
                        }

                        adapter.notifyDataSetChanged();
                        xrvAllResponseList.refreshComplete();
                    }

                    @Override
                    protected void onNetworkError(Call call, Response response, Exception e) {
                        // Same rollback as for a server error, so network failures and server
                        // failures leave the page index in the same state.
                        if (refreshOrLoadMoreCode != REQUEST_CODE_REFRESH_DATA) {
                            mPageIndex--;
                            xrvAllResponseList.loadMoreComplete();
                        }
                        xrvAllResponseList.refreshComplete();
                    }
                });
    }

    @OnClick({R.id.btn_publish_comment})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_publish_comment:
                // Publishes only when the input holds at least one character, the same condition
                // the text watcher uses for the button.
                if (!TextUtils.isEmpty(input_comment.getText().toString()))
                    publishComment(replyTarget);
                break;
            default:
        }
    }

    /**
     * Hides the keyboard first, then posts the input text. It is called with replyTarget, so
     * articleItem and the replyTarget fields read below refer to the same item. A max type of "2"
     * selects the discussion reply endpoint, which also needs the discussion's id and its author's
     * id; any other value posts a comment on the article itself.
     */
    private void publishComment(ArticleItem articleItem) {
        KeyboardUtils.hideSoftInput(this, input_comment);
        if (articleItem.getMax_type().equals("2")) {
            ApiRequests.postRequest(ApiManager.getInstance().getReplyDiscussUrl())
                    .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                    .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                    .params(ParamKeys.ARTICLE_USER_ID, replyTarget.getAuser_id())
                    .params(ParamKeys.ARTICLE_ID, replyTarget.getArticle_id())
                    .params(ParamKeys.DISCUSS_ID, replyTarget.getDiscuss_id())
                    .params(ParamKeys.DISCUSS_USER_ID, replyTarget.getDuser_id())
                    .params(ParamKeys.REPLY_USER_ID, replyTarget.getUser_id())
                    .params(ParamKeys.MAX_TYPE, replyTarget.getMax_type())
                    .params(ParamKeys.CONTENT, input_comment.getText().toString())
                    .execute(new JsonCallback<ArticleReply>(this) {
                        @Override
                        protected void onServerError(int code, String msg, Call call) {

                        }

                        @Override
                        protected void onSuccess(ArticleReply articleReply, Call call) {
                            // Overwrites the stored latest message with an empty string, then
                            // returns RESULT_OK to the caller and closes.
                            PreferenceHelper.getInstance(CircleMessageListActivity.this).putString(ParamKeys.LATEST_MESSAGE, "");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        protected void onNetworkError(Call call, Response response, Exception e) {

                        }
                    });
        } else {

            ApiRequests.postRequest(ApiManager.getInstance().getCommentArticleUrl())
                    .params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId())
                    .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                    .params(ParamKeys.ARTICLE_USER_ID, articleItem.getUser_id())
                    .params(ParamKeys.ARTICLE_ID, articleItem.getArticle_id())
                    .params(ParamKeys.MAX_TYPE, articleItem.getMax_type())
                    .params(ParamKeys.CONTENT, input_comment.getText().toString())
                    .execute(new JsonCallback<ArticleReply>(this) {
                        @Override
                        protected void onServerError(int code, String msg, Call call) {

                        }

                        @Override
                        protected void onSuccess(ArticleReply articleReply, Call call) {
                            // Same completion as the discussion reply: the stored latest message
                            // is emptied before the result is set and the screen closes.
                            PreferenceHelper.getInstance(CircleMessageListActivity.this).putString(ParamKeys.LATEST_MESSAGE, "");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        protected void onNetworkError(Call call, Response response, Exception e) {

                        }
                    });
        }
    }

    /**
     * A refresh from the list reloads starting again at the first page.
     */
    @Override
    public void onRefresh() {
        loadMessages(REQUEST_CODE_REFRESH_DATA);
    }

    /**
     * Reaching the end of the list requests the next page, which is appended to the current items.
     */
    @Override
    public void onLoadMore() {
        loadMessages(REQUEST_CODE_LOADMORE_DATA);
    }
}
