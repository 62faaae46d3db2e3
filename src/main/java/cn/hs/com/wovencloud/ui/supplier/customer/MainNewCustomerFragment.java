/*
 * Drives the supplier-side home screen. It is a pull-to-refresh page with a two-level header, a
 * title bar that fades in as the content scrolls, an ad banner, a circle activity ticker with an
 * unread badge and avatars, and a list of recommended purchase requests. onResume fires the
 * home-data request and the circle-info request. A pull or auto refresh goes through reload and
 * initStates, which fetch banner ads and, unless requestCount is 1, home data again. Banner
 * content is shared through bannerInfo, which either the ad-theme response or the home-data
 * response overwrites before loadBanner rebuilds the banner. The circle requests run in sequence,
 * because loadCircleDynamic reads the circle id that loadCircleInfo's success handler has just
 * written to preferences.
 */
package cn.hs.com.wovencloud.ui.supplier.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseMainFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.AdvertBean;
import cn.hs.com.wovencloud.data.model.AdConfig;
import cn.hs.com.wovencloud.data.model.AdThemeRecommend;
import cn.hs.com.wovencloud.data.model.MessageItem;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInfoResponse;
import cn.hs.com.wovencloud.ui.circle.model2.UnviewArticleResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.MainProductFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnsMoreActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsGoodsListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsMarqueeAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.AdJumpHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsPagerAdapter;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.RecommendCustomerListAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageActivity;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.DateUtils;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;
import cn.hs.com.wovencloud.widget.friendcircle.pilelayout.FlowLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.HeaderStateListener;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.tablayout.LazyViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供应商买家首页
 **/
