/*
 * Drives the purchaser home screen: a scrolling page with a banner, a top ad image, category and
 * recommended-seller lists, feature columns, flash-sale goods, business-circle news and a pager of
 * supplier lists. initViews wires the refresh layout, title fading and click handlers, and the
 * refresh callback calls initStates, which fires the banner, ad and category requests. A
 * successful category response starts a chain through recommended sellers and feature columns that
 * ends in setStatusBarTransparent, which builds the lists and inflation tabs from the fields
 * filled along the way. onResume separately reloads circle news, the cart badge and flash-sale
 * goods, and add-to-cart callbacks play a flying image toward the message icon before fetching the
 * cart count again.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import cn.hs.com.wovencloud.data.model.AdResponse;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.FlashSaleItem;
import cn.hs.com.wovencloud.data.model.MessageNotice;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.service.UpdateApkService;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInfoResponse;
import cn.hs.com.wovencloud.ui.circle.model2.UnviewArticleResponse;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnsMoreActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.AdvertDualAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.FlashGridAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsMarqueeAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.RecommendListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SpecialColumnsAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.StorageGridAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplierPagerAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ItemFlyAnimation;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.InflationCardFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierAllListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierFavListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.SupplierOldListFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.guide.Guide2RegCompActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.share.AdJumpHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.DateUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.MyViewPager;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;
import cn.hs.com.wovencloud.widget.bottombar.BottomBarController;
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
import cn.hs.com.wovencloud.widget.tablayout.listener.OnTabSelectListener;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.version.core.AllenChecker;
import com.app.framework.version.core.VersionParams;
import com.app.framework.widget.adlooper.AdvertSwitcher;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.tablayout.LazyViewPager;
import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页内容页
 */
public class MainProductFragment extends BaseMainFragment implements ViewPager.OnPageChangeListener, MainActivity.FocusChangeListener, LazyViewPager.LazyPage {


