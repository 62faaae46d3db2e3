/*
 * Drives the purchaser home screen: it binds the page's views, then fills a banner, recommendation
 * and industry lists, a stock grid, a supply list, a flash-sale block, circle activity tickers and
 * a cart badge from separate POST requests. initViews wires the pull-to-refresh layout, whose
 * autoRefresh leads through onRefresh to initStates and loadHomeData, while onResume fires the
 * home, circle, cart and flash-sale requests side by side. Callbacks write into the fragment's
 * list fields and rebuild adapters from them. Login, auth and circle state is shared through
 * PreferenceHelper, where loadCircleInfo saves the circle id that loadCircleDynamic then reads, so
 * those two must run in that order. Banner autoplay, the switcher and the flash-sale countdown are
 * stopped from the pause, stop and destroy callbacks.
 */
package cn.hs.com.wovencloud.ui.purchaser.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseMainFragment;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.AdvertBean;
import cn.hs.com.wovencloud.data.model.AdConfig;
import cn.hs.com.wovencloud.data.model.AdThemeRecommend;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.FlashSaleItem;
import cn.hs.com.wovencloud.data.model.MessageItem;
import cn.hs.com.wovencloud.data.model.MessageNotice;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.service.UpdateApkService;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInfoResponse;
import cn.hs.com.wovencloud.ui.circle.model2.UnviewArticleResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnsMoreActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.AdvertDualAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.FlashGridAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.IndustryListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsGoodsListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsMarqueeAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.RecommendListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.StorageGridAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ItemFlyAnimation;
import cn.hs.com.wovencloud.ui.purchaser.product.guide.Guide2RegCompActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.share.AdJumpHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.DateUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.MyViewPager;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;
import cn.hs.com.wovencloud.widget.bottombar.BottomBar;
import cn.hs.com.wovencloud.widget.dialog.CustomVersionDialogActivity;
import cn.hs.com.wovencloud.widget.dialog.update.UpdateDialogHelper;
import cn.hs.com.wovencloud.widget.friendcircle.pilelayout.FlowLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.HeaderStateListener;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;
import cn.hs.com.wovencloud.widget.tablayout.SlidingTabLayout;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.version.core.VersionParams;
import com.app.framework.version.core.AllenChecker;
import com.app.framework.widget.adlooper.AdvertSwitcher;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.tablayout.LazyViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品首页
 */
