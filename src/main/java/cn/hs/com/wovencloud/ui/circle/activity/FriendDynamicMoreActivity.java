/*
 * Shows a paged list of friends' articles in a pull-to-refresh XRecyclerView and lets each row be
 * shared. initUiAndListener wires the list's refresh and load-more gestures to loadData, which
 * posts the page index and size and then replaces or appends the adapter's items; failed requests
 * go through finishLoading to stop the indicator. A row's share request reaches share(), which
 * builds a ShareAction board. Clicking a target on that board builds the article URL from
 * preferences and item fields, hands it to ShareManager and posts a share record through
 * recordShare. onActivityResult forwards results to the share SDKs, and ShareCallback turns share
 * results into toasts or log lines.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleActionResult;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleListResponse;
import cn.hs.com.wovencloud.ui.circle.adapter.FriendDynamicMoreListAdapter;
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

/**
 * 朋友动态列表查看更多
 */
public class FriendDynamicMoreActivity extends BaseSwipeBackActivity implements FriendDynamicMoreListAdapter.ShareOptionsListener{

    @BindView(R.id.xrvMoreDynamicListView)
    XRecyclerView xrvMoreDynamicListView;
    private FriendDynamicMoreListAdapter adapter;
    /**
     * Created in initUiAndListener and used both to send shares and, in onActivityResult, to reach
     * the object returned by getTencent().
     */
    private ShareManager shareHelper;
    private ShareAction shareAction;
    private ShareCallback shareCallback;


    @Override
    protected int initContentView() {
        return R.layout.activity_friend_dynamic_more;
    }