public class MainNewCustomerFragment extends BaseMainFragment
        implements ViewPager.OnPageChangeListener, LazyViewPager.OnPageChangeListener {

    private static final String TAG = MainProductFragment.class.getSimpleName();

    @BindView(R.id.layout_title_home)
    RelativeLayout layout_title_home;
    @BindView(R.id.title_layout1)
    LinearLayout titleLayout1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rvCategoryList)
    RecyclerView rvCategoryList;
    @BindView(R.id.rvNewsGoods)
    RecyclerView rvNewsGoods;
    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvNewDynamic)
    TextView tvNewDynamic;
    @BindView(R.id.marqueeTodayNews)
    XMarqueeViewNew marqueeTodayNews;
    @BindView(R.id.flAvatarList)
    FlowLayout flowLayout;
    @BindView(R.id.tvUnReadDynamicCount)
    TextView tvUnReadDynamicCount;
    @BindView(R.id.ivHomeAvatar)
    CircleView ivHomeAvatar;

    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.layoutQiHuan)
    LinearLayout layoutQiHuan;
    @BindView(R.id.secondfloor)
    View floor;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloor_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NeedsPagerAdapter pagerAdapter;
    private boolean isTourist;

    /**
     * Shared list handed to NewsGoodsListAdapter in setupRecyclerViews; loadHomeData clears and
     * refills this same instance on every success rather than assigning a new list.
     */
    private List<MessageItem> recommendRequests = new ArrayList<>();
    /**
     * Index of the selected needs tab, written by onPageSelected and setCurrentPage and read
     * through getCurrentPage, including from the load-more callback.
     */
    private int currentPage = 0;

    private boolean pendingRefresh = false;

    /**
     * Latest ad configuration from either loadBannerInfo or loadHomeData, whichever response
     * arrives last; loadBanner reads it and copes with null at every level.
     */
    private AdConfig bannerInfo;
    private List<UnviewArticleResponse.UnviewUserItem> circleItems;

    /**
     * Reused across circle responses: showMarqueeNews clears it before refilling, so ticker
     * entries never pile up between refreshes.
     */
    private List<AdvertBean> marqueeItems = new ArrayList<>();
    private List<SellerActivity> goodsList = new ArrayList<>();

    //请求次数判断，成功一次就够吧
    private int requestCount = 0;
    private List<List<UnviewArticleResponse.UnviewUserItem>> userLogoGroups = new ArrayList<>();

    @Override
    protected void parseArguments(Bundle arguments) {
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Tourist flag read from preferences, defaulting to false when absent; it decides whether
        // the role-switch entry stays visible and is passed to the customer list adapter.
        isTourist = PreferenceHelper.getInstance(getActivity()).getBoolean("is_tourist", false);
        bindClickListeners();
        // These setup steps touch resources and the hosting activity, so they run only while the
        // fragment is attached; the click listeners above are bound either way.
        if (isAdded()) {
            setupRightEntry();
            initRefreshLayout();
            initHeaderScroll();
            initTitleAlpha();
        }

        // For any non-tourist user the role-switch entry is hidden, so the click handler below can
        // only be reached by tourists.
        if (!isTourist)
            layoutQiHuan.setVisibility(View.GONE);

        layoutQiHuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching role resets the pay tab index and the stored role to 0, both before
                // MainActivity is relaunched on page 0 with extras marking a successful,
                // non-tourist role switch.
                Core.payTabIndex = 0;
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_ROLE, 0);
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("display_current_page", 0)
                        .putExtra("is_modify_success", true).putExtra("is_tourist", false).putExtra("is_switch_role", true));
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshlayout) {
                // Load-more is disabled at the end of this setup; if it does fire, it only reads
                // the current tab index and ends the load at once without fetching anything.
                getCurrentPage();
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshLayout) {
                // Setting 2 rather than 1 makes initStates refetch home data during this refresh;
                // the avatar is also reloaded from preferences so a changed avatar URL shows up.
                requestCount = 2;
                ImageLoader.getInstance().displayImage(getActivity(), ivHomeAvatar, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_AVATAR));
                reload();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean wasTriggered, float threshold2MaxRatio, int bonusHeight, int movedHeight, int moveThreshold) {
                // The title bar fades as the header is pulled: a ratio of 0.4 gives alpha 0.6, and
                // any ratio of 1 or more clamps to fully transparent.
                layout_title_home.setAlpha(1 - Math.min(threshold2MaxRatio, 1));
                // Moves the second-floor view with the pull. With floor height 1000, title height
                // 150 and bonus height 300, the first term is 300 - 1000 + 150 = -550, keeping
                // most of the floor above the top; the second term caps the offset so the floor's
                // bottom never passes the layout's bottom.
                floor.setTranslationY(Math.min(bonusHeight - floor.getHeight() + layout_title_home.getHeight(), refreshLayout.getLayout().getHeight() - floor.getHeight()));
            }
        });
        header.setOnTwoLevelListener(new HeaderStateListener() {
            @Override
            public boolean onTwoLevel(@NonNull final RefreshItem layout) {
                // The second-floor image fades in over 2000 ms. The delayed task fires after the
                // same 2000 ms, calls header.finishTwoLevel(), and fades the image back out over 1000 ms.
                secondfloor_content.animate().alpha(1).setDuration(2000);
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        header.finishTwoLevel();
                        secondfloor_content.animate().alpha(0).setDuration(1000);
                    }
                }, 2000);
                return false;
            }
        });
        // A refresh is requested right at setup; over-scroll dragging and load-more are then
        // turned off, leaving pull-down refresh as the only gesture.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void setupRightEntry() {
        ivHomeRightIcon.setImageResource(R.drawable.icon_baojia);
        tvHomeRightTitle.setText("我的报价");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_new_customer;
    }

    private void initHeaderScroll() {

        // Loads the stored avatar URL into the header avatar; onRefresh repeats the same call on
        // every pull.
        ImageLoader.getInstance().displayImage(getActivity(), ivHomeAvatar, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_AVATAR));
        // Posted so the reset to the top runs after the current layout pass instead of before the
        // content has been measured.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollY(0);
            }
        });
        //当控件使用Marquee获得焦点时才能滚动
        tvNewDynamic.setSelected(true);
        scrollView.setScrollViewListener(new RecyclerScrollView.ScrollViewListener() {
            @Override
            public void onScrollDirection(int direction) {
            }

            @Override
            public void onScrollChanged2(RecyclerScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Only offsets from 0 to 244 pixels change the title; past 244 the last applied
                // values simply stay in place.
                if (t <= 244) {
                    // Integer division happens before rounding, so alpha moves in 0.01 steps. For
                    // t = 122: 12200 / 244 = 50, alpha 0.5, title background alpha 127 and search
                    // box background alpha (int)(127 * 1.5) = 190; at t = 244 they reach 255 and
                    // 254.
                    int temp = Math.round(t * 100 / 244);
                    double alpha = temp / 100.0;
                    titleLayout1.getBackground().setAlpha((int) (255 * alpha));
                    tvContent.getBackground().setAlpha((int) (127 * (1 + alpha)));
                    // From offset 122 up the search box uses a gray hint and the dark search icon;
                    // below it, a white hint and the light icon. setCompoundDrawables needs bounds
                    // already set, hence setBounds to the drawable's minimum size first.
                    if (t >= 122) {
                        tvContent.setHintTextColor(getResources().getColor(R.color.gray));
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

    private void setupRecyclerViews(boolean needScroll) {
        // This layout manager refuses vertical scrolling, so vertical scroll gestures are handled
        // by the outer RecyclerScrollView instead of this list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Both adapters are rebuilt on every home-data success; the customer list adapter gets
        // only isTourist here, while the goods adapter is bound to the shared recommendRequests
        // list.
        RecommendCustomerListAdapter categoryListAdapter = new RecommendCustomerListAdapter(getActivity(), isTourist);
        rvCategoryList.setLayoutManager(layoutManager);
        rvCategoryList.setAdapter(categoryListAdapter);

        NewsGoodsListAdapter categoryAdapter = new NewsGoodsListAdapter(getActivity(), recommendRequests, 1);
        LinearLayoutManager recommend_layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvNewsGoods.setLayoutManager(recommend_layoutManager);
        rvNewsGoods.setAdapter(categoryAdapter);
        // Resets the scroll position to the top after the new adapters change the content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.setScrollY(0);
            }
        });
        tvNewDynamic.setSelected(true);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every selection updates currentPage, but only tabs 0, 1 and 2 send a PurchaseRequest,
        // with codes 20, 21 and 22 and the tab's label; the created instance is not stored.
        currentPage = position;
        if (position == 0) {
            new PurchaseRequest(getContext(), 2, "20", "所有求购", "所有求购", "-1", "", "", "");
        } else if (position == 1) {
            new PurchaseRequest(getContext(), 2, "21", "老客求购", "老客求购", "-1", "", "", "");
        } else if (position == 2) {
            new PurchaseRequest(getContext(), 2, "22", "我的收藏", "我的收藏", "-1", "", "", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back to this screen refreshes home data and
        // circle activity even without a pull.
        loadHomeData();
        loadCircleInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    private void loadBanner() {
        List<String> bannerImages = new ArrayList<>();
        List<String> bannerLinks = new ArrayList<>();
        // A null at any level (config, HA group or items) yields empty lists. Images and links are
        // added in pairs, so one banner position indexes both lists.
        if (null != bannerInfo && null != bannerInfo.getHA() && null != bannerInfo.getHA().getItems()) {
            for (AdConfig.HomeAdGroup.AdItem item : bannerInfo.getHA().getItems()) {
                bannerImages.add(item.getImage_url());
                bannerLinks.add(item.getMobile_href());
            }
        }

        // A new BannerClickListener captures these exact lists on each rebuild, so clicks always
        // use the data of the latest banner.
        banner.setImages(bannerImages)
                .setImageLoader(new BannerImageLoader(getContext()))
                .setOnBannerListener(new BannerClickListener(bannerImages,bannerLinks))
                .start();
    }

    /**
     * Minimum gap in milliseconds between accepted banner clicks.
     */
    public static final int CLICK_INTERVAL = 1000;
    /**
     * Time of the last accepted click, kept on the fragment and shared by every
     * BannerClickListener instance, so rebuilding the banner does not reset the throttle.
     */
    private long lastBannerClickTime = 0;

    /**
     * Handles banner taps: it records a click event, then picks one of three navigation targets
     * from the link at the tapped position.
     */
    public class BannerClickListener implements OnBannerListener {
        private List<String> imageUrls;
        private List<String> linkUrls;

        public BannerClickListener(List<String> imageUrls, List<String> linkUrls) {
            this.imageUrls = imageUrls;
            this.linkUrls = linkUrls;
        }

        @Override
        public void OnBannerClick(int position) {
            // Clicks at 5000 and 5800 ms: the second is ignored because 800 is not above 1000. A
            // click at 6100 passes, since the stamp only moves on accepted clicks and 1100 > 1000.
            long now = Calendar.getInstance().getTimeInMillis();
            // 防止短时间内重复点击
            if (now - lastBannerClickTime > CLICK_INTERVAL) {
                lastBannerClickTime = now;
                // The click is reported with code 16, a 1-based label such as 图3 for position 2,
                // and the image URL; this happens even when there is no link list.
                new PurchaseRequest(getActivity(), 2, "16", "图" + (position + 1), imageUrls.get(position), position + 1 + "", "", "", imageUrls.get(position));
                // With an empty link list the click is only recorded and no screen opens.
                if (linkUrls != null && linkUrls.size() > 0) {
                    // Any non-http link containing both ':' and '?' takes this branch. Plain http
                    // URLs with a query fall through to the web-page branch below.
                    if (linkUrls.get(position) != null && !linkUrls.get(position).startsWith("http") && linkUrls.get(position).contains(":") && linkUrls.get(position).contains("?")) {
                        // The target is everything before the last ':' and the data everything
                        // after the last '?'. For a:goods?id=5 the target is a and the data id=5;
                        // for a:b:c?x the target becomes a:b.
                        String target = linkUrls.get(position).substring(0, linkUrls.get(position).lastIndexOf(":"));
                        String data = linkUrls.get(position).substring(linkUrls.get(position).lastIndexOf("?") + 1);
                        AdJumpHelper.getInstance().openAdTarget(getActivity(), data, target);
                    } else if (!TextUtils.isEmpty(linkUrls.get(position)) && linkUrls.get(position).contains("zhongzhenhui")) {
                        getActivity().startActivity(new Intent(getActivity(), SpecialColumnsMoreActivity.class));
                    } else if (!TextUtils.isEmpty(linkUrls.get(position)) && StringUtils.isUrl(linkUrls.get(position))) {
                        getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class).putExtra("web_url", linkUrls.get(position)));
                    }
                }
            }
        }
    }

    private void initTitleAlpha() {
        // This starting state matches scroll offset 0 in the scroll listener: a transparent title
        // background and a search box background at alpha 127.
        titleLayout1.getBackground().setAlpha(0);
        tvContent.getBackground().setAlpha(127);
    }

    private void reload() {
        initStates();
    }

    private class NavigationClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            // Search is started for result with request code 1; onActivityResult below only logs
            // what comes back.
            switch (v.getId()) {
                case R.id.rl_mine:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.tv_content:
                    new PurchaseRequest(getActivity(), 2, "14", "搜索栏", "供应商商首页-搜索", "1", "", "", "");
                    startActivityForResult(new Intent(getActivity(), SearchActivity.class).putExtra("is_from_customer", true), 1);
                    break;
                case R.id.rl_message:
                    // When the stored user id equals one fixed id, a no-permission tip is shown
                    // instead of opening quote management.
                    if (PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showNoPermissionTip(getContext());
                    } else {
                        new PurchaseRequest(getActivity(), 2, "15", "我的报价", "供应商首页-我的报价", "1", "", "", "");
                        startActivity(new Intent(getActivity(), OfferManageActivity.class));
                    }
                    break;
            }
        }
    }


    @Override
    protected void initStates() {
        // The refresh spinner is ended at once, before the network calls below complete, so their
        // results arrive after the header has collapsed.
        showContent(false);
        refreshLayout.finishRefresh();
        if (isAdded()) {
            loadBannerInfo();
            // Home data is fetched unless requestCount is 1, the value a successful home-data
            // response leaves. onRefresh sets 2 first, so pulled refreshes always refetch.
            if (1 != requestCount) {
                loadHomeData();
            }
        }
    }

    private void loadCircleInfo() {
        // Business and member ids come from preferences and are posted together with the user id.
        String fx_business_id = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.FX_BUSINESS_ID);
        String fx_member_id = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.FX_MEMBER_ID);

        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getCircleInfoUrl());
        request.params(ParamKeys.FX_BUSINESS_ID, fx_business_id);
        request.params(ParamKeys.FX_MEMBER_ID, fx_member_id);
        request.params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId());
        request.execute(new JsonCallback<CircleInfoResponse>(getActivity()) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            // Failures and errors are ignored in both circle requests, leaving the previous circle
            // data on screen.
            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(CircleInfoResponse circleInfoResponse, Call call) {
                // Circle id, group id, flags and name are saved before loadCircleDynamic runs,
                // because that request reads CIRCLE_ID back from preferences. Each flag is true
                // only for the exact string 1.
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.CIRCLE_ID, circleInfoResponse.getCircle_id());
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.GROUP_ID, circleInfoResponse.getGroup_id());
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_CIRCLE_MEMBER, circleInfoResponse.getIs_member().equals("1"));
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_CIRCLE_ADMIN, circleInfoResponse.getIs_admin().equals("1"));
                PreferenceHelper.getInstance(getContext()).put(ParamKeys.CIRCLE_NAME, circleInfoResponse.getCircle_name());
                loadCircleDynamic(circleInfoResponse.getCircle_name());
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });

    }

    private void loadCircleDynamic(final String circleName) {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getCircleDynamicUrl());
        request.params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId());
        request.params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_ID));
        // The query type is fixed at 3; circleName is used only to build the headline text.
        request.params(ParamKeys.QUERY_TYPE, "3");
        request.execute(new JsonCallback<UnviewArticleResponse>(getActivity()) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(UnviewArticleResponse unviewArticleResponse, Call call) {
                showMarqueeNews(unviewArticleResponse.getData(), unviewArticleResponse.getNow_time());
                // The headline shows the circle name followed by the latest article, or a generic
                // new-activity line when the response has no article.
                if (!TextUtils.isEmpty(unviewArticleResponse.getLast_article())) {
                    tvNewDynamic.setText(circleName + "：" + unviewArticleResponse.getLast_article());
                } else {
                    tvNewDynamic.setText(circleName + "有新的动态了");
                }
                // Badge rules: empty or 0 hides it, and 1 to 99 shows the number. 150 shows 99+,
                // and so does a negative value such as -2, since it fails the range test. A
                // non-numeric string makes Integer.parseInt throw.
                if (!TextUtils.isEmpty(unviewArticleResponse.getUnview_article_count()) && !unviewArticleResponse.getUnview_article_count().equals ("0")) {
                    tvUnReadDynamicCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(unviewArticleResponse.getUnview_article_count()) > 0
                            && Integer.parseInt(unviewArticleResponse.getUnview_article_count()) <= 99) {
                        tvUnReadDynamicCount.setText(unviewArticleResponse.getUnview_article_count());
                    } else {
                        tvUnReadDynamicCount.setText("99+");
                    }
                } else {
                    tvUnReadDynamicCount.setVisibility(View.GONE);
                }
                showUserAvatars(unviewArticleResponse.getUser_logos());
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * Turns each feed item into a ticker entry. Types 1, 2 and 3 tag it as demand, supply or
     * product and put max_id into image, type or extra. Any other type still adds an entry that
     * carries only the relative time. Each call replaces the ticker's adapter with a new one.
     */
    private void showMarqueeNews(List<UnviewArticleResponse.UnviewUserItem> jzyAdverts, String nowTime) {

        marqueeItems.clear();
        for (int i = 0; i < jzyAdverts.size(); i++) {
            AdvertBean advertBean = new AdvertBean();
            if (jzyAdverts.get(i).getMax_type().equals("1")) {
                advertBean.setTag1("需求");
                advertBean.setName(jzyAdverts.get(i).getSeller_id());
                advertBean.setImage(jzyAdverts.get(i).getMax_id());
                advertBean.setContent1(jzyAdverts.get(i).getUser_alias_name() + "发布了一条求购");
            } else if (jzyAdverts.get(i).getMax_type().equals("2")) {
                advertBean.setTag1("供给");
                advertBean.setName(jzyAdverts.get(i).getSeller_id());
                advertBean.setType(jzyAdverts.get(i).getMax_id());
                advertBean.setContent1(jzyAdverts.get(i).getUser_alias_name() + "发布了一条供给");
            } else if (jzyAdverts.get(i).getMax_type().equals("3")) {
                advertBean.setTag1("产品");
                advertBean.setName(jzyAdverts.get(i).getSeller_id());
                advertBean.setExtra(jzyAdverts.get(i).getMax_id());
                advertBean.setContent1(jzyAdverts.get(i).getUser_alias_name() + "发布了一款产品");
            }
            // The relative time is computed against the response's now_time, not the device clock.
            advertBean.setTimeline1(DateUtils.formatRelativeTime(DateUtils.parseDateTime(jzyAdverts.get(i).getMax_time()), nowTime));
            marqueeItems.add(advertBean);
        }
        Log.d("bao", "jzyAdvertsB的长度" + marqueeItems.size());
        NewsMarqueeAdapter adapter = new NewsMarqueeAdapter(marqueeItems, getContext(), 2);
        marqueeTodayNews.setAdapter(adapter);
    }

    private void showUserAvatars(List<String> circleItems) {
        flowLayout.setUrls(circleItems, getContext());
    }

    private void loadBannerInfo() {
        // Requests the single ad size 1280_629_2, filtered by custom and member status 1. Success
        // overwrites bannerInfo and rebuilds the banner; failures leave the old banner.
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getAdThemeUrl());
        request.params(ParamKeys.AD_USER_ID, ApiManager.getInstance().getUserId());
        request.params(ParamKeys.CUSTOM_STATUS, "1");
        request.params(ParamKeys.MEMBER_STATUS, "1");
        request.params(ParamKeys.AD_SIZE, "1280_629_2");
        request.execute(new JsonCallback<AdConfig>(getActivity()) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {
            }

            @Override
            protected void onSuccess(AdConfig adConfig, Call call) {
                bannerInfo = adConfig;
                loadBanner();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void bindClickListeners() {
        // Each view gets its own listener instance, and one switch on the view id routes all
        // three.
        rl_mine.setOnClickListener(new NavigationClickListener());
        tvContent.setOnClickListener(new NavigationClickListener());
        rl_message.setOnClickListener(new NavigationClickListener());
    }

    private void loadHomeData() {
        com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getHomeDataUrl());
        request.params(ParamKeys.USER_ID, ApiManager.getInstance().getUserId());
        // The same ad size as loadBannerInfo is requested, so either response fills bannerInfo
        // with ads of that size.
        request.params("shop_id", PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SHOP_ID));
        request.params("theme_id", 1);
        request.params(ParamKeys.AD_SIZE, "1280_629_2");
        request.params(ParamKeys.PAGE_SIZE, 4);
        request.params("version_type", 2);
        request.execute(new JsonCallback<AdThemeRecommend>(getActivity()) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg, Call call) {

            }

            @Override
            protected void onSuccess(AdThemeRecommend bean, Call call) {
                // Marks a successful load, so initStates skips the home-data fetch until the next
                // pull resets the counter.
                requestCount = 1;
                Log.d("bao", "首页接口请求次数");
                // The banner is replaced only when the response carries ad info, and autoplay is
                // started before the rebuild.
                if (null != bean && null != bean.getGet_adtheme_info()) {
                    bannerInfo = bean.getGet_adtheme_info();
                    banner.startAutoPlay();
                    loadBanner();
                }

                // The list is cleared even when the response has no recommendations, so a missing
                // list empties the section.
                recommendRequests.clear();
                if (null != bean && null != bean.getRecommend_request_info()) {
                    recommendRequests.addAll(bean.getRecommend_request_info());
                }

                Log.d("bao", "requestList" + recommendRequests + "bean.getRecommend_request_info()" + (null != bean ? bean.getRecommend_request_info() : null));
                // Rebuilds both lists with fresh adapters once the data is in place.
                setupRecyclerViews(false);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("onActivityResult：回来了 " + requestCode + " code: " + resultCode);
    }

    public void setStatusBarTransparent(boolean isTransparent) {
        this.pendingRefresh = isTransparent;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