public class MainNewProductFragment extends BaseMainFragment implements MainActivity.FocusChangeListener
        , LazyViewPager.OnPageChangeListener {

    private static final String TAG = MainNewProductFragment.class.getSimpleName();
    @BindView(R.id.ivHomeAvatar)
    CircleView ivHomeAvatar;
    @BindView(R.id.iv_add_cart_anim)
    ImageView ivAddCartAnim;
    @BindView(R.id.advertSwitcherjzyB)
    AdvertSwitcher advertSwitcherjzyB;
    @BindView(R.id.rvNewsGoods)
    RecyclerView rvNewsGoods;
    @BindView(R.id.marqueeTodayNews)
    XMarqueeViewNew marqueeTodayNews;
    @BindView(R.id.flAvatarList)
    FlowLayout flowLayout;
    @BindView(R.id.tvUnReadDynamicCount)
    TextView tvUnReadDynamicCount;
    @BindView(R.id.tvNewDynamic)
    TextView tvNewDynamic;
    @BindView(R.id.layout_title_home)
    RelativeLayout layout_title_home;
    @BindView(R.id.rvCategoryList)
    RecyclerView rvCategoryList;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.secondfloor)
    View floor;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloor_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout1)
    LinearLayout titleLayout1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;

    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;

    @BindView(R.id.advisory)
    DragFloatActionButton advisory;
    @BindView(R.id.rlTabFloatArea)
    RelativeLayout rlTabFloatArea;
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.tlInflation)
    SlidingTabLayout tlInflation;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.rvSpecialColumns)
    RecyclerView rvSpecialColumns;
    @BindView(R.id.layoutQiHuan)
    LinearLayout layoutQiHuan;

    @BindView(R.id.rvGoodIndustry)
    RecyclerView rvGoodIndustry;

    @BindView(R.id.rvStorageRecommend)
    RecyclerView rvStorageRecommend;

    @BindView(R.id.rvFlashSale)
    RecyclerView rvFlashSale;

    /**
     * Kept as a field so onDestroy can cancel its countdown; loadFlashSale replaces it with a new
     * adapter on every successful goods response.
     */
    FlashGridAdapter flashGridAdapter;

    //点击间隔时间
    public static final int CLICK_INTERVAL = 1 * 1000;

    /**
     * Assigned only inside the isAdded() branch of initViews, so it stays null if the views were
     * built while the fragment was not yet added.
     */
    private MainActivity mainActivity;

    /**
     * Latest ad configuration from loadHomeData; initBanner reads it, and a response without ad
     * info leaves the previous value in place.
     */
    private AdConfig adTheme;

    /**
     * TabPagerAdapter takes its titles from this list and its page count from fragments, so the
     * two lists must have the same length before that adapter is attached.
     */
    private List<String> tabTitles;
    private String[] tabTitleArray;
    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    /**
     * Last position reported to onPageSelected; it stays 0 until a page change arrives.
     */
    private int currentPage = 0;

    /**
     * Cleared and refilled on each successful home-data response, then copied into storageGoods
     * when the lists are rebuilt.
     */
    private List<CateGoodsGroup> recommendGoods = new ArrayList<CateGoodsGroup>();

    /**
     * A fresh copy of recommendGoods is made on each rebuild, so the StorageGridAdapter built with
     * it is not affected when recommendGoods is cleared by the next response.
     */
    private List<CateGoodsGroup> storageGoods;

    /**
     * Shared by the switcher adapter and the marquee adapter that updateAdvertSwitcher builds, so
     * both show the same entries.
     */
    List<AdvertBean> dynamicItems = new ArrayList<>();

    private List<SellerActivity> productItems = new ArrayList<>();

    /**
     * Passed together with storageGoods into the StorageGridAdapter.
     */
    private List<SellerPage.SellerInfo> storageItems = new ArrayList<>();

    /**
     * Holds at most two flash-sale goods; loadFlashSale clears it before filling it.
     */
    private List<FlashSaleItem> flashSaleItems = new ArrayList<>();

    /**
     * Filled from the supply info of the home-data response and shown through
     * NewsGoodsListAdapter.
     */
    private List<MessageItem> newsGoods = new ArrayList<>();

    /**
     * Read from the "is_tourist" preference in initViews; it decides whether layoutQiHuan stays
     * visible and is passed into RecommendListAdapter.
     */
    private boolean isTourist = false;

    private BottomBar bottomBar;

    private OnHeightListener heightListener;
    private List<UnviewArticleResponse.UnviewUserItem> dynamicList;
    private List<List<UnviewArticleResponse.UnviewUserItem>> dynamicGroups = new ArrayList<>();

    //点击时间
    private long lastBannerClickTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_new_product;
    }

    @Override
    protected boolean shouldFilterInput() {
        return true;
    }

    @Override
    protected void parseArguments(Bundle args) {
    }

    /**
     * Stored only; no method here reads it back.
     */
    public void setBottomBar(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    /**
     * Stored only; the listener type is the OnHeightListener interface at the end of this class.
     */
    public void setHeightListener(OnHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup order matters: initRefreshLayout ends with autoRefresh, which starts the first
     * home-data load, and initTitleAlpha sets the starting title transparency before the scroll
     * listener begins changing it.
     */
    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {

        // Read before the isAdded() check because the tourist test for layoutQiHuan further down
        // runs even when that branch is skipped.
        isTourist = PreferenceHelper.getInstance(getActivity())
                .getBoolean("is_tourist", false);

        if (isAdded()) {
            initRefreshLayout();
            initTitleAlpha();
            setupScrollListener();

            // The version notice request is skipped entirely when SKIP_UPDATE_CHECK equals "1".
            if (!ParamKeys.SKIP_UPDATE_CHECK.equals("1")) {
                checkMessageNotice();
            }

            // A single listener class handles all three views and picks its action by view id.
            tvContent.setOnClickListener(new NavClickListener());
            rl_message.setOnClickListener(new NavClickListener());
            rl_mine.setOnClickListener(new NavClickListener());
            // The floating advisory button can show only when a user id is stored and the
            // hide-advisory flag is false; it then also needs auth status "1" and an
            // app_reg_comp_tag of 0, and every other combination hides it.
            if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ID).equals("")&&!PreferenceHelper.getInstance(getContext()).getBoolean(ParamKeys.KEY_HIDE_ADVISORY, false)){
                if(PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_AUTH_STATUS).equals("1")){
                    if(PreferenceHelper.getInstance(getContext()).getInt("app_reg_comp_tag", 0)==0){
                        advisory.setVisibility(View.VISIBLE);
                    }else{
                        advisory.setVisibility(View.GONE);
                    }

                    // The click handler is attached only in the authenticated branch, so in the
                    // other branches the hidden button has no handler.
                    advisory.setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            //调用注册引导页第二页面
                            if(checkFirstLaunch(getContext())){
                                startActivity(new Intent(getContext(), Guide2RegCompActivity.class));
                                getActivity().overridePendingTransition(android.R.anim.fade_in,
                                        android.R.anim.fade_out);
                                advisory.setVisibility(View.GONE);
                            }


                        }
                    });
                }else{
                    advisory.setVisibility(View.GONE);
                }

            }else{
                advisory.setVisibility(View.GONE);
            }

            // Cast to the hosting MainActivity; onRefresh consults it before reloading the avatar.
            mainActivity = (MainActivity) getActivity();


        }

        // layoutQiHuan is hidden unless the tourist preference is true.
        if (!isTourist) {
            layoutQiHuan.setVisibility(View.GONE);
        }

        // Switching to the supplier side needs auth status "1"; otherwise only the auth tip toast
        // is shown.
        layoutQiHuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转供货端
                if (!PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.KEY_AUTH_STATUS)
                        .equals("1")) {
                    ToastUtils2.showAuthTip(getActivity());
                } else {
                    // Both the static tab index and the stored home side are set to 1 before
                    // SupplierHomeActivity starts, so they are already in place when it opens.
                    Core.payTabIndex = 1;
                    PreferenceHelper.getInstance(getActivity())
                            .putInt(ParamKeys.KEY_HOME_SIDE, 1);

                    startActivity(new Intent(getActivity(), SupplierHomeActivity.class));

                }
            }
        });

    }

    /**
     * Returns true only when the stored tag is 0, and writes 1 in the same call. Example: tag 0
     * returns true and stores 1; the next call reads 1, returns false and writes nothing.
     */
    private boolean checkFirstLaunch(Context context) {
        boolean isFirstLaunch = false;
        int regCompTag = PreferenceHelper.getInstance(context).getInt("app_reg_comp_tag", 0);
        if (regCompTag == 0) {
            isFirstLaunch = true;
            PreferenceHelper.getInstance(context).putInt("app_reg_comp_tag", regCompTag + 1);
        }
        return isFirstLaunch;
    }

    //加载是业圈动态数据
    private void loadCircleDynamic(final String circleName) {

        // Sends the circle id that loadCircleInfo saved to preferences, so it must run after that
        // request succeeds; it is called from loadCircleInfo's success callback for that reason.
        // Article type is fixed at "3".
        ApiRequests.postRequest(ApiManager.getInstance().getUnviewArticleUrl())
                .params(ParamKeys.KEY_CLIENT_TYPE, ApiManager.getInstance().getClientType())
                .params(ParamKeys.KEY_CIRCLE_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_CIRCLE_ID))
                .params(ParamKeys.KEY_ARTICLE_TYPE, "3")
                .execute(new JsonCallback<UnviewArticleResponse>(getActivity()) {
                    @Override
                    @SuppressLint("")
                    protected void onSuccess(UnviewArticleResponse data, Call call) {
                        // Builds the ticker entries from the unviewed items, using the server's
                        // current time to make relative timestamps.
                        updateAdvertSwitcher(data.getData(), data.getNow_time());
                        // Without a last-article text the headline falls back to the circle name
                        // plus a generic new-activity phrase.
                        if (!TextUtils.isEmpty(data.getLast_article())) {
                            tvNewDynamic.setText(circleName + "" + data.getLast_article());
                        } else {
                            tvNewDynamic.setText(circleName + "有新的动态了");
                        }
                        // The unread badge is hidden for an empty or "0" count. Values from 1 to
                        // 99 are shown as sent, and anything else goes to "99+": "150" shows
                        // "99+", "7" shows "7". parseInt throws on a non-numeric value.
                        if (!TextUtils.isEmpty(data.getUnview_article_count()) &&
                                !data.getUnview_article_count().equals("0")) {
                            tvUnReadDynamicCount.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(data.getUnview_article_count()) > 0 &&
                                    Integer.parseInt(data.getUnview_article_count()) <= 99) {
                                tvUnReadDynamicCount.setText(data.getUnview_article_count());
                            } else {
                                tvUnReadDynamicCount.setText("99+");
                            }
                        } else {
                            tvUnReadDynamicCount.setVisibility(View.GONE);
                        }
                        // An empty or null avatar list leaves the previous avatars in place.
                        updateAvatarList(data.getUser_logos());
                    }

                    // Failures and errors are ignored, so the tickers and badge keep whatever they
                    // last showed.
                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }


    //获取业圈信息
    private void loadCircleInfo() {
        // Sends the stored token and secret; on success the circle details are saved to
        // preferences and loadCircleDynamic is chained, which keeps the id write ahead of the
        // dynamics request.
        String token = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN);
        String secret = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_SECRET);
        ApiRequests.postRequest(ApiManager.getInstance().getCircleInfoUrl())
                .params(ParamKeys.KEY_TOKEN, token)
                .params(ParamKeys.KEY_SECRET, secret)
                .params(ParamKeys.KEY_CLIENT_TYPE, ApiManager.getInstance().getClientType())
                .execute(new JsonCallback<CircleInfoResponse>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    @SuppressLint("")
                    protected void onSuccess(CircleInfoResponse data, Call call) {
                        PreferenceHelper.getInstance(getContext()).putString(ParamKeys.KEY_CIRCLE_ID, data.getCircle_id());
                        PreferenceHelper.getInstance(getContext()).putString(ParamKeys.KEY_GROUP_ID, data.getGroup_id());
                        // The member and admin flags are stored as true only when the server sends
                        // exactly "1".
                        PreferenceHelper.getInstance(getContext()).putBoolean(ParamKeys.KEY_IS_CIRCLE_MEMBER, data.getIs_member().equals("1"));
                        PreferenceHelper.getInstance(getContext()).putBoolean(ParamKeys.KEY_IS_CIRCLE_ADMIN, data.getIs_admin().equals("1"));
                        PreferenceHelper.getInstance(getContext()).putString(ParamKeys.KEY_CIRCLE_NAME, data.getCircle_name());
                        loadCircleDynamic(data.getCircle_name());
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Turns each unviewed item into an AdvertBean and appends it to dynamicItems. max_type "1",
     * "2" and "3" put max_id into image, type or extra respectively, with seller id as name and a
     * matching caption. An item with another type still gets a bean, carrying only the timeline.
     */
    private void updateAdvertSwitcher(List<UnviewArticleResponse.UnviewUserItem> data, String nowTime) {
        for (int i = 0; i < data.size(); i++) {
            AdvertBean bean = new AdvertBean();
            if (data.get(i).getMax_type().equals("1")) {
                bean.setTag1("");
                bean.setName(data.get(i).getSeller_id());
                bean.setImage(data.get(i).getMax_id());
                bean.setContent1(data.get(i).getUser_alias_name() + "发布了一条求购");
            } else if (data.get(i).getMax_type().equals("2")) {
                bean.setTag1("");
                bean.setName(data.get(i).getSeller_id());
                bean.setType(data.get(i).getMax_id());
                bean.setContent1(data.get(i).getUser_alias_name() + "发布了一条供给");
            } else if (data.get(i).getMax_type().equals("3")) {
                bean.setTag1("");
                bean.setName(data.get(i).getSeller_id());
                bean.setExtra(data.get(i).getMax_id());
                bean.setContent1(data.get(i).getUser_alias_name() + "发布了一款产品");
            }
            // Runs for every item whatever its type: max_time is parsed and formatted relative to
            // the server-supplied now time.
            bean.setTimeline1(DateUtils.formatRelativeTime(DateUtils.parseDateTime(data.get(i).getMax_time()), nowTime));
            dynamicItems.add(bean);
        }
        Log.d("", "" + dynamicItems.size());
        // New adapters are built over the whole dynamicItems list on each call, and switching is
        // started again.
        advertSwitcherjzyB.setAdapter(new AdvertDualAdapter(getContext(), 1, dynamicItems));
        advertSwitcherjzyB.startSwitching();
        marqueeTodayNews.setAdapter(new NewsMarqueeAdapter(dynamicItems, getContext(), 1));
    }

    private void updateAvatarList(List<String> data) {
        if (data != null && data.size() > 0) {
            flowLayout.setUrls(data, getContext());
        }
    }

    /**
     * Builds version-check parameters with a fixed download link and message, stops any running
     * UpdateApkService, and starts AllenChecker. The dialog settings are static fields of
     * CustomVersionDialogActivity, so they stay set for later dialogs too.
     */
    private void showUpdateDialog() {
        VersionParams.Builder builder = new VersionParams.Builder()
                .setPauseRequestTime(30)
                .setService(UpdateApkService.class);
        getActivity().stopService(new Intent(getContext(), UpdateApkService.class));
        CustomVersionDialogActivity.updateDialogStyle = 2;
        CustomVersionDialogActivity.useCustomDownloadDialog = true;
        builder.setDialogActivityClass(CustomVersionDialogActivity.class);
        builder.setForceRedownload(true)
                .setDownloadUrl("https://apk.example/apk/app_update.apk")
                .setTitle("检测到新版本")
                .setUpdateMsg("测试版本更新");
        builder.setShowDownloadingDialog(true);
        AllenChecker.start(getContext(), builder.build());
    }

    /**
     * Called from onRefresh: the refresh indicator is closed at once rather than when loadHomeData
     * answers, and the home request is sent only while the fragment is added.
     */
    @Override
    protected void initStates() {
        showContent(false);
        refreshLayout.finishRefresh();
        if (isAdded()) {
            loadHomeData();
        }
    }

    /**
     * Refreshes the cart badge; an empty or "0" count hides it, otherwise the raw count is shown.
     * It runs on resume and again after each add-to-cart animation ends.
     */
    private void loadCartCount() {
        ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN))
                .params(ParamKeys.KEY_SECRET, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_SECRET))
                .execute(new JsonCallback<CartResponse>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(CartResponse data, Call call) {
                        if (!TextUtils.isEmpty(data.getCart_goods_count()) &&
                                !data.getCart_goods_count().equals("0")) {
                            tvHomeRightTitle.setVisibility(View.VISIBLE);
                            tvHomeRightTitle.setText(data.getCart_goods_count());
                        } else {
                            tvHomeRightTitle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Rebuilds the content lists after each home-data response: a category list, an industry
     * strip, the stock grid from a fresh copy of recommendGoods, and the supply list. The stock
     * grid's add-to-cart hook is wired to the fly animation.
     */
    private void setStatusBarTransparent(boolean isHideHeader) {
        storageGoods = new ArrayList<>();
        storageGoods.addAll(recommendGoods);

        //分类列表
        LinearLayoutManager linearLayoutManagerCate = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecommendListAdapter recommendListAdapter = new RecommendListAdapter(getActivity(), isTourist);

        rvCategoryList.setLayoutManager(linearLayoutManagerCate);
        rvCategoryList.setAdapter(recommendListAdapter);


        //行业列表
        LinearLayoutManager llmGoodIndustry = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        IndustryListAdapter goodsListAdapter = new IndustryListAdapter(getActivity());

        rvGoodIndustry.setLayoutManager(llmGoodIndustry);
        rvGoodIndustry.setAdapter(goodsListAdapter);

        //库存推荐
        StorageGridAdapter storageGridAdapter = new StorageGridAdapter(getActivity(), storageGoods, storageItems);
        FullyLinearLayoutManager linearLayoutManagerS = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvStorageRecommend.setLayoutManager(linearLayoutManagerS);
        rvStorageRecommend.setAdapter(storageGridAdapter);

        //求购列表
        NewsGoodsListAdapter newsGoodsListAdapter = new NewsGoodsListAdapter(getActivity(), newsGoods, 0);

        // Unlike the others, this manager keeps its default scrolling behaviour.
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNewsGoods.setLayoutManager(llm2);
        rvNewsGoods.setAdapter(newsGoodsListAdapter);

        // On add-to-cart, ivAddCartAnim's drawing cache is copied into a new ImageView before the
        // cache is disabled, and its screen position becomes the start point of the flying image.
        storageGridAdapter.setOnAddCartListener(new StorageGridAdapter.OnAddCartListener() {
            @Override
            public void onAddCart() {
                ImageView ivStart = new ImageView(getContext());
                ivAddCartAnim.setDrawingCacheEnabled(true);
                ivStart.setImageBitmap(Bitmap.createBitmap(ivAddCartAnim.getDrawingCache()));
                ivAddCartAnim.setDrawingCacheEnabled(false);
                int start_location[] = new int[2];
                ivAddCartAnim.getLocationOnScreen(start_location);
                flyAddCartAnimation(ivStart, start_location);
            }
        });


    }

    /**
     * Holds the overlay made for the most recent animation; each animation creates and adds a new
     * one.
     */
    private ViewGroup overlayLayout;

    /**
     * Adds a full-window transparent LinearLayout to the activity's decor view, so a view placed
     * in it is drawn above all of the fragment's content.
     */
    private ViewGroup createOverlayLayout() {
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(getActivity());
        overlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundResource(android.R.color.transparent);
        decor.addView(overlay);
        return overlay;
    }

    /**
     * Start coordinates come from getLocationOnScreen on the source image, and the end point from
     * getLocationInWindow on rl_message. When the animation ends the flying view is removed and
     * loadCartCount refreshes the badge for the newly added item.
     */
    private void flyAddCartAnimation(View view, int ll[]) {
        overlayLayout = createOverlayLayout();
        overlayLayout.addView(view);
        View cartView = positionView(view, ll);
        int end_location[] = new int[2];
        rl_message.getLocationInWindow(end_location);
        ItemFlyAnimation anim = new ItemFlyAnimation(ll, end_location);
        cartView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                overlayLayout.removeView(view);
                loadCartCount();
            }
        });
    }

    /**
     * Places the view in the overlay's LinearLayout by margins, so its top-left corner lands on
     * the given point. Example: {120, 800} gives leftMargin 120 and topMargin 800.
     */
    private View positionView(View view, int[] ll) {
        int x = ll[0];
        int y = ll[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Maps scroll offsets 0 to 244 onto a title alpha from 0 to 1 in steps of 0.01. Example: y =
     * 61 gives 6100 / 244 = 25 by integer division, alpha 0.25, title background 63 and search box
     * background (int) 158.75 = 158. Offsets above 244 change nothing, so the last applied values
     * remain.
     */
    private void setupScrollListener() {
        scrollView.setScrollViewListener(new RecyclerScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(RecyclerScrollView scrollView, int x, int y, int oldX, int oldY) {

                if (y <= 244) {

                    double alpha = Math.round(y * 100 / 244) / 100.0;
                    titleLayout1.getBackground().setAlpha((int) (255 * alpha));
                    tvContent.getBackground().setAlpha((int) (127 * (alpha + 1)));
                    // From y = 122 (alpha 0.5) the search box switches to the dark hint colour and
                    // dark search icon, below it to white text and the light icon.
                    if (y >= 122) {
                        tvContent.setHintTextColor(getResources().getColor(R.color.text_lighter_hint));
                        Drawable drawable = getResources().getDrawable(R.drawable.fl_image_search_b);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvContent.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvContent.setHintTextColor(getResources().getColor(R.color.white));
                        Drawable drawable = getResources().getDrawable(R.drawable.home_image_search);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvContent.setCompoundDrawables(drawable, null, null, null);
                    }

                }

            }

            @Override
            public void onScrollDirection(int scrollY) {
            }
        });
    }


    /**
     * Returns the tab position last passed to onPageSelected.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Sends the stored passport id and secret; any message level other than 1 opens the version
     * dialog, and errors are ignored.
     */
    private void checkMessageNotice() {
        ApiRequests.postRequest(ApiManager.getInstance().getVersionNoticeUrl())
                .params("current_passport_id", PreferenceHelper.getInstance
                        (getContext()).getString(ParamKeys.KEY_PASSPORT_ID))
                .params(ParamKeys.KEY_SECRET, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_SECRET))
                .execute(new JsonCallback<MessageNotice>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(MessageNotice data, Call call) {
                        if (data.getMsg_level() != 1) {
                            showVersionDialog(data);
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * Like showUpdateDialog, but the link, message and force level come from the server notice,
     * and forceUpdateLevel is stored statically on the dialog activity before the check starts.
     */
    private void showVersionDialog(MessageNotice data) {
        VersionParams.Builder builder = new VersionParams.Builder()
                .setPauseRequestTime(30)
                .setSilentDownload(false)
                .setService(UpdateApkService.class);
        getActivity().stopService(new Intent(getContext(), UpdateApkService.class));
        CustomVersionDialogActivity.updateDialogStyle = 2;
        CustomVersionDialogActivity.useCustomDownloadDialog = true;
        CustomVersionDialogActivity.forceUpdateLevel = data.getMsg_level();
        builder.setDialogActivityClass(CustomVersionDialogActivity.class);
        builder.setForceRedownload(true)
                .setDownloadUrl(data.getMsg_url())
                .setTitle("检测到新版本")
                .setUpdateMsg(data.getMsg_content());

        // When UpdateDialogHelper requires a check and permission is missing, the downloading
        // dialog is turned off and the downloaded file is installed instead; in all other cases
        // the downloading dialog is shown.
        if (UpdateDialogHelper.needsCheck()) {
            if (UpdateDialogHelper.isGranted(getActivity())) {
                builder.setShowDownloadingDialog(true);
            } else {
                builder.setShowDownloadingDialog(false);
                builder.setInstallDownloaded(true);
                LogUtils.log("");
            }
        } else {
            builder.setShowDownloadingDialog(true);
        }

        AllenChecker.start(getContext(), builder.build());
    }

    /**
     * 设置首页标题蒙层效果
     */
    private void initTitleAlpha() {
        // These starting values equal the scroll listener's output at y = 0: title alpha 0 and
        // search box 127.
        titleLayout1.getBackground().setAlpha(0);
        tvContent.getBackground().setAlpha(127);
    }

    /**
     * Built on SafeClickListener and dispatches by view id. Search constructs a PurchaseRequest
     * and opens SearchActivity with request code 1. The message area needs a stored user id and
     * then auth status "1" before opening CheckStockOrderActivity with code 99. The mine area
     * opens settings without checks.
     */
    public class NavClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.tv_content:
                    new PurchaseRequest(getActivity(), 1, "1", "", "", "1", "", "", "");
                    startActivityForResult(new Intent(getActivity(), SearchActivity.class), 1);
                    break;
                case R.id.rl_message:
                    new PurchaseRequest(getActivity(), 1, "2", "", "", "1", "", "", "");
                    if (PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ID)
                            .equals("")) {
                        ToastUtils2.showLoginTip(getContext());
                    } else {
                        if (PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_AUTH_STATUS)
                                .equals("1")) {
                            startActivityForResult(new Intent(getActivity(), CheckStockOrderActivity.class), 99);
                        } else {
                            ToastUtils2.showAuthTip(getContext());
                        }
                    }
                    break;
                case R.id.rl_mine:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }
    }

    /**
     * getCount and getPageTitle index fragments and tabTitles in parallel, so a title list shorter
     * than the fragment list makes getPageTitle throw.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }


    }

    /**
     * Builds two parallel lists, image URL and mobile link per ad at the same index, then restarts
     * the banner with them. Missing ad data yields empty lists, and the banner is started with no
     * images.
     */
    private void initBanner() {
        List<String> bannerImages = new ArrayList<>();
        List<String> bannerMobileUrl = new ArrayList<>();
        if (adTheme != null && adTheme.getHA() != null && adTheme.getHA().getItems() != null) {
            for (AdConfig.HomeAdGroup.AdItem adItem : adTheme.getHA().getItems()) {
                bannerImages.add(adItem.getImage_url());
                bannerMobileUrl.add(adItem.getMobile_href());
            }
        }
        banner.setImages(bannerImages)
                .setImageLoader(new BannerImageLoader(getActivity()))
                .setOnBannerListener(new BannerClickListener(bannerImages, bannerMobileUrl)).start();
    }


    /**
     * Handles banner taps using the link list captured when the banner was built, so a later
     * rebuild installs a new listener with new lists.
     */
    public class BannerClickListener extends RuntimeException implements OnBannerListener {

        private List<String> mUrlList;
        private List<String> mBannerMobileUrl;

        public BannerClickListener(List<String> mUrlList, List<String> mBannerMobileUrl) {
            this.mUrlList = mUrlList;
            this.mBannerMobileUrl = mBannerMobileUrl;
        }

        @Override
        public void OnBannerClick(int position) {
            // Taps closer than CLICK_INTERVAL to the last accepted tap are dropped. Example:
            // accepted at 1000 ms, a tap at 1800 ms is ignored, one at 2100 ms passes since 1100 >
            // 1000; exactly 1000 ms later is still ignored.
            long curClickTime = Calendar.getInstance().getTimeInMillis();
            if ((curClickTime - lastBannerClickTime) > CLICK_INTERVAL) {
                lastBannerClickTime = curClickTime;
            } else {
                return;
            }
            // The PurchaseRequest gets the 1-based banner position and the image URL.
            new PurchaseRequest(getActivity(), 1, "1", "" + (position + 1), mUrlList.get(position), "" + (position + 1), "", "", mUrlList.get(position));
            if (mBannerMobileUrl != null && mBannerMobileUrl.size() > 0) {
                // Checked first, so any link holding both ":" and "?" goes here even if a later
                // branch would also match. Type is the text before the last ":", id the text after
                // the last "?": "goods:detail?42" gives type "goods" and id "42".
                if (mBannerMobileUrl.get(position) != null && mBannerMobileUrl.get(position).contains(":")
                        && mBannerMobileUrl.get(position).contains("?")) {

                    String type = mBannerMobileUrl.get(position)
                            .substring(0, mBannerMobileUrl.get(position)
                                    .lastIndexOf(":"));

                    String id = mBannerMobileUrl.get(position)
                            .substring(mBannerMobileUrl.get(position)
                                    .lastIndexOf("?") + 1);
                    AdJumpHelper.getInstance().openAdTarget(getActivity(), id, type);
                } else if (!TextUtils.isEmpty(mBannerMobileUrl.get(position)) && mBannerMobileUrl.get(position)
                        .contains("zhongzhenhui")) {
                    getActivity().startActivity(new Intent(getActivity(), SpecialColumnsMoreActivity.class));
                } else if (!TextUtils.isEmpty(mBannerMobileUrl.get(position)) &&
                        StringUtils.isWebUrl(mBannerMobileUrl.get(position))) {

                    getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class)
                            .putExtra("web_url", mBannerMobileUrl.get(position)));
                }
            }
        }
    }


    /**
     * Wires the pull-to-refresh layout: load-more is finished immediately and then disabled, a
     * pull reloads the avatar and calls initStates, and header movement fades the title and slides
     * the second-floor view. The final autoRefresh starts the first load.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem) {
                refreshItem.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem) {
                if (mainActivity != null || mainActivity.isDestory() ||
                        !getActivity().isFinishing() || getActivity() != null) {
                    // Reloads the avatar from the URL stored in preferences on each refresh.
                    ImageLoader.getInstance().loadImage(getActivity(), ivHomeAvatar, PreferenceHelper
                            .getInstance(getContext()).getString(ParamKeys.KEY_AVATAR_URL));
                }
                initStates();
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int headerOffset, int headerHeight, int maxDragHeight) {
                // The title fades as the header is pulled: percent 0.4 gives alpha 0.6, and any
                // percent of 1 or more gives 0.
                layout_title_home.setAlpha(1 - Math.min(percent, (float) 1));
                // The second floor follows the header: offset 300, floor height 1000 and title 150
                // give -550, capped by layout height minus floor height (1800 - 1000 = 800), so
                // the result is -550.
                floor.setTranslationY(Math.min(headerOffset
                        - floor.getHeight() + layout_title_home.getHeight(), refreshLayout.getLayout()
                        .getHeight() - floor.getHeight()));
            }

        });

        header.setOnTwoLevelListener(new HeaderStateListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshItem refreshItem) {
                // Fades the second-floor image in over 2 s, then after 2 s closes the two-level
                // state and fades the image out over 1 s.
                secondfloor_content.animate().alpha(1.0f).setDuration(2000);
                refreshItem.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        header.finishTwoLevel();
                        secondfloor_content.animate().alpha(0).setDuration(1000);
                    }
                }, 2000);
                return false;
            }
        });
        // The two-level mode is switched off here, so the listener above stays registered but does
        // not fire while it is off.
        header.setEnableTwoLevel(false);
        // Starts a refresh on setup, which runs onRefresh and so initStates and loadHomeData.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);


    }

    /**
     * Requests theme 1 with page size 4, an empty category id, version type 1 and the stored shop
     * id. Since it is called from both onResume and initStates, a resume and a refresh each send
     * it.
     */
    private void loadHomeData() {
        ApiRequests.postRequest(ApiManager.getInstance().getHomeDataUrl())
                .params(ParamKeys.KEY_CLIENT_TYPE, ApiManager.getInstance().getClientType())
                .params("shop_id", PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.KEY_SHOP_ID))
                .params("theme_id", 1)
                .params(ParamKeys.KEY_CATEGORY_ID, "")
                .params(ParamKeys.KEY_PAGE_SIZE, 4)
                .params("version_type", 1)
                .execute(new JsonCallback<AdThemeRecommend>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(AdThemeRecommend bean, Call call) {
                        Log.d("", "");
                        // adTheme is replaced only when the response carries ad info; autoplay is
                        // restarted and the banner rebuilt in that case only.
                        if (bean != null && bean.getGet_adtheme_info() != null) {
                            adTheme = bean.getGet_adtheme_info();
                            banner.startAutoPlay();
                            initBanner();
                        }
                        // Both lists are cleared even when the response is null, so a null
                        // response empties them before the rebuild.
                        recommendGoods.clear();

                        if (bean != null && bean.getRecommend_goods_info() != null) {
                            recommendGoods.addAll(bean.getRecommend_goods_info());
                        }
                        newsGoods.clear();
                        if (bean != null && bean.getRecommend_supply_info() != null) {
                            newsGoods.addAll(bean.getRecommend_supply_info());
                        }

                        Log.d("", "requestList" + newsGoods + "bean.getRecommend_request_info()"
                                + (bean != null ? bean.getRecommend_request_info() : null));

                        // The lists are rebuilt after every successful response, with or without
                        // new data.
                        setStatusBarTransparent(false);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 加载首页限时折扣的商家活动
     */
    private void loadFlashSaleSeller() {
        // Only the first seller activity in the response is used; an empty list loads nothing and
        // the current flash-sale block stays as it was.
        ApiRequests.postRequest(ApiManager.getInstance().getFlashSaleSellerUrl())
                .params("cate_shop_id", "16")
                .params("flag_location", "")
                .params(ParamKeys.KEY_CLIENT_TYPE, ApiManager.getInstance().getClientType())
                .execute(new JsonCallback<List<FlashSaleItem>>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(List<FlashSaleItem> data, Call call) {
                        if (data.size() > 0) {
                            loadFlashSale(data.get(0).getSeller_id(), data.get(0).getActivity_id(), data.get(0).getActivity_name());
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 加载首页限时折扣商品（最多两个）
     */
    private void loadFlashSale(String sellerID, String activityID, final String activity_name) {

        ApiRequests.postRequest(ApiManager.getInstance().getFlashSaleGoodsUrl())
                .params("seller_id", sellerID)
                .params("activity_id", activityID)
                .execute(new JsonCallback<List<FlashSaleItem>>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(List<FlashSaleItem> data, Call call) {
                        flashSaleItems.clear();
                        if (data != null && data.size() > 0) {
                            if (data.size() <= 2) {
                                for (int i = 0; i < data.size(); i++) {
                                    flashSaleItems.add(data.get(i));
                                }
                            } else if (data.size() > 2) {
                                for (int i = 0; i < 2; i++) {
                                    flashSaleItems.add(data.get(i));
                                }
                            }
                            Log.d("", "" + flashSaleItems.size());
                        }

                        flashGridAdapter = new FlashGridAdapter(getActivity(), flashSaleItems, activity_name);

                        FullyLinearLayoutManager specialColumnsLinearLayoutManager = new FullyLinearLayoutManager(getContext()
                                , LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };

                        rvFlashSale.setLayoutManager(specialColumnsLinearLayoutManager);
                        rvFlashSale.setAdapter(flashGridAdapter);

                        // When the countdown finishes the seller lookup runs again, which leads
                        // back here, so the block keeps reloading as long as countdowns finish.
                        flashGridAdapter.setCountdownFinishListener(new FlashGridAdapter.OnCountdownFinishListener() {

                            @Override
                            public void onCountdownFinish() {
                                //拉取数据
                                loadFlashSaleSeller();
                            }
                        });


                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * Result 129 with RESULT_OK posts autoRefresh to the scroll view so it runs after the current
     * UI work; result 199 with RESULT_OK logs the shipping info extra as JSON.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("onActivityResult：回来了 " + requestCode + " code: " + resultCode);
        if (requestCode == 129 && resultCode == Activity.RESULT_OK) {
            scrollView.post(new Runnable() {
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }

        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LogUtils.log(AppContextHolder.toJson(data.getSerializableExtra("shipping_info_bean")));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Callback type stored through setHeightListener, carrying a top and a bottom value.
     */
    public interface OnHeightListener {
        public void onHeightChanged(int top, int bottom);
    }

    /**
     * Starts the four loads independently; each callback updates only its own section, so they may
     * finish in any order.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHomeData();
        loadCircleInfo();
        loadCartCount();
        loadFlashSaleSeller();
    }

    /**
     * Autoplay is stopped here and in onStop and onDestroyView; only a home-data response carrying
     * ad info restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //结束轮播banner
        banner.stopAutoPlay();
    }

    /**
     * Also stops the circle ticker and, if a flash-sale adapter exists, its countdown, so it no
     * longer triggers reloads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束轮播banner和消息列表轮播
        banner.stopAutoPlay();
        advertSwitcherjzyB.stopSwitching();


        if (flashGridAdapter != null)
            flashGridAdapter.cancelCountdown();

    }

    /**
     * Positions measured in onFocusChanged; they remain 0 until focus is first gained.
     */
    private int rlTabFloatTop, titleLayoutBottom;

    /**
     * Positions are captured only when focus is gained; on losing focus the last measured values
     * are kept.
     */
    @Override
    public void onFocusChanged(boolean isFocus) {

        if (isFocus) {
            rlTabFloatTop = rlTabFloatArea.getTop();
            titleLayoutBottom = layout_title_home.getBottom();
        }

    }
}