    @Override
    protected void setToolBar(boolean isFlag, String leftTitle) { super.setToolBar(isFlag, "好友动态"); }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        xrvMoreDynamicListView.setLayoutManager(layoutManager);
        adapter = new FriendDynamicMoreListAdapter(this);
        xrvMoreDynamicListView.setAdapter(adapter);
        xrvMoreDynamicListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                loadData(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() { //上拉加载
                loadData(REQUEST_CODE_LOADMORE_DATA);
            }
        });
        // The loading listener is set before this call, so a refresh started here is handled by
        // loadData with REQUEST_CODE_REFRESH_DATA.
        xrvMoreDynamicListView.refresh();
        shareHelper = new ShareManager();
    }

    /**
     * The inherited page counter is moved before the request is sent. A refresh resets it to 0 and
     * a load-more advances it, for example from 2 to 3. If that load-more fails, finishLoading
     * moves it back to 2, so the next pull asks for page 3 again.
     */
    private void loadData(final int requestCode) {
        // 刷新时页码重置为0
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            mPageIndex = 0;
        } else {
            mPageIndex ++;
        }
        // Posts the agent seller id, page index and page size; the callback below uses requestCode
        // to decide whether the page replaces the list or extends it.
        ApiRequests.postRequest(ApiManager.getInstance().getFriendDynamicListUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .params(ParamKeys.PAGE_SIZE, mPageSize)

                .execute(new JsonCallback<ArticleListResponse>(this) {
                    @Override
                    protected void onSuccess(ArticleListResponse response, Call call) {
                        // A refresh replaces all rows and ends the pull-down indicator; a
                        // load-more appends its rows and ends the footer indicator.
                        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
                            adapter.setItems(response.getData());
                            xrvMoreDynamicListView.refreshComplete();
                        } else {
                            adapter.addItems(response.getData());
                            xrvMoreDynamicListView.loadMoreComplete();
                        }
                        // The share listener is installed again on every successful load; it
                        // routes each row's share action to share() in this activity.
                        adapter.setShareOptionsListener(new FriendDynamicMoreListAdapter.ShareOptionsListener() {
                            @Override
                            public void onShare(ArticleListResponse.ArticleListItem data) {
                                share(data);
                            }

                        });
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        // The callback's default failure handling runs first, then the list
                        // indicator is stopped so the list can be pulled again.
                        super.onFailure(code, msg, call);
                        finishLoading(requestCode);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        finishLoading(requestCode);
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }
                });
    }

    /**
     * Ends the indicator of a failed request; a failed load-more gives back its page index.
     */
    private void finishLoading(int requestCode) {
        if (requestCode == REQUEST_CODE_REFRESH_DATA) {
            xrvMoreDynamicListView.refreshComplete();
        } else {
            // Undoes the increment made in loadData, so the failed page is requested again on the
            // next load-more.
            mPageIndex--;
            xrvMoreDynamicListView.loadMoreComplete();
        }
    }

    /**
     * Left empty; rows reach share() through the listener set in loadData's success callback.
     */
    @Override
    public void onShare(ArticleListResponse.ArticleListItem data) {

    }

    /**
     * Opens the share board centred on screen, but only after share() has set shareCallback;
     * before that the call does nothing.
     */
    private void showShareBoard() {
        if (shareCallback != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(config);
        }
    }

    /**
     * Builds a fresh ShareAction for the given item on every call and offers the WEIXIN,
     * WEIXIN_CIRCLE and WEIXIN_FAVORITE targets, then opens the board. The clicked target decides
     * how the link is sent.
     */
    private void share(final ArticleListResponse.ArticleListItem data) {
        shareCallback = new ShareCallback(this);
        shareAction =
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                                // The link is circleArticleUrl followed by query pairs: the agent
                                // seller id, the stored user id, the friend's uid, the article id,
                                // a fixed reply_count of 5 and the stored circle id. For article
                                // 42 the tail reads article_id=42&reply_count=5&circle_id=
                                // followed by the stored id.
                                String shareUrl = ShareUrls.circleArticleUrl + "agent_seller_id=" + ApiManager.getInstance().getAgentSellerId() + "&login_user_id=" + PreferenceHelper.getInstance(FriendDynamicMoreActivity.this).getString(ParamKeys.USER_ID)
                                        + "&auser_id=" + data.getFriend_uid() + "&article_id=" + data.getArticle_id()
                                        + "&reply_count=5&circle_id=" + PreferenceHelper.getInstance(FriendDynamicMoreActivity.this).getString(ParamKeys.CIRCLE_ID);
                                // The title wraps the stored circle name in # marks, and falls
                                // back to the given default string when no name is stored.
                                String title = "分享 #" + PreferenceHelper.getInstance(FriendDynamicMoreActivity.this).getString(ParamKeys.CIRCLE_NAME,"生意圈") + "#";
                                String descrption = data.getDescrption();

                                // Images are gathered only for QZONE. Each picture's resource_url
                                // is copied in list order, and the list stays empty when the item
                                // has no resource or no pictures.
                                ArrayList<String> images = new ArrayList<>();
                                if (share_media == SHARE_MEDIA.QZONE) {
                                    if (data.getResource() != null
                                            && data.getResource().getPicTypeList() != null
                                            && data.getResource().getPicTypeList().size() > 0) {
                                        for (int i = 0; i < data.getResource().getPicTypeList().size(); ++i) {
                                            images.add(data.getResource().getPicTypeList().get(i).getResource_url());
                                        }
                                    }
                                    shareHelper.shareImagesToQzone(title, descrption, shareUrl, images);
                                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                    // The three WEIXIN variants send the same web page and differ
                                    // only in the first argument: 0, 1 or 2.
                                    shareHelper.shareWebpage(0, title, descrption, shareUrl);
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    shareHelper.shareWebpage(1, title, descrption, shareUrl);
                                }else if(share_media == SHARE_MEDIA.WEIXIN_FAVORITE){
                                    shareHelper.shareWebpage(2, title, descrption, shareUrl);
                                } else if (share_media == SHARE_MEDIA.QQ) {
                                    // For QQ, the app name is passed as the first argument and
                                    // null as the last.
                                    shareHelper.shareToQq(getString(R.string.app_name), title, descrption, shareUrl, null);
                                }
                                // The share is recorded as soon as any target is clicked,
                                // independent of whatever result ShareCallback later receives.
                                recordShare(data);
                            }
                        });
        showShareBoard();
    }

    /**
     * Posts the seller, friend, article and circle ids to the article-share endpoint. Every
     * callback is empty and progress is off, so the outcome is neither shown nor acted on.
     */
    private void recordShare(ArticleListResponse.ArticleListItem data) {
        ApiRequests.postRequest(ApiManager.getInstance().getArticleShareUrl())
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.FRIEND_USER_ID, data.getFriend_uid())
                .params(ParamKeys.ARTICLE_ID, data.getArticle_id())
                .params(ParamKeys.CIRCLE_ID, data.getCircle_id())
                .execute(new JsonCallback<ArticleActionResult>(this) {
                    @Override
                    protected void onSuccess(ArticleActionResult response, Call call) {

                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Receives share results for this activity. The WeakReference is read only in onStart, while
     * the result and error handlers use the enclosing activity directly.
     */
    private class ShareCallback implements UMShareListener {
        private WeakReference<FriendDynamicMoreActivity> activityRef;

        private ShareCallback(FriendDynamicMoreActivity activityRef) {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Asks UMShareAPI for platform info when a share starts; the auth listener ignores all
            // four of its outcomes.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE, matched by enum name, gets its own toast text. Every other
            // platform, whether in the listed group or not, gets the same shared success text.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toaster.showSeekBar(FriendDynamicMoreActivity.this, "收藏成功啦");

            }else if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL|| platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE|| platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
                Toaster.showSeekBar(FriendDynamicMoreActivity.this, "分享成功啦");
            } else {
                Toaster.showSeekBar(FriendDynamicMoreActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors from the listed platforms are ignored. For any other platform, a non-null
            // throwable's message is logged under the tag throw, and nothing is shown to the user.
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL|| platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE|| platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE || platform == SHARE_MEDIA.EVERNOTE) {
            } else {
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw","throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }
}
