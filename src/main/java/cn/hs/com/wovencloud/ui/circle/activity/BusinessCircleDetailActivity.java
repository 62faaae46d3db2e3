/*
 * Shows one circle post in full and lets the user like, favorite, comment, reply, share, report or
 * delete it. initUiAndListener starts the refresh layout, and its onRefresh calls fetchDetail.
 * fetchDetail takes the poster and article ids from whichever Serializable extra launched the
 * screen, then requests the post summary. On success it stores circleDetail, builds the share
 * fields, binds the header views and calls loadComments, which rebuilds the comment list and ends
 * the refresh. Comment, reply and comment-delete requests post a new refresh on success, so the
 * whole chain runs again. Most write actions read circleDetail, so they rely on an earlier
 * successful detail fetch.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;
import cn.hs.com.wovencloud.ui.circle.mvp.contract.CircleContract;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CircleUser;
import cn.hs.com.wovencloud.ui.circle.model.CommentTarget;
import cn.hs.com.wovencloud.ui.circle.model.FeedUserRef;
import cn.hs.com.wovencloud.ui.circle.model.TextIconItem;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleActionResult;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleDetail;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleItem;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleListResponse;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleReply;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticle;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleDiscussFeed;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHeadInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHomeData;
import cn.hs.com.wovencloud.ui.circle.model2.CircleListResponse;
import cn.hs.com.wovencloud.ui.circle.model2.CircleVideo;
import cn.hs.com.wovencloud.ui.circle.model2.CollectionResponse;
import cn.hs.com.wovencloud.ui.circle.model2.DeleteResponse;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussListResponse;
import cn.hs.com.wovencloud.ui.circle.model2.FriendArticleListResponse;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.ui.circle.model2.ReplyDetail;
import cn.hs.com.wovencloud.ui.circle.model2.ReportedArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.ReportedItemPage;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleCommentAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.DateUtils;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.friendcircle.CircleVideoView;
import cn.hs.com.wovencloud.widget.friendcircle.CommentActionPopup;
import cn.hs.com.wovencloud.widget.friendcircle.CommentListView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;
import cn.hs.com.wovencloud.widget.friendcircle.PraiseListView;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.popup.MenuItem;
import cn.hs.com.wovencloud.widget.popup.PopupMenu;
import cn.hs.com.wovencloud.widget.refresh.RefreshListener;
import cn.hs.com.wovencloud.widget.refresh.TwinklingRefreshLayout;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.BeanCallback;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 圈子详情，支持点赞、评论、收藏、分享、投诉、回复、举报和删除等功能
 */
public class BusinessCircleDetailActivity extends BaseSwipeBackActivity implements CircleContract.CircleView2 {


    /**
     * Seeded from the post's is_like in bindCircleInfo and passed to each new LikeClickListener,
     * which keeps its own copy after that.
     */
    private boolean isLiked;
    /**
     * Set from is_collection in bindCircleInfo and flipped only when toggleFavorite succeeds; its
     * value picks optype "2" (currently favorited) or "1" in the favorite request.
     */
    private boolean isFavorite;
    /**
     * Reassigned on every fetchDetail from the launching extra; articleId and auserId are sent
     * with both the detail request and the comment-list request.
     */
    String userId;
    String articleId;
    String auserId;
    /**
     * Created in initUiAndListener with this activity as its view, then handed to the comment
     * adapter and used by CommentActionListener.
     */
    private CircleItemListener presenter;
    public CircleVideoView videoView;
    public MultiImageView multiImageView;
    public LinearLayout linearLayout;
    public ImageView imageView;
    public TextView textView;
    /**
     * Set to true by the stub's inflate listener so that inflateImageStub inflates the ViewStub at
     * most once; a ViewStub leaves its parent on the first inflate and cannot be inflated again.
     */
    private boolean viewStubInflated = false;
    /**
     * 0 sends the input as a new top-level comment through submitComment; 1 or 2 sends it as a
     * reply through submitReply. onReplyTargetSelected sets it, and the discussion button resets
     * it to 0.
     */
    private int replyMode = 0;
    /**
     * Copied from the selected CommentTarget's content field and sent unchanged as the replyId
     * parameter of submitReply.
     */
    private String replyId;

    /**
     * Read from the "view_item_type" extra, default 0; only the value 2 inflates and fills the
     * image grid.
     */
    private int viewItemType;

    /**
     * Read from the "circle_item_position" extra, default 0, and passed to the comment adapter and
     * to CommentActionListener.
     */
    private int circlePosition;

    /**
     * Set in initUiAndListener to one third of the display height with integer division, e.g. 1920
     * / 3 = 640.
     */
    private int halfScreenHeight = 0;

    /**
     * Title, text and link for the share board. fillCircleInfo rebuilds them after each successful
     * detail fetch, so they hold empty strings until the first fetch completes.
     */
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    /**
     * Author of the post, built in fetchDetail from the launching extra and passed to
     * KeyboardUtils.inputComment.
     */
    CircleUser posterUser;
    /**
     * Replied-to user from the last selected CommentTarget; its id becomes replyTargetId when
     * replyMode is 1.
     */
    private CircleUser replyTargetUser;

    /**
     * Position of the comment chosen in onReplyTargetSelected.
     */
    private int replyIndex;

    /**
     * Static, so every instance shares it; initUiAndListener rebuilds it from the stored login id,
     * alias name (used for both name slots) and logo url. submitComment sets it as the reply
     * target of the locally inserted comment.
     */
    public static CircleUser currentUser;

