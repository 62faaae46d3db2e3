/*
 * Shows one tab of the circle screen. Tab 0 is a paged list of circle articles. Any other tab is a
 * friend-activity area with two short lists and links to fuller screens. The host creates the
 * fragment with newInstance and calls bindPager to hand over the refresh layout, extra request
 * params and the pager; onActivityCreated then picks the tab's mode and starts the matching
 * request. Each successful load installs a share handler that fills the shared title, content, URL
 * and image fields and opens a WeChat share board; picking a target sends the share and reports it
 * to the server. The host drives paging through loadMore.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleActionResult;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.CircleDiscussFeed;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.ui.circle.activity.FriendDynamicMoreActivity;
import cn.hs.com.wovencloud.ui.circle.activity.JoinArticleMoreActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleArticleAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.FriendDynamicListAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.JoinArticleListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.WrapViewPager;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CircleArticleMineFragment extends ProgressFragment {

    /**
     * initStates reads this value with the literal "position", so the key and that literal must
     * change together.
     */
    private static final String ARG_POSITION = "position";

    /**
     * The views below are found in onCreateView. initStates decides whether the article list or
     * the dynamic area is visible.
     */
    RecyclerView articleList;
    RecyclerView friendDynamicList;
    RecyclerView friendArticleList;
    LinearLayout moreFriendDynamicLayout;
    LinearLayout moreArticleLayout;
    LinearLayout dynamicArea;

    private CircleArticleAdapter articleAdapter;
    /**
     * Holds the last friend-activity feed passed to bindDynamic.
     */
    private CircleDiscussFeed dynamicBean;
    private int tabPosition;
    /**
     * finishLoadMore is called on this after every load-more success or failure. It must therefore
     * be set by bindPager or loadMore before a load-more runs.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent as the filter param only when non-empty. A REFRESH clears it.
     */
    private String filterValue;
    /**
     * Holds the page number of the most recent article request. A failed load-more restores the
     * previous value.
     */
    private int pageNo;
    /**
     * Extra params from bindPager that are added to every article-list request.
     */
    private HttpParams httpParams;
    private WrapViewPager viewPager;
    private int viewPagerIndex;
    /**
     * Set only after a successful article load. Until then, share taps in the article adapter are
     * forwarded to nothing.
     */
    private ShareArticleListener shareArticleListener;
    /**
     * Set only after a successful friend-activity load, so share taps on dynamic items before that
     * do nothing.
     */
    private ShareDynamicListener shareDynamicListener;
    private PermissionListener permissionListener;

    /**
     * Rebuilt on every showShareBoard call, so each board belongs to the last item the user chose
     * to share.
     */
    private ShareAction shareAction;
    private ShareResultListener shareListener;
    private ShareManager shareHelper;
    /**
     * The share handlers fill these fields just before opening the board, and the board's click
     * callback reads them. They always describe the item shared most recently; shareImages is
     * cleared each time.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private ArrayList<String> shareImages = new ArrayList<>();

    /**
     * Stores the tab index under ARG_POSITION. Index 0 selects the article mode and any other
     * value selects the friend-activity mode.
     */
    public static CircleArticleMineFragment newInstance(int tabPosition) {
        CircleArticleMineFragment fragment = new CircleArticleMineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before onCreateView for the pager to receive this tab's view. It must also run
     * before a load-more, because the load-more callbacks use refreshLayout.
     */
    public void bindPager(SmartRefreshLayout refreshLayout, HttpParams httpParams, WrapViewPager viewPager, int index) {
        this.refreshLayout = refreshLayout;
        this.httpParams = httpParams;
        this.viewPager = viewPager;
        this.viewPagerIndex = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_article_fragment_mine_view, container, false);
        articleList = view.findViewById(R.id.rvCircleArticleList);
        friendDynamicList = view.findViewById(R.id.rvFriendDynamicList);
        friendArticleList = view.findViewById(R.id.rvFriendArticleList);
        moreFriendDynamicLayout = view.findViewById(R.id.llSkip2MoreFriendDynamic);
        moreArticleLayout = view.findViewById(R.id.llSkip2MoreCircleArticle);
        dynamicArea = view.findViewById(R.id.circleDynamicArea);
        // Registers this tab's root view with the pager under viewPagerIndex. The step is skipped
        // when bindPager has not been called yet.
        if (viewPager != null) viewPager.setViewForPosition(view, viewPagerIndex);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), 1, false);
        articleList.setLayoutManager(layoutManager);
        layoutManager.setScrollEnabled(false);
        articleAdapter = new CircleArticleAdapter(getContext());
        articleList.setAdapter(articleAdapter);
        // Permission requests raised by the article adapter go to the host's PermissionListener.
        // They are dropped if the host never set one.
        articleAdapter.setPermissionListener(new CircleArticleAdapter.PermissionListener() {
            @Override
            public void onPermissionResult(Context context, String permission) {
                if (permissionListener != null)
                    permissionListener.onPermission(context, permission);
            }
        });
        // Runs last because the loads it starts write into articleAdapter and the views found in
        // onCreateView, so both must exist first.
        initStates();
    }

    private void initStates() {
        shareHelper = new ShareManager();
        // Requires the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        tabPosition = getArguments().getInt("position");
        // Tab 0 shows only the article list and requests page 1. Every other tab shows only the
        // dynamic area and loads the friend feed.
        if (tabPosition == 0) {
            articleList.setVisibility(View.VISIBLE);
            dynamicArea.setVisibility(View.GONE);
            loadArticles(LoadType.REFRESH);
        } else {
            articleList.setVisibility(View.GONE);
            dynamicArea.setVisibility(View.VISIBLE);
            loadFriendDynamic();
        }
    }

    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    /**
     * REFRESH resets to page 1 and clears the filter; every other type moves one page on. For
     * example, a refresh then two load-mores request pages 1, 2 and 3, ten items each. pageNo
     * advances before the request and is stepped back if a load-more fails.
     */
    private void loadArticles(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageNo = 1;
            filterValue = null;
        } else {
            pageNo = pageNo + 1;
        }
        HttpParams query = new HttpParams();
        // The filter param is added only when filterValue is non-empty. After a REFRESH it is
        // always empty, because filterValue was just cleared.
        if (!TextUtils.isEmpty(filterValue)) {
            query.put(ParamKeys.FILTER_VALUE, filterValue);
        } else {
            query = null;
        }
        // Each page asks for 10 items. The page number sent has already been advanced, so the
        // request uses the new pageNo.
        ApiRequests.postRequest(ApiManager.getInstance().getCircleArticleListUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(httpParams)
                .params(query)//params of query value is null or not
                .params(ParamKeys.PAGE_NO, pageNo)
                .params(ParamKeys.PAGE_SIZE, 10)
                .execute(new JsonCallback<ArticlePage>(getActivity()) {
                    @Override
                    protected void onSuccess(ArticlePage data, Call call) {
                        // A refresh replaces the adapter's content and time limit with the new
                        // page. A load-more appends the new articles and stops the load-more
                        // indicator.
                        if (loadType == LoadType.REFRESH) {
                            articleAdapter.updateCircle(data.getTime_limit(), data.getData());
                        } else {
                            articleAdapter.addArticles(data.getData());
                            refreshLayout.finishLoadMore();
                        }
                        // Re-installed on every success. Adapter share taps go through the
                        // shareArticleListener field, which is replaced on the next line, rather
                        // than straight to a handler.
                        articleAdapter.setShareCircleArticleListener(new CircleArticleAdapter.ShareListener() {
                            @Override
                            public void onShare(ArticlePage.Article article) {
                                if (shareArticleListener != null)
                                    shareArticleListener.onShareArticle(article);
                            }
                        });
                        // The handler copies the chosen article into the share fields and then
                        // opens the board.
                        setShareCircleArticleListener(new ShareArticleListener() {
                            @Override
                            public void onShareArticle(ArticlePage.Article article) {
                                // Builds the link from circleArticleUrl plus query pairs: seller
                                // id, logged-in user id and circle id from preferences, the
                                // article author's and article's ids, and reply_count fixed at 5.
                                shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" + ApiManager.getInstance().getAgentSellerId() + "&login_user_id=" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)
                                        + "&auser_id=" + article.getUser_id() + "&article_id=" + article.getArticle_id() + "&reply_count=" + 5 + "&circle_id=" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_ID);
                                // The title is a fixed prefix followed by the article's circle
                                // name wrapped in '#'.
                                shareTitle = "分享 #" + article.getCircle_name() + "#";
                                shareContent = article.getDescrption();
                                shareImages.clear();
                                // Each picture's resource_url is collected in order. A missing
                                // resource or picture list leaves shareImages empty.
                                if (article.getResource() != null && article.getResource().getPicTypeList() != null) {
                                    if (article.getResource().getPicTypeList().size() > 0) {
                                        for (int i = 0; i < article.getResource().getPicTypeList().size(); i++)
                                            shareImages.add(article.getResource().getPicTypeList().get(i).getResource_url());
                                    }
                                }
                                // Passing the article and a null item makes reportShare take its
                                // ids from the article.
                                showShareBoard(article, null);
                            }
                        });
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onResultError(int errorCode, String errorMsg, Call call) {
                        // A failed refresh leaves pageNo and the list as they were. A failed
                        // load-more steps pageNo back, so if page 3 fails pageNo returns to 2 and
                        // the next load-more asks for page 3 again.
                        if (loadType != LoadType.REFRESH) {
                            pageNo = pageNo - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        if (loadType != LoadType.REFRESH) {
                            pageNo = pageNo - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * The host calls this for paging. The refresh layout it passes replaces the bound one, so
     * finishLoadMore stops the caller's indicator.
     */
    public void loadMore(int tabPosition, SmartRefreshLayout refreshLayout) {
        this.tabPosition = tabPosition;
        this.refreshLayout = refreshLayout;
        loadArticles(LoadType.LOAD_MORE);
    }

    /**
     * One request asks for two friend articles and two discussed articles. Errors are ignored, so
     * the dynamic area keeps whatever it showed before.
     */
    private void loadFriendDynamic() {
        ApiRequests.postRequest(ApiManager.getInstance().getFriendDynamicListUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.FRIEND_ARTICLE_COUNT, 2)
                .params(ParamKeys.ARTICLE_DISCUSS_COUNT, 2)
                .execute(new JsonCallback<CircleDiscussFeed>(getActivity()) {
                    @Override
                    protected void onSuccess(CircleDiscussFeed data, Call call) {
                        // Binds the lists first, then installs the share handler that the dynamic
                        // adapter's taps forward to.
                        bindDynamic(data);
                        setShareCircleDynamicListener(new ShareDynamicListener() {
                            @Override
                            public void onShareDynamic(CircleDiscussFeed.FriendArticleItem articleItem) {
                                // Same link layout as for articles, but the author id comes from
                                // the item's friend uid.
                                shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" + ApiManager.getInstance().getAgentSellerId() + "&login_user_id=" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)
                                        + "&auser_id=" + articleItem.getFriend_uid() + "&article_id=" + articleItem.getArticle_id() + "&reply_count=" + 5 + "&circle_id=" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_ID);
                                // The circle name comes from preferences, with a fixed default
                                // when none is stored.
                                shareTitle = "分享 #" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_NAME, "生意圈") + "#";
                                shareContent = articleItem.getDescrption();
                                shareImages.clear();
                                if (articleItem.getResource() != null && articleItem.getResource().getPicTypeList() != null) {
                                    if (articleItem.getResource().getPicTypeList().size() > 0) {
                                        for (int i = 0; i < articleItem.getResource().getPicTypeList().size(); i++)
                                            shareImages.add(articleItem.getResource().getPicTypeList().get(i).getResource_url());
                                    }
                                }
                                // Passing a null article makes reportShare take its ids from this
                                // dynamic item.
                                showShareBoard(null, articleItem);
                            }
                        });
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onResultError(int errorCode, String errorMsg, Call call) {
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                    }
                });
    }

    private void showShareBoard(final ArticlePage.Article article, final CircleDiscussFeed.FriendArticleItem articleItem) {
        // Both the listener and the action are created fresh, and the board offers three WeChat
        // targets.
        shareListener = new ShareResultListener(getContext());
        shareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.QZONE) {
                            shareHelper.shareImagesToQzone(shareTitle, shareContent, shareUrl, shareImages);
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            // shareHelper receives 0, 1 or 2 for the three WeChat targets. For the
                            // WEIXIN_CIRCLE target the title slot gets the title, a newline and
                            // the content together.
                            shareHelper.shareWebpage(0, shareTitle, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, shareTitle + "\n" + shareContent, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, shareTitle, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), shareTitle, shareContent, shareUrl, "http://www.textile-market.example/z_images/5b3931ad11e656a7c05ad79fb7a3729d");
                        }

                        // Reports on every board click, right after the share call is made,
                        // whatever the outcome of the share.
                        reportShare(article, articleItem);
                    }
                });
        openShareBoard();
    }

    // Reports the shared article to the server
    private void reportShare(ArticlePage.Article article, CircleDiscussFeed.FriendArticleItem articleItem) {
        // Callers pass exactly one non-null item. When article is null, the user, article and
        // circle ids are all read from articleItem; the callbacks ignore the result and any
        // errors.
        ApiRequests.postRequest(ApiManager.getInstance().getArticleShareUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.USER_ID, article != null ? article.getUser_id() : articleItem.getUser_id())
                .params(ParamKeys.ARTICLE_ID, article != null ? article.getArticle_id() : articleItem.getArticle_id())
                .params(ParamKeys.CIRCLE_ID, article != null ? article.getCircle_id() : articleItem.getCircle_id())
                .execute(new JsonCallback<ArticleActionResult>(getActivity()) {
                    @Override
                    protected void onSuccess(ArticleActionResult data, Call call) {
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onResultError(int errorCode, String errorMsg, Call call) {
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                    }
                });
    }

    private void openShareBoard() {
        // shareListener is set by showShareBoard just before this call, so the board opens centred
        // each time a share handler runs.
        if (shareListener != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(config);
        }
    }

    /**
     * Public so the feed can be rebound. Each call builds new layout managers and adapters over
     * the feed's friend_article and article_discuss lists.
     */
    public void bindDynamic(CircleDiscussFeed dynamicBean) {
        this.dynamicBean = dynamicBean;
        CustomLinearLayoutManager firstManager = new CustomLinearLayoutManager(getContext(), 1, false);
        firstManager.setScrollEnabled(false);
        friendDynamicList.setLayoutManager(firstManager);
        CustomLinearLayoutManager secondManager = new CustomLinearLayoutManager(getContext(), 1, false);
        secondManager.setScrollEnabled(false);
        friendArticleList.setLayoutManager(secondManager);
        // Both links share one listener class, which tells them apart by view id.
        moreFriendDynamicLayout.setOnClickListener(new MoreClickListener());
        moreArticleLayout.setOnClickListener(new MoreClickListener());
        FriendDynamicListAdapter dynamicAdapter = new FriendDynamicListAdapter(getContext(), this.dynamicBean.getFriend_article());
        JoinArticleListAdapter articleAdapter = new JoinArticleListAdapter(getContext(), this.dynamicBean.getArticle_discuss());
        friendDynamicList.setAdapter(dynamicAdapter);
        friendArticleList.setAdapter(articleAdapter);
        // Taps go through the shareDynamicListener field. loadFriendDynamic sets that field right
        // after this method returns.
        dynamicAdapter.setShareCircleArticleListener(new FriendDynamicListAdapter.ShareListener() {
            @Override
            public void onShareClicked(CircleDiscussFeed.FriendArticleItem articleItem) {
                if (shareDynamicListener != null)
                    shareDynamicListener.onShareDynamic(articleItem);
            }
        });
    }

    public void setShareCircleArticleListener(ShareArticleListener shareArticleListener) {
        this.shareArticleListener = shareArticleListener;
    }

    public interface ShareArticleListener {
        void onShareArticle(ArticlePage.Article article);
    }

    public void setShareCircleDynamicListener(ShareDynamicListener shareDynamicListener) {
        this.shareDynamicListener = shareDynamicListener;
    }

    public interface ShareDynamicListener {
        void onShareDynamic(CircleDiscussFeed.FriendArticleItem articleItem);
    }

    public interface PermissionListener {
        void onPermission(Context context, String permission);
    }

    /**
     * Holds the host activity weakly so that a pending share does not keep it alive. The
     * constructor casts the context, so the host must be a CircleHomePageNewActivity or
     * construction throws.
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<CircleHomePageNewActivity> activityRef;

        private ShareResultListener(Context context) {
            activityRef = new WeakReference<>((CircleHomePageNewActivity) context);
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            // Asks the share SDK for the platform's user info through the weakly held activity.
            // All the callbacks are empty, so the result is discarded.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            // Sharing to WeChat favourites shows one toast. Every other target, including the
            // platforms listed below, shows the general success toast.
            if (media.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(getContext(), "收藏成功啦");
            } else {
                if (media == SHARE_MEDIA.MORE || media == SHARE_MEDIA.SMS
                        || media == SHARE_MEDIA.EMAIL
                        || media == SHARE_MEDIA.FLICKR
                        || media == SHARE_MEDIA.FOURSQUARE
                        || media == SHARE_MEDIA.TUMBLR
                        || media == SHARE_MEDIA.POCKET
                        || media == SHARE_MEDIA.PINTEREST
                        || media == SHARE_MEDIA.INSTAGRAM
                        || media == SHARE_MEDIA.GOOGLEPLUS
                        || media == SHARE_MEDIA.YNOTE
                        || media == SHARE_MEDIA.EVERNOTE) {
                }
                Toaster.showSeekBar(getContext(), "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures on the listed platforms are silent. Any other platform logs the throwable's
            // message when one is given.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST
                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {
            } else {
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
     * Opens the fuller friend-activity screen or the joined-articles screen, depending on which
     * link was clicked. Clicks on any other view id are ignored.
     */
    private class MoreClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.llSkip2MoreFriendDynamic:
                    startActivity(new Intent(getContext(), FriendDynamicMoreActivity.class));
                    break;
                case R.id.llSkip2MoreCircleArticle:
                    startActivity(new Intent(getContext(), JoinArticleMoreActivity.class));
                    break;
            }
        }
    }
}
