/*
 * Shows one business circle as a list: it fetches the circle header, then pages of its articles,
 * and hands both to a CircleItemListener presenter, which reports back through the CircleView2
 * callbacks such as updateCircleInfo and showCircleData. The chain runs loadCircleInfo → presenter
 * → updateCircleInfo → loadArticles → presenter → showCircleData, and that last step stores the
 * result in listResult. The share, join and chat handlers read listResult and return early while
 * it is null. Sharing works in three steps: fill the shareTitle/shareContent/shareUrl/shareImages
 * fields, build a ShareAction board, then open it. Joined and account state are kept in
 * PreferenceHelper, not in fields.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.mvp.contract.CircleContract;
import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;
import cn.hs.com.wovencloud.ui.circle.model.CircleArticle;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CommentTarget;
import cn.hs.com.wovencloud.ui.circle.model.FeedKind;
import cn.hs.com.wovencloud.ui.circle.model.FeedUserRef;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleActionResult;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleList;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHeadInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHomeData;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.friendcircle.CommentListView;
import cn.hs.com.wovencloud.widget.friendcircle.DivItemDecoration;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class BusinessCircleActivity extends BaseSwipeBackActivity implements CircleContract.CircleView2, EasyPermissions.PermissionCallbacks {
    protected static final String TAG = BusinessCircleActivity.class.getSimpleName();

    /**
     * Request code for the publish screen; onActivityResult refreshes the list when that screen
     * returns RESULT_OK.
     */
    private final static int REQUEST_CODE_PUBLISH = 99;
    /**
     * Mode flags that travel through the load chain, not page numbers; the page number sent to the
     * server is the inherited mPageIndex.
     */
    private static final int PAGE_REFRESH = 1;
    private static final int PAGE_LOAD_MORE = 2;

    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;

    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;

    @BindView(R.id.tvWishAddCircle)
    TextView tvWishAddCircle;

    @BindView(R.id.tvPublishCircle)
    TextView tvPublishCircle;

    @BindView(R.id.tvBarAddGroupTag)
    ImageView tvBarAddGroupTag;

    @BindView(R.id.toolbar)
    Toolbar titleBar;

    @BindView(R.id.tvPageShowBar)
    TextView tvPageShowBar;

    /**
     * Set by scrollToComment to the space below the chosen reply inside its list item; itemHeight
     * below is that item's height.
     */
    private int replyOffset;
    private CircleItemListener circlePresenter;

    private LinearLayoutManager layoutManager;
    private CircleAdapter circleAdapter;
    private int itemHeight;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Set only when an article, not the circle header, is shared; while it is set, a share-board
     * click also reports the share to the server.
     */
    private CircleFeedItem selectedArticle;
    /**
     * Last data passed to showCircleData; handlers that need the circle header return early while
     * this is null.
     */
    private CircleHomeData listResult;
    private ShareResultListener shareListener;
    /**
     * Comment target saved by showCommentPosition before the list is measured for it.
     */
    private CommentTarget pendingComment;

    private ShareManager shareHelper;
    private ShareAction shareAction;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private ArrayList<String> shareImages = new ArrayList<>();
    /**
     * One holder object reused for every article page: each successful load overwrites its header
     * and list before passing it on.
     */
    private CircleHomeData pageResult = new CircleHomeData();

    @Override
    protected int initContentView() {
        return R.layout.activity_business_circle;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The presenter must exist before setupRecyclerView, because loadCircleInfo installs it on
        // the adapter as the item listener.
        circlePresenter = new CircleItemListener(this);
        shareHelper = new ShareManager();
        setupRecyclerView();
    }

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限拒绝之后，可以在这里做其他处理
        Toast.makeText(this, "您拒绝了相关权限，可能会导致相关功能不可用", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the list, wires refresh, load-more scroll and share handlers, and starts the first
     * load. Adapter and listener setup must finish before any load response can reach
     * showCircleData.
     */
    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DivItemDecoration(1, true));
        // Stretches the load-more progress view to the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        circleAdapter = new CircleAdapter(this);

        recyclerView.setAdapter(circleAdapter);
        // Posting delays the run until after this method returns, so refreshListener, which is
        // assigned a few lines below, already exists when the runnable calls it.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCircleInfo(PAGE_REFRESH);

            }
        };
        recyclerView.setRefreshListener(refreshListener);
        // Shows the circle name as the toolbar title once the estimated scroll offset reaches
        // 150dp, and hides it otherwise; listResult must already be loaded when the offset crosses
        // that mark.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("onScrolled:", getScrollOffset() + "");
                if (getScrollOffset() >= ScreenUtils2.dp2px(BusinessCircleActivity.this, 150)) {
                    atvToolBarMainTitle.setText(listResult.getHeadBean().getCircle_name());
                    atvToolBarMainTitle.setVisibility(View.VISIBLE);
                } else {
                    atvToolBarMainTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        tvBarAddGroupTag.setVisibility(View.VISIBLE);
        initExtras();
        setupListeners();
        // Back navigation always returns RESULT_OK, so the calling screen can treat leaving this
        // screen as a reason to refresh.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        loadCircleInfo(PAGE_REFRESH);
    }

    /**
     * Opens the centred share board only after setupShareAction has created the listener and the
     * ShareAction, so call setupShareAction first.
     */
    private void showShareBoard() {
        if (shareListener != null) {
            ShareBoardConfig shareBoard = new ShareBoardConfig();
            shareBoard.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(shareBoard);
        }
    }

    /**
     * Rebuilt on each share tap so the click callback reads the share fields that were just
     * filled. Each platform branch passes those fields to ShareManager in its own form.
     */
    private void setupShareAction() {
        shareListener = new ShareResultListener(this);
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform config, SHARE_MEDIA share_media) {
                        if (listResult != null) {
                            if (share_media == SHARE_MEDIA.QZONE) {
                                shareHelper.shareImagesToQzone(shareTitle, shareContent, shareUrl, shareImages);
                            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                shareHelper.shareWebpage(0, shareTitle, shareContent, shareUrl);
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                // The moments-style target gets the title and content joined by a
                                // newline as its title.
                                shareHelper.shareWebpage(1, shareTitle + "\n" + shareContent, shareContent, shareUrl);
                            } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                shareHelper.shareWebpage(2, shareTitle, shareContent, shareUrl);
                            } else if (share_media == SHARE_MEDIA.QQ) {
                                shareHelper.shareToQq(
                                        getString(R.string.app_name),
                                        shareTitle,
                                        shareContent,
                                        shareUrl,
                                        "http://www.tradecircle.example/z_images/5b3931ad11e656a7c05ad79fb7a3729d"
                                );
                            }
                            // Reports the share to the server only for article shares, and only
                            // after the platform call has been made.
                            if (selectedArticle != null) {
                                sendArticleRequest();
                            }
                        }
                    }
                });
    }

    /**
     * Records an article share with the server, using the seller id and the selected article's
     * user, article and circle ids. Nothing is shown: there is no loading view and every callback
     * is empty.
     */
    private void sendArticleRequest() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getArticleShareApi());
        request.params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getSellerId());
        request.params(ParamKeys.USER_ID, selectedArticle.getUser_id());
        request.params(ParamKeys.ARTICLE_ID, selectedArticle.getArticle_id());
        request.params(ParamKeys.CIRCLE_ID, selectedArticle.getCircle_id());
        request.execute(new JsonCallback<ArticleActionResult>(this) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onSuccess(ArticleActionResult data, Call call) {

            }

            @Override
            protected void onFail(int code, String msg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * Request code 129 or REQUEST_CODE_PUBLISH with RESULT_OK posts a refresh, and builds and
     * registers the listener first if none exists yet. Every result is then passed on to the Umeng
     * share API and to the Tencent instance, so that their share callbacks can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 129 || requestCode == REQUEST_CODE_PUBLISH) && resultCode == RESULT_OK) {
            recyclerView.getSwipeToRefresh().post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    } else {
                        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                loadCircleInfo(PAGE_REFRESH);

                            }
                        };
                        recyclerView.setRefreshListener(refreshListener);
                        refreshListener.onRefresh();
                    }
                }
            });
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Estimates how far the list has scrolled from the first visible row: position times that
     * row's height, minus its top. Example: position 2, height 300, top -50 gives 600 + 50 =
     * 650px. Rows of other heights make this only an approximation.
     */
    public int getScrollOffset() {
        int pos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChild = layoutManager.findViewByPosition(pos);
        int itemHeight = firstVisibleChild.getHeight();
        return pos * itemHeight - firstVisibleChild.getTop();
    }

    /**
     * The two bottom buttons share one click handler that switches on view id; the header button
     * and the adapter's article share each fill the share fields and then open the board.
     */
    private void setupListeners() {
        tvWishAddCircle.setOnClickListener(new ViewClickListener());
        tvPublishCircle.setOnClickListener(new ViewClickListener());
        tvBarAddGroupTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listResult == null) {
                    return;
                }

                // The circle share URL carries the seller id, the logged-in user id, the stored
                // circle id and fixed counts of 5 members and 10 per page.
                shareUrl = ShareUrls.circleUrl + "agent_seller_id=" + ApiManager.getInstance().getSellerId() + "&login_user_id=" + PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.USER_ID) + "&mem_show_count=5" + "&pagesize=10"
                        + "&circle_id=" + PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.CIRCLE_ID);
                shareTitle = "圈子 | " + listResult.getHeadBean().getCircle_name() + " ";
                shareContent = getString(R.string.string_value_circle_header_preview, listResult.getHeadBean().getEnter_count(), listResult.getHeadBean().getArticle_count(), listResult.getHeadBean().getDiscuss_count());
                // shareImages is appended to, not replaced, so repeated shares keep adding images
                // to the list.
                shareImages.add(listResult.getHeadBean().getCircle_logo_url());
                setupShareAction();
                showShareBoard();
            }
        });
        circleAdapter.setShareCircleArticleListener(new CircleAdapter.ShareArticleListener() {
            @Override
            public void onShareArticle(CircleFeedItem item) {
                // The article share URL adds the author id, the article id and a reply count of 5
                // to the seller, user and circle ids.
                shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" + ApiManager.getInstance().getSellerId() + "&login_user_id=" + PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.USER_ID)
                        + "&auser_id=" + item.getUser_id() + "&article_id=" + item.getArticle_id() + "&reply_count=5" + "&circle_id=" + PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.CIRCLE_ID);
                shareTitle = "分享 #" + listResult.getHeadBean().getCircle_name() + "#";
                shareContent = item.getDescrption();
                // Adds every picture URL of the article, and only when the resource and its
                // picture list are present and non-empty.
                if (item.getResource() != null && item.getResource().getPicTypeList() != null && item.getResource().getPicTypeList().size() > 0) {
                    for (int i = 0; i < item.getResource().getPicTypeList().size(); i++) {
                        shareImages.add((item.getResource().getPicTypeList().get(i)).getResource_url());
                    }
                }
                selectedArticle = item;
                setupShareAction();
                showShareBoard();
            }
        });
    }

    private void initExtras() {
    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onSubmitFailed(String message) {

    }

    /**
     * Removes the first adapter item whose id equals the given id and refreshes; a missing id
     * leaves the list unchanged.
     */
    @Override
    public void removeArticle(String id) {
        List<CircleArticle> adapterItems = circleAdapter.getItems();
        for (int i = 0; i < adapterItems.size(); i++) {
            CircleArticle article = adapterItems.get(i);
            if (id.equals(article.getId())) {
                adapterItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Appends the liker to the article at the adapter position; a null userRef is ignored. The
     * position must be a valid index into the adapter items.
     */
    @Override
    public void addFavorter(int position, FeedUserRef userRef) {
        if (userRef != null) {
            CircleArticle article = (CircleArticle) circleAdapter.getItems().get(position);
            List<FeedUserRef> favorters = article.getFavorters();
            favorters.add(userRef);
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first liker whose id matches; the list is refreshed only when a match is
     * found.
     */
    @Override
    public void removeFavorter(int position, String id) {
        CircleArticle article = (CircleArticle) circleAdapter.getItems().get(position);
        List<FeedUserRef> favorters = article.getFavorters();
        for (int i = 0; i < favorters.size(); i++) {
            FeedUserRef userRef = favorters.get(i);
            if (id.equals(userRef.getId())) {
                favorters.remove(i);
                circleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void addComment(int position, CircleComment circleComment) {
        if (circleComment != null) {
            List<CircleArticle> adapterItems = circleAdapter.getItems();
            CircleArticle circleArticle = adapterItems.get(position);
            List<CircleComment> circleComments = circleArticle.getComments();
            circleComments.add(circleComment);
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes comments of the article at the position whose id equals the given comment's discuss
     * id, refreshing after each removal.
     */
    @Override
    public void removeComment(int position, CircleComment circleComment) {
        List<CircleArticle> adapterItems = circleAdapter.getItems();
        CircleArticle circleArticle = adapterItems.get(position);
        List<CircleComment> circleComments = circleArticle.getComments();
        for (int i = 0; i < circleComments.size(); i++) {
            CircleComment comment = circleComments.get(i);
            if (circleComment.getDiscuss_id().equals(comment.getId())) {
                circleComments.remove(i);
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCommentFailed(int position, CircleComment circleComment) {

    }

    /**
     * Saves the target, then measures the list for it; scrollToComment does nothing when the
     * target is null.
     */
    @Override
    public void showCommentPosition(int circlePosition, CommentTarget commentTarget) {
        this.pendingComment = commentTarget;
        scrollToComment(commentTarget);
    }

    /**
     * Both join states set the same share icon; the step that matters is passing the header on to
     * load the article page for the same mode.
     */
    @Override
    public void updateCircleInfo(int pageIndex, final CircleHeadInfo result) {
        if (result.getJoin_status().equals("0")) {
            tvBarAddGroupTag.setBackgroundResource(R.drawable.icon_share_dark);
        } else {
            tvBarAddGroupTag.setBackgroundResource(R.drawable.icon_share_dark);
        }
        loadArticles(pageIndex, result);
    }

    /**
     * Step one of each load. It resets the adapter's presenter and delete listener, then requests
     * the circle header with the seller id, the stored circle id and a member count of 5. A
     * deleted article triggers a full refresh through refreshListener.
     */
    private void loadCircleInfo(final int pageIndex) {
        circleAdapter.setCircleListener(circlePresenter);
        circleAdapter.setDeleteCircleArticleListener(new CircleAdapter.DeleteArticleListener() {
            @Override
            public void onArticleDeleted() {
                recyclerView.getSwipeToRefresh().post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                });
            }

            @Override
            public void onDeleteCancelled() {

            }
        });
        com.lzy.okgo.request.PostRequest baseRequest = ApiRequests.postRequest(ApiManager.getInstance().getCircleInfoApi());
        baseRequest.params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getSellerId());
        baseRequest.params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID));
        baseRequest.params(ParamKeys.MEM_SHOW_COUNT, "5");
        baseRequest.execute(new JsonCallback<CircleHeadInfo>(this) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onSuccess(CircleHeadInfo data, Call call) {
                // Caches header values in preferences for other screens; a missing discuss_reply
                // stores a reply count of "0" and leaves the last insert/read ids unchanged.
                PreferenceHelper.getInstance(BusinessCircleActivity.this).putString(ParamKeys.CIRCLE_NAME, data.getCircle_name());
                if (data.getDiscuss_reply() != null) {
                    PreferenceHelper.getInstance(BusinessCircleActivity.this).putString(ParamKeys.LAST_INSERT_ID, data.getDiscuss_reply().getLast_insert_id());
                    PreferenceHelper.getInstance(BusinessCircleActivity.this).putString(ParamKeys.LAST_READ_ID, data.getDiscuss_reply().getLast_read_id());
                    PreferenceHelper.getInstance(BusinessCircleActivity.this).putString(ParamKeys.DISCUSS_REPLY_COUNT, data.getDiscuss_reply().getCount());
                } else {
                    PreferenceHelper.getInstance(BusinessCircleActivity.this).putString(ParamKeys.DISCUSS_REPLY_COUNT, "0");
                }
                // A join status other than "0" counts as joined; the click handlers read this
                // stored flag.
                PreferenceHelper.getInstance(BusinessCircleActivity.this).putBoolean(ParamKeys.IS_JOINED_CIRCLE, !data.getJoin_status().equals("0") ? true : false);
                circlePresenter.onCircleInfoLoaded(pageIndex, data);
            }

            @Override
            protected void onFail(int code, String msg, Call call) {
                // On failure the spinner is stopped and the chain ends here, so no article request
                // is sent.
                recyclerView.setRefreshing(false);
                ToastUtils2.showToast(msg);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Step two. A refresh resets mPageIndex to 1, and a load-more increments it before the
     * request. Example: after a refresh, one load-more asks for page 2; if it fails, the counter
     * goes back to 1, so the next try asks for page 2 again.
     */
    private void loadArticles(final int pageIndex, final CircleHeadInfo circleHead) {
        if (pageIndex == PAGE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        com.lzy.okgo.request.PostRequest baseRequest = ApiRequests.postRequest(ApiManager.getInstance().getCircleArticlesApi());
        baseRequest.params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getSellerId());
        baseRequest.params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID));
        baseRequest.params(ParamKeys.PAGE, mPageIndex);
        baseRequest.params(ParamKeys.PAGE_SIZE, mPageSize);

        baseRequest.execute(new JsonCallback<CircleArticleList>(this) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onSuccess(CircleArticleList data, Call call) {
                // The header from step one is stored with the article page, so showCircleData gets
                // both in one object.
                pageResult.setHeadBean(circleHead);
                pageResult.setListBean(data);
                circlePresenter.onCircleDataLoaded(pageIndex, pageResult);
            }

            @Override
            protected void onFail(int code, String msg, Call call) {
                if (pageIndex == PAGE_LOAD_MORE) {
                    mPageIndex--;
                }
                recyclerView.setRefreshing(false);
                ToastUtils2.showToast(msg);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                if (pageIndex == PAGE_LOAD_MORE) {
                    mPageIndex--;
                }
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * A refresh replaces the adapter items and sets the header and time limit, while a load-more
     * appends. The load-more listener is then registered unless the item count already reaches
     * (mPageIndex + 1) × mPageSize + 1. Example: with a page size of 10 on page 1, 21 or more
     * items skip it.
     */
    @Override
    public void showCircleData(final int pageIndex, final CircleHomeData data) {
        this.listResult = data;
        if (pageIndex == PAGE_REFRESH) {
            recyclerView.setRefreshing(false);
            circleAdapter.setExtra(data.getHeadBean());
            circleAdapter.setTag(data.getListBean().getTime_limit());
            circleAdapter.setItems(data.getListBean().getData());
        } else if (pageIndex == PAGE_LOAD_MORE) {
            circleAdapter.setExtra(data.getHeadBean());
            circleAdapter.addItems(data.getListBean().getData());
        }
        circleAdapter.notifyDataSetChanged();
        Log.e("update2loadListData: ", circleAdapter.getItems().size() + "   " + (mPageIndex * mPageSize) + "   ");
        if (circleAdapter.getItems().size() >= (mPageIndex + 1) * mPageSize + 1) {
            return;
        }
        // Load-more skips the header request and reuses the header already held, asking only for
        // the next article page.
        recyclerView.setupMoreListener(new com.malinskiy.superrecyclerview.OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                loadArticles(PAGE_LOAD_MORE, data.getHeadBean());
                recyclerView.hideMoreProgress();
            }
        }, 1);
    }

    /**
     * Asks the server to add the user to the stored circle. On returnState 1 it shows a toast and
     * sets the joined flag; the screen is not reloaded, and the next button tap reads the new
     * flag.
     */
    private void joinCircle() {
        com.lzy.okgo.request.PostRequest baseRequest = ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleApi());
        baseRequest.params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getSellerId());
        baseRequest.params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID));
        baseRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(this) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse.getReturnState() == 1) {
                    Toaster.showSeekBar(BusinessCircleActivity.this, "加入成功");
                    PreferenceHelper.getInstance(BusinessCircleActivity.this).putBoolean(ParamKeys.IS_JOINED_CIRCLE, true);
                }
            }
        });
    }

    /**
     * Checks group access with the server using the stored group and circle ids. On success it
     * opens an IM group conversation titled with the circle name, or "生意圈" when the name is empty.
     * Otherwise it shows the returned data as a toast; listResult must be loaded before this is
     * called.
     */
    private void openGroupChat() {
        final String groupId = PreferenceHelper.getInstance(this).getString(ParamKeys.GROUP_ID);
        com.lzy.okgo.request.PostRequest baseRequest = ApiRequests.postRequest(ApiManager.getInstance().getCircleGroupApi());
        baseRequest.params("group_id", PreferenceHelper.getInstance(this).getString(ParamKeys.GROUP_ID));
        baseRequest.params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getSellerId());
        baseRequest.params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID));
        baseRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(this) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse.getReturnState() == 1) {
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;

                        RongIM.getInstance().startConversation(
                                BusinessCircleActivity.this,
                                conversationType,
                                groupId,
                                TextUtils.isEmpty(listResult.getHeadBean().getCircle_name()) ? "生意圈" : listResult.getHeadBean().getCircle_name()
                        );
                    }
                } else {
                    ToastUtils2.showToast(baseResponse.getReturnData().toString());
                }
            }


        });
    }

    /**
     * Finds the article row for the target by converting its adapter position to a child index:
     * circlePosition + 1 − first visible position. Example: target 3 with first visible 2 gives
     * child index 2. Rows that are not on screen give null, and the measurements are then skipped.
     */
    private void scrollToComment(CommentTarget target) {
        if (target == null) {
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View circleItem = layoutManager.getChildAt(target.circlePosition + 1 - firstVisiblePosition);
        if (circleItem != null) {
            itemHeight = circleItem.getHeight();
        }
        if (target.commentType == CommentTarget.CommentType.REPLY && circleItem != null) {
            CommentListView comments = (CommentListView) circleItem.findViewById(R.id.commentList);
            if (comments != null) {
                View comment = comments.getChildAt(target.commentPosition);
                if (comment != null) {
                    // sum the space below the comment in each parent up to the list item
                    replyOffset = 0;
                    // Walks up from the reply, adding for each parent its height minus the child's
                    // bottom. Example: bottom 40 in a 100px list adds 60; the list's bottom 300 in
                    // a 320px row adds 20, for 80 in total.
                    do {
                        int height = comment.getBottom();
                        comment = (View) comment.getParent();
                        if (comment != null) {
                            replyOffset += comment.getHeight() - height;
                        }
                    } while (comment != null && comment != circleItem);

                }
            }
        }
    }

    /**
     * Shared click handler for the join/chat and publish buttons. It does nothing until listResult
     * is loaded. Both buttons first check the stored user id against a fixed value, which shows
     * the login tip, then require account status "1".
     */
    private class ViewClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            boolean isJoined = PreferenceHelper.getInstance(BusinessCircleActivity.this).getBoolean(ParamKeys.IS_JOINED_CIRCLE, false);
            if (listResult != null) {
                switch (view.getId()) {
                    case R.id.tvWishAddCircle: {  //加入群聊 (进入群聊)
                        String mImUildId = PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.USER_ID);
                        if (mImUildId.equals("4294967298")) {
                            ToastUtils2.showLoginTip(BusinessCircleActivity.this);
                        } else {
                            if (!PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.ACCOUNT_STATUS).equals("1")) {
                                ToastUtils2.showAccountStatusTip(BusinessCircleActivity.this);
                            } else {
                                // Joined users go to the group chat; others get a join dialog
                                // whose confirm calls joinCircle.
                                if (isJoined) {
                                    openGroupChat();
                                } else if (!isJoined) {
                                    ToastUtils2.showJoinDialog(BusinessCircleActivity.this, new ToastUtils2.LoginCallback() {
                                        @Override
                                        public void onConfirm() {
                                            joinCircle();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                    case R.id.tvPublishCircle: {    //发表文章
                        String mImUildId = PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.USER_ID);
                        if (mImUildId.equals("4294967298")) {
                            ToastUtils2.showLoginTip(BusinessCircleActivity.this);
                        } else {
                            if (!PreferenceHelper.getInstance(BusinessCircleActivity.this).getString(ParamKeys.ACCOUNT_STATUS).equals("1")) {
                                ToastUtils2.showAccountStatusTip(BusinessCircleActivity.this);
                            } else {
                                // Publishing requires membership. Members open the publish screen
                                // with the status feed kind, and its RESULT_OK return triggers a
                                // refresh in onActivityResult.
                                if (!isJoined) {
                                    ToastUtils2.showJoinDialog(BusinessCircleActivity.this, new ToastUtils2.LoginCallback() {
                                        @Override
                                        public void onConfirm() {
                                            joinCircle();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else {
                                    startActivityForResult(new Intent(BusinessCircleActivity.this, PublishArticleActivity.class).putExtra("type", FeedKind.status.toString()), REQUEST_CODE_PUBLISH);
                                }
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Umeng share callbacks. It holds the activity through a WeakReference, and at share start it
     * requests platform info with an auth listener that does nothing.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<BusinessCircleActivity> activityRef;

        private ShareResultListener(BusinessCircleActivity activity) {
            activityRef = new WeakReference(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA share_media) {
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        }

        /**
         * A favourites result shows the favourite toast. Every other platform reaches the
         * share-success toast, because the platform check above it has an empty body.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(BusinessCircleActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                        platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR &&
                        platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET &&
                        platform != SHARE_MEDIA.PINTEREST &&

                        platform != SHARE_MEDIA.INSTAGRAM &&
                        platform != SHARE_MEDIA.GOOGLEPLUS &&
                        platform != SHARE_MEDIA.YNOTE &&
                        platform != SHARE_MEDIA.EVERNOTE) {

                }

                Toaster.showSeekBar(BusinessCircleActivity.this, "分享成功啦");
            }
        }

        /**
         * Logs the error message only for platforms outside the listed set, and only when a
         * throwable is given.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                    platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET &&
                    platform != SHARE_MEDIA.PINTEREST &&

                    platform != SHARE_MEDIA.INSTAGRAM &&
                    platform != SHARE_MEDIA.GOOGLEPLUS &&
                    platform != SHARE_MEDIA.YNOTE &&
                    platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    /**
     * Asks for phone and storage permissions with request code 100 when any of them is missing; a
     * denial shows the toast in onPermissionsDenied.
     */
    private void requestPermissions() {
        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its resources before the activity is torn down.
        if (circlePresenter != null) {
            circlePresenter.recycle();
        }
        super.onDestroy();
    }
}