    /**
     * Image URLs of the post; fillCircleInfo clears and refills it, and the QZONE branch of the
     * share board passes it on.
     */
    private ArrayList<String> shareImages = new ArrayList<>();
    /**
     * Like count beside the like icon; bindCircleInfo and updateLike set its text and colour.
     */
    @BindView(R.id.tvDianZanCount)
    TextView tvDianZanCount;
    @BindView(R.id.commentList)
    CommentListView commentList;
    @BindView(R.id.digCommentBody)
    LinearLayout digCommentBody;
    @BindView(R.id.lin_dig)
    View digLine;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.nicknameTv)
    TextView nicknameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.contentFullTv)
    TextView contentFullTv;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.ivDianZan)
    ImageView ivDianZan;
    @BindView(R.id.ivFavoriteCircle)
    ImageView ivFavoriteCircle;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    /**
     * Enabled, clickable and recoloured only while input_comment holds text, through the watcher
     * set in initListeners.
     */
    @BindView(value = R.id.btn_publish_comment)
    TextView btn_publish_comment;
    /**
     * Drives every load: onRefresh fetches the detail and then the first comment page, and
     * onLoadMore fetches the next page. Each request path must end with finishRefreshing or
     * finishLoadmore.
     */
    @BindView(value = R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llComment2TopicDetail)
    LinearLayout llComment2TopicDetail;
    @BindView(R.id.llDiscuss2TopicDetail)
    LinearLayout llDiscuss2TopicDetail;
    @BindView(R.id.llShare2TopicDetail)
    LinearLayout llShare2TopicDetail;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.praiseListView)
    PraiseListView praiseListView;

    /**
     * Holds the top-level comments through commentAdapter; scrolling is switched off in its layout
     * manager.
     */
    @BindView(R.id.rvCircleCommentListView)
    RecyclerView rvCircleCommentListView;

    @BindView(R.id.tvNoDiscussArea)
    TextView tvNoDiscussArea;
    @BindView(R.id.tvCircleDetailDiscussNum)
    TextView tvCircleDetailDiscussNum;
    @BindView(R.id.tvCircleDetailShareNum)
    TextView tvCircleDetailShareNum;
    /**
     * One input serves both top-level comments and replies; replyMode decides which request sends
     * its text.
     */
    @BindView(R.id.input_comment)
    EditText input_comment;

    @BindView(R.id.llUp2TopicDetail)
    LinearLayout llUp2TopicDetail;


    /**
     * Share board built in initShareAction; showShareBoard opens it only after shareListener is
     * set.
     */
    private ShareAction shareAction;
    private ShareResultListener shareListener;
    /**
     * Helper that performs the actual share for each board target; onActivityResult also forwards
     * results to the object it returns from getTencent().
     */
    private ShareManager shareHelper;
    private int screenHeight = 0;

    //跳转过来的圈子列表标识
    private CircleFeedItem circleItem;
    private ArticlePage.Article mineBean;
    private CircleDiscussFeed.FriendArticleItem friendBean;
    private DiscussListResponse.DiscussListItem joinBean;
    private CircleDiscussFeed.ArticleDiscussItem joinOneBean;
    private FriendArticleListResponse.FriendArticleItem favBean;
    private ReportedArticlePage.ReportedArticle reportBean;
    private ReportedItemPage.ReportedItem reportCommentBean;
    private ArticleListResponse.ArticleListItem friendMoreBean;
    private ArticleDetail replyBean;
    private ArticleItem messageBean;

    /**
     * Null until the first detail fetch succeeds; the more menu, comment, reply, favorite and
     * image binding all read it.
     */
    private CircleArticleSummary circleDetail;//圈子详情
    private CircleComment replyComment;//点评论回复
    private CircleComment subReplyComment;// 回复的回复
    /**
     * maxId, replyType, replyUserId and replyAuserId are set only on launches from a report.
     * fetchDetail adds each one to the detail request only when it is non-empty, and they keep
     * their values across refreshes.
     */
    private String maxId;//回复评论id，传maxId
    private String replyType;//回复评论类型
    private String replyUserId;//回复评论人Id
    private String replyAuserId;//帖子发帖人Id
    /**
     * Reference time from the "circle_detail_time" extra; bindCircleInfo uses it to show the post
     * time relative to it.
     */
    private String circleDetailTime;
    private CircleListResponse commentListResponse;
    /**
     * Reset to null on every refresh; loadComments sends it as lastCommentId only when it is
     * non-empty.
     */
    private String lastCommentId = null;

    @Override
    protected boolean isFixScrollProblem() {
        return false;
    }

    //自定义标题栏显示（详情），显示右边更多按钮
    @Override
    protected void setToolBar(boolean isShowLeft, String title, boolean hasRightText, String rightText, int rightIcon) {
        super.setToolBar(isShowLeft, "圈子正文", true, null, R.drawable.icon_more_transparent_horizontal);
    }


    @Override
    protected boolean isSetFilters() {
        return false;
    }

    //自定义标题栏显示（详情），显示右边更多按钮
    @Override
    protected boolean isShowRightIcon(int iconId, boolean isShowRight) {
        return super.isShowRightIcon(R.drawable.icon_more_transparent_horizontal, true);
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_business_circle_detail;
    }

    /**
     * Scratch reference to the current article's replies while loadComments maps a response.
     */
    private List<CircleArticle.DiscussReply> discussReplies;
    /**
     * Comments from the latest refresh, given to the adapter by setData; submitComment also
     * inserts into it at index 0 before notifying the adapter.
     */
    private List<CircleComment> topComments = new ArrayList<CircleComment>();
    /**
     * Cleared at the start of each load-more mapping and passed to appendData, so it holds only
     * the newest page.
     */
    private List<CircleComment> pagedComments = new ArrayList<CircleComment>();
    private List<CircleComment> commentItems;
    private CircleCommentAdapter commentAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Display height in pixels, read once when the view is set up.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        //屏幕高度的三分之一
        halfScreenHeight = screenHeight / 3;
        // This listener must be set before any inflate so that viewStubInflated goes true on the
        // first inflate.
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                viewStubInflated = true;
            }
        });

        // Each extra may be absent, which leaves its field null. fetchDetail's order of checks
        // decides which one supplies the ids.
        circleItem = (CircleFeedItem) getIntent().getSerializableExtra("circle_detail");
        mineBean = (ArticlePage.Article) getIntent().getSerializableExtra("circle_detail_mine");
        friendBean = (CircleDiscussFeed.FriendArticleItem) getIntent().getSerializableExtra("circle_detail_mine_friend");
        friendMoreBean = (ArticleListResponse.ArticleListItem) getIntent().getSerializableExtra("circle_detail_mine_friend_more");
        favBean = (FriendArticleListResponse.FriendArticleItem) getIntent().getSerializableExtra("circle_detail_mine_fav");
        joinBean = (DiscussListResponse.DiscussListItem) getIntent().getSerializableExtra("circle_detail_mine_join");
        joinOneBean = (CircleDiscussFeed.ArticleDiscussItem) getIntent().getSerializableExtra("circle_detail_mine_join_one");
        reportBean = (ReportedArticlePage.ReportedArticle) getIntent().getSerializableExtra("circle_detail_from_report");
        reportCommentBean = (ReportedItemPage.ReportedItem) getIntent().getSerializableExtra("circle_detail_from_report_comment");
        replyBean = (ArticleDetail) getIntent().getSerializableExtra("mine_reply_bean");
        messageBean = (ArticleItem) getIntent().getSerializableExtra("mine_message_bean");
        circleDetailTime = getIntent().getStringExtra("circle_detail_time");
        circlePosition = getIntent().getIntExtra("circle_item_position", 0);
        viewItemType = getIntent().getIntExtra("view_item_type", 0);
        presenter = new CircleItemListener(this);

        // Builds the current user from stored preferences before any comment is mapped or
        // inserted; the alias name fills both name slots.
        currentUser = new CircleUser(PreferenceHelper.getInstance(this).getString(ParamKeys.loginUserId), PreferenceHelper.getInstance(this).getString(ParamKeys.userAliasName),
                PreferenceHelper.getInstance(this).getString(ParamKeys.userAliasName), PreferenceHelper.getInstance(this).getString(ParamKeys.userLogoUrl));

        // Installs the scroll reset, the input watcher and the more-menu handler before the first
        // refresh starts.
        initListeners();
        // A pull runs the full chain: detail, then comments page 1. Load-more only requests the
        // next comment page and leaves the header as it is.
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                fetchDetail(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                loadComments(REQUEST_CODE_LOADMORE_DATA);
            }
        });
        // Starts the first load by triggering onRefresh; the screen stays empty until fetchDetail
        // succeeds.
        refreshLayout.startRefresh();

        // Must run before the share row can be clicked: showShareBoard does nothing while
        // shareListener is still null.
        initShareAction();
        // Tapping this row opens the share board.
        llComment2TopicDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareBoard();
            }
        });
        // When KeyboardUtils.reshowSoftInput returns false, the hint is reset and replyMode goes
        // back to 0, so the next send posts a top-level comment instead of a reply.
        llDiscuss2TopicDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!KeyboardUtils.reshowSoftInput(BusinessCircleDetailActivity.this, input_comment)) {
                    input_comment.setHint("点这里参与讨论哦！");
                    replyMode = 0;
                }
            }
        });


        // Scrolling is switched off in the list's own layout manager, which leaves scrolling to
        // the enclosing NestedScrollView.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvCircleCommentListView.setLayoutManager(layoutManager);
        commentAdapter = new CircleCommentAdapter(this);
        rvCircleCommentListView.setAdapter(commentAdapter);
    }


    /**
     * Opens the board centred on screen; the null check keeps it closed until initShareAction has
     * run.
     */
    private void showShareBoard() {
        if (shareListener != null) {
            ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
            shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(shareBoardConfig);
        }
    }

    /**
     * The board offers the three SHARE_MEDIA.WEIXIN targets. Each click calls ShareManager
     * directly with the share fields: shareWebpage gets scene index 0, 1 or 2, and the
     * WEIXIN_CIRCLE target joins title and text with a newline into its title. When the post came
     * from the feed (circleItem non-null), recordShare is called after the share.
     */
    private void initShareAction() {
        shareHelper = new ShareManager();
        shareListener = new ShareResultListener(this);
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {

                        if (platform == SHARE_MEDIA.QZONE) {
                            shareHelper.shareImagesToQzone(shareTitle, shareText, shareUrl, shareImages);
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            shareHelper.shareWebpage(0, shareTitle, shareText, shareUrl);
                        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, shareTitle + "\n" + shareText, shareText, shareUrl);
                        } else if (platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, shareTitle, shareText, shareUrl);
                        } else if (platform == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), shareTitle, shareText, shareUrl, null);
                        }
                        if (circleItem != null) {
                            recordShare();
                        }
                    }
                });
    }

    /**
     * Records the share for the post using the feed item's user, article and circle ids. No dialog
     * is shown and every callback is empty, so its result never reaches the UI.
     */
    private void recordShare() {
        ApiRequests.postRequest(ApiManager.getInstance().getRecordShareUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.userId, circleItem.getUser_id())
                .params(ParamKeys.articleId, circleItem.getArticle_id())
                .params(ParamKeys.circleId, circleItem.getCircle_id())
                .execute(new JsonCallback<ArticleActionResult>(BusinessCircleDetailActivity.this) {

                    @Override
                    protected void onSuccess(ArticleActionResult response, Call call) {

                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A result for request code 129 with RESULT_OK reloads the post. The refresh is posted to
     * scrollView so it runs on a later pass of the main loop. Every result is then forwarded to
     * the share SDK and, when present, to the getTencent() object so their own callbacks can
     * complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 129 && resultCode == RESULT_OK) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.startRefresh();
                }
            });
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Picks ids from the first non-null launch extra, then requests the post summary. Report
     * launches also set the reply fields: replyType "1" with maxId equal to the article id for a
     * reported post, and "2" with the extra's max_id for a reported comment.
     */
    private void fetchDetail(int type) {
        //从举报中心跳转后请求圈子详情
        if (reportBean != null) {
            userId = reportBean.getUser_id();
            articleId = reportBean.getArticle_id();
            auserId = reportBean.getAuser_id();
            posterUser = new CircleUser(reportBean.getUser_id(), reportBean.getUser_alias_name(), reportBean.getUser_alias_name(),
                    reportBean.getLogo_url());
            replyUserId = reportBean.getUser_id();
            replyAuserId = reportBean.getAuser_id();
            maxId = reportBean.getArticle_id();
            replyType = "1";
        } else if (reportCommentBean != null) {
            userId = reportCommentBean.getRuser_id();
            articleId = reportCommentBean.getArticle_id();
            auserId = reportCommentBean.getAuser_id();
            posterUser = new CircleUser(reportCommentBean.getRuser_id(), reportCommentBean.getRuser_alias_name(), reportCommentBean.getRuser_alias_name(),
                    reportCommentBean.getRlogo_url());
            replyUserId = reportCommentBean.getRuser_id();
            replyAuserId = reportCommentBean.getAuser_id();
            maxId = reportCommentBean.getMax_id();
            replyType = "2";
        } else if (messageBean != null) {
            userId = messageBean.getUser_id();
            articleId = messageBean.getArticle_id();
            auserId = messageBean.getAuser_id();
            posterUser = new CircleUser(messageBean.getUser_id(), messageBean.getUser_alias_name(), messageBean.getUser_alias_name(),
                    messageBean.getLogo_url());
        } else if (mineBean != null) {
            userId = mineBean.getUser_id();
            articleId = mineBean.getArticle_id();
            auserId = mineBean.getUser_id();
            String userName = PreferenceHelper.getInstance(this).getString(ParamKeys.userAliasName);
            String logoUrl = PreferenceHelper.getInstance(this).getString(ParamKeys.userLogoUrl);
            posterUser = new CircleUser(mineBean.getUser_id(), userName, userName, logoUrl);
        } else if (friendBean != null) {
            userId = friendBean.getFriend_uid();
            articleId = friendBean.getArticle_id();
            auserId = friendBean.getFriend_uid();
            posterUser = new CircleUser(friendBean.getFriend_uid(), friendBean.getFriend_name(), friendBean.getFriend_name(),
                    friendBean.getFriend_logo_url());
        } else if (friendMoreBean != null) {
            userId = friendMoreBean.getFriend_uid();
            articleId = friendMoreBean.getArticle_id();
            auserId = friendMoreBean.getFriend_uid();
            posterUser = new CircleUser(friendMoreBean.getFriend_uid(), friendMoreBean.getFriend_name(), friendMoreBean.getFriend_name(),
                    friendMoreBean.getFriend_logo_url());
        } else if (joinBean != null) {
            userId = joinBean.getUser_id();
            articleId = joinBean.getArticle_id();
            auserId = joinBean.getAuser_id();
            posterUser = new CircleUser(joinBean.getAuser_id(), joinBean.getUser_alias_name(), joinBean.getUser_alias_name(),
                    joinBean.getLogo_url());
        } else if (favBean != null) {
            userId = favBean.getUser_id();
            articleId = favBean.getArticle_id();
            auserId = favBean.getAuser_id();
            posterUser = new CircleUser(favBean.getUser_id(), favBean.getUser_alias_name(), favBean.getUser_alias_name(),
                    favBean.getLogo_url());
        } else if (joinOneBean != null) {
            userId = joinOneBean.getUser_id();
            articleId = joinOneBean.getArticle_id();
            auserId = joinOneBean.getAuser_id();
            posterUser = new CircleUser(joinOneBean.getAuser_id(), joinOneBean.getUser_alias_name(), joinOneBean.getUser_alias_name(),
                    joinOneBean.getLogo_url());
        } else if (replyBean != null) {
            userId = replyBean.getUser_id();
            articleId = replyBean.getArticle_id();
            auserId = replyBean.getAuser_id();
            posterUser = new CircleUser(replyBean.getUser_id(), replyBean.getUser_alias_name(), replyBean.getUser_alias_name(),
                    replyBean.getLogo_url());
        } else {
            userId = circleItem.getUser_id();
            articleId = circleItem.getArticle_id();
            auserId = circleItem.getUser_id();
            posterUser = new CircleUser(circleItem.getUser_id(), circleItem.getUser_name(), circleItem.getUser_name(),
                    circleItem.getUser_logo_url());
        }

        // Optional reply fields go into a separate HttpParams so that each one is sent only when
        // non-empty; only report launches fill them.
        HttpParams httpParams = new HttpParams();
        if (!TextUtils.isEmpty(replyUserId)) {
            httpParams.put(ParamKeys.replyUserId, replyUserId);
        }
        if (!TextUtils.isEmpty(replyAuserId)) {
            httpParams.put(ParamKeys.replyAuserId, replyAuserId);
        }
        if (!TextUtils.isEmpty(maxId)) {
            httpParams.put(ParamKeys.maxId, maxId);
        }
        if (!TextUtils.isEmpty(replyType)) {
            httpParams.put(ParamKeys.replyType, replyType);
        }
        // circleId comes from preferences, not from the extra, so the request targets the circle
        // stored on the device.
        ApiRequests.postRequest(ApiManager.getInstance().getCircleDetailUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, auserId)
                .params(httpParams)
                .params(ParamKeys.articleId, articleId)
                .execute(new JsonCallback<CircleArticleSummary>(BusinessCircleDetailActivity.this) {
                    @Override
                    protected void onSuccess(CircleArticleSummary response, Call call) {
                        // circleDetail is stored before binding because bindImages reads the
                        // field, not its argument. Comments load only after the header succeeds,
                        // and loadComments ends the refresh; the two failure handlers below end it
                        // themselves.
                        circleDetail = response;
                        fillCircleInfo(response);
                        bindCircleInfo(response);
                        loadComments(REQUEST_CODE_REFRESH_DATA);
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        refreshLayout.finishRefreshing();
                        ToastUtils2.showToast(msg);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        refreshLayout.finishRefreshing();
                    }
                });
    }


    /**
     * View handler that passes the list, the tapped view and the post author to KeyboardUtils, and
     * refreshes the adapter when a comment is added.
     */
    public void inputComment(View v) {
        KeyboardUtils.inputComment(this, rvCircleCommentListView, v, posterUser, new KeyboardUtils.CommentCallback() {
            @Override
            public void onCommentAdded() {
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the share fields from the detail. The link is ShareUrls.circleArticleUrl followed
     * by a query, e.g. base +
     * "agent_seller_id=A&login_user_id=L&auser_id=U&article_id=X&reply_count=5&circle_id=C". The
     * title is "分享 #" + circle name + "#", and the text is the post description.
     */
    private void fillCircleInfo(CircleArticleSummary response) {
        shareImages.clear();
        shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" +
                ApiManager.getInstance().getAgentSellerId() + "&" +
                "login_user_id=" +
                PreferenceHelper.getInstance(this).getString(ParamKeys.loginUserId) + "&" +
                "auser_id=" +
                response.getUser_id() + "&" +
                "article_id=" +
                response.getArticle_id() + "&" +
                "reply_count=5&" +
                "circle_id=" +
                PreferenceHelper.getInstance(this).getString(ParamKeys.circleId);
        shareTitle = "分享 #" + PreferenceHelper.getInstance(this).getString(ParamKeys.circleName) + "#";
        shareText = response != null ? response.getDescrption() : circleItem.getDescrption();
        // Collects the resource_url of each picture in the post's picture list; a post without
        // pictures leaves shareImages empty.
        if (response.getResource() != null && response.getResource().getPicTypeList() != null && response.getResource().getPicTypeList().size() > 0) {
            List<CircleVideo> picList = response.getResource().getPicTypeList();
            for (int i = 0; i < picList.size(); i++) {
                shareImages.add(picList.get(i).getResource_url());
            }
        }
    }

    /**
     * A refresh resets to page 1, clears topComments and forgets lastCommentId; a load-more
     * advances the page. A failed load-more steps the page back, e.g. page 1, load-more asks for
     * 2, on failure mPageIndex returns to 1, so the next attempt asks for 2 again.
     */
    private void loadComments(int type) {
        if (type == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 1;
            lastCommentId = null;
            topComments.clear();
        } else {
            mPageIndex = mPageIndex + 1;
        }
        // params stays null unless lastCommentId is non-empty, so the paging key is sent only when
        // a previous id exists.
        HttpParams params = null;
        HttpParams pagingParams = new HttpParams();
        if (!TextUtils.isEmpty(lastCommentId)) {
            pagingParams.put(ParamKeys.lastCommentId, lastCommentId);
            params = pagingParams;
        }
        // replyCount "5" asks for up to five nested replies per comment, the same count used in
        // the share link.
        ApiRequests.postRequest(ApiManager.getInstance().getCommentListUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.articleId, articleId)
                .params(ParamKeys.auserId, auserId)
                .params(ParamKeys.replyCount, "5")
                .params(params)
                .params(ParamKeys.pageIndex, mPageIndex)
                .params(ParamKeys.pageSize, mPageSize)
                .execute(new JsonCallback<CircleListResponse>(BusinessCircleDetailActivity.this) {

                    @Override
                    protected void onSuccess(CircleListResponse response, Call call) {
                        // Maps each returned article to a top-level CircleComment: its id is the
                        // author's user id, user is null and the author goes into toReplyUser.
                        // Nested discuss replies become child comments with both user and target
                        // user set.
                        if (type == REQUEST_CODE_REFRESH_DATA) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                CircleArticle article = response.getData().get(i);
                                CircleUser user = new CircleUser(article.getUser_id(), article.getUser_alias_name(), article.getUser_alias_name(), article.getLogo_url());
                                replyComment = new CircleComment();
                                replyComment.setId(article.getUser_id());
                                replyComment.setUser(null);
                                replyComment.setToReplyUser(user);
                                replyComment.setCreate_time(article.getCreate_time());
                                replyComment.setArticle_id(article.getArticle_id());
                                replyComment.setDiscuss_id(article.getDiscuss_id());
                                replyComment.setContent(article.getDescrption());
                                // An empty or "0" like_count becomes 0, any other value is parsed,
                                // e.g. "12" gives 12; a non-numeric value would throw
                                // NumberFormatException.
                                replyComment.setLike_count(!TextUtils.isEmpty(article.getLike_count()) && !article.getLike_count().equals("0") ? Integer.valueOf(article.getLike_count()) : 0);
                                // Only the exact string "1" counts as liked; any other value shows
                                // the comment as not liked.
                                replyComment.setLike(article.getIs_like().equals("1") ? true : false);
                                // replyCount is set to the number of comments in this response,
                                // not this comment's own reply count, e.g. 10 returned items give
                                // "10" on each one.
                                replyComment.setReplyCount(response.getData().size() + "");
                                discussReplies = response.getData().get(i).getDiscuss_reply();
                                if (discussReplies != null && discussReplies.size() > 0) {
                                    commentItems = new ArrayList<CircleComment>();
                                    for (int j = 0; j < discussReplies.size(); j++) {
                                        CircleArticle.DiscussReply discussReply = discussReplies.get(j);
                                        CircleUser commentUser = new CircleUser(discussReply.getUser_id(), discussReply.getUser_alias_name(), discussReply.getUser_alias_name(), discussReply.getLogo_url());
                                        CircleUser commentReplyUser = new CircleUser(discussReply.getTuser_id(), discussReply.getTuser_alias_name(), discussReply.getTuser_alias_name(), discussReply.getTlogo_url());
                                        subReplyComment = new CircleComment();
                                        subReplyComment.setId(discussReply.getDuser_id());
                                        subReplyComment.setUser(commentUser);
                                        subReplyComment.setToReplyUser(commentReplyUser);
                                        subReplyComment.setContent(discussReply.getDescrption());
                                        subReplyComment.setCreate_time(discussReply.getCreate_time());
                                        subReplyComment.setArticle_id(discussReply.getArticle_id());
                                        subReplyComment.setDiscuss_id(discussReply.getDiscuss_id());
                                        subReplyComment.setReply_id(discussReply.getReply_id());
                                        subReplyComment.setReply_type(discussReply.getReply_type());
                                        subReplyComment.setLike_count(!TextUtils.isEmpty(discussReply.getLike_count()) && !discussReply.getLike_count().equals("0") ? Integer.valueOf(discussReply.getLike_count()) : 0);
                                        subReplyComment.setCommentItems(null);
                                        // Each child reply takes its parent article's reply_count.
                                        subReplyComment.setReplyCount(article.getReply_count());
                                        commentItems.add(subReplyComment);
                                    }
                                    replyComment.setCommentItems(commentItems);
                                } else {
                                    // Comments without replies get null children instead of an
                                    // empty list, so the adapter must handle null.
                                    replyComment.setCommentItems(null);
                                }
                                topComments.add(replyComment);
                            }
                            // With no comments the list views are hidden and the empty-discussion
                            // notice is shown; otherwise the reverse.
                            boolean hasData = topComments != null && topComments.size() > 0;
                            if (!hasData) {
                                rvCircleCommentListView.setVisibility(View.GONE);
                                commentList.setVisibility(View.GONE);
                                tvNoDiscussArea.setVisibility(View.VISIBLE);
                            } else {
                                rvCircleCommentListView.setVisibility(View.VISIBLE);
                                commentList.setVisibility(View.VISIBLE);
                                tvNoDiscussArea.setVisibility(View.GONE);
                            }

                            // Replaces the adapter's data with the rebuilt list, along with the
                            // detail, feed item, position, presenter and input it needs to start
                            // replies.
                            commentAdapter.setData(topComments, circleDetail, circleItem, circlePosition, presenter, input_comment);
                            // On success the refresh indicator is finished here, after the
                            // comment load; a failed load finishes it in its error handlers.
                            refreshLayout.finishRefreshing();
                        } else {
                            // Load-more branch: the page is mapped into pagedComments and appended
                            // only when it has items; the load-more indicator is finished either
                            // way.
                            pagedComments.clear();
                            for (int i = 0; i < response.getData().size(); i++) {
                                replyComment = new CircleComment();
                                CircleArticle article = response.getData().get(i);
                                CircleUser user = new CircleUser(article.getUser_id(), article.getUser_alias_name(), article.getUser_alias_name(), article.getLogo_url());
                                replyComment.setId(article.getUser_id());
                                replyComment.setUser(null);
                                replyComment.setToReplyUser(user);
                                replyComment.setCreate_time(article.getCreate_time());
                                replyComment.setArticle_id(article.getArticle_id());
                                replyComment.setDiscuss_id(article.getDiscuss_id());
                                replyComment.setContent(article.getDescrption());
                                replyComment.setLike_count(!TextUtils.isEmpty(article.getLike_count()) && !article.getLike_count().equals("0") ? Integer.valueOf(article.getLike_count()) : 0);
                                replyComment.setLike(article.getIs_like().equals("1") ? true : false);
                                replyComment.setReplyCount(response.getData().size() + "");
                                discussReplies = response.getData().get(i).getDiscuss_reply();
                                commentItems = new ArrayList<CircleComment>();
                                if (discussReplies != null && discussReplies.size() > 0) {
                                    for (int j = 0; j < discussReplies.size(); j++) {
                                        CircleArticle.DiscussReply discussReply = discussReplies.get(j);
                                        subReplyComment = new CircleComment();
                                        CircleUser commentUser = new CircleUser(discussReply.getUser_id(), discussReply.getUser_alias_name(), discussReply.getUser_alias_name(), discussReply.getLogo_url());
                                        CircleUser commentReplyUser = new CircleUser(discussReply.getTuser_id(), discussReply.getTuser_alias_name(), discussReply.getTuser_alias_name(), discussReply.getTlogo_url());
                                        subReplyComment.setId(discussReply.getDuser_id());
                                        subReplyComment.setUser(commentUser);
                                        subReplyComment.setToReplyUser(commentReplyUser);
                                        subReplyComment.setContent(discussReply.getDescrption());
                                        subReplyComment.setCreate_time(discussReply.getCreate_time());
                                        subReplyComment.setArticle_id(discussReply.getArticle_id());
                                        subReplyComment.setDiscuss_id(discussReply.getDiscuss_id());
                                        subReplyComment.setReply_id(discussReply.getReply_id());
                                        subReplyComment.setReply_type(discussReply.getReply_type());
                                        subReplyComment.setLike_count(!TextUtils.isEmpty(discussReply.getLike_count()) && !discussReply.getLike_count().equals("0") ? Integer.valueOf(discussReply.getLike_count()) : 0);
                                        subReplyComment.setCommentItems(null);
                                        subReplyComment.setReplyCount(article.getReply_count());
                                        commentItems.add(subReplyComment);
                                    }
                                    replyComment.setCommentItems(commentItems);
                                } else {
                                    replyComment.setCommentItems(null);
                                }
                                pagedComments.add(replyComment);
                            }
                            if (response.getData() != null && response.getData().size() > 0) {
                                commentAdapter.appendData(pagedComments);
                            }
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        // Failures only stop the indicator; a failed load-more also undoes the
                        // page increment so the same page is requested next time.
                        if (type == REQUEST_CODE_REFRESH_DATA) {
                            refreshLayout.finishRefreshing();
                        } else {
                            mPageIndex = mPageIndex - 1;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        if (type == REQUEST_CODE_REFRESH_DATA) {
                            refreshLayout.finishRefreshing();
                        } else {
                            mPageIndex = mPageIndex - 1;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Posting the scroll reset defers it until the view has been laid out, so the screen opens at
     * the top.
     */
    private void initListeners() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        /*追评EditText input_comment监听*/
        input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables sending only when the input holds at least one character; clearing the field
            // disables it again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(BusinessCircleDetailActivity.this, R.color.text_xx_color));
                    btn_publish_comment.setClickable(true);
                    btn_publish_comment.setEnabled(true);
                } else {
                    btn_publish_comment.setTextColor(ContextCompat.getColor(BusinessCircleDetailActivity.this, R.color.text_common_hint));
                    btn_publish_comment.setClickable(false);
                    btn_publish_comment.setEnabled(false);
                }
            }
        });

        // The more menu opens only after a detail has loaded, because it needs the post's owner
        // id.
        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {
                if (circleDetail != null) {
                    showMoreMenu(circleDetail);
                }
            }

            @Override
            public void onRightForbiddenClick() {

            }
        });
    }

    /**
     * Fills the header from the summary. Name and nickname both show the alias name, and the
     * avatar opens the author's circle home page with this summary.
     */
    @SuppressLint("SetTextI18n")
    private void bindCircleInfo(final CircleArticleSummary circle) {
        String name = circle.getUser_alias_name();
        String nickName = circle.getUser_alias_name();
        String headIvUrl = circle.getLogo_url();
        String contentText = circle.getDescrption();
        String time = circle.getCreate_time();
        ImageLoader.getInstance().displayImage(this, headIv, headIvUrl);
        headIv.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                startActivity(new Intent(BusinessCircleDetailActivity.this, CircleHomePageNewActivity.class).putExtra("circle_business_detail", circle));
            }
        });
        nameTv.setText(name);
        nicknameTv.setText(" (" + nickName + ") ");
        // A relative time is shown only for feed launches that carry a reference time;
        // before_minute is parsed with Integer.parseInt, so it must be numeric. Other launches
        // show the raw create_time.
        if (circleItem != null && !TextUtils.isEmpty(circleDetailTime)) {
            timeTv.setText(DateUtils.formatRelativeAt(DateUtils.parseDateTime(time), DateUtils.parseDateTime(circleDetailTime), Integer.parseInt(circleItem.getBefore_minute())));
        } else {
            timeTv.setText(time);
        }
        tvCircleDetailDiscussNum.setText("评论 " + circle.getDiscuss_count());
        // A share count that is null, empty or "0" hides the count view; any other value is shown
        // as it is.
        if (circle.getShare_count() != null && !TextUtils.isEmpty(circle.getShare_count())) {
            if (circle.getShare_count().equals("0")) {
                tvCircleDetailShareNum.setVisibility(View.GONE);
            } else {
                tvCircleDetailShareNum.setText(circle.getShare_count());
            }
        } else {
            tvCircleDetailShareNum.setVisibility(View.GONE);
        }
        // Liked posts show the liked icon, the raw count and the like colour. Unliked posts show
        // "赞" in place of a zero count.
        isLiked = circle.getIs_like().equals("1") ? true : false;
        if (isLiked) {
            ivDianZan.setImageResource(R.drawable.market_icon_liked);
            tvDianZanCount.setText(circle.getLike_count());
            tvDianZanCount.setTextColor(ContextCompat.getColor(this, R.color.text_circle_like));
        } else {
            ivDianZan.setImageResource(R.drawable.market_icon_dislike);
            tvDianZanCount.setText(circle.getLike_count().equals("0") ? "赞" : circle.getLike_count());
            tvDianZanCount.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
        }
        // Each bind installs a fresh listener seeded with the just-read like state, replacing the
        // previous listener and its private flag.
        LikeClickListener listener = new LikeClickListener(ivDianZan, tvDianZanCount, circle, isLiked);
        llUp2TopicDetail.setOnClickListener(listener);
        isFavorite = circle.getIs_collection().equals("1") ? true : false;
        if (isFavorite) {
            ivFavoriteCircle.setImageResource(R.drawable.icon_circle_favorited);
        } else {
            ivFavoriteCircle.setImageResource(R.drawable.icon_circle_favorite);
        }

        // Links in the description are made clickable in both the collapsible view and the
        // full-text view; the collapsible view is hidden when there is no text.
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(UrlUtils.getInstance().linkifyInContext(this, contentText));
            contentFullTv.setText(UrlUtils.getInstance().linkifyInContext(this, contentText));
        }
        contentTv.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        // Inflate must come first: bindImages uses multiImageView, which inflateImageStub assigns
        // for item type 2.
        inflateImageStub(viewItemType);
        bindImages(viewItemType);
        praiseListView.setVisibility(View.GONE);
        digCommentBody.setVisibility(View.VISIBLE);
    }

    /**
     * Three gates run in order before any action. A USER_ID equal to "4294967298" gets the tourist
     * dialog. A userRole other than "1" gets the role-limit dialog. A user who has not joined the
     * circle gets a dialog whose confirm calls joinCircle. Only then does the clicked view decide
     * the action.
     */
    @OnClick({R.id.ivFavoriteCircle, R.id.btn_publish_comment})
    void click(View v) {
        if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
            ToastUtils2.showTouristDialog(this);
            return;
        }
        if (!PreferenceHelper.getInstance(this).getString(ParamKeys.userRole).equals("1")) {
            ToastUtils2.showRoleLimitDialog(this);
            return;
        }
        if (!PreferenceHelper.getInstance(this).getBoolean(ParamKeys.hasJoinedCircle, false)) {
            ToastUtils2.showLoginDialog(this, new ToastUtils2.LoginCallback() {
                @Override
                public void onConfirm() {
                    joinCircle();
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        switch (v.getId()) {
            case R.id.ivFavoriteCircle://收藏
                toggleFavorite(isFavorite);
                break;
            case R.id.btn_publish_comment: {//发送评论
                // Empty input is ignored. Otherwise the keyboard is hidden and replyMode decides
                // between a top-level comment and a reply.
                if (!TextUtils.isEmpty(input_comment.getText().toString())) {
                    KeyboardUtils.hideSoftInput(this, input_comment);
                    if (replyMode == 0) {
                        submitComment();
                    } else if (replyMode == 1 || replyMode == 2) {
                        submitReply();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Keeps its own liked flag, seeded when bindCircleInfo creates it. Each tap flips the flag
     * before the request and passes the previous state to updateLike, so true means "cancel the
     * like".
     */
    private class LikeClickListener implements View.OnClickListener {
        private boolean liked;
        private ImageView likeIcon;
        private TextView likeText;
        private CircleArticleSummary circle;

        public LikeClickListener(ImageView iv, TextView tv, CircleArticleSummary article, boolean isLike) {
            this.liked = isLike;
            this.likeIcon = iv;
            this.likeText = tv;
            this.circle = article;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llUp2TopicDetail: {
                    // Applies the same tourist, role and joined-circle gates as the favorite and
                    // publish buttons.
                    if (PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showTouristDialog(BusinessCircleDetailActivity.this);
                        return;
                    }
                    if (!PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getString(ParamKeys.userRole).equals("1")) {
                        ToastUtils2.showRoleLimitDialog(BusinessCircleDetailActivity.this);
                        return;
                    }
                    if (!PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getBoolean(ParamKeys.hasJoinedCircle, false)) {
                        ToastUtils2.showLoginDialog(BusinessCircleDetailActivity.this, new ToastUtils2.LoginCallback() {
                            @Override
                            public void onConfirm() {
                                joinCircle();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    }
                    // The flag flips whether or not the request later succeeds, e.g. a liked post
                    // sets liked = false and calls updateLike with isLike true.
                    if (liked) {
                        liked = false;
                        updateLike(likeIcon, likeText, circle, true);
                    } else {
                        liked = true;
                        updateLike(likeIcon, likeText, circle, false);
                    }
                    // The icon animation plays on every permitted tap, before the request result
                    // is known.
                    likeIcon.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dianzan_anim));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Joins the circle stored in preferences. A returnState of 1 shows a toast and stores
     * hasJoinedCircle true, so the gates let later actions through. Any other state changes
     * nothing.
     */
    private void joinCircle() {
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .execute(new BeanCallback<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response, Call call, okhttp3.Response response2) {
                        if (response.getReturnState() == 1) {
                            Toaster.showSeekBar(BusinessCircleDetailActivity.this, "加入成功");
                            PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).putBoolean(ParamKeys.hasJoinedCircle, true);
                        }
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Sends the input as a reply. In replyMode 2 the target id comes from replyTargetItem and
     * replyKind is "1"; otherwise it comes from replyTargetUser and replyKind is "2".
     * replyTargetItemId always comes from replyTargetItem, so circleDetail and replyTargetItem
     * must both be set beforehand.
     */
    private void submitReply() {
        HttpParams discussParams = new HttpParams();
        HttpParams replyKindParams = new HttpParams();
        if (replyMode == 2) {
            discussParams.put(ParamKeys.replyTargetId, replyTargetItem.getId());
            replyKindParams.put(ParamKeys.replyKind, "1");
        } else {
            discussParams.put(ParamKeys.replyTargetId, replyTargetUser.getId());
            replyKindParams.put(ParamKeys.replyKind, "2");
        }
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitReplyUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, circleDetail.getUser_id())
                .params(ParamKeys.articleId, circleDetail.getArticle_id())
                .params(ParamKeys.replyId, replyId)
                .params(ParamKeys.replyTargetItemId, replyTargetItem.getId())
                .params(discussParams)
                .params(replyKindParams)
                .params(ParamKeys.content, input_comment.getText().toString())
                .execute(new JsonCallback<ArticleReply>(BusinessCircleDetailActivity.this) {
                    // On success the post and comments reload through a posted refresh and the
                    // input is cleared. On failure nothing happens and the typed text stays.
                    @Override
                    protected void onSuccess(ArticleReply response, Call call) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.startRefresh();
                            }
                        });
                        input_comment.setText("");
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Posts a new top-level comment on the loaded post with the current input text; needs
     * circleDetail to be set.
     */
    private void submitComment() {
        ApiRequests.postRequest(ApiManager.getInstance().getSubmitCommentUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, circleDetail.getUser_id())
                .params(ParamKeys.articleId, circleDetail.getArticle_id())
                .params(ParamKeys.content, input_comment.getText().toString())
                .execute(new JsonCallback<ArticleReply>(BusinessCircleDetailActivity.this) {
                    @Override
                    protected void onSuccess(ArticleReply response, Call call) {
                        // The refresh and the scroll to top are posted, so they run after the
                        // local insert below. The inserted comment shows until the refresh's
                        // loadComments clears and rebuilds topComments.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.startRefresh();
                            }
                        });
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0,0);
                            }
                        });
                        // The comment is built from the input before it is cleared at the end;
                        // clearing first would leave the local copy with empty content.
                        CircleComment comment = new CircleComment();
                        comment.setContent(input_comment.getText().toString());
                        // The comment's user is the post author from circleDetail and its reply
                        // target is currentUser; create time and ids come from the server
                        // response.
                        comment.setUser(new CircleUser(circleDetail.getUser_id(), circleDetail.getUser_alias_name(),
                                circleDetail.getUser_alias_name(), circleDetail.getLogo_url()));
                        comment.setToReplyUser(currentUser);
                        comment.setCreate_time(response.getCreate_time());
                        comment.setArticle_id(response.getArticle_id());
                        comment.setDiscuss_id(response.getDiscuss_id());
                        comment.setCommentItems(null);
                        // Inserted at index 0 so the new comment appears first, and the
                        // empty-state views are switched to show the list.
                        topComments.add(0, comment);
                        commentAdapter.notifyDataSetChanged();
                        rvCircleCommentListView.setVisibility(View.VISIBLE);
                        commentList.setVisibility(View.VISIBLE);
                        tvNoDiscussArea.setVisibility(View.GONE);
                        input_comment.setText("");
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Builds the popup menu. The first item reads "删除" when the post's user id equals the stored
     * login id, and "举报" otherwise. The positions in onItemSelected follow the order of this list:
     * 0 delete or report, 1 refresh, 2 leave for MainActivity, 3 cancel, which falls to the
     * default case and does nothing.
     */
    private void showMoreMenu(final CircleArticleSummary response) {
        PopupMenu popupMenu = new PopupMenu(this);
        List<MenuItem> list = new ArrayList<>();
        final boolean isOwner = response.getUser_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.loginUserId));
        list.add(new MenuItem(getResources()
                .getDrawable(R.drawable.icon_jubao), isOwner ? "删除" : "举报"));
        list.add(new MenuItem(getResources()
                .getDrawable(R.drawable.icon_shuaxin), "刷新"));
        list.add(new MenuItem(getResources()
                .getDrawable(R.drawable.icon_fanhui), "返回聚织云"));
        list.add(new MenuItem(getResources()
                .getDrawable(R.drawable.icon_quxiao), "取消"));
        popupMenu.setItems(list);
        popupMenu.setOnItemSelectListener(new PopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        // Only the tourist and role gates apply here; membership of the circle is
                        // not checked before delete or report.
                        if (PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.showTouristDialog(BusinessCircleDetailActivity.this);
                            return;
                        }
                        if (!PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getString(ParamKeys.userRole).equals("1")) {
                            ToastUtils2.showRoleLimitDialog(BusinessCircleDetailActivity.this);
                            return;
                        }
                        if (isOwner) {
                            deleteCircle(response);
                        } else {
                            openReport(response);
                        }
                        break;
                    case 1:
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.startRefresh();
                            }
                        });
                        break;
                    case 2:
                        // Opens MainActivity on page 0 with the role-switch flag and a tourist
                        // flag computed from the same fixed USER_ID comparison, then finishes this
                        // screen.
                        startActivity(new Intent(BusinessCircleDetailActivity.this, MainActivity.class)
                                .putExtra("display_current_page", 0)
                                .putExtra("is_switch_role", true)
                                .putExtra("is_tourist", PreferenceHelper.getInstance(BusinessCircleDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        popupMenu.show();
    }


    /**
     * Opens the report screen with the loaded summary under "circle_detail_bean".
     */
    private void openReport(CircleArticleSummary response) {
        startActivity(new Intent(BusinessCircleDetailActivity.this, ReportActivity.class)
                .putExtra("circle_detail_bean", response));
    }

    /**
     * Deletes the post. On success it shows a toast, returns RESULT_OK to the caller and closes
     * the screen; failures are silent and the screen stays open.
     */
    private void deleteCircle(CircleArticleSummary response) {
        ApiRequests.postRequest(ApiManager.getInstance().getDeleteCircleUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, response.getUser_id())
                .params(ParamKeys.articleId, response.getArticle_id())
                .execute(new JsonCallback<DeleteResponse>(this) {
                    @Override
                    protected void onSuccess(final DeleteResponse response, Call call) {
                        Toaster.showSeekBar(BusinessCircleDetailActivity.this, "删除成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * The parameter hides the field of the same name. optype reads the field, "2" when currently
     * favorited and "1" otherwise; on success the icon and field are set from the parameter. E.g.
     * favorited: optype "2", then on success the plain icon is shown and the field becomes false.
     */
    private void toggleFavorite(final boolean isFavorite) {
        ApiRequests.postRequest(ApiManager.getInstance().getFavoriteUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, circleDetail.getUser_id())
                .params(ParamKeys.articleId, circleDetail.getArticle_id())
                .params("optype", this.isFavorite ? "2" : "1")
                .execute(new JsonCallback<CollectionResponse>(BusinessCircleDetailActivity.this) {
                    @Override
                    protected void onSuccess(CollectionResponse response, Call call) {
                        if (!isFavorite) {
                            ivFavoriteCircle.setImageResource(R.drawable.icon_circle_favorited);
                        } else {
                            ivFavoriteCircle.setImageResource(R.drawable.icon_circle_favorite);
                        }
                        BusinessCircleDetailActivity.this.isFavorite = !isFavorite;
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Only item type 2 inflates the image layout, and only once; the layout resource must be set
     * before inflate. Other types leave the stub unused. A null stub binding throws
     * IllegalArgumentException.
     */
    private void inflateImageStub(int itemType) {
        if (null == viewStub) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        switch (itemType) {
            case 2:
                if (!viewStubInflated) {
                    viewStub.setLayoutResource(R.layout.viewstub_imgbody);
                    View viewResource = viewStub.inflate();

                    MultiImageView view = (MultiImageView) viewResource.findViewById(R.id.multiImagView);
                    if (view != null) {
                        multiImageView = view;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void bindImages(int itemType) {
        switch (itemType) {
            case 2:
                // With no loaded detail or an empty picture list the grid is hidden. Otherwise it
                // shows the pictures, and a tap opens ImagePagerActivity at the tapped index with
                // all URLs and the tapped view's measured size.
                if (circleDetail == null || circleDetail.getResource() == null || circleDetail.getResource().getPicTypeList() == null || circleDetail.getResource().getPicTypeList().size() <= 0) {
                    multiImageView.setVisibility(View.GONE);
                } else {
                    final List<CircleVideo> pics = circleDetail.getResource().getPicTypeList();
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setPhotoList(pics);
                    multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                                    view.getMeasuredHeight());
                            List<String> list = new ArrayList<>();
                            for (CircleVideo videoItem : pics) {
                                list.add(videoItem.getResource_url());
                            }
                            ImagePagerActivity.launch(BusinessCircleDetailActivity.this, list, position, imageSize);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tells the base activity this screen needs a refresh on back navigation.
     */
    @Override
    protected boolean isNeedNavBackRefresh() {
        return true;
    }

    /**
     * Among the CircleView2 callbacks only onCommentDelete, onReplyTargetSelected and
     * onReplyReport act here; the rest have empty bodies.
     */
    @Override
    public void showMessage(String msgResId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showToast(String msgResId) {

    }

    @Override
    public void onUserRefLoaded(int position, FeedUserRef user) {

    }

    @Override
    public void onLoadFailed(int resId, String message) {

    }

    @Override
    public void onCommentSelected(int position, CircleComment comment) {

    }

    @Override
    public void onCommentDelete(int position, CircleComment comment) {
        deleteComment(comment);
    }

    /**
     * Deletes one reply, identified by its user id and reply_id. It reads
     * comment.getUser().getId(), so the comment must carry a user, as the child replies built in
     * loadComments do. On success it posts a refresh and shows a toast; failures are silent.
     */
    private void deleteComment(CircleComment comment) {
        ApiRequests.postRequest(ApiManager.getInstance().getDeleteCommentUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.replyUserId, comment.getUser().getId())
                .params(ParamKeys.deleteReplyId, comment.getReply_id())
                .execute(new JsonCallback<ReplyDetail>(BusinessCircleDetailActivity.this) {
                    @Override
                    protected void onSuccess(ReplyDetail response, Call call) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.startRefresh();
                            }
                        });
                        Toaster.showError(BusinessCircleDetailActivity.this, "删除成功");
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Comment author from the last selected CommentTarget; submitReply always sends its id as
     * replyTargetItemId, and in replyMode 2 also as replyTargetId.
     */
    private CircleUser replyTargetItem;

    /**
     * Maps the target type to replyMode: PUBLIC gives 0, DISCUSS gives 2, any other type gives 1.
     * It stores both users, the reply id and the position, sets the hint to the DISCUSS comment
     * author's name or otherwise the replied-to user's name, then focuses the input and shows the
     * keyboard.
     */
    @Override
    public void onReplyTargetSelected(int position, CommentTarget model) {
        if (model.commentType == CommentTarget.CommentType.PUBLIC) {
            replyMode = 0;
        } else if (model.commentType == CommentTarget.CommentType.DISCUSS) {
            replyMode = 2;
        } else {
            replyMode = 1;
        }
        replyTargetUser = model.replyUser;
        replyTargetItem = model.commentUser;
        replyId = model.content;
        replyIndex = model.commentPosition;
        if (model.commentType == CommentTarget.CommentType.DISCUSS) {
            input_comment.setHint("回复" + model.commentUser.getName());
        } else {
            input_comment.setHint("回复" + model.replyUser.getName());
        }
        input_comment.setFocusable(true);
        input_comment.setFocusableInTouchMode(true);
        input_comment.requestFocus();
        KeyboardUtils.showSoftInput2(BusinessCircleDetailActivity.this, input_comment);
    }

    /**
     * Opens the report screen for a single reply, passed under "reply_item".
     */
    @Override
    public void onReplyReport(int position, CircleComment comment) {
        startActivity(new Intent(BusinessCircleDetailActivity.this, ReportActivity.class)
                .putExtra("reply_item", comment));
    }

    @Override
    public void onHeadInfo(int position, CircleHeadInfo info) {

    }

    @Override
    public void onHomeData(int position, CircleHomeData data) {

    }


    /**
     * isLike true sends optype "2" (cancel), false sends "1". The new text is computed from the
     * post's like_count and is_like as loaded, not from the current display, so repeated toggles
     * stay consistent. E.g. loaded "5" and liked: cancel shows "4", liking again shows "5". Loaded
     * "0" and not liked: like shows "1", cancel shows "赞".
     */
    private void updateLike(final ImageView like, final TextView likeText, final CircleArticleSummary circle, final boolean isLike) {
        ApiRequests.postRequest(ApiManager.getInstance().getPraiseUrl())
                .params(ParamKeys.agentSellerId, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.circleId, PreferenceHelper.getInstance(this).getString(ParamKeys.circleId))
                .params(ParamKeys.auserId, circle.getUser_id())
                .params(ParamKeys.articleId, circle.getArticle_id())
                .params("optype", isLike ? "2" : "1")
                .execute(new JsonCallback<LikeResponse2>(BusinessCircleDetailActivity.this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(LikeResponse2 response, Call call) {
                        if (isLike) {
                            if (circleDetail.getIs_like().equals("1")) {
                                // Cancelling from a count of "1" shows the word "赞" instead of
                                // "0".
                                likeText.setText(circle.getLike_count().equals("1") ? "赞" : (Integer.valueOf(circle.getLike_count()) - 1) + "");
                            } else {
                                likeText.setText(circle.getLike_count().equals("0") ? "赞" : Integer.valueOf(circle.getLike_count()) + "");
                            }
                            like.setImageResource(R.drawable.market_icon_dislike);
                            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.text_lighter_color));
                        } else {
                            if (circleDetail.getIs_like().equals("0")) {
                                likeText.setText(Integer.valueOf(circle.getLike_count()) + 1 + "");
                            } else {
                                likeText.setText(Integer.valueOf(circle.getLike_count()) + "");
                            }
                            like.setImageResource(R.drawable.market_icon_liked);
                            likeText.setTextColor(ContextCompat.getColor(mContext, R.color.text_circle_like));
                        }
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Handles the like and comment items of a comment action popup. Position 0 ignores taps less
     * than 700 ms after the previous one; it praises when the item text is "赞" and otherwise
     * cancels the praise with the stored comment id. Position 1 asks the presenter to start a
     * PUBLIC comment at the stored position.
     */
    private class CommentActionListener implements CommentActionPopup.OnItemClickListener {
        private long lastClickTime = 0;
        private String commentId;
        private int circlePosition;
        private CircleArticleSummary circle;

        public CommentActionListener(int position, CircleArticleSummary circle, String id) {
            commentId = id;
            circlePosition = position;
            this.circle = circle;
        }

        @Override
        public void onItemClick(TextIconItem item, int position) {
            switch (position) {
                case 0:
                    if (System.currentTimeMillis() - lastClickTime < 700) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (presenter != null) {
                        if ("赞".equals(item.text.toString())) {
                            presenter.praiseCircle(circlePosition);
                        } else {
                            presenter.cancelPraise(circlePosition, commentId);
                        }
                    }
                    break;
                case 1:
                    if (presenter != null) {
                        CommentTarget commentModel = new CommentTarget();
                        commentModel.circlePosition = circlePosition;
                        commentModel.commentType = CommentTarget.CommentType.PUBLIC;
                        presenter.commentCircle(commentModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the activity through a WeakReference. onStart requests platform info with empty
     * callbacks. onResult shows "收藏成功啦" for WEIXIN_FAVORITE and "分享成功啦" for any other platform.
     * onError only logs the throwable's message, and only for platforms outside the listed set.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<BusinessCircleDetailActivity> activityRef;

        private ShareResultListener(BusinessCircleDetailActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int i) {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform is matched by its enum name string rather than by comparing constants.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(BusinessCircleDetailActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                        platform != SHARE_MEDIA.EMAIL &&
                        platform != SHARE_MEDIA.FLICKR &&
                        platform != SHARE_MEDIA.FOURSQUARE &&
                        platform != SHARE_MEDIA.TUMBLR &&
                        platform != SHARE_MEDIA.POCKET &&
                        platform != SHARE_MEDIA.PINTEREST &&

                        platform != SHARE_MEDIA.INSTAGRAM &&
                        platform != SHARE_MEDIA.GOOGLEPLUS &&
                        platform != SHARE_MEDIA.YNOTE &&
                        platform != SHARE_MEDIA.EVERNOTE) {
                }
                Toaster.showSeekBar(BusinessCircleDetailActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Nothing is shown to the user on error; the message is logged only when a throwable
            // is present.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                    platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR &&
                    platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST &&

                    platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS &&
                    platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE
                    ) {
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

}
