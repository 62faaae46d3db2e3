/*
 * Shows one of three paged lists for the current seller in a single pull-to-refresh XRecyclerView,
 * chosen by tabType: followers (0), fans (1) or favourites (2). initViews builds only the adapter
 * for that tab, wires refresh and load-more to loadPage, and starts a refresh. loadPage moves
 * pageIndex and calls the tab's loader, whose callback replaces or appends items and ends the
 * list's loading state. On the favourites tab, a share request from the adapter fills the share
 * fields and builds a share board. Each board click shares through ShareManager and then reports
 * the share to the server.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleActionResult;
import cn.hs.com.wovencloud.ui.circle.model2.FansListResponse;
import cn.hs.com.wovencloud.ui.circle.model2.FriendArticleListResponse;
import cn.hs.com.wovencloud.ui.circle.model.entity.JoinArticleListResponse;
import cn.hs.com.wovencloud.ui.circle.adapter.MyCircleFansAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.MyCircleFavAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.MyCircleFollowersAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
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

public class MineCircleInfoFragment extends BaseFragment {

    /**
     * Filled by MineCircleInfoFragment_ViewBinding; every loader and onLoadFailed touch it, so
     * they may only run after binding.
     */
    @BindView(R.id.xrvMyCircleListView)
    XRecyclerView xrvMyCircleListView;

    private static final String ARG_TAB_TYPE = "tab_type";

    /**
     * Set by newInstance and restored from the arguments in parseArguments. It picks both the
     * adapter built in initViews and the loader that loadPage calls.
     */
    private int tabType;
    /**
     * One-based page number sent with each request. A refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent as PAGE_SIZE with every list request.
     */
    private int pageSize = 10;
    /**
     * Hold the last successful response of each loader; a failed load leaves the previous value in
     * place.
     */
    private FansListResponse fansResult;
    private JoinArticleListResponse followersResult;
    private FriendArticleListResponse favResult;

    /**
     * Only the adapter matching tabType is created in initViews; the other two stay null, so each
     * loader must only run for its own tab.
     */
    private MyCircleFansAdapter fansAdapter;
    private MyCircleFollowersAdapter followersAdapter;
    private MyCircleFavAdapter favAdapter;

    @Override
    protected void parseArguments(Bundle bundle) {
        // If the key is missing, tabType keeps whatever newInstance set directly on the instance.
        if (bundle != null && bundle.containsKey(ARG_TAB_TYPE)) {
            tabType = bundle.getInt(ARG_TAB_TYPE);
        }
    }

    /**
     * Shows msg, then ends whichever loading state is active. For load-more it also steps
     * pageIndex back, so a retry asks for the same page: with pageIndex 3, loadPage moves it to 4,
     * the failure returns it to 3, and the next load-more requests 4 again.
     */
    private void onLoadFailed(int loadType, String msg) {
        Toaster.showSeekBar(getContext(), msg);
        if (loadType == LoadType.REFRESH) {
            xrvMyCircleListView.refreshComplete();
        } else {
            --pageIndex;
            xrvMyCircleListView.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the page before any request is sent, so the loader reads the new pageIndex. For
     * example, two load-mores after a refresh request pages 2 and 3.
     */
    private void loadPage(int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }

        // Any tabType other than 0, 1 or 2 still changes pageIndex but sends no request, leaving
        // the list's loading state unfinished.
        switch (tabType) {
            case 0:
                loadFollowersList(0, loadType);
                break;
            case 1:
                loadFansList(1, loadType);
                break;
            case 2:
                loadFavList(2, loadType);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the seller id, page size and current page to the favourites endpoint. type is passed
     * through unchanged to the adapter together with the returned items.
     */
    private void loadFavList(final int type, final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getMyCircleFavUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_INDEX, pageIndex)
                .execute(new JsonCallback<FriendArticleListResponse>(getActivity()) {
                    @Override
                    protected void onFailed(int code, String msg, Call call) {
                        onLoadFailed(loadType, msg);
                    }

                    @Override
                    protected void onSuccess(FriendArticleListResponse data, Call call) {
                        favResult = data;
                        // A refresh replaces the adapter's items; a load-more appends to them.
                        // Each branch ends only its own loading state.
                        if (loadType == LoadType.REFRESH) {
                            favAdapter.setItems(type, data.getData());
                            xrvMyCircleListView.refreshComplete();
                        } else {
                            favAdapter.appendItems(type, data.getData());
                            xrvMyCircleListView.loadMoreComplete();
                        }
                    }

                    // Transport or parsing errors use a fixed message but recover the same way as
                    // server-reported failures.
                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(loadType, "网络连接失败，请稍后重试");
                    }

                    @Override
                    protected boolean showLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * Same request and paging pattern as loadFavList, but against the followers endpoint, parsed
     * as JoinArticleListResponse and fed to setFriends or appendFriends.
     */
    private void loadFollowersList(final int type, final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getMyCircleFollowersUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_INDEX, pageIndex)
                .execute(new JsonCallback<JoinArticleListResponse>(getActivity()) {
                    @Override
                    protected void onFailed(int code, String msg, Call call) {
                        onLoadFailed(loadType, msg);
                    }

                    @Override
                    protected void onSuccess(JoinArticleListResponse data, Call call) {
                        followersResult = data;
                        if (loadType == LoadType.REFRESH) {
                            followersAdapter.setFriends(type, data.getData());
                            xrvMyCircleListView.refreshComplete();
                        } else {
                            followersAdapter.appendFriends(type, data.getData());
                            xrvMyCircleListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(loadType, "网络连接失败，请稍后重试");
                    }

                    @Override
                    protected boolean showLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * Same pattern for the fans endpoint: setFans on refresh and addFans on load-more.
     */
    private void loadFansList(final int type, final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getMyCircleFansUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_INDEX, pageIndex)
                .execute(new JsonCallback<FansListResponse>(getActivity()) {
                    @Override
                    protected void onFailed(int code, String msg, Call call) {
                        onLoadFailed(loadType, msg);
                    }

                    @Override
                    protected void onSuccess(FansListResponse data, Call call) {
                        fansResult = data;
                        if (loadType == LoadType.REFRESH) {
                            fansAdapter.setFans(type, data.getData());
                            xrvMyCircleListView.refreshComplete();
                        } else {
                            fansAdapter.addFans(type, data.getData());
                            xrvMyCircleListView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onLoadFailed(loadType, "网络连接失败，请稍后重试");
                    }

                    @Override
                    protected boolean showLoadingDialog() {
                        return false;
                    }
                });

    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        showContent(false);
        // Created here so onActivityResult and the share board clicks can use it; both rely on
        // initViews having run first.
        shareHelper = new ShareManager();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        xrvMyCircleListView.setLayoutManager(mLayoutManager);
        xrvMyCircleListView.setRefreshProgressStyle(22);//设置下拉刷新特效
        xrvMyCircleListView.setLoadingMoreProgressStyle(7);//设置上拉刷新特效
        xrvMyCircleListView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvMyCircleListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyCircleListView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvMyCircleListView.setLimitNumberToCallLoadMore(2);

        // Both gestures go through loadPage, which keeps pageIndex in step with the kind of load.
        xrvMyCircleListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(LoadType.LOAD_MORE);
            }
        });
        // Tab 1 gets the fans adapter and tab 0 the followers adapter; every other value,
        // including 2, gets the favourites adapter.
        if (tabType == 1) {
            fansAdapter = new MyCircleFansAdapter(getContext());
            xrvMyCircleListView.setAdapter(fansAdapter);
        } else if (tabType == 0) {
            followersAdapter = new MyCircleFollowersAdapter(getContext());
            xrvMyCircleListView.setAdapter(followersAdapter);
        } else {
            favAdapter = new MyCircleFavAdapter(getContext());
            xrvMyCircleListView.setAdapter(favAdapter);

            // Sharing is wired only on the favourites tab, because only MyCircleFavAdapter exposes
            // this listener.
            favAdapter.setShareCircleArticleListener(new MyCircleFavAdapter.ShareListener() {
                @Override
                public void share(FriendArticleListResponse.FriendArticleItem entity) {
                    // Builds the share link's query string from the seller id, the stored login
                    // user id, the item's author and article ids, a fixed reply_count of 5 and the
                    // stored circle id.
                    shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" + ApiManager.getInstance().getSellerId()
                            + "&login_user_id=" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID)
                            + "&auser_id=" + entity.getAuser_id() + "&article_id=" + entity.getArticle_id()
                            + "&reply_count=" + 5 + "&circle_id="
                            + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_ID);
                    // The title wraps the stored circle name in "#" markers and falls back to the
                    // given default name when none is stored.
                    shareTitle = "分享 #" + PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_NAME, "生意圈") + "#";
                    shareContent = entity.getDescrption();
                    // Each picture's resource URL is appended to shareImages when the item has a
                    // non-empty picture list; items without pictures add nothing.
                    if (entity.getResource() != null && entity.getResource().getPicTypeList() != null
                            && entity.getResource().getPicTypeList().size() > 0) {
                        for (int i = 0; i < entity.getResource().getPicTypeList().size(); ++i) {
                            shareImages.add(entity.getResource().getPicTypeList().get(i).getResource_url());
                        }
                    }
                    // Kept so reportShare can send this item's ids after a platform is picked.
                    shareArticle = entity;
                    setupShare();
                }
            });
        }
        // Runs last, once the loading listener and the tab's adapter are in place, because a
        // refresh leads to loadPage and the loaders write into that adapter.
        xrvMyCircleListView.refresh();//自动刷新
    }

    /**
     * Opens the board centred, and only once setupShare has created shareListener and shareAction.
     */
    private void showShareBoard() {
        if (shareListener != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(config);
        }
    }

    /**
     * Share state that the favourites share callback writes and the board click handler reads when
     * a platform is chosen.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private ArrayList<String> shareImages = new ArrayList<>();
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private ShareManager shareHelper;
    private FriendArticleListResponse.FriendArticleItem shareArticle;

    /**
     * Builds a new listener and ShareAction on every share, so each board shows the three
     * WeChat-family targets listed here.
     */
    private void setupShare() {
        shareListener = new ShareListener(getActivity());
        shareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // The three displayed platforms each call shareWebpage, with 0, 1 or 2 as
                        // the first argument; the QZONE and QQ branches call the other helper
                        // methods.
                        if (share_media == SHARE_MEDIA.QZONE) {
                            shareHelper.shareImagesToQzone(shareTitle, shareContent, shareUrl, shareImages);
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            shareHelper.shareWebpage(0, shareTitle, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, shareTitle, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, shareTitle, shareContent, shareUrl);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), shareTitle, shareContent, shareUrl, null);
                        }
                        // Runs after the helper call for any chosen platform, so the report is
                        // sent whatever the share's outcome turns out to be.
                        reportShare();

                    }
                });
        showShareBoard();
    }

    /**
     * Posts the seller id with the author, article and circle ids of shareArticle and ignores
     * every outcome. shareArticle must be set first, which the share callback does before
     * setupShare.
     */
    private void reportShare() {
        ApiRequests.postRequest(ApiManager.getInstance().getShareArticleUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.AUSER_ID, shareArticle.getAuser_id())
                .params(ParamKeys.ARTICLE_ID, shareArticle.getArticle_id())
                .params(ParamKeys.CIRCLE_ID, shareArticle.getCircle_id())
                .execute(new JsonCallback<ArticleActionResult>(getActivity()) {
                    @Override
                    protected void onFailed(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(ArticleActionResult data, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean showLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * Passes results on to the UMeng share API and to the helper's Tencent instance when it has
     * one. shareHelper must be non-null here, which initViews ensures.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initStates() {

    }

    /**
     * The layout must contain xrvMyCircleListView, since the view binding requires that id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_mine_info;
    }

    /**
     * Holds the activity only weakly, so a pending share callback does not keep it alive.
     * activityRef.get() returns null once the activity has been collected.
     */
    private class ShareListener implements UMShareListener {
        private WeakReference<FragmentActivity> activityRef;

        private ShareListener(FragmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // When a share starts, it asks for the platform's user info with callbacks that do
            // nothing with the result.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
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

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the enum's name as a string; the favourites platform gets its own toast,
            // and every other platform gets the general success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(getContext(), "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM

                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE
                        ) {
                }
                Toaster.showSeekBar(getContext(), "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the throwable's message only for platforms outside this list; the user is shown
            // nothing on error.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM

                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
                    ) {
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
     * tabType is set directly on the instance and also kept in the arguments, which
     * parseArguments reads back after the fragment is recreated.
     */
    public static Fragment newInstance(int type) {
        MineCircleInfoFragment fragment = new MineCircleInfoFragment();
        fragment.tabType = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TAB_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
}
