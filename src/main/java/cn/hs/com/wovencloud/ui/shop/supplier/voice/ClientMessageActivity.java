/*
 * Shows a paged list of customer messages for the id passed in the launching intent, and lets the
 * user reply to or delete a message. XRecyclerView's refresh and load-more callbacks both go
 * through loadData, which tracks the inherited mPageIndex and, after each successful page, reports
 * that page's max message id to the server. Tapping comment on a row stores that comment and its
 * position, then opens the input bar. The publish button later reads that shared selection to post
 * the reply and update the same row. Delete posts the message id and removes the row only once the
 * server confirms.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AspirationsPage;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.AspirationsRef;
import cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter.ClientMessageListAdapter;
import cn.hs.com.wovencloud.util.KeyboardUtils;

import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class ClientMessageActivity extends BaseSwipeBackActivity {
    @BindView(R.id.xrvClientVoiceListView)
    XRecyclerView xrvClientVoiceListView;
    /**
     * Read from the SELLER_ID extra but sent as the CLIENT_ID parameter of every list request.
     */
    private String clientId;
    private ClientMessageListAdapter adapter;
    @BindView(R.id.input_comment_container)
    LinearLayout input_comment_container;
    @BindView(R.id.input_comment)
    EditText input_comment;
    @BindView(R.id.btn_publish_comment)
    TextView btn_publish_comment;
    /**
     * Set only by the adapter's comment listener; publishComment reads it, so a reply always
     * targets the last tapped comment.
     */
    public AspirationsPage.AspirationComment selectedComment;
    /**
     * Adapter position of the tapped comment; the publish success handler passes it to
     * replyToComment to update that row.
     */
    private int selectedPosition;

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isBack, String title) {
        // Ignores the passed title and always shows this fixed title.
        super.setToolBar(isBack, "客户心声");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_client_message;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        clientId = getIntent().getStringExtra(ParamKeys.SELLER_ID);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrvClientVoiceListView.setLayoutManager(manager);
        adapter = new ClientMessageListAdapter(this);
        xrvClientVoiceListView.setAdapter(adapter);
        xrvClientVoiceListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadData(LoadType.LOAD_MORE);
            }
        });
        // Runs after the loading listener is attached, so the first page is requested through
        // loadData(REFRESH).
        xrvClientVoiceListView.refresh();
        initListeners();
    }

    private void initListeners() {
        adapter.setCommentListener(new ClientMessageListAdapter.CommentListener() {
            @Override
            public void onComment(AspirationsPage.AspirationComment comment, int position) {
                selectedComment = comment;
                selectedPosition = position;
                input_comment_container.setVisibility(View.VISIBLE);
                KeyboardUtils.toggleSoftInput2(ClientMessageActivity.this);

                // Focus is switched off again after a successful publish, so each new reply has to
                // turn it back on before requesting it.
                input_comment.setFocusable(true);
                input_comment.setFocusableInTouchMode(true);
                input_comment.requestFocus();
                // The hint is a fixed prefix followed by the commenter's user name, so the user
                // can see whom they are answering.
                input_comment.setHint("回复" + comment.getUser_name());
            }
        });
        input_comment.addTextChangedListener(new LimitTextWatcher(180) {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The super call keeps LimitTextWatcher's own handling, which was built with 180,
                // before spaces are stripped.
                super.onTextChanged(charSequence, start, before, count);
                // strip all spaces from the input
                if (charSequence.toString().contains(" ")) {
                    String[] strs = charSequence.toString().split(" ");

                    String str = "";
                    for (int i = 0; i < strs.length; i++) {
                        str = str + strs[i];
                    }
                    input_comment.setText(str);
                    // Puts the cursor back at the position where the edit started, so it stays in
                    // place instead of jumping.
                    input_comment.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The publish button is active only while the field has text; the click handler
                // repeats the empty check as well.
                if (editable.length() > 0) {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(ClientMessageActivity.this, R.color.colorPrimary));
                    btn_publish_comment.setClickable(true);
                    btn_publish_comment.setEnabled(true);
                } else {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(ClientMessageActivity.this, R.color.text_common_hint));
                    btn_publish_comment.setClickable(false);
                    btn_publish_comment.setEnabled(false);
                }
            }
        });
        adapter.setDeleteListener(new ClientMessageListAdapter.DeleteListener() {
            @Override
            public void onDelete(AspirationsPage.AspirationComment comment, int position) {
                deleteComment(comment, position);
            }
        });
    }

    /**
     * The position is captured at tap time. Failure and error are ignored, so the row stays
     * visible unless the server confirms the delete.
     */
    private void deleteComment(AspirationsPage.AspirationComment comment, final int position) {
        ApiRequests.postRequest(ApiManager.getInstance().getDeleteAspirationsUrl())
                .params(ParamKeys.ASPIRATIONS_ID, comment.getAspirations_id())
                .execute(new JsonCallback<AspirationsRef>(ClientMessageActivity.this) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(AspirationsRef aspirationsRef, Call call) {
                        adapter.removeMessage(position);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    @OnClick({R.id.btn_publish_comment})
    void click(View v) {
        switch (v.getId()) {
            // Empty input is ignored, so no request goes out for a blank reply.
            case R.id.btn_publish_comment:
                if (!TextUtils.isEmpty(input_comment.getText().toString()))
                    publishComment(selectedComment);
                break;
            default:

                break;
        }
    }

    /**
     * Posts the reply against the selected comment's aspirations id with the field's current text.
     */
    private void publishComment(AspirationsPage.AspirationComment comment) {
        ApiRequests.postRequest(ApiManager.getInstance().getCommentAspirationsUrl())
                .params(ParamKeys.ASPIRATIONS_ID, comment.getAspirations_id())
                .params("comment_text", input_comment.getText().toString())
                .execute(new JsonCallback<AspirationsRef>(this) {
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(AspirationsRef aspirationsRef, Call call) {
                        // Reads the field text before setText("") below clears it; swapping the
                        // order would put an empty reply into the row.
                        adapter.replyToComment(input_comment.getText().toString(), selectedPosition);
                        // Hides the bar and keyboard and turns focus off, so the next tap on
                        // comment starts from a clean state.
                        input_comment_container.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftInput(ClientMessageActivity.this, input_comment_container);
                        input_comment.setFocusable(false);
                        input_comment.setFocusableInTouchMode(false);
                        input_comment.requestFocus();
                        input_comment.setText("");
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Refresh restarts at page 1, and load-more bumps the page before sending. Example: after page
     * 3, load-more asks for page 4; if that fails, endFailedLoad sets the index back to 3.
     */
    private void loadData(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        ApiRequests.postRequest(ApiManager.getInstance().getAspirationsListUrl())
                .params(ParamKeys.CLIENT_ID, clientId)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize).execute(new JsonCallback<AspirationsPage>(this) {
            @Override
            protected void onFailure(int code, String msg, Call call) {
                endFailedLoad(loadType);
            }

            @Override
            protected boolean showLoading() {
                // No loading dialog is shown here, because the list's own refresh and load-more
                // indicators already show progress.
                return false;
            }

            @Override
            protected void onSuccess(AspirationsPage aspirationsPage, Call call) {
                // Refresh replaces the adapter's rows and load-more appends to them. Each then
                // ends only its own loading indicator.
                if (loadType == LoadType.REFRESH) {
                    adapter.setMessages(aspirationsPage.getData());
                    xrvClientVoiceListView.refreshComplete();
                } else {
                    adapter.addMessages(aspirationsPage.getData());
                    xrvClientVoiceListView.loadMoreComplete();
                }
                // Runs after every successful page, including load-more pages, with that page's
                // max id.
                reportMaxAspirationsId(aspirationsPage);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                endFailedLoad(loadType);
            }
        });
    }

    /**
     * Ends the list view's loading state after a failed load and steps a load-more back to the
     * page it came from, so the same page is asked for again.
     */
    private void endFailedLoad(int loadType) {
        if (loadType == LoadType.REFRESH) {
            xrvClientVoiceListView.refreshComplete();
        } else {
            mPageIndex--;
            xrvClientVoiceListView.loadMoreComplete();
        }
    }

    /**
     * Posts the page's max aspirations id. A return state of 1 triggers nothing, so the response
     * has no effect on this screen.
     */
    private void reportMaxAspirationsId(AspirationsPage page) {
        ApiRequests.postRequest(ApiManager.getInstance().getUpdateMaxAspirationsIdUrl())
                .params("max_aspirations_id", page.getMax_aspirations_id())
                .execute(new com.app.framework.http.callback.ResultCallback<BaseResponse>(this) {
                    @Override
                    public void onResult(BaseResponse response, Call call, okhttp3.Response response2) {
                        if (response.getReturnState() == 1) {
                        }
                    }
                });
    }
}
