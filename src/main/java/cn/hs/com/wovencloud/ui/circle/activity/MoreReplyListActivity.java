/*
 * Shows one discussion under a circle article with its paged reply list, and lets the user like
 * the discussion and post replies to it. Calling startRefresh fires onRefresh, which runs
 * loadDiscussDetail; on success that call stores discussDetail, binds the header and like
 * listener, and then chains into loadReplies for page one. Load-more calls loadReplies for the
 * next page with the stored time limit. publishComment reads the shared replyType and replyTarget
 * fields, which the adapter's reply callback and the comment bar set. It shows the posted reply
 * locally and then starts a full refresh. Publishing, liking and load-more all read discussDetail,
 * so they depend on a detail load having succeeded first.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.adapter.MoreReplyListAdapter;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleComment;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleReply;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussListPage;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.AdjustScrollView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.refresh.RefreshListener;
import cn.hs.com.wovencloud.widget.refresh.TwinklingRefreshLayout;

import com.app.framework.http.callback.ResultCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回复列表
 */
public class MoreReplyListActivity extends BaseSwipeBackActivity {
    /**
     * Pull-to-refresh reloads the discussion and the first reply page. Load-more fetches the next
     * page. Each path must end by calling finishRefreshing or finishLoadmore.
     */
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    /**
     * Receives the discussion text from the intent in bindDiscussHeader, and is hidden when that
     * text is empty.
     */
    @BindView(R.id.contentFullTv)
    TextView contentFullTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.ivDianZan)
    ImageView ivDianZan;
    @BindView(R.id.tvCircleDetailLikeNum)
    TextView tvCircleDetailLikeNum;

    @BindView(R.id.llDiffArea)
    LinearLayout llDiffArea;

    @BindView(R.id.input_comment)
    EditText input_comment;
    @BindView(R.id.btn_publish_comment)
    TextView btn_publish_comment;
    @BindView(R.id.llComment2TopicDetail)
    LinearLayout llComment2TopicDetail;
    @BindView(R.id.llLike2TopicDetail)
    LinearLayout llLike2TopicDetail;
    @BindView(R.id.scrollView)
    AdjustScrollView scrollView;
    @BindView(R.id.rvArticleCommentListView)
    RecyclerView rvArticleCommentListView;

    /**
     * The most recent reply page returned by loadReplies. Refresh reads its data into replies.
     */
    private DiscussListPage replyPage; // 回复列表
    private CircleComment discuss;
    /**
     * The discussion returned by loadDiscussDetail. It stays null until the first successful load,
     * yet publishComment, toggleLike and load-more dereference it.
     */
    private ArticleComment discussDetail;

    /**
     * Comes from the intent. Its id and discuss id identify which discussion loadDiscussDetail
     * requests.
     */
    private CircleComment discussList;
    /**
     * Article summary from the intent. Wherever it is null, headerBack supplies the article user
     * id and article id instead, so one of the two must be present.
     */
    private CircleArticleSummary header;
    private CircleFeedItem headerBack;
    /**
     * The body text shown in the header. It is taken from the intent rather than from the loaded
     * discussion.
     */
    private String discussContent;

    private MoreReplyListAdapter adapter;
    /**
     * Chooses the publish mode. The value 1 replies to the discussion author; 2 replies to
     * replyTarget. The adapter's reply callback sets it to 2 and a click on the comment bar sets
     * it back to 1.
     */
    private int replyType = 1; // 1是讨论，2是回复

    /**
     * Read only when replyType is 2, for the target user ids and the alias shown in the new item.
     */
    private DiscussListPage.DiscussItem replyTarget; // 要回复的子项

    /**
     * A local copy of the reply items. Refresh appends each first page to it and publishing
     * inserts at its front before handing it to the adapter.
     */
    List<DiscussListPage.DiscussItem> replies = new ArrayList<>();

    /**
     * Sent with later pages so paging stays anchored to the first page's snapshot. Refresh resets
     * it to null, so the page-one request never carries it.
     */
    private String timeLimit = null; // 时间限制
    private List<String> pendingTexts;

    @Override
    protected int initContentView() {
        return R.layout.activity_more_reply_list;
    }

    @Override
    protected void setToolBar(boolean miniToolBarWhiteBg, String mToolbarTitle) {
        int moreSize = getIntent().getIntExtra("more_size", 0);
        // The toolbar title is always fixed here, whatever title the caller passes in.
        super.setToolBar(miniToolBarWhiteBg, "回复");
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        header = (CircleArticleSummary) getIntent().getSerializableExtra("more_discuss_header");
        headerBack = (CircleFeedItem) getIntent().getSerializableExtra("more_discuss_header_back");
        discuss = (CircleComment) getIntent().getSerializableExtra("more_discuss");
        discussList = (CircleComment) getIntent().getSerializableExtra("more_discuss_list");
        discussContent = getIntent().getStringExtra("discuss_content");

        // The intent extras are read before the listeners, because startRefresh inside
        // initListeners immediately requests data built from them.
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadDiscussDetail(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Reuses the discussion from the last successful detail load rather than
                // requesting it again.
                loadReplies(REQUEST_CODE_LOADMORE_DATA, discussDetail);
            }
        });

        // Triggers the first load through onRefresh, so no separate initial request is issued.
        refreshLayout.startRefresh();

        // A listener built with the EditText constructor. Its click branch focuses the input and
        // switches back to discussion mode.
        llComment2TopicDetail.setOnClickListener(new MoreReplyListActivity.ActionClickListener(input_comment));

        input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The publish button is enabled only while the input has text. For example, typing
                // "a" turns it on in the primary colour, and clearing the field turns it off in
                // the hint colour.
                if (s.length() > 0) {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(
                            MoreReplyListActivity.this, R.color.colorPrimary));
                    btn_publish_comment.setClickable(true);
                    btn_publish_comment.setEnabled(true);
                } else {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(
                            MoreReplyListActivity.this, R.color.text_common_hint));
                    btn_publish_comment.setClickable(false);
                    btn_publish_comment.setEnabled(false);
                }
            }
        });
        btn_publish_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user id equal to this fixed value gets the identity tip instead of any
                // posting.
                if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showIdentityTip(MoreReplyListActivity.this);
                } else {
                    // Posting requires auth status "1" and then the joined-circle flag. Missing
                    // either shows the state tip or the join prompt instead.
                    if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                        if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getBoolean(ParamKeys.IS_JOINED_CIRCLE, false)) {
                            input_comment.setFocusable(true);
                            input_comment.setFocusableInTouchMode(true);
                            input_comment.requestFocus();
                            // With an empty input the click only focuses the field and sends
                            // nothing.
                            if (!TextUtils.isEmpty(input_comment.getText().toString())) {
                                publishComment();
                            }
                        } else {
                            // Confirming the join prompt calls joinCircle. Cancelling does
                            // nothing, so the text stays unsent.
                            ToastUtils2.showJoinCircleTip(MoreReplyListActivity.this, new ToastUtils2.LoginCallback() {
                                @Override
                                public void onConfirm() {
                                    joinCircle();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    } else {
                        ToastUtils2.showStateTip(MoreReplyListActivity.this);
                    }
                }

            }
        });

        rvArticleCommentListView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MoreReplyListAdapter(this);
        rvArticleCommentListView.setAdapter(adapter);
        // A reply request from a list row switches to nested-reply mode and remembers that row as
        // the target for the next publish.
        adapter.setFocusInputListener(new MoreReplyListAdapter.FocusInputListener() {
            @Override
            public void onReplyRequested(DiscussListPage.DiscussItem item) {
                // 聚焦底部输入框
                replyTarget = item;
                input_comment.requestFocus();
                replyType = 2;
                // The hint shows the target's alias so the user can see who the next post answers.
                input_comment.setHint("回复" + item.getUser_alias_name());
            }
        });
    }

    /**
     * 加入圈子
     */
    private void joinCircle() {
        // Posts a join request for the stored circle id. Only a return state of 1 shows the
        // success toast and sets IS_JOINED_CIRCLE, which lets the next publish or like click pass
        // the membership check. Any other state leaves the flag unchanged.
        ApiRequests
                .postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID))
                .execute(new ResultCallback<BaseResponse>(MoreReplyListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        if (baseResponse.getReturnState() == 1) {
                            Toaster.showSeekBar(MoreReplyListActivity.this, "加入成功");
                            PreferenceHelper.getInstance(MoreReplyListActivity.this).putBoolean(ParamKeys.IS_JOINED_CIRCLE, true);
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    private void publishComment() {
        // The keyboard is hidden before the request starts, because the success path clears the
        // input and scrolls the list.
        KeyboardUtils.hideSoftInput(MoreReplyListActivity.this, input_comment);
        // Three separate parameter groups carry the target user, the discussion user and the reply
        // type, each chosen by replyType below.
        HttpParams params_1 = new HttpParams();
        HttpParams params_2 = new HttpParams();
        HttpParams params_3 = new HttpParams();
        // In mode 1 both user ids are the discussion author's. In mode 2 the target is
        // replyTarget's user and the discussion user is replyTarget's duser id.
        if (replyType == 1) {
            // 讨论
            params_1.put(ParamKeys.TARGET_USER_ID, discussDetail.getUser_id());
            params_2.put(ParamKeys.DISCUSS_USER_ID, discussDetail.getUser_id());
            // 回复类型
            params_3.put(ParamKeys.REPLY_TYPE, "1");
        } else {
            // 回复
            params_1.put(ParamKeys.TARGET_USER_ID, replyTarget.getUser_id());
            params_2.put(ParamKeys.DISCUSS_USER_ID, replyTarget.getDuser_id());
            // 回复类型
            params_3.put(ParamKeys.REPLY_TYPE, "2");
        }

        ApiRequests
                .postRequest(ApiManager.getInstance().getPublishReplyUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, header != null ? header.getUser_id() : headerBack.getUser_id())
                .params(ParamKeys.ARTICLE_ID, header != null ? header.getArticle_id() : headerBack.getArticle_id())
                .params(ParamKeys.DISCUSS_ID, discussDetail.getDiscuss_id())
                .params(params_2)
                .params(params_1)
                .params(params_3)
                .params(ParamKeys.CONTENT, input_comment.getText().toString())
                .execute(new JsonCallback<ArticleReply>(MoreReplyListActivity.this) {
                    // Errors and failures do nothing, so the typed text stays in the input for
                    // another try.
                    @Override
                    protected void onError(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(ArticleReply articleCommentPublishBean, Call call) {
                        // Builds the new reply locally from the response plus local values, so it
                        // appears without waiting for the list to reload. The like state and like
                        // count start at "0".
                        DiscussListPage.DiscussItem item = new DiscussListPage.DiscussItem();
                        item.setReply_id(articleCommentPublishBean.getReply_id());
                        item.setArticle_id(articleCommentPublishBean.getArticle_id());
                        item.setIs_like("0");
                        item.setAuser_id(header != null ? header.getUser_id() : headerBack.getUser_id());
                        item.setCircle_id(PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID));
                        item.setCreate_time(articleCommentPublishBean.getCreate_time());
                        // The text is read from the input here, before setText("") below clears
                        // it, so this order must be kept.
                        item.setDescrption(input_comment.getText().toString());
                        item.setDiscuss_id(articleCommentPublishBean.getDiscuss_id());
                        item.setDuser_id(PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.USER_ID));
                        item.setLogo_url(articleCommentPublishBean.getLogo_url());
                        item.setUser_id(articleCommentPublishBean.getUser_alias_name());
                        item.setUser_alias_name(articleCommentPublishBean.getUser_alias_name());
                        item.setLike_count("0");

                        // The reply type mirrors the request. Mode 2 also records the target's
                        // alias for display.
                        if (replyType == 1) {
                            item.setReply_type("1");
                        } else {
                            item.setReply_type("2");
                            item.setTuser_alias_name(replyTarget.getUser_alias_name());
                        }

                        // Inserting at index 0 places the new reply at the top of the list.
                        replies.add(0, item);

                        adapter.setItems(replies);
                        // Clearing the input fires afterTextChanged, which disables the publish
                        // button again.
                        input_comment.setText("");
                        // The posted refresh reloads the discussion and page one, so the list is
                        // rebuilt from server data after the local insert.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.startRefresh();
                            }
                        });
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }


    // 加载讨论详情
    private void loadDiscussDetail(final int refreshType) {
        // Requests the discussion named by discussList's ids. On error or failure it only stops
        // the refresh indicator, leaving discussDetail as it was.
        ApiRequests
                .postRequest(ApiManager.getInstance().getDiscussDetailUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, header != null ? header.getUser_id() : headerBack.getUser_id())
                .params(ParamKeys.ARTICLE_ID, header != null ? header.getArticle_id() : headerBack.getArticle_id())
                .params(ParamKeys.DISCUSS_USER_ID, discussList.getId())
                .params(ParamKeys.DISCUSS_ID, discussList.getDiscuss_id())
                .execute(new JsonCallback<ArticleComment>(MoreReplyListActivity.this) {
                    @Override
                    protected void onError(int code, String message, Call call) {
                        refreshLayout.finishRefreshing();
                    }

                    @Override
                    protected void onSuccess(ArticleComment response, Call call) {
                        discussDetail = response;

                        // A new like listener is attached on every load, so its liked flag and
                        // count start from the latest server values. The like count must parse as
                        // an integer here.
                        llLike2TopicDetail.setOnClickListener(new MoreReplyListActivity.ActionClickListener(tvCircleDetailLikeNum,
                                ivDianZan,
                                discussDetail.getLike_count(),
                                discussDetail.getIs_like().equals("1")));

                        bindDiscussHeader(discussDetail);
                        // Reply loading is chained after the detail load, so it always uses the
                        // freshly stored discussion and the same refresh type.
                        loadReplies(refreshType, discussDetail);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        refreshLayout.finishRefreshing();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 加载回复
     *
     * @param refreshType   刷新类型
     * @param discussDetail 讨论信息
     */
    private void loadReplies(final int refreshType, ArticleComment discussDetail) {
        // Refresh resets to page 1 and drops the time limit, while load-more increments the page.
        // For example, after a refresh two load-mores request pages 2 and 3, and a failed
        // load-more steps back to 2.
        HttpParams timeParams = null;
        if (refreshType == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
            timeLimit = null;
        } else {
            mPageIndex++;
        }

        HttpParams params = new HttpParams();
        // Only a non-empty timeLimit is wrapped into timeParams; otherwise timeParams stays null.
        if (!TextUtils.isEmpty(timeLimit)) {
            params.put(ParamKeys.TIME_LIMIT, timeLimit);
            timeParams = params;
        }
        ApiRequests
                .postRequest(ApiManager.getInstance().getReplyListUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, discussDetail.getAuser_id())
                .params(timeParams)
                .params(ParamKeys.ARTICLE_ID, discussDetail.getArticle_id())
                .params(ParamKeys.DISCUSS_USER_ID, discussDetail.getUser_id())
                .params(ParamKeys.DISCUSS_ID, discussDetail.getDiscuss_id())
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .execute(new JsonCallback<DiscussListPage>(MoreReplyListActivity.this) {
                    @Override
                    protected void onError(int code, String message, Call call) {
                        // Errors are routed through onFailure, so the page rollback and the
                        // indicator handling live in one place.
                        onFailure(call, null, null);
                    }

                    @Override
                    protected void onSuccess(final DiscussListPage response, Call call) {
                        replyPage = response;
                        // Refresh stores the new time limit, appends the page to replies and
                        // replaces the adapter's items. Load-more only appends to the adapter.
                        if (refreshType == REQUEST_CODE_REFRESH_DATA) {
                            // 时间限制
                            timeLimit = response.getTime_limit();
                            replies.addAll(replyPage.getData());
                            adapter.setItems(response.getData());
                        } else {
                            adapter.addItems(response.getData());
                        }

                        // Each path closes the indicator that started it, so the layout never
                        // stays stuck in a loading state.
                        if (refreshType == REQUEST_CODE_REFRESH_DATA) {
                            refreshLayout.finishRefreshing();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        if (refreshType == REQUEST_CODE_REFRESH_DATA) {
                            refreshLayout.finishRefreshing();
                        } else {
                            // The page increment is undone so the next load-more retries the same
                            // page. For example, a failed request for page 3 leaves mPageIndex at
                            // 2.
                            mPageIndex--;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * The like icon and count colour follow is_like. When the discussion is not liked, a count of
     * "0" shows the placeholder text instead. For example, is_like "0" with count "0" shows "赞",
     * and with count "3" shows "3".
     */
    private void bindDiscussHeader(final ArticleComment comment) {
        boolean isLiked = comment.getIs_like().equals("1");
        ivDianZan.setImageResource(isLiked ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);
        if (isLiked) {
            tvCircleDetailLikeNum.setText(comment.getLike_count());
            tvCircleDetailLikeNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_circle_like));
        } else {
            tvCircleDetailLikeNum.setText(comment.getLike_count().equals("0") ? "赞" : comment.getLike_count());
            tvCircleDetailLikeNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_lighter_color));
        }

        ImageLoader.getInstance().loadImage(MoreReplyListActivity.this, headIv, comment.getLogo_url());

        headIv.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Opens the author's home page and passes the discussion author's user id as the
                // extra.
                startActivity(new Intent(mContext, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", comment.getUser_id()));
            }
        });

        nameTv.setText(comment.getUser_alias_name());

        timeTv.setText(comment.getCreate_time());

        // The body comes from the intent extra, not from the loaded comment, so it does not change
        // on refresh.
        String content = this.discussContent;
        //判断有无内容
        if (!TextUtils.isEmpty(content)) {
            contentFullTv.setText(content);
            //使用textview方式
            contentTv.setText(UrlUtils.getInstance().linkifyInContext(this, content));
        }

        // The full-text view is hidden when there is no content, and shown otherwise.
        contentFullTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        // 返回监听
        setNavBackListener(new BaseSwipeBackActivity.NavBackListener() {
            @Override
            public void onNavBack() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    /**
     * 点赞
     */
    private void toggleLike(final ImageView ivDianZan, final TextView tvDianZan, int likeCount, final boolean isLiked) {
        ApiRequests
                .postRequest(ApiManager.getInstance().getLikeDiscussUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.DISCUSS_USER_ID, discussDetail.getUser_id())
                .params(ParamKeys.DISCUSS_ID, discussDetail.getDiscuss_id())
                .params("optype", isLiked ? "2" : "1")
                .execute(new ResultCallback<LikeResponse2>(MoreReplyListActivity.this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(LikeResponse2 likeResponse, Call call, Response response) {
                        if (isLiked) {
                            if (discussDetail.getIs_like().equals("1")) {
                                // The count is shown minus one, or the placeholder when it would
                                // reach zero. For example, a count of "1" shows "赞" and "5" shows
                                // "4".
                                tvDianZan.setText(discussDetail.getLike_count().equals("1") ? "赞" : "" + (Integer.parseInt(discussDetail.getLike_count())-1));
                            } else {
                                tvDianZan.setText(discussDetail.getLike_count().equals("0") ? "赞" : "" + Integer.parseInt(discussDetail.getLike_count()));
                            }
                            ivDianZan.setImageResource(R.drawable.market_icon_dislike);
                            tvDianZan.setTextColor(ContextCompat.getColor(MoreReplyListActivity.this, R.color.text_lighter_color));
                        } else {
                            if (!discussDetail.getIs_like().equals("1")) {
                                // The count is shown plus one only if the loaded state was not
                                // liked. For example, a count of "5" shows "6"; a loaded liked
                                // state keeps "5".
                                tvDianZan.setText("" + (Integer.parseInt(discussDetail.getLike_count()) + 1));
                            } else {
                                tvDianZan.setText("" + discussDetail.getLike_count());
                            }
                            ivDianZan.setImageResource(R.drawable.market_icon_liked);
                            tvDianZan.setTextColor(ContextCompat.getColor(MoreReplyListActivity.this, R.color.text_circle_like));
                        }

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }


    /**
     * Handles both the like bar and the comment bar. Each constructor fills only the fields its
     * own view needs, and onClick picks its branch by view id, so each instance must be attached
     * to the matching view.
     */
    private class ActionClickListener implements View.OnClickListener {
        /**
         * Flipped on each click before the request returns, so quick repeated clicks alternate
         * between like and unlike requests.
         */
        private boolean isLiked;
        private TextView tvDianZan;
        private ImageView ivDianZan;
        private int likeCount;
        private EditText et_Comment;

        public ActionClickListener(TextView tvDianZan, ImageView ivDianZan, String likeCount, boolean isLiked) {
            this.tvDianZan = tvDianZan;
            this.ivDianZan = ivDianZan;
            // The like count string must be a decimal integer, or Integer.valueOf throws
            // NumberFormatException and construction fails.
            this.likeCount = Integer.valueOf(likeCount);
            this.isLiked = isLiked;
        }

        public ActionClickListener(EditText et_Comment) {
            this.et_Comment = et_Comment;
        }

        @Override
        public void onClick(View v) {
            // Applies the same identity, auth and membership gates as the publish button before
            // acting.
            if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showIdentityTip(MoreReplyListActivity.this);
            } else {
                if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                    if (PreferenceHelper.getInstance(MoreReplyListActivity.this).getBoolean(ParamKeys.IS_JOINED_CIRCLE, false)) {
                        switch (v.getId()) {
                            case R.id.llLike2TopicDetail:
                                // 点赞
                                if (isLiked) {
                                    // 已经点赞则取消
                                    isLiked = false;
                                    // Passing true means "currently liked", so toggleLike sends an
                                    // unlike request.
                                    toggleLike(ivDianZan, tvDianZan, likeCount, true);
                                } else {
                                    isLiked = true;
                                    // 没有点赞则点赞
                                    toggleLike(ivDianZan, tvDianZan, likeCount, false);
                                }
                                // The animation plays on every click that passes the gates,
                                // whatever the outcome of the request.
                                Animation operatingAnim = AnimationUtils.loadAnimation(MoreReplyListActivity.this, R.anim.dianzan_anim);
                                ivDianZan.startAnimation(operatingAnim);

                                break;
                            case R.id.llComment2TopicDetail:
                                // Opens the keyboard, focuses the input and resets replyType to 1,
                                // so the next publish answers the discussion author.
                                KeyboardUtils.toggleSoftInput2(MoreReplyListActivity.this);
                                et_Comment.setFocusable(true);
                                et_Comment.setFocusableInTouchMode(true);
                                et_Comment.requestFocus();
                                replyType = 1;
                                break;
                        }
                    } else {
                        ToastUtils2.showJoinCircleTip(MoreReplyListActivity.this, new ToastUtils2.LoginCallback() {
                            @Override
                            public void onConfirm() {
                                joinCircle();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    ToastUtils2.showStateTip(MoreReplyListActivity.this);
                }
            }

        }
    }
}
