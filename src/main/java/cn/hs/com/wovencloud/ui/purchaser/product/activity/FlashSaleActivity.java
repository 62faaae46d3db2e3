/*
 * Runs the flash-sale screen with two tabs, each a FlashSaleFragment: index 0 under tvMod and
 * index 1 under tvSoon. initUiAndListener restores or creates both fragments and picks the
 * starting tab from saved state or the intent. It then adds and loads that fragment and sets up
 * the refresh layout, whose first automatic refresh fetches the sale info and banner pictures. The
 * click handler, the refresh listener, resetSoonRushPageIndex and undoPageIndex all share
 * currentIndex, isSoonRush and the two page counters. The claim button and the share icon both
 * check the stored account and certification states before acting.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.FlashSaleFragment;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.HeaderStateListener;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 限时抛售活动
 */

public class FlashSaleActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.tvMod)
    TextView tvMod;

    @BindView(R.id.MadRush)
    ImageView MadRush;
    @BindView(R.id.tvSoon)
    TextView tvSoon;
    @BindView(R.id.SoonRush)
    ImageView SoonRush;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloor_content;

    @BindView(R.id.banner)
    Banner banner;
    private FlashSaleActivity.ShareResultListener shareListener;
    FlashSaleFragment madRushFragment;
    FlashSaleFragment soonRushFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as a non-null placeholder so the null checks in loadCurrentFragment pass on the first
     * load; after that it holds the fragment of the shown tab.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Holds the mad-rush fragment at index 0 and the soon-rush fragment at index 1; currentIndex
     * indexes this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;
    private static final String KEY_STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";
    public static final int REQUEST_CODE = 1000;
    /**
     * Kept equal to currentIndex == 1 by initUiAndListener and onViewClicked.
     */
    private boolean isSoonRush = false;
    /**
     * Sent as "pagesize" by loadFlashSale.
     */
    private int pageSize = 1;
    /**
     * Both page counters start at 1, are reset in onResume, and are raised by load-more.
     */
    private int madRushPageIndex = 1;
    private int soonRushPageIndex = 1;
    List<String> bannerUrls = new ArrayList<>();
    private FalshSaleBean flashSaleInfo = null;
    private String sellerId = "";
    private String activityId = "";
    private Context activityContext = FlashSaleActivity.this;

    @Override
    protected int initContentView() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void setToolBar(boolean isWhite, String title) {
        super.setToolBar(isWhite, "限时抛售");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        ivSwitchOption.setVisibility(View.INVISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        ivSwitchOption.setOnClickListener(new FlashSaleActivity.ShareClickListener());
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // The tags "0" and "1" match the tag loadCurrentFragment gives on add ("" +
            // currentIndex), so a restored fragment goes back to its own tab.
            madRushFragment = (FlashSaleFragment) fragmentManager.findFragmentByTag("0");
            soonRushFragment = (FlashSaleFragment) fragmentManager.findFragmentByTag("1");
        }
        if (madRushFragment == null) {
            madRushFragment = new FlashSaleFragment();
        }
        if (soonRushFragment == null) {
            soonRushFragment = new FlashSaleFragment();
        }
        // These extras may be absent; null is then passed on to the fragments and requests as it
        // is.
        activityId = getIntent().getStringExtra("activity_id");
        sellerId = getIntent().getStringExtra("seller_id");
        fragments.add(madRushFragment);
        fragments.add(soonRushFragment);
        // The intent or the saved state may open either tab. The value must be 0 or 1 because it
        // indexes fragments.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        if (savedInstanceState != null) {
            // A saved index overrides the intent's index, so recreation keeps the tab the user
            // last had open.
            currentIndex = savedInstanceState.getInt(KEY_STATE_FRAGMENT_SHOW, currentIndex);
        }
        isSoonRush = currentIndex == 1;
        // Only the marker image of the selected tab is visible.
        MadRush.setVisibility(isSoonRush ? View.GONE : View.VISIBLE);
        SoonRush.setVisibility(isSoonRush ? View.VISIBLE : View.GONE);
        // The tab's fragment is added before the refresh layout is set up, since the automatic
        // refresh there starts the banner request.
        loadCurrentFragment();
        initRefreshLayout();

    }

    private long lastClickTime = 0;

    /**
     * Checks the account state first and the certification state second; the view id is looked at
     * only when the account state differs from the fixed value and the certification state is "1".
     */
    public class ShareClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            if (PreferenceHelper.getInstance(FlashSaleActivity.this).getString(ParamKeys.ACCOUNT_STATE)
                    .equals("4294967298")) {
                ToastUtils2.showAccountTip(FlashSaleActivity.this);
            } else if (!PreferenceHelper.getInstance(FlashSaleActivity.this).getString(ParamKeys.CERTIFY_STATE).equals(
                    "1")) {
                ToastUtils2.showCertifyTip(FlashSaleActivity.this);
            } else {
                switch (view.getId()) {
                    case R.id.ivSwitchOption:
                        if (shareListener != null) {
                            new ShareBoardConfig().setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                        }
                        break;
                }

            }
        }
    }


    private class ShareResultListener implements UMShareListener {
        /**
         * The activity is held weakly, so a share callback that arrives late does not keep the
         * closed screen alive.
         */
        private WeakReference<FlashSaleActivity> activityRef;

        private ShareResultListener(FlashSaleActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Asks for the platform's user info when sharing starts; every callback of that
            // request is empty.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The match is by enum name. Every other platform falls through to the share-success
            // toast below, whatever the platform list in the inner condition decides.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(FlashSaleActivity.this, "收藏成功啦");
            } else {
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST

                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {

                }
                Toaster.showSeekBar(FlashSaleActivity.this, "分享成功啦");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Logs the error message only for platforms outside this list and only when a
            // throwable is given; errors on listed platforms pass silently.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST

                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                if (throwable != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + throwable.getMessage());
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }


    }

    private void initBanner() {
        List<String> bannerMobileUrls = new ArrayList<>();
        // The banner is restarted only while the activity is still alive, because the network
        // callback may arrive after finish.
        if (!isFinishing()) {
            // Uses bannerUrls as last filled by loadFlashSale.
            banner.setImages(bannerUrls)
                    .setImageLoader(new BannerImageLoader(getActivity()))
                    .setOnBannerListener(new BannerClickListener(bannerMobileUrls, bannerUrls))
                    .start();

        }

    }

    /**
     * A tap on a tab header reloads that tab even when it is already selected, because
     * loadCurrentFragment runs in both cases and asks the fragment to load again.
     */
    @OnClick({R.id.tvMod, R.id.tvSoon,  R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMod:
                if (isSoonRush) {
                    isSoonRush = false;
                    MadRush.setVisibility(View.VISIBLE);
                    SoonRush.setVisibility(View.GONE);
                    currentIndex = 0;
                }
                loadCurrentFragment();
                break;
            case R.id.tvSoon:
                if (!isSoonRush) {
                    isSoonRush = true;
                    MadRush.setVisibility(View.GONE);
                    SoonRush.setVisibility(View.VISIBLE);
                    currentIndex = 1;
                }
                loadCurrentFragment();
                break;

            case R.id.tv_get:
                // activityContext is this activity, so the check skips opening a new screen while
                // this one is finishing.
                if (!((Activity) activityContext).isFinishing()) {

                    if (PreferenceHelper.getInstance(FlashSaleActivity.this).getString(ParamKeys.ACCOUNT_STATE)
                            .equals("4294967298")) {
                        ToastUtils2.showAccountTip(FlashSaleActivity.this);
                    } else if (!PreferenceHelper.getInstance(FlashSaleActivity.this).getString(ParamKeys.CERTIFY_STATE).equals(
                            "1")) {
                        ToastUtils2.showCertifyTip(FlashSaleActivity.this);
                    } else {
                        // The same activity and seller ids this screen received are passed on.
                        FlashSaleActivity.this.startActivity(new Intent(this, MyRushBuyActivity.class).putExtra("activity_id",activityId).putExtra("seller_id",sellerId));
                    }
                }
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //要保存当前正在被show的Fragment的index
        outState.putInt(KEY_STATE_FRAGMENT_SHOW, currentIndex);

        super.onSaveInstanceState(outState);
    }

    /**
     * Shows only the fragment at the current index and hides the others.
     */
    private void showCurrentFragment() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            // Adding to the back stack lets Back undo the show and hide. commitAllowingStateLoss
            // also commits after the state has been saved, and that change is lost if the activity
            // is recreated.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
            currentFragment = fragments.get(currentIndex);
        }
    }

    /**
     * load current fragment
     */
    private void loadCurrentFragment() {
        // If the target fragment is not yet added, the current one is hidden and the target is
        // added to fl_index_main under tag "" + currentIndex; otherwise the current one is hidden
        // and the target shown. Example: opening on index 1 adds the soon-rush fragment under tag
        // "1", and a later switch to an added tab 0 only shows it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragments.size() > 0 && fragments.get(currentIndex) != null && !fragments.get(currentIndex).isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment)
                        .add(R.id.fl_index_main, fragments.get(currentIndex), "" + currentIndex);
            }
        } else {
            if (currentFragment != null)
                transaction.hide(currentFragment)
                        .show(fragments.get(currentIndex));
        }
        if (currentFragment != null) {
            currentFragment = fragments.get(currentIndex);
            FlashSaleFragment flashSaleFragment
                    = (FlashSaleFragment) fragments.get(currentIndex);
            // The fragment gets the shared refresh layout and second-floor image together with the
            // tab index and both ids, and is asked to load on every call.
            flashSaleFragment.loadData(refreshLayout, secondfloor_content, currentIndex, sellerId, activityId);

            transaction.commitAllowingStateLoss();
        }
    }

    public void loadFlashSale() {
        // The page index sent is always the mad-rush counter, whichever tab is open.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getFlashSaleInfoUrl())
                        .params("seller_id", sellerId)
                        .params("activity_id", activityId)
                        .params("pagesize", pageSize)
                        .params("pageindex", madRushPageIndex);

        postRequest.execute(new JsonCallback<FalshSaleBean>(getActivity()) {
            @Override
            protected void onDataSuccess(FalshSaleBean flashSaleBean, Call call) {
                if (flashSaleBean != null) {
                    flashSaleInfo = flashSaleBean;
                    bannerUrls.clear();
                    // A missing or empty picture list still clears bannerUrls but does not restart
                    // the banner.
                    if (flashSaleBean.getPic_list() != null && flashSaleBean.getPic_list().size() > 0) {
                        for (int j = 0; j < flashSaleBean.getPic_list().size(); j++) {
                            bannerUrls.add(flashSaleBean.getPic_list().get(j).getPic_url());
                        }
                        initBanner();
                    }
                }
                // Refresh finishes here even when the body is null. The failure callbacks also
                // call it.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onDataFailure(int code, String error, Call call) {
                // Every outcome ends the refresh, so the header never stays in the loading state.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public class BannerClickListener extends RuntimeException implements OnBannerListener {


        private List<String> mUrlList;
        private List<String> mBannerMobileUrl;


        public BannerClickListener(List<String> urlList, List<String> bannerMobileUrl) {


            mUrlList = urlList;
            mBannerMobileUrl = bannerMobileUrl;
        }

        @Override
        public void OnBannerClick(int position) {

        }
    }


    /**
     * Load-more first raises the open tab's counter, then asks that tab's fragment for the new
     * page. Example: tab 0 at page 1 requests page 2, and a failed request can step it back
     * through undoPageIndex. Pull-to-refresh reloads only the sale info and banner.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshLayout) {
                if(currentIndex==0){
                    madRushPageIndex++;
                    FlashSaleFragment flashSaleFragment
                            = (FlashSaleFragment) fragments.get(currentIndex);
                    flashSaleFragment.loadPage(currentIndex,madRushPageIndex,sellerId,activityId);
                }else {
                    soonRushPageIndex++;
                    FlashSaleFragment flashSaleFragment
                            = (FlashSaleFragment) fragments.get(currentIndex);
                    flashSaleFragment.loadPage(currentIndex,soonRushPageIndex,sellerId,activityId);

                }

            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshLayout) {
                loadFlashSale();

            }

            @Override
            public void onHeaderMoving(RefreshHeader outer, boolean percent, float inner, int headerHeight, int extendHeight, int bottomHeight) {

            }
        });
        header.setOnTwoLevelListener(new HeaderStateListener() {

            @Override
            public boolean onTwoLevel(@NonNull RefreshItem refreshLayout) {
                // The second-floor image fades in over 2000 ms. After 2000 ms the two-level state
                // is closed and the image fades out over 1000 ms.
                secondfloor_content.animate().alpha(1).setDuration(2000);
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        header.finishTwoLevel();

                        secondfloor_content.animate().alpha(0).setDuration(1000);
                    }
                }, 2000);
                return false;
            }
        });

        header.setPullStretchEnabled(false);
        // Starts a refresh as soon as the screen opens, which first reaches loadFlashSale through
        // onRefresh.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the return from the claim screen, resets both counters, so the
        // next load-more asks for page 2.
        madRushPageIndex = 1;
        soonRushPageIndex = 1;
    }

    public void resetSoonRushPageIndex(){
        // Only the soon-rush counter is reset; the mad-rush counter keeps its value.
        soonRushPageIndex=1;
    }

    /**
     * Steps back the counter of the tab whose load-more failed.
     */
    public void undoPageIndex(int rushType){
        // Any value other than 0 counts as the soon-rush tab. Example: after page 3 fails on tab
        // 1, undoPageIndex(1) sets the counter back to 2, so the next load-more asks for page 3
        // again.
        if(rushType==0){
            madRushPageIndex--;
        }else {
            soonRushPageIndex--;
        }
    }


}