    private static final String TAG = MainProductFragment.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between two handled banner taps; BannerClickListener compares
     * the current time against the shared lastClickTime, so a second tap within one second of the
     * last handled one is dropped.
     */
    public static final int CLICK_INTERVAL = 1000;

    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.layout_title_home)
    RelativeLayout layout_title_home;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloor_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Second-floor view that onHeaderMoving shifts vertically so it follows the pull distance of
     * the refresh header.
     */
    @BindView(R.id.secondfloor)
    View floor;
    @BindView(R.id.title_layout1)
    LinearLayout titleLayout1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.advertSwitcherjzyB)
    AdvertSwitcher advertSwitcherjzyB;
    @BindView(R.id.rvSpecialColumns)
    RecyclerView rvSpecialColumns;
    @BindView(R.id.rvStorageRecommend)
    RecyclerView rvStorageRecommend;

    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;
    @BindView(R.id.rvFlashSale)
    RecyclerView rvFlashSale;
    @BindView(R.id.ivTopTen)
    ImageView ivTopTen;
    @BindView(R.id.viewpager)
    WrapViewPager mSupplierViewPager;
    @BindView(R.id.supplierTabs)
    SmartTabLayout mSupplierTabs;

    @BindView(R.id.vp)
    MyViewPager vp;//几部功能结果的viewpager
    @BindView(R.id.tlInflation)
    SlidingTabLayout tlInflation;//几步功能tab
    @BindView(R.id.llInflationHeader)
    LinearLayout llInflationHeader;//几步功能标题

    @BindView(R.id.llSkip2Circle)
    LinearLayout llSkip2Circle;//跳转商圈
    @BindView(R.id.tvNewDynamic)
    TextView tvNewDynamic;//新动态
    @BindView(R.id.tvUnReadDynamicCount)
    TextView tvUnReadDynamicCount;
    @BindView(R.id.marqueeTodayNews)
    XMarqueeViewNew marqueeTodayNews;//滚动新闻
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;//购物车数量
    @BindView(R.id.rlTabFloatArea)
    RelativeLayout rlTabFloatArea;//选项卡滑动的时候的父布局
    @BindView(R.id.flAvatarList)
    FlowLayout flowLayout;//头像显示并且摆放在线用户
    @BindView(R.id.ivHomeAvatar)
    CircleView ivHomeAvatar;
    @BindView(R.id.rvCategoryList)
    RecyclerView rvCategoryList;

    @BindView(R.id.allClickToCategory)
    RelativeLayout mClickToCategory;

    @BindView(R.id.iv_add_cart_anim)
    ImageView ivAddCartAnim;

    @BindView(R.id.advisory)
    DragFloatActionButton advisory;

    /**
     * Rebuilt by setupSupplierPager on every initStates run, so each refresh gives the supplier
     * pager a new adapter over the child fragment manager.
     */
    private SupplierPagerAdapter supplierAdapter;
    /**
     * Latest ad configuration from loadBanners; showBanner reads it and treats null as no banner
     * items.
     */
    private AdConfig homeData;
    /**
     * Index of the selected supplier page, written by onPageSelected and handed to the supplier
     * list fragments when the refresh layout asks for more.
     */
    private int currentPage = 0;
    /**
     * Host activity, assigned at the end of initViews; the refresh and ad callbacks check it for
     * null and for destruction before loading images.
     */
    MainActivity mainActivity;

    /**
     * Titles and fragments for the inflation tabs, kept index-aligned: entry i of each list
     * belongs to the same tab, and TabPagerAdapter reads both by position.
     */
    private List<String> inflationTitles;
    private ArrayList<Fragment> inflationFragments;
    private TabPagerAdapter inflationPagerAdapter;
    private String[] inflationTitleArray;

    /**
     * Rows for the news switcher and the marquee, each holding up to two unviewed circle users;
     * buildArticleItems clears and refills it, and both widgets are given this same list.
     */
    List<AdvertBean> articleItems = new ArrayList<>();
    /**
     * Category groups from loadCategories; setStatusBarTransparent copies them and needs them set,
     * which the request chain ensures by reaching that method only after this response arrives.
     */
    private List<CateGoodsGroup> categoryList;
    private List<SellerActivity> specialColumns = new ArrayList<>();
    /**
     * Recommended sellers; a later empty or missing response keeps the previous list instead of
     * clearing it.
     */
    private List<SellerPage.SellerInfo> recommendList = new ArrayList<>();
    private List<FlashSaleItem> flashSaleItems = new ArrayList<>();
    private List<CateGoodsGroup> categoryDisplayList;
    /**
     * Unviewed users split into pairs, rebuilt on each buildArticleItems call; currentArticlePair
     * is only the pair being filled during that loop.
     */
    private List<List<UnviewArticleResponse.UnviewUserItem>> groupedArticles = new ArrayList<>();
    private List<UnviewArticleResponse.UnviewUserItem> currentArticlePair;

    /**
     * Time in milliseconds of the last banner tap that was acted on, shared by every
     * BannerClickListener this fragment creates.
     */
    private long lastClickTime = 0;

    private BottomBarController bottomBar;
    private ScrollOffsetListener scrollListener;

    FlashGridAdapter flashAdapter;
    /**
     * Overlay container from the most recent add-to-cart animation; the animation end callback
     * removes the flying view from whatever this field holds at that moment.
     */
    private ViewGroup overlayLayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_product_new;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
    }

    @Override
    protected boolean shouldFilterInput() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the setup only while the fragment is attached. setupRefresh comes first and ends by
     * starting a refresh, which is why mainActivity, assigned last here, may still be null in the
     * first onRefresh and why that callback checks it. The forced-update check is skipped when
     * ParamKeys.APP_STYLE is "1".
     */
    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        if (!isAdded()) {
            return;
        }
        setupRefresh();
        initTitleAlpha();
        setupScrollListener();
        if (!ParamKeys.APP_STYLE.equals("1")) {
            checkForceUpdate();
        }
        // ClickHandler switches on the view id, so one class serves the search box, the message
        // icon and the settings icon.
        tvContent.setOnClickListener(new ClickHandler());
        rl_message.setOnClickListener(new ClickHandler());
        rl_mine.setOnClickListener(new ClickHandler());
        // The floating guide button is considered only for a logged-in account (non-empty account
        // string) whose status is "1" and who has not set KEY_REG_GUIDE_HIDDEN; otherwise it stays
        // hidden. Within that case it shows only while the app_reg_comp_tag preference is still 0.
        if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ACCOUNT).equals("") && !PreferenceHelper.getInstance(getContext()).getBoolean(ParamKeys.KEY_REG_GUIDE_HIDDEN, false) && PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_STATUS).equals("1")) {
            if (PreferenceHelper.getInstance(getContext()).getInt("app_reg_comp_tag", 0) == 0) {
                advisory.setVisibility(View.VISIBLE);
            } else {
                advisory.setVisibility(View.GONE);
            }

            advisory.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // consumeRegGuideTag moves the preference from 0 to 1, so the guide opens at
                    // most once; a later tap finds 1 and does nothing.
                    if (consumeRegGuideTag(getContext())) {
                        startActivity(new Intent(getContext(), Guide2RegCompActivity.class));
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        advisory.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            advisory.setVisibility(View.GONE);
        }
        mainActivity = ((MainActivity) getActivity());
    }

    /**
     * One-shot check on the app_reg_comp_tag preference: returns true only when the stored value
     * is 0, and stores 1 in the same call, so callers see true once. Any other stored value
     * returns false and is left unchanged.
     */
    private boolean consumeRegGuideTag(Context mContext) {
        boolean isValid = false;
        int head = PreferenceHelper.getInstance(mContext).getInt("app_reg_comp_tag", 0);
        if (head == 0) {
            isValid = true;//有效数值
            PreferenceHelper.getInstance(mContext).put("app_reg_comp_tag", ++head);
        }
        return isValid;
    }

    /**
     * Fetches unviewed circle activity for the circle id that loadCircleInfo saved to preferences,
     * so it must run after that id is stored. On success it rebuilds the news rows, sets the
     * headline to circleTitle plus the latest article or a fallback sentence, updates the unread
     * badge and fills the avatar row. Failures and errors leave the views as they were, and no
     * loading indicator is shown.
     */
    private void loadDynamicNews(String circleTitle) {
        ApiRequests.postRequest(ApiManager.getInstance().getUnviewArticleUrl())
                .params(ParamKeys.PARAM_PLATFORM, ApiManager.getInstance().getPlatformId())
                .params(ParamKeys.KEY_CIRCLE_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_CIRCLE_ID))
                .params(ParamKeys.PARAM_TYPE, "3").execute(new JsonCallback<UnviewArticleResponse>(getActivity()) {
            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {
            }

            @SuppressLint("")
            @Override
            protected void onSuccess(UnviewArticleResponse data, Call call) {
                buildArticleItems(data.getData(), data.getNow_time());
                if (!TextUtils.isEmpty(data.getLast_article())) {
                    tvNewDynamic.setText(circleTitle + "" + data.getLast_article());
                } else {
                    tvNewDynamic.setText(circleTitle + "有新的动态了");


                }
                // Badge rules: an empty string or "0" hides it; otherwise the string is parsed as
                // an int, values 1 to 99 are shown as they are, and anything else, such as "150"
                // or a negative number, shows "99+". The parse expects a numeric string.
                if (!TextUtils.isEmpty(data.getUnview_article_count()) && !data.getUnview_article_count().equals("0")) {
                    tvUnReadDynamicCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(data.getUnview_article_count()) > 0 && Integer.parseInt(data.getUnview_article_count()) <= 99) {
                        tvUnReadDynamicCount.setText(data.getUnview_article_count());
                    } else {
                        tvUnReadDynamicCount.setText("99+");
                    }
                } else {
                    tvUnReadDynamicCount.setVisibility(View.GONE);
                }

                showAvatars(data.getUser_logos());

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Loads the user's circle details with the stored user id and token, saves circle id, group
     * id, name and the member and admin flags (true only for "1") to preferences, then calls
     * loadDynamicNews. The order matters because loadDynamicNews reads KEY_CIRCLE_ID back from
     * preferences. Runs on every onResume.
     */
    private void loadCircleInfo() {
        String userId = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ID);
        String token = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN);
        ApiRequests.postRequest(ApiManager.getInstance().getCircleInfoUrl())
                .params(ParamKeys.KEY_USER_ID, userId).params(ParamKeys.KEY_TOKEN, token).params(ParamKeys.PARAM_PLATFORM, ApiManager.getInstance().getPlatformId()).execute(new JsonCallback<CircleInfoResponse>(getActivity()) {
            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {

            }

            @SuppressLint("")
            @Override
            protected void onSuccess(CircleInfoResponse data, Call call) {
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.KEY_CIRCLE_ID, data.getCircle_id());
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.KEY_GROUP_ID, data.getGroup_id());
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_CIRCLE_MEMBER, data.getIs_member().equals("1") ? true : false);
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_CIRCLE_ADMIN, data.getIs_admin().equals("1") ? true : false);
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.KEY_CIRCLE_NAME, data.getCircle_name());
                // Started only from here, so the news request uses the circle id just saved above.
                loadDynamicNews(data.getCircle_name());
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Turns the flat user list into rows of two for the dual switcher and the marquee. Example:
     * five users give pairs [0,1], [2,3] and [4], so three AdvertBean rows, the last holding only
     * first-slot fields. The list must be non-null; an empty list gives no rows and still resets
     * both adapters.
     */
    private void buildArticleItems(List<UnviewArticleResponse.UnviewUserItem> unviewUsers, String now_time) {
        groupedArticles.clear();
        articleItems.clear();
        for (int i = 0; i < unviewUsers.size(); i += 2) {//每行两个
            currentArticlePair = new ArrayList<>();
            for (int j = i; j < i + 2 && j < unviewUsers.size(); j++) {
                currentArticlePair.add(unviewUsers.get(j));
            }
            groupedArticles.add(currentArticlePair);
        }

        for (int i = 0; i < groupedArticles.size(); i++) {
            AdvertBean advertBean = new AdvertBean();
            for (int j = 0; j < (groupedArticles.get(i).size()); j++) {

                // The first user of a pair fills name, tag1, content1 and timeline1; max_id goes
                // to image for type "1", type for "2" and extra for "3", so readers can tell the
                // kind by which field is set. Any other type gets only the timeline.
                if (j == 0) {
                    if (groupedArticles.get(i).get(j).getMax_type().equals("1")) {
                        advertBean.setTag1("");
                        advertBean.setName(groupedArticles.get(i).get(j).getSeller_id());//seller id
                        advertBean.setImage(groupedArticles.get(i).get(j).getMax_id());// articleid
                        advertBean.setContent1(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一条求购");
                    } else if (groupedArticles.get(i).get(j).getMax_type().equals("2")) {
                        advertBean.setTag1("");
                        advertBean.setName(groupedArticles.get(i).get(j).getSeller_id());
                        advertBean.setType(groupedArticles.get(i).get(j).getMax_id());
                        advertBean.setContent1(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一条供给");
                    } else if (groupedArticles.get(i).get(j).getMax_type().equals("3")) {
                        advertBean.setTag1("");
                        advertBean.setName(groupedArticles.get(i).get(j).getSeller_id());
                        advertBean.setExtra(groupedArticles.get(i).get(j).getMax_id());
                        advertBean.setContent1(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一款产品");
                    }
                    // The response's now_time is the reference passed in, so every row in one
                    // response is timed against the same moment.
                    advertBean.setTimeline1(DateUtils.formatRelativeTime(DateUtils.parseDateTime(groupedArticles.get(i).get(j).getMax_time()), now_time));
                } else {

                    if (groupedArticles.get(i).get(j).getMax_type().equals("1")) {
                        advertBean.setTag2("");
                        advertBean.setCode(groupedArticles.get(i).get(j).getSeller_id());//seller id
                        advertBean.setUrl(groupedArticles.get(i).get(j).getMax_id());// articleid
                        advertBean.setContent2(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一条求购");
                    } else if (groupedArticles.get(i).get(j).getMax_type().equals("2")) {
                        advertBean.setTag2("");
                        advertBean.setCode(groupedArticles.get(i).get(j).getSeller_id());//seller id
                        advertBean.setDesc(groupedArticles.get(i).get(j).getMax_id());// articleid
                        advertBean.setContent2(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一条供给");
                    } else if (groupedArticles.get(i).get(j).getMax_type().equals("3")) {
                        advertBean.setTag2("");
                        advertBean.setCode(groupedArticles.get(i).get(j).getSeller_id());//seller id
                        advertBean.setRemark(groupedArticles.get(i).get(j).getMax_id());// articleid
                        advertBean.setContent2(groupedArticles.get(i).get(j).getUser_alias_name() + "发布了一款产品");
                    }
                    advertBean.setTimeline2(DateUtils.formatRelativeTime(DateUtils.parseDateTime(groupedArticles.get(i).get(j).getMax_time()), now_time));
                }
            }
            articleItems.add(advertBean);
        }
        // A fresh adapter is set and the switcher restarted on each call, so new data replaces
        // what was showing.
        advertSwitcherjzyB.setAdapter(new AdvertDualAdapter(getContext(), 1, articleItems));
        advertSwitcherjzyB.start();

        marqueeTodayNews.setAdapter(new NewsMarqueeAdapter(articleItems, getContext(), 1));
    }

    private void showAvatars(List<String> avatars) {
        flowLayout.setUrls(avatars, getContext());
    }

    private void checkAppUpdate() {
        VersionParams.Builder newBuilder = new VersionParams.Builder()
                .setPauseRequestTime(30L)
                .setService(UpdateApkService.class);
        getActivity().stopService(new Intent(getContext(),UpdateApkService.class));
        CustomVersionDialogActivity.updateDialogStyle = 2;
        CustomVersionDialogActivity.useCustomDownloadDialog = true;
        newBuilder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        newBuilder.setOnlyDownload(true)
                .setDownloadUrl("https://downloads.example/apk/app_v5022.apk")
                .setTitle("检测到新版本")
                .setUpdateMsg("测试版本更新");
        newBuilder.setForceUpdate(true);//强制升级
        AllenChecker.startCheck(getContext(), newBuilder.build());
    }

    /**
     * While attached, starts the banner, top ad and category requests and rebuilds the supplier
     * pager. Called from reloadData on every pull-to-refresh; only a successful category response
     * continues into the recommended-seller and feature-column chain.
     */
    @Override
    protected void initStates() {
        showContent(false);
        if (isAdded()) {
            loadBanners();
            loadTopTenAds();
            loadCategories();
            setupSupplierPager(refreshLayout);
        }
    }

    /**
     * Reads the cart goods count for the stored user and token and shows it on the title badge; an
     * empty value or "0" hides the badge. Called on every resume and after each add-to-cart
     * animation ends.
     */
    private void loadCartCount() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN));
        request.execute(new JsonCallback<CartResponse>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(CartResponse data, Call call) {
                if (TextUtils.isEmpty(data.getCart_goods_count()) || data.getCart_goods_count().equals("0")) {
                    tvHomeRightTitle.setVisibility(View.GONE);
                } else {
                    tvHomeRightTitle.setVisibility(View.VISIBLE);
                    tvHomeRightTitle.setText(data.getCart_goods_count());
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Builds the category, recommendation, inflation-tab and feature-column sections from
     * categoryList, recommendList and specialColumns; isSpecial decides whether the feature-column
     * list is shown. It is reached from loadSpecialColumns at the end of the request chain, so
     * categoryList is already set, and each call replaces the adapters and the inflation lists.
     */
    private void setStatusBarTransparent(boolean isSpecial) {
        // When recommended sellers exist, a group with an empty name is put first, so the display
        // list is one longer than categoryList. Example: four categories plus sellers give five
        // entries; four categories alone give four.
        if (recommendList != null && recommendList.size() > 0) {    //有新加的商家列表
            CateGoodsGroup temp = null;
            categoryDisplayList = new ArrayList<>();
            temp = new CateGoodsGroup();
            temp.setCate_name("");
            categoryDisplayList.add(temp);  //不要分类名称
            categoryDisplayList.addAll(categoryList);
        } else {
            categoryDisplayList = new ArrayList<>();
            categoryDisplayList.addAll(categoryList);
        }

        LinearLayoutManager temp2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决scrollview嵌套recyclerview 不滑动
            }
        };
        RecommendListAdapter adapter = new RecommendListAdapter(getActivity(), true);
        rvCategoryList.setLayoutManager(temp2);
        rvCategoryList.setAdapter(adapter);

        StorageGridAdapter objecta = new StorageGridAdapter(getActivity(), categoryDisplayList, recommendList);
        FullyLinearLayoutManager a = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决scrollview嵌套recyclerview 不滑动
            }
        };
        rvStorageRecommend.setLayoutManager(a);
        rvStorageRecommend.setAdapter(objecta);

        // Add-to-cart from the grid snapshots ivAddCartAnim: its drawing cache is enabled, turned
        // into a bitmap for a new ImageView, then disabled again, and its screen position becomes
        // the starting point of the flight.
        objecta.setOnAddCartListener(new StorageGridAdapter.OnAddCartListener() {
            @Override
            public void onAddCart() {
                {
                    ImageView goods = new ImageView(getContext());
                    ivAddCartAnim.setDrawingCacheEnabled (true);
                    goods.setImageBitmap (Bitmap.createBitmap
                            (ivAddCartAnim.getDrawingCache()));
                    ivAddCartAnim.setDrawingCacheEnabled (false);
                    int[] start_location = new int[2];
                    ivAddCartAnim.getLocationOnScreen (start_location);
                    showAddCartAnimation (goods, start_location);
                }
            }
        });

        // Only groups whose cate_shop_id equals "8" feed the inflation tabs; each of their
        // cate_goods_info entries becomes one title and one InflationCardFragment. Example: one
        // matching group with three entries gives three tabs with indices 0, 1 and 2; the index j
        // restarts for every matching group.
        inflationTitles = new ArrayList<>();
        inflationFragments = new ArrayList<>();
        for (int i = 0; i < categoryDisplayList.size(); i++) {
            if (!TextUtils.isEmpty(categoryDisplayList.get(i).getCate_shop_id()) && categoryDisplayList.get(i).getCate_shop_id().equals("8")) {
                if (categoryDisplayList.get(i).getCate_goods_info() != null) {
                    for (int j = 0; j < categoryDisplayList.get(i).getCate_goods_info().size(); j++) {
                        inflationTitles.add(categoryDisplayList.get(i).getCate_goods_info().get(j).getCate_sys_alias_name());
                        inflationFragments.add(InflationCardFragment.newInstance(j, categoryDisplayList.get(i).getCate_goods_info().get(j).getCate_sys_alias_name(), categoryDisplayList.get(i), categoryDisplayList.get(i).getCate_goods_info().get(j).getGoods_info()));
                    }
                }
            }
        }
        // With at least one tab, the titles are copied into an array for the tab layout and each
        // card gets the same fly-to-cart handler as the grid; with none, the header and pager are
        // hidden.
        if (inflationTitles != null && inflationTitles.size() > 0) {
            inflationTitleArray = new String[inflationTitles.size()];
            for (int i = 0; i < inflationTitles.size(); i++) {
                inflationTitleArray[i] = inflationTitles.get(i);


                ((InflationCardFragment) inflationFragments.get(i)).setOnAddCartListener(new InflationCardFragment.OnAddCartListener() {
                    @Override
                    public void onAddCart() {
                        ImageView goods = new ImageView(getContext());
                        ivAddCartAnim.setDrawingCacheEnabled (true);
                        goods.setImageBitmap (Bitmap.createBitmap
                                (ivAddCartAnim.getDrawingCache()));
                        ivAddCartAnim.setDrawingCacheEnabled (false);
                        int[] start_location = new int[2];
                        ivAddCartAnim.getLocationOnScreen (start_location);
                        showAddCartAnimation (goods, start_location);
                    }
                });
            }
            // The adapter and the tab layout share the child fragment manager, and the adapter
            // reads inflationFragments and inflationTitles directly, so those lists must stay as
            // built here until the next call replaces both.
            inflationPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            vp.setAdapter(inflationPagerAdapter);
            //设置监听
            tlInflation.setOnTabSelectListener(new TabSelectListener(inflationTitles));
            tlInflation.setViewPager(vp, inflationTitleArray, getChildFragmentManager(), inflationFragments);
            llInflationHeader.setVisibility(View.VISIBLE);
            vp.setVisibility(View.VISIBLE);
        } else {
            llInflationHeader.setVisibility(View.GONE);
            vp.setVisibility(View.GONE);
        }

        // Feature columns appear in a one-column grid only when loadSpecialColumns received a
        // non-empty list.
        if (isSpecial) {
            SpecialColumnsAdapter objecta1 = new SpecialColumnsAdapter(getActivity(), specialColumns);
            rvSpecialColumns.setVisibility(View.VISIBLE);
            GridLayoutManager a1 = new GridLayoutManager(getContext(), 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;//解决scrollview嵌套recyclerview 不滑动
                }
            };
            rvSpecialColumns.setLayoutManager(a1);
            rvSpecialColumns.setAdapter(objecta1);
        } else {
            rvSpecialColumns.setVisibility(View.GONE);
        }

        tvNewDynamic.setSelected(true);
        // The business circle is opened with request code 129; onActivityResult answers an OK
        // result for that code with a new refresh.
        llSkip2Circle.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                String user_name = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_CIRCLE_NAME);
                PurchaseRequest request = new PurchaseRequest(getActivity(),
                        1, "6", user_name, user_name, "1", "", "", "");
                startActivityForResult(new Intent(getContext(), BusinessCircleActivity.class)
                        .putExtra("is_subscription_message", false), 129);
            }
        });
    }

    /**
     * Adds a new full-size transparent LinearLayout to the window's decor view and returns it,
     * giving the flying image a layer above the page. Each call adds another layer; the animation
     * end removes only the image from it.
     */
    private ViewGroup createOverlayLayer() {
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout contentView = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams1);
        contentView.setBackgroundResource(android.R.color.transparent);
        decorView.addView(contentView);
        return contentView;
    }


    /**
     * Places the snapshot at start_location in a fresh overlay and animates it with
     * ItemFlyAnimation toward the window position of rl_message. On start the image is made
     * visible; on end it is hidden, taken out of the overlay, and loadCartCount refreshes the
     * badge, so the count updates only after the flight finishes.
     */
    private void showAddCartAnimation(View view, int[] start_location) {
        overlayLayer = createOverlayLayer();
        overlayLayer.addView(view);
        View goods = placeViewAt(view, start_location);
        int[] rl_message_location = new int[2];
        rl_message.getLocationInWindow (rl_message_location);
        ItemFlyAnimation myAnimation = new ItemFlyAnimation (start_location, rl_message_location);
        goods.startAnimation(myAnimation);
        myAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                overlayLayer.removeView(view);
                loadCartCount();
            }
        });
    }

    /**
     * Positions the view by turning the coordinates into left and top margins of LinearLayout
     * params, which matches the LinearLayout overlay that fills the decor view. Example: location
     * {300, 900} gives leftMargin 300 and topMargin 900. Returns the same view it was given.
     */
    private View placeViewAt(View view, final int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Fades the title bar in across the first 244 pixels of vertical scroll offset and swaps the
     * search box styling halfway through.
     */
    private void setupScrollListener() {
        scrollView.setScrollViewListener(new RecyclerScrollView.ScrollViewListener() {
            @Override
            public void onScrollDirection(int scrollY) {

            }

            @Override
            public void onScrollChanged2(RecyclerScrollView scrollView, int x, int y, int oldx, int oldy) {

                if (y <= 244) {
                    // The integer division runs before rounding, so scale moves in steps of 0.01.
                    // Example: y = 122 gives 12200 / 244 = 50, scale 0.5, title alpha 127 and
                    // search box alpha 190; y = 244 gives scale 1, alpha 255 and 254. Offsets
                    // above 244 skip this block and keep the last values applied.
                    final double scale = Math.round(y * 100 / 244) / 100.0;

                    titleLayout1.getBackground().setAlpha((int) (255 * scale));
                    tvContent.getBackground().setAlpha((int) (127 * (scale + 1)));
                    // From offset 122 on, the search box uses the hint color and the
                    // fl_image_search_b icon; below that it uses white hint text and
                    // home_image_search. setBounds is required because setCompoundDrawables draws
                    // nothing for a drawable without bounds.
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
        });
    }

    /**
     * Queries the message-notice endpoint with the stored passport id and token, and shows the
     * update dialog for any msg_level other than 1; level 1 shows nothing. Called from initViews
     * unless APP_STYLE is "1".
     */
    private void checkForceUpdate() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getMessageNoticeUrl())
                .params("current_passport_id", PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_PASSPORT_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN));
        request.execute(new JsonCallback<MessageNotice>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(MessageNotice data, Call call) {
                if (data.getMsg_level() != 1) {
                    showUpdateDialog(data);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Configures the version checker with the notice's url and content and starts it. A running
     * UpdateApkService is stopped first, and the static fields on CustomVersionDialogActivity,
     * including forceUpdateLevel from msg_level, are set before startCheck because they are static
     * and so shared by every instance of that activity.
     */
    private void showUpdateDialog(MessageNotice data) {
        VersionParams.Builder newBuilder = new VersionParams.Builder()
                .setPauseRequestTime(30L)
                .setSilentDownload(false)
                .setService(UpdateApkService.class);
        getActivity().stopService(new Intent(getContext(),UpdateApkService.class));
        CustomVersionDialogActivity.updateDialogStyle = 2;
        CustomVersionDialogActivity.useCustomDownloadDialog = true;
        CustomVersionDialogActivity.forceUpdateLevel = data.getMsg_level();
        newBuilder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        newBuilder.setOnlyDownload(true)
                .setDownloadUrl(data.getMsg_url())
                .setTitle("检测到新版本")
                .setUpdateMsg(data.getMsg_content());
        // Force rule: when UpdateDialogHelper.needsCheck() is false the update is forced; when it
        // is true, the update is forced only if isGranted returns true, and otherwise made
        // optional and ignorable.
        if (UpdateDialogHelper.needsCheck()) {
            if (UpdateDialogHelper.isGranted(getActivity())) {
                newBuilder.setForceUpdate(true);//强制升级
            } else {
                newBuilder.setForceUpdate(false);//非强制升级
                newBuilder.setIgnorable(true); //可忽略每个新版本更新
                LogUtils.log("");
            }
        } else {
            newBuilder.setForceUpdate(true);//强制升级
        }

        AllenChecker.startCheck(getContext(), newBuilder.build());
    }

    /**
     * Prepares the supplier pager and its tabs. The 4 dp page margin is converted to pixels from
     * the display metrics, for example 8 px at density 2. Swiping is turned off with
     * setScrollble(false), and each selected page triggers resetHeight(position) so the pager fits
     * that page, starting with page 0. Runs again on every initStates call, each time creating a
     * new SupplierPagerAdapter.
     */
    private void setupSupplierPager(SmartRefreshLayout mRefreshLayout) {
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                Core.getInstance().getResources().getDisplayMetrics());
        mSupplierViewPager.setVisibility(View.VISIBLE);
        mSupplierViewPager.setPageMargin(pageMargin);
        mSupplierViewPager.setCurrentItem(0);
        // This fragment listens through the pager and through the tab layout; its onPageSelected
        // records currentPage for load-more.
        mSupplierViewPager.setOnPageChangeListener(this);
        mSupplierViewPager.setScrollble(false);
        mSupplierViewPager.setOffscreenPageLimit(3);
        if (getChildFragmentManager() != null && mSupplierViewPager != null) {
            supplierAdapter = new SupplierPagerAdapter(getContext(), getChildFragmentManager(), mRefreshLayout, secondfloor_content, mSupplierViewPager);
            mSupplierViewPager.setAdapter(supplierAdapter);
            mSupplierViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mSupplierViewPager.resetHeight(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {


                }
            });
            mSupplierViewPager.resetHeight(0);

            mSupplierViewPager.setOffscreenPageLimit(0);
        }
        if (getContext() != null) {
            mSupplierTabs.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        mSupplierTabs.setCustomTabView(R.layout.custom_tab, R.id.custom_text);
        mSupplierTabs.setOnPageChangeListener(this);
        mSupplierTabs.setViewPager(mSupplierViewPager);
        // The category entry opens CategoryActivity with skip_from_main set to 1 and the slide-up
        // transition; the cast below requires getContext() to be an Activity.
        mClickToCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseRequest request = new PurchaseRequest(getContext(),
                        1, "13", "", "", "1", "", "", "");
                Intent intent = new Intent();
                intent.setClass(getContext(), CategoryActivity.class).putExtra("skip_from_main", 1);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);
            }
        });
    }

    /**
     * 选项卡滑动的时候的父布局
     */
    private int tabFloatTop, titleBottom;

    private int topBarHeight;

    /**
     * Computes tabFloatStickyOffset as the tab layout's screen y minus status bar plus action bar
     * height, plus 68 dp. Example: y 1200 px, bars 250 px and 68 dp = 204 px at density 3 give
     * 1154. The value depends on the current layout, so it holds only once the tabs are laid out.
     */
    private void computeTabFloatOffsets() {
        int[] location = new int[2];
        mSupplierTabs.getLocationOnScreen(location);
        int y = location[1];
        topBarHeight = ScreenUtils2.getStatusBarHeight(getContext()) + ScreenUtils2.getActionBarHeight(getContext());
        tabFloatStickyOffset = y - topBarHeight + ScreenUtils2.dp2px(getContext(), 68.0F);
    }

    private int tabFloatStickyOffset;

    /**
     * Pull-to-refresh entry point; reruns initStates, repeating the whole initial load.
     */
    private void reloadData() {
        initStates();
    }

    /**
     * Forwards a load-more request to every supplier list fragment attached to the child fragment
     * manager, passing the selected page index and the refresh layout. Fragments of other types,
     * such as the inflation cards, and null slots are skipped.
     */
    private void notifyListsRefresh(int currentIndex) {

        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (getChildFragmentManager().getFragments() != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (getChildFragmentManager().getFragments().get(i) != null) {
                    if (getChildFragmentManager().getFragments().get(i) instanceof SupplierAllListFragment) {
                        ((SupplierAllListFragment) getChildFragmentManager().getFragments().get(i)).loadMore(currentIndex, refreshLayout);
                    } else if (getChildFragmentManager().getFragments().get(i) instanceof SupplierOldListFragment) {
                        ((SupplierOldListFragment) getChildFragmentManager().getFragments().get(i)).loadMore(currentIndex, refreshLayout);
                    } else if (getChildFragmentManager().getFragments().get(i) instanceof SupplierFavListFragment) {
                        ((SupplierFavListFragment) getChildFragmentManager().getFragments().get(i)).loadMore(currentIndex, refreshLayout);
                    }
                }
            }
        }
    }

    /**
     * 获得焦点时记录选项卡区域顶部和标题栏底部的位置
     *
     * @param hasFocus status
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Positions are recorded only on gaining focus, when the views are laid out; losing focus
        // keeps the last values.
        if (hasFocus) {
            tabFloatTop = rlTabFloatArea.getTop();
            titleBottom = layout_title_home.getBottom();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While the supplier pager moves, its parent is asked not to intercept touches, so the
        // enclosing scroll container does not take over the horizontal swipe.
        mSupplierViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int position) {
        // Saved for onLoadMore, which passes it on to the supplier list fragments.
        currentPage = position;
        if (position == 0) {
            PurchaseRequest request = new PurchaseRequest(getContext(),
                    1, "10", "", "", "-1", "", "", "");
        } else if (position == 1) {
            PurchaseRequest request = new PurchaseRequest(getContext(),
                    1, "10", "", "", "-1", "", "", "");
        } else if (position == 2) {
            PurchaseRequest request = new PurchaseRequest(getContext(),
                    1, "10", "", "", "-1", "", "", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds two parallel lists from the items under getHA(), image urls and mobile hrefs at the
     * same index, and starts the banner with them. With no data both lists are empty and the
     * banner is still started.
     */
    private void showBanner() {
        List<String> images = new ArrayList<>();
        List<String> bannerMobileUrl = new ArrayList<>();
        if (homeData != null && homeData.getHA() != null && homeData.getHA().getItems() != null) {
            List<AdConfig.HomeAdGroup.AdItem> list2 = homeData.getHA().getItems();       //首页广告
            for (AdConfig.HomeAdGroup.AdItem item : list2) {
                images.add(item.getImage_url());
                bannerMobileUrl.add(item.getMobile_href());
            }
        }
        banner.setImages(images).setImageLoader(new BannerImageLoader(getActivity())).setOnBannerListener(new BannerClickListener(images, bannerMobileUrl)).start();
    }

    /**
     * 顶部标题栏点击事件
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_mine:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.tv_content:
                    PurchaseRequest request = new PurchaseRequest(getActivity(),   //点击跳转事件
                            1, "1", "", "", "1", "", "", "");
                    startActivityForResult(new Intent(getActivity(), SearchActivity.class), 1);   //跳向搜索界面
                    break;
                case R.id.rl_message:
                    PurchaseRequest request2 = new PurchaseRequest(getActivity(),   //点击跳转事件
                            1, "2", "", "", "1", "", "", "");
                    if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_ACCOUNT).equals("")) {
                        if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_USER_STATUS).equals("1")) {
                            ToastUtils2.showAuthTip(getContext());
                        } else {
                            startActivityForResult(new Intent(getActivity(), CheckStockOrderActivity.class), 99);
                        }
                    } else {
                        ToastUtils2.showLoginTip(getContext());
                    }
                    break;

            }
        }
    }

    /**
     * 轮播图点击事件
     */
    public class BannerClickListener extends RuntimeException implements OnBannerListener {
        private List<String> mUrlList;
        private List<String> mBannerMobileUrl;

        public BannerClickListener(List<String> urlList, List<String> bannerMobileUrl) {
            mUrlList = urlList;
            mBannerMobileUrl = bannerMobileUrl;
        }

        @Override
        public void OnBannerClick(int position) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > CLICK_INTERVAL) {
                lastClickTime = currentTime;
                PurchaseRequest request = new PurchaseRequest(getActivity(),
                        1, "3", (position + 1) + "", mUrlList.get(position), position + 1 + "", "", "", mUrlList.get(position));
                if (mBannerMobileUrl != null && mBannerMobileUrl.size() > 0) {
                    // A non-http href containing both ':' and '?' is split into a scheme (text
                    // before the last ':') and a query (text after the last '?') for AdJumpHelper;
                    // for example "app:detail?id=5" gives "app" and "id=5". Otherwise
                    // "featuredcolumn" opens the column list, a string StringUtils.isUrl accepts
                    // opens the web page, and anything else does nothing.
                    if (mBannerMobileUrl.get(position) != null && !mBannerMobileUrl.get(position).startsWith("http") && mBannerMobileUrl.get(position).contains(":") && mBannerMobileUrl.get(position).contains("?")) {
                        String schem = mBannerMobileUrl.get(position).substring(0, mBannerMobileUrl.get(position).lastIndexOf(":"));
                        String schss = mBannerMobileUrl.get(position).substring(mBannerMobileUrl.get(position).lastIndexOf("?") + 1);
                        AdJumpHelper.getInstance().openAdTarget(getActivity(), schss, schem);
                    } else {
                        if (!TextUtils.isEmpty(mBannerMobileUrl.get(position)) && mBannerMobileUrl.get(position).contains("featuredcolumn")) {
                            getActivity().startActivity(new Intent(getActivity(), SpecialColumnsMoreActivity.class));
                        } else {
                            if (!TextUtils.isEmpty(mBannerMobileUrl.get(position))) {
                                if (StringUtils.isUrl(mBannerMobileUrl.get(position))) {
                                    getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class).putExtra("web_url", mBannerMobileUrl.get(position)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starting alphas match scroll offset 0 in the scroll listener: a transparent title bar and
     * the search box at 127.
     */
    private void initTitleAlpha() {
        titleLayout1.getBackground().setAlpha(0);
        tvContent.getBackground().setAlpha(127);
    }


    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshlayout) {
                // Load-more goes to the supplier lists together with the selected supplier page.
                int currentPage = getCurrentPage();
                notifyListsRefresh(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshlayout) {
                // The avatar reload is skipped while the host is missing, destroyed or finishing.
                if (mainActivity != null && !mainActivity.isDestory() && getActivity() != null && !getActivity().isFinishing()) {
                    ImageLoader.getInstance().loadCircleImage(getActivity(), ivHomeAvatar, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_AVATAR_URL));
                }
                reloadData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                          int offset, int headerHeight, int maxDragHeight) {
                // The title fades as the header is pulled: percent 0.4 gives alpha 0.6, and any
                // percent of 1 or more gives 0.
                layout_title_home.setAlpha(1 - Math.min(percent, 1));

                // The floor follows the pull offset but stops at the layout bottom. Example:
                // offset 300, floor height 1000 and title height 150 give -550; the cap is layout
                // height minus floor height, 800 for an 1800 layout.
                floor.setTranslationY(Math.min(offset - floor.getHeight() + layout_title_home.getHeight(),
                        refreshLayout.getLayout().getHeight() - floor.getHeight()));
            }

        });
        header.setOnTwoLevelListener(new HeaderStateListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshItem refreshLayout) {
                // On two-level, the second-floor image fades in over 2 s, then after 2 s the
                // header leaves two-level and the image fades out over 1 s.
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
        // Two-level is switched off right after the listener is attached, so the listener above
        // runs only if two-level is enabled again.
        header.setEnableTwoLevel(false);
        // Starts a refresh at once; its onRefresh runs reloadData, so the first load of the page
        // goes through the refresh path.
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the ad config for page "1", status "1" and the platform id, stores it in homeData
     * and redraws the banner; failures keep the banner as it was.
     */
    private void loadBanners() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getAdUrl())
                .params(ParamKeys.PARAM_AD_PLATFORM, ApiManager.getInstance().getPlatformId())
                .params(ParamKeys.PARAM_AD_PAGE, "1")
                .params(ParamKeys.PARAM_AD_STATUS, "1")
                .params(ParamKeys.PARAM_AD_POSITION, "");
        request.execute(new JsonCallback<AdConfig>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(AdConfig data, Call call) {
                homeData = data;
                showBanner();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Sends the same ad parameters as loadBanners but parses the reply as AdResponse for the
     * single top image.
     */
    private void loadTopTenAds() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getAdUrl())
                .params(ParamKeys.PARAM_AD_PLATFORM, ApiManager.getInstance().getPlatformId())
                .params(ParamKeys.PARAM_AD_PAGE, "1")
                .params(ParamKeys.PARAM_AD_STATUS, "1")
                .params(ParamKeys.PARAM_AD_POSITION, "");
        request.execute(new JsonCallback<AdResponse>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(AdResponse data, Call call) {
                showTopTen(data);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Hides the image when the response or its getHCB01 items are missing or empty. Otherwise each
     * item's image is loaded into the same ImageView in order, and the click target is always the
     * first item's href; the listener is attached only when that href is non-empty.
     */
    private void showTopTen(AdResponse response) {
        if (response == null || response.getHCB01() == null || response.getHCB01().getItems() == null || response.getHCB01().getItems().size() <= 0) {
            ivTopTen.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < response.getHCB01().getItems().size(); i++) {
            if (mainActivity != null && !mainActivity.isDestory() && getActivity() != null && !getActivity().isFinishing()) {
                ImageLoader.getInstance().loadImage(getActivity(), ivTopTen, response.getHCB01().getItems().get(i).getImage_url());
            }
        }
        if (!TextUtils.isEmpty(response.getHCB01().getItems().get(0).getMobile_href())) {
            ivTopTen.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    PurchaseRequest request = new PurchaseRequest(getActivity(),   //点击跳转事件
                            1, "7", "", "", "1", "", "", "");
                    getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class).putExtra("web_url", response.getHCB01().getItems().get(0).getMobile_href()));
                }
            });
        }
        ivTopTen.setVisibility(View.VISIBLE);
    }

    /**
     * First step of the chain categories, recommended sellers, feature columns, then
     * setStatusBarTransparent. A failure here stops the chain, so the sections keep their previous
     * contents.
     */
    private void loadCategories() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getCategoryUrl())
                .params(ParamKeys.PARAM_PAGE_SIZE, 4);
        request.execute(new JsonCallback<List<CateGoodsGroup>>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(List<CateGoodsGroup> data, Call call) {
                categoryList = data;
                loadRecommend();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Second step: loads the first page of recommended sellers and continues to loadSpecialColumns
     * on every success, even when the returned list is empty.
     */
    private void loadRecommend() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getRecommendSellerUrl())
                .params("is_recommend", "1")
                .params(ParamKeys.PARAM_PAGE_INDEX, 1)
                .params(ParamKeys.PARAM_PAGE_SIZE, 4);
        request.execute(new JsonCallback<SellerPage>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(SellerPage data, Call call) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    recommendList = data.getData();
                }
                loadSpecialColumns();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 限时抢购
     */
    private void loadFlashSale() {
        // Looks up flash-sale activities for the fixed cate_shop_id "16" and, when any exist,
        // loads goods for the first activity only; an empty list leaves the old items in place.
        // Runs on every resume and again whenever a countdown ends.
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getFlashSaleActivityUrl())
                .params("cate_shop_id", "16")
                .params("flag_location", "");
        request.execute(new JsonCallback<List<FlashSaleItem>>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(List<FlashSaleItem> data, Call call) {
                if (data.size() > 0) {
                    loadFlashSaleBySeller(data.get(0).getSeller_id(), data.get(0).getActivity_id(), data.get(0).getActivity_name());
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    private void loadFlashSaleBySeller(String seller, String activity_id, String activity_name) {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getFlashSaleGoodsUrl())
                .params("seller_id", seller)
                .params("activity_id", activity_id);
        request.execute(new JsonCallback<List<FlashSaleItem>>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(List<FlashSaleItem> data, Call call) {
                // At most two goods are kept: five results give the first two, one result gives
                // one. The list is cleared first, so an empty reply still installs an adapter with
                // no items.
                flashSaleItems.clear();
                if (data != null && data.size() > 0) {
                    if (data.size() <= 2) {
                        for (int i = 0; i < data.size(); i++) {
                            flashSaleItems.add(data.get(i));
                        }
                    } else if (data.size() > 2) {
                        for (int i = 0; i < 2; i++) {   //最多显示两个抢购商品
                            flashSaleItems.add(data.get(i));
                        }
                    }
                    Log.d("", "" + flashSaleItems.size());
                }
                // A new adapter is built for each load; flashAdapter keeps the latest one so
                // onDestroy can cancel its countdown.
                flashAdapter = new FlashGridAdapter(getActivity(), flashSaleItems, activity_name);
                FullyLinearLayoutManager flashlayoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//解决scrollview嵌套recyclerview 不滑动
                    }
                };
                rvFlashSale.setLayoutManager(flashlayoutManager);
                rvFlashSale.setAdapter(flashAdapter);
                // When the countdown finishes, the whole flash-sale lookup runs again and fetches
                // the activities anew.
                flashAdapter.setCountdownFinishListener(new FlashGridAdapter.OnCountdownFinishListener() {
                    @Override
                    public void onCountdownFinish() {
                        loadFlashSale();
                    }
                });
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /*
    * 首页推荐商家下面的特色商品
    * 获取特色商品
    */
    private void loadSpecialColumns() {
        // Last step of the chain: requests four feature columns, stores them, and calls
        // setStatusBarTransparent with true only for a non-empty list, so that call always follows
        // the category and seller responses.
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getSpecialColumnUrl())
                .params("show_amount", 4);
        request.execute(new JsonCallback<List<SellerActivity>>(getActivity()) {
            @Override
            protected void onFailure(int code, String e, Call call) {
            }

            @Override
            protected void onSuccess(List<SellerActivity> data, Call call) {
                specialColumns = data;

                if (specialColumns != null && specialColumns.size() > 0) {
                    setStatusBarTransparent(true);
                } else {
                    setStatusBarTransparent(false);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }

            @Override
            protected boolean isShowLoading() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("onActivityResult：回来了 " + requestCode + " code: " + resultCode);

        // Returning OK from the business circle (request code 129) refreshes the page; posting to
        // the scroll view queues the refresh on the UI thread behind pending work.
        if (requestCode == 129 && resultCode == Activity.RESULT_OK) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        }

        // Request code 199 only logs the shipping_info_bean extra as JSON.
        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                LogUtils.log(AppContextHolder.toJson(data.getSerializableExtra("shipping_info_bean")));
            }
        }
    }

    /**
     * 当前选中页
     *
     * @return 当前选中页的下标
     */
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onResume() {
        // Each resume restarts banner autoplay and reloads circle news, the cart badge and
        // flash-sale goods, independent of pull-to-refresh.
        super.onResume();
        banner.startAutoPlay();
        loadCircleInfo();
        loadCartCount();
        loadFlashSale();
        if (PreferenceHelper.getInstance(getContext()).getBoolean(ParamKeys.KEY_HOME_REFRESH_FLAG, false)) {
        }
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void onPause() {
        // Autoplay is stopped at every teardown step from pause to destroy; onDestroy also stops
        // the news switcher and any flash-sale countdown.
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
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.stopAutoPlay();
        advertSwitcherjzyB.stop();
        if (flashAdapter != null) {
            flashAdapter.cancelCountdown();
        }
    }

    // 几部功能选项卡点击事件
    private class TabSelectListener implements OnTabSelectListener {
        private List<String> titles;

        public TabSelectListener(List<String> title) {
            this.titles = title;
        }

        @Override
        public void onTabSelect(int i) {
            // Only the first three tab indices are handled, each reading the title at that index;
            // later tabs do nothing here.
            Log.e(TAG, "onTabSelect: " + i);
            switch (i) {
                case 0:
                    PurchaseRequest request = new PurchaseRequest(getContext(),
                            1, "25", "" + titles.get(0), "", "-1", "", "", "");
                    break;

                case 1:
                    PurchaseRequest request1 = new PurchaseRequest(getContext(),
                            1, "26", "" + titles.get(1), "", "-1", "", "", "");
                    break;
                case 2:
                    PurchaseRequest request2 = new PurchaseRequest(getContext(),
                            1, "27", "" + titles.get(2), "", "-1", "", "", "");
                    break;
            }
        }

        @Override
        public void onTabReselect(int i) {
        }
    }

    /**
     * Serves the inflation cards straight from inflationFragments and inflationTitles by position,
     * so its count and titles follow those fields; setStatusBarTransparent creates a new adapter
     * whenever it replaces them.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
        }

        @Override
        public int getCount() {
            return inflationFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inflationTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return inflationFragments.get(position);
        }
    }

    public void setBottomBar(BottomBarController bar) {
        this.bottomBar = bar;
    }

    public void setScrollListener(ScrollOffsetListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollOffsetListener {
        void onOffsetChanged(int offsetY, int routeY);
    }
}
