/*
 * Supplier home screen that stacks a pull-to-refresh header with a reveal-on-pull second floor, an
 * ad banner, a single top ad image, special-column cards, a business-circle news marquee and a
 * tabbed pager of purchase-request lists, with a title bar that fades in as the page scrolls.
 * initViews wires the clicks, the refresh layout and the scroll fading, then starts a refresh;
 * each refresh runs initStates, which fires the banner and top-ad requests and rebuilds the tab
 * pager, and the pager rebuild then requests the special columns. Circle info is fetched on every
 * resume and, once it succeeds, writes the circle id into preferences before the dynamics request
 * reads it back. The selected tab index is kept in currentPage and later handed to the child list
 * fragments on load-more.
 */
package cn.hs.com.wovencloud.ui.supplier.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import cn.hs.com.wovencloud.data.model.AdResponse;
import cn.hs.com.wovencloud.data.model.SellerActivity;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInfoResponse;
import cn.hs.com.wovencloud.ui.circle.model2.UnviewArticleResponse;
import cn.hs.com.wovencloud.ui.circle.model2.UnviewArticleResponse.UnviewUserItem;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.MainProductFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnsMoreActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.NewsMarqueeAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SpecialColumnsAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.share.AdJumpHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.NeedsPagerAdapter;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsAllListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsFavListFragment;
import cn.hs.com.wovencloud.ui.supplier.customer.fragment.NeedsOldListFragment;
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

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.tablayout.LazyViewPager;
import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供应商首页：求购列表、广告、商圈动态
 */

public class MainCustomerFragment extends BaseMainFragment
        implements ViewPager.OnPageChangeListener, LazyViewPager.OnPageChangeListener
{
    /**
     * Log tag taken from MainProductFragment's simple name, not from this class.
     */
    private static final String TAG = MainProductFragment.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between two accepted banner clicks, checked in
     * BannerClickListener against lastBannerClickTime.
     */
    public static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Index of the selected needs tab, written by onPageSelected and read by onLoadMore; it starts
     * at 0 to match setCurrentItem(0) in setupNeedsPager.
     */
    private int currentPage = 0;
    /**
     * Set only through setStatusBarTransparent and passed to the pager adapter's setEnabled, so it
     * takes effect only for adapters built after it changes.
     */
    private boolean needsRefresh = false;
    /**
     * Replaced with a new instance each time setupNeedsPager runs, which is once per refresh.
     */
    private NeedsPagerAdapter needsPagerAdapter;

    @BindView(R.id.rvSpecialColumns)
    RecyclerView rvSpecialColumns;
    @BindView(R.id.allClickToCategory)
    LinearLayout mClickToCategory;
    @BindView(R.id.llSkip2Circle)
    LinearLayout llSkip2Circle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.banner)
    Banner banner;

    //顶部列表标题
    @BindView(R.id.needsTabs)
    SmartTabLayout mNeedsTabs;
    @BindView(R.id.viewpager)
    WrapViewPager mNeedsViewPager;


    @BindView(R.id.ivHomeAvatar)
    CircleView ivHomeAvatar;

    @BindView(R.id.tvUnReadDynamicCount)
    TextView tvUnReadDynamicCount;
    @BindView(R.id.marqueeTodayNews)
    XMarqueeViewNew marqueeTodayNews;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.flAvatarList)
    FlowLayout flowLayout;

    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;//进入我的
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;//进入我的报价
    @BindView(R.id.title_layout1)
    LinearLayout titleLayout1;

    @BindView(R.id.layout_title_home)
    RelativeLayout layout_title_home;
    @BindView(R.id.header)
    TwoLevelHeader header;
    @BindView(R.id.secondfloor)
    View floor;
    @BindView(R.id.secondfloor_content)
    ImageView secondfloor_content;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.tvNewDynamic)
    TextView tvNewDynamic;
    @BindView(R.id.ivTopTen)
    ImageView ivTopTen;
    /**
     * Marquee rows rebuilt by buildNewsItems; each bean holds up to two circle dynamics.
     */
    private List<AdvertBean> newsItems = new ArrayList<>();
    /**
     * Last ad configuration from loadBannerData, read by loadBanners; it stays null until the
     * first successful response.
     */
    private AdConfig homeData;
    /**
     * Special-column list from the last successful response, handed to SpecialColumnsAdapter when
     * it is non-empty.
     */
    private List<SellerActivity> specialColumns = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_main_customer_new;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState)
    {
        // Click listeners are bound before the isAdded guard, so the top-bar entries work even
        // when the remaining setup is skipped.
        bindClickListeners();

        // All the other setup uses getActivity(), getContext() or resources, which need the
        // fragment to be attached.
        if (isAdded())
        {
            initRightEntry();
            initRefreshLayout();
            initScrollListener();
            // Must run after the views are bound; it sets the same starting alphas that the scroll
            // mapping gives at y = 0.
            resetTitleAlpha();
        }
    }

    /**
     * 重置标题栏和搜索框背景的透明度
     */
    private void resetTitleAlpha()
    {
        // Fully transparent title background and half-opaque (127 of 255) search box background,
        // matching scroll position 0.
        titleLayout1.getBackground().setAlpha(0);
        tvContent.getBackground().setAlpha(127);
    }

    private void initRefreshLayout()
    {
        // One listener handles pull-to-refresh, load-more and header dragging for the whole page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem)
            {
                // The tab index is passed as the page argument, so every child list receives 0, 1
                // or 2 depending on the selected tab.
                int currentPage = getCurrentPage();
                refreshChildLists(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem)
            {
                //刷新广告banner
                ImageLoader.getInstance().loadAvatar(getActivity(), ivHomeAvatar, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AVATAR_URL));
                // The avatar is reloaded first because it may have changed in settings; reloadData
                // then re-runs initStates and rebuilds every section.
                reloadData();
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight)
            {
                //内容展开的比例
                layout_title_home.setAlpha(1 - Math.min(percent, 1));
                // The floor is slid down with the pull but capped so it never goes past the layout
                // bottom; for example, offset 200, floor height 1000 and title height 100 give
                // -700, while a layout height of 1500 caps the value at 500.
                floor.setTranslationY(Math.min(offset - floor.getHeight() + layout_title_home.getHeight(), refreshLayout.getLayout().getHeight() - floor.getHeight()));
            }
        });

        header.setOnTwoLevelListener(new HeaderStateListener()
        {
            @Override
            public boolean onTwoLevel(@NonNull RefreshItem refreshItem)
            {
                // Reaching the second level fades the floor image in over 2 s; the posted runnable
                // closes the level after the same 2 s and fades the image out over 1 s.
                secondfloor_content.animate().alpha(1).setDuration(2000);
                refreshItem.getLayout().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        header.finishTwoLevel();
                        secondfloor_content.animate().alpha(0).setDuration(1000);
                    }
                }, 2000);
                return false;
            }
        });

        // Starts a refresh from code, so the page loads its content without the user having to
        // pull.
        refreshLayout.autoRefresh();

    }

    private void initRightEntry()
    {
        // The right-hand top entry shows the quote icon and title; its click goes to rl_message in
        // MainClickListener.
        ivHomeRightIcon.setImageResource(R.drawable.icon_baojia);
        tvHomeRightTitle.setText("我的报价");
    }

    private void initScrollListener()
    {
        ImageLoader.getInstance().loadAvatar(getActivity(), ivHomeAvatar, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AVATAR_URL));
        // Posted so it runs after layout, leaving the page scrolled to the top once the content is
        // measured.
        scrollView.post(new Runnable()
        {
            public void run()
            {
                scrollView.setScrollY(0);
            }
        });
        tvNewDynamic.setSelected(true);
        // Only vertical position y is used; the direction callback is left empty.
        scrollView.setScrollViewListener(new RecyclerScrollView.ScrollViewListener()
        {
            @Override
            public void onScrollChanged2(RecyclerScrollView scrollView, int x, int y, int oldx, int oldy)
            {
                //在前 244 像素内随滚动逐渐显示标题栏背景
                if (y <= 244)
                {
                    // Integer division turns y into a whole percent of 244 before scaling, so d
                    // moves in steps of 0.01; y = 122 gives 12200 / 244 = 50, so d = 0.5.
                    double d = Math.round(y * 100 / 244) / 100.0;

                    // With d = 0.5 the title alpha is 127, and the search box gets 127 * 1.5 =
                    // 190; at y = 244, d = 1 gives 255 and 254.
                    int colorAlpha = (int) (255 * d);
                    titleLayout1.getBackground().setAlpha(colorAlpha);
                    tvContent.getBackground().setAlpha((int) (127 * (d + 1)));
                    // From halfway (122 px) on, the search box switches to a gray hint and the
                    // dark search icon for contrast on the more opaque bar; below that it uses the
                    // white variants.
                    if (y >= 122)
                    {
                        tvContent.setHintTextColor(getResources().getColor(R.color.gray));
                        Drawable drawable = getResources().getDrawable(R.drawable.fl_image_search_b);
                        // setCompoundDrawables needs bounds set explicitly, otherwise the drawable
                        // would have no size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvContent.setCompoundDrawables(drawable, null, null, null);
                    }
                    else
                    {
                        Drawable drawable = getResources().getDrawable(R.drawable.home_image_search);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvContent.setCompoundDrawables(drawable, null, null, null);
                        tvContent.setHintTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onScrollDirection(int direction)
            {

            }
        });
    }

    /**
     * Called from initStates, so it runs on every refresh and rebuilds the adapter, the listeners,
     * the tab binding and the category click; it finishes by requesting the special columns.
     */
    private void setupNeedsPager(final SmartRefreshLayout refreshLayout2)
    {
        //设置ViewPager每个页面的间距
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                Core.getInstance().getResources().getDisplayMetrics());
        mNeedsViewPager.setPageMargin(pageMargin);
        mNeedsViewPager.setCurrentItem(0);
        // This fragment receives page changes through both the pager and the tab layout, and
        // onPageSelected keeps currentPage in step with either.
        mNeedsViewPager.setOnPageChangeListener(this);

        // The adapter gets the refresh layout and the pager so the child lists can work with both.
        if (getChildFragmentManager() != null && mNeedsViewPager != null)
        {
            //WrapViewPager的适配器
            needsPagerAdapter = new NeedsPagerAdapter(getChildFragmentManager(), refreshLayout2, mNeedsViewPager);
            mNeedsViewPager.setAdapter(needsPagerAdapter);
            needsPagerAdapter.setEnabled(needsRefresh);
            mNeedsViewPager.setOffscreenPageLimit(3);
            // Turns off swiping between pages, so pages change only through the tabs.
            mNeedsViewPager.setScrollble(false);   // 设置不可以滑动

            /**
             * 动态改变ViewPage高度
             */
            mNeedsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int i, float v, int i1)
                {

                }

                @Override
                public void onPageSelected(int i)
                {
                    // WrapViewPager sizes itself to the selected page, so its height is reset each
                    // time the page changes, and once for page 0 right after the adapter is set.
                    mNeedsViewPager.resetHeight(i);
                }

                @Override
                public void onPageScrollStateChanged(int i)
                {

                }
            });
            mNeedsViewPager.resetHeight(0);

            mNeedsViewPager.setOffscreenPageLimit(0);
        }

        // getContext() can be null once detached, so the white background is applied only while
        // attached.
        if (getContext() != null)
            mNeedsTabs.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mNeedsTabs.setCustomTabView(R.layout.custom_tab, R.id.custom_text);
        mNeedsTabs.setOnPageChangeListener(this);
        // Must come after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter.
        mNeedsTabs.setViewPager(mNeedsViewPager);

        mClickToCategory.setOnClickListener(new SafeClickListener()
        {
            @Override
            protected void onSafeClick(View v)
            {
                PurchaseRequest purchaseRequest1 = new PurchaseRequest(getContext(), 2
                        , "23", "分类查找", "分类查找", "1", "", "", "");
                Intent intent = new Intent();
                // Opens the category screen with skip_from_main = 2, then overrides the transition
                // with a pop-up animation; this needs the context to be an Activity.
                intent.setClass(getContext(), CategoryActivity.class).putExtra("skip_from_main", 2);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.pop_up_anim, R.anim.pop_no_anim);
            }
        });

        if (needsRefresh)
        {

        }
        loadSpecialColumns();
    }

    /**
     * Asks for at most 4 special columns; failures and errors leave the section as it was.
     */
    private void loadSpecialColumns()
    {

        ApiRequests.<List<SellerActivity>>postRequest(ApiManager.getInstance().getSpecialColumnsUrl())
                .params("show_amount", 4)
                .execute(new JsonCallback<List<SellerActivity>>(getActivity())
                {
                    @Override
                    protected boolean isShowLoading()
                    {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e)
                    {

                    }

                    @Override
                    protected void onError(int code, String message, Call call)
                    {

                    }

                    @Override
                    protected void onSuccess(List<SellerActivity> sellerActivities, Call call)
                    {
                        // The list is stored even when it is null or empty, and showSpecialColumns
                        // then hides the section.
                        specialColumns = sellerActivities;
                        if (sellerActivities != null && sellerActivities.size() > 0)
                        {
                            showSpecialColumns(true);
                        }
                        else
                        {
                            showSpecialColumns(false);
                        }
                    }
                });
    }

    /**
     * The flag is true when there are columns to show, and false hides the list.
     */
    private void showSpecialColumns(boolean isNull)
    {
        // A VirtualLayoutManager is set first, and for a non-empty list it is replaced by a
        // single-column GridLayoutManager before the adapter is attached.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity(), VirtualLayoutManager.VERTICAL);
        rvSpecialColumns.setLayoutManager(layoutManager);
        if (isNull)
        {

            SpecialColumnsAdapter specialColumnsAdapter = new SpecialColumnsAdapter(getActivity(), specialColumns);
            rvSpecialColumns.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
            //给recyclerview设置layoutmanager
            rvSpecialColumns.setLayoutManager(mLayoutManager);
            rvSpecialColumns.setAdapter(specialColumnsAdapter);
        }
        else
        {
            rvSpecialColumns.setVisibility(View.GONE);
        }

        // Content height changes here, so the scroll position is put back to the top after layout.
        scrollView.post(new Runnable()
        {
            public void run()
            {
                scrollView.setScrollY(0);
            }
        });
        tvNewDynamic.setSelected(true);
        // Rebound on each call; opens the business circle under request code 129, and the circle
        // name comes from preferences written by loadCircleInfo.
        llSkip2Circle.setOnClickListener(new SafeClickListener()
        {
            @Override
            protected void onSafeClick(View v)
            {
                String circle_name = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_NAME);
                PurchaseRequest purchaseRequest1 = new PurchaseRequest(getActivity(), 2
                        , "18", circle_name, circle_name, "1", "", "", "");
                startActivityForResult(new Intent(getContext(), BusinessCircleActivity.class)
                        .putExtra("is_subscription_message", false), 129);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Stops the parent from taking touch events while the pager moves, so the vertical scroll
        // and refresh layout do not steal the gesture.
        mNeedsViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageSelected(int position)
    {

        // Tab positions 0, 1 and 2 are all requests, old-customer requests and favorites; other
        // positions only update currentPage.
        currentPage = position;
        if (position == 0)
        {
            PurchaseRequest purchaseRequest1 = new PurchaseRequest(getContext(), 2
                    , "20", "所有求购", "所有求购", "-1", "", "", "");
        }
        else if (position == 1)
        {
            PurchaseRequest purchaseRequest1 = new PurchaseRequest(getContext(), 2
                    , "21", "老客求购", "老客求购", "-1", "", "", "");
        }
        else if (position == 2)
        {
            PurchaseRequest purchaseRequest1 = new PurchaseRequest(getContext(), 2
                    , "22", "我的收藏", "我的收藏", "-1", "", "", "");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Circle info and dynamics are refreshed on every resume, not only on pull-to-refresh, so
        // the unread count stays current after leaving the circle screen.
        loadCircleInfo();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void parseArguments(Bundle arguments)
    {
        // nothing to do
    }

    @Override
    protected boolean isStatusBarTransparent()
    {
        return true;
    }

    /**
     * images and urls are filled in the same loop, so they have the same length and index; with no
     * ad data the banner starts with an empty list.
     */
    private void loadBanners()
    {
        final List<String> images = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        if (!(null == homeData || null == homeData.getHA() || null == homeData.getHA().getItems()))
        {
            for (AdConfig.HomeAdGroup.AdItem ad : homeData.getHA().getItems())
            {
                images.add(ad.getImage_url());
                urls.add(ad.getMobile_href());
            }
        }
        banner.setImages(images).setImageLoader(new BannerImageLoader(getContext()))//设置图片加载器
                .setOnBannerListener(new BannerClickListener(images, urls)).start();
    }

    /**
     * Takes the parallel image and link lists built in loadBanners and routes a click by the
     * link's shape.
     */
    public class BannerClickListener implements OnBannerListener
    {
        private List<String> imageUrls;
        private List<String> linkUrls;

        public BannerClickListener(List<String> imageUrls, List<String> linkUrls)
        {
            this.imageUrls = imageUrls;
            this.linkUrls = linkUrls;
        }

        @Override
        public void OnBannerClick(int position)
        {
            // Debounce: a click at 5000 ms after one at 4200 ms gives 800, which is not over 1000,
            // so it is ignored; a click at 5300 ms gives 1100 and is accepted and becomes the new
            // baseline.
            long now = Calendar.getInstance().getTimeInMillis();
            if (now - lastBannerClickTime > CLICK_INTERVAL_MS)
            {
                lastBannerClickTime = now;
                PurchaseRequest purchaseRequest1 = new PurchaseRequest(getActivity(), 2
                        , "16", "图" + (position + 1), imageUrls.get(position), ((position + 1) + ""), "", "", imageUrls.get(position));
                if (null != linkUrls && linkUrls.size() > 0)
                {
                    // A link with both ':' and '?' is split into the part before its last ':' and
                    // the query after its last '?'; for example, "scheme:target?id=7" gives
                    // "scheme" and "id=7" to AdJumpHelper.
                    if (linkUrls.get(position) != null && linkUrls.get(position).contains(":") && linkUrls.get(position).contains("?"))
                    {
                        String temp = "";
                        temp = linkUrls.get(position).substring(0, linkUrls.get(position).lastIndexOf(":"));
                        String param = linkUrls.get(position).substring(linkUrls.get(position).lastIndexOf("?") + 1);
                        AdJumpHelper.getInstance().openAdTarget(getActivity(), param, temp);
                    }
                    else if (!TextUtils.isEmpty(linkUrls.get(position)) && linkUrls.get(position).contains("zhongzhenhui"))
                    {
                        getActivity().startActivity(new Intent(getActivity(), SpecialColumnsMoreActivity.class));
                    }
                    else if (!TextUtils.isEmpty(linkUrls.get(position)) && StringUtils.isUrl(linkUrls.get(position)))
                    {
                        getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class)
                                .putExtra("web_url", linkUrls.get(position)));
                    }
                }
            }
        }
    }

    /**
     * Kept on the fragment rather than the listener, so the debounce holds across the new listener
     * built on each banner reload.
     */
    private long lastBannerClickTime = 0;

    /**
     * 顶部栏点击事件：我的、搜索、我的报价
     */
    private class MainClickListener extends SafeClickListener
    {

        /**
         * One class serves all three top-bar views, and bindClickListeners gives each view its own
         * instance; the view id picks the action.
         */
        @Override
        protected void onSafeClick(View v)
        {
            switch (v.getId())
            {
                case R.id.rl_mine:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.tv_content:
                    PurchaseRequest purchaseRequest1 = new PurchaseRequest(getActivity(), 2
                            , "14", "搜索栏", "供应商商首页-搜索", "1", "", "", "");
                    // Search opens under request code 1 with is_from_customer set;
                    // onActivityResult only logs the result.
                    startActivityForResult(new Intent(getActivity(), SearchActivity.class)
                            .putExtra("is_from_customer", true), 1);
                    break;
                case R.id.rl_message:
                    // When the stored account state equals this fixed value, an account tip is
                    // shown instead of the quote screen.
                    if (PreferenceHelper.getInstance(getContext()).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298"))
                    {
                        ToastUtils2.showAccountTip(getContext());
                    }
                    else
                    {
                        PurchaseRequest purchaseRequest4 = new PurchaseRequest(getActivity(), 2
                                , "15", "我的报价", "供应商首页-我的报价", "1", "", "", "");
                        startActivity(new Intent(getActivity(), OfferManageActivity.class));
                    }
                    break;
            }
        }
    }

    /**
     * 事件
     */
    private void bindClickListeners()
    {
        rl_mine.setOnClickListener(new MainClickListener());
        tvContent.setOnClickListener(new MainClickListener());
        rl_message.setOnClickListener(new MainClickListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("onActivityResult：回来了 " + requestCode + " code: " + resultCode);
    }

    /**
     * Sends the refresh to every attached child list of the three known types, not just the
     * visible tab; null entries and other fragment types are skipped.
     */
    private void refreshChildLists(int page)
    {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (getChildFragmentManager().getFragments() != null)
        {
            // The loop bound comes from the first list fetched, while each element is read from a
            // fresh getFragments() call.
            for (int i = 0; i < fragments.size(); i++)
            {
                if (getChildFragmentManager().getFragments().get(i) != null && getChildFragmentManager().getFragments().get(i) instanceof NeedsAllListFragment)
                {
                    NeedsAllListFragment allListFragment = (NeedsAllListFragment) getChildFragmentManager().getFragments().get(i);
                    allListFragment.refreshData(page, refreshLayout);
                }
                else if (getChildFragmentManager().getFragments().get(i) != null && getChildFragmentManager().getFragments().get(i) instanceof NeedsOldListFragment)
                {
                    NeedsOldListFragment oldListFragment = (NeedsOldListFragment) getChildFragmentManager().getFragments().get(i);
                    oldListFragment.refreshData(page, refreshLayout);
                }
                else if (getChildFragmentManager().getFragments().get(i) != null && getChildFragmentManager().getFragments().get(i) instanceof NeedsFavListFragment)
                {
                    NeedsFavListFragment oldListFragment = (NeedsFavListFragment) getChildFragmentManager().getFragments().get(i);
                    oldListFragment.refreshData(page, refreshLayout);
                }
            }
        }
    }

    private void reloadData()
    {
        initStates();
    }

    /**
     * Runs on each refresh: the banner and top-ad requests go out first, and the pager rebuild
     * then triggers the special-columns request.
     */
    @Override
    protected void initStates()
    {
        showContent(false);
        // Skipped when detached, because each step uses the activity or context.
        if (isAdded())
        {
            loadBannerData();
            loadTopTen();
            setupNeedsPager(refreshLayout);
        }
    }

    /**
     * Same ad endpoint as loadBannerData but with a different position string, which selects the
     * single top image slot; failures leave the image as it was.
     */
    private void loadTopTen()
    {
        ApiRequests.<AdResponse>postRequest(ApiManager.getInstance().getAdvertUrl())
                .params(ParamKeys.AD_SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.AD_CLIENT_TYPE, "1")
                .params(ParamKeys.AD_STATUS, "1")
                .params(ParamKeys.AD_POSITION, "1200_100" + "_" + "2")
                .execute(new JsonCallback<AdResponse>(getActivity())
                {
                    @Override
                    protected boolean isShowLoading()
                    {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e)
                    {

                    }

                    @Override
                    protected void onError(int code, String message, Call call)
                    {

                    }

                    @Override
                    protected void onSuccess(AdResponse data, Call call)
                    {
                        bindTopTen(data);
                    }
                });

    }

    private void bindTopTen(AdResponse ads)
    {
        // Any null level or an empty item list hides the image.
        if (null == ads || null == ads.getHCB01() || null == ads.getHCB01().getItems() || ads.getHCB01().getItems().size() == 0)
        {
            ivTopTen.setVisibility(View.GONE);
        }
        else
        {
            // Every item is loaded into the same ImageView in turn, while the click target below
            // uses only the first item's link.
            for (int i = 0; i < ads.getHCB01().getItems().size(); i++)
            {
                ImageLoader.getInstance().loadImage(getContext(), ivTopTen, ads.getHCB01().getItems().get(i).getImage_url());
            }

            // The click is bound only when the first item has a link; the image is made visible in
            // either case.
            if (!TextUtils.isEmpty(ads.getHCB01().getItems().get(0).getMobile_href()))
            {
                ivTopTen.setOnClickListener(new SafeClickListener()
                {
                    @Override
                    protected void onSafeClick(View v)
                    {
                        PurchaseRequest purchaseRequest4 = new PurchaseRequest(getActivity(), 2
                                , "19", "原材料指数趋势", "原材料指数趋势", "1", "", "", "");

                        getActivity().startActivity(new Intent(getActivity(), WebCommonActivity.class)
                                .putExtra("web_url", ads.getHCB01().getItems().get(0).getMobile_href()));
                    }
                });

            }

            ivTopTen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the stored type key and value with the seller id; on success it writes the circle id,
     * group id, member and admin flags ("1" means true) and the circle name to preferences.
     */
    private void loadCircleInfo()
    {
        final String type_key = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.TYPE_KEY);
        String ppxx = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.PPXX);
        ApiRequests.<CircleInfoResponse>postRequest(ApiManager.getInstance().getCircleInfoUrl())
                .params(ParamKeys.TYPE_KEY, type_key)
                .params(ParamKeys.PPXX, ppxx)
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .execute(new JsonCallback<CircleInfoResponse>(getActivity())
                {
                    @Override
                    protected boolean isShowLoading()
                    {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e)
                    {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(CircleInfoResponse data, Call call)
                    {
                        PreferenceHelper.getInstance(getContext()).put(ParamKeys.CIRCLE_ID, data.getCircle_id());
                        PreferenceHelper.getInstance(getContext()).put(ParamKeys.GROUP_ID, data.getGroup_id());

                        PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_MEMBER, data.getIs_member().equals("1"));
                        PreferenceHelper.getInstance(getContext()).put(ParamKeys.IS_ADMIN, data.getIs_admin().equals("1"));
                        PreferenceHelper.getInstance(getContext()).put(ParamKeys.CIRCLE_NAME, data.getCircle_name());
                        // Must come after the writes above, because loadDynamics reads CIRCLE_ID
                        // back from preferences.
                        loadDynamics(data.getCircle_name());
                    }

                    @Override
                    protected void onError(int code, String message, Call call)
                    {

                    }
                });
    }

    private List<List<UnviewUserItem>> groups = new ArrayList<>();

    /**
     * Takes the circle name for the headline text and asks for up to 3 avatars of users with
     * unviewed posts.
     */
    private void loadDynamics(final String title)
    {
        ApiRequests.<UnviewArticleResponse>postRequest(ApiManager.getInstance().getUnviewArticleUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.AVATAR_COUNT, "3")
                .execute(new JsonCallback<UnviewArticleResponse>(getActivity())
                {
                    @Override
                    protected boolean isShowLoading()
                    {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e)
                    {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(UnviewArticleResponse data, Call call)
                    {
                        //处理item
                        buildNewsItems(data.getData(), data.getNow_time());
                        // Shows the latest article after the circle name, or a generic "new
                        // activity" line when there is none.
                        if (!TextUtils.isEmpty(data.getLast_article()))
                            tvNewDynamic.setText(title + "：" + data.getLast_article());
                        else
                            tvNewDynamic.setText(title + "有新的动态了");

                        // Hidden for an empty value or "0"; "45" shows as 45, and "120" or a
                        // negative number shows "99+".
                        if (!TextUtils.isEmpty(data.getUnview_article_count()) && !data.getUnview_article_count().equals("0"))
                        {
                            tvUnReadDynamicCount.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(data.getUnview_article_count()) > 0 && Integer.parseInt(data.getUnview_article_count()) <= 99)
                            {
                                tvUnReadDynamicCount.setText(data.getUnview_article_count());
                            }
                            else
                                tvUnReadDynamicCount.setText("99+");
                        }
                        else
                            tvUnReadDynamicCount.setVisibility(View.GONE);

                        showAvatars(data.getUser_logos());
                    }

                    @Override
                    protected void onError(int code, String message, Call call)
                    {

                    }
                });
    }

    /**
     * Reassigned for each pair in buildNewsItems; its contents are only ever read through groups.
     */
    private List<UnviewUserItem> pairBuffer;

    /**
     * Clears the old rows and pairs the users in order, so 5 users give groups [0,1], [2,3] and
     * [4], which means 3 marquee beans, the last with only its first half filled.
     */
    private void buildNewsItems(List<UnviewUserItem> users, String now_time)
    {
        groups.clear();
        newsItems.clear();

        //每两条动态合成一条跑马灯
        for (int i = 0; i < users.size(); i = i + 2)
        {
            pairBuffer = new ArrayList<>();
            for (int j = i; j < i + 2 && j < users.size(); j++)
            {
                pairBuffer.add(users.get(j));
            }
            groups.add(pairBuffer);
        }

        for (int i = 0; i < groups.size(); i++)
        {
            AdvertBean bean = new AdvertBean();
            for (int j = 0; j < groups.get(i).size(); j++)
            {
                // The first user of a pair fills tag1, name, content1 and timeline1, and the
                // second fills tag2, code, content2 and timeline2; max_type 1, 2 or 3 picks which
                // bean field receives max_id.
                if (j == 0)
                {
                    if (groups.get(i).get(j).getMax_type().equals("1"))
                    {
                        bean.setTag1("需求");
                        bean.setName(groups.get(i).get(j).getSeller_id());
                        bean.setImage(groups.get(i).get(j).getMax_id());
                        bean.setContent1(groups.get(i).get(j).getUser_alias_name() + "发布了一条求购");
                    }
                    else if (groups.get(i).get(j).getMax_type().equals("2"))
                    {
                        bean.setTag1("供给");
                        bean.setName(groups.get(i).get(j).getSeller_id());
                        bean.setType(groups.get(i).get(j).getMax_id());
                        bean.setContent1(groups.get(i).get(j).getUser_alias_name() + "发布了一条供给");
                    }
                    else if (groups.get(i).get(j).getMax_type().equals("3"))
                    {
                        bean.setTag1("产品");
                        bean.setName(groups.get(i).get(j).getSeller_id());
                        bean.setExtra(groups.get(i).get(j).getMax_id());
                        bean.setContent1(groups.get(i).get(j).getUser_alias_name() + "发布了一款产品");
                    }
                    // The timeline is set even when max_type matches none of 1, 2 or 3, in which
                    // case the tag and content for that slot stay unset.
                    bean.setTimeline1(DateUtils.formatRelativeTime(DateUtils.parseDateTime(groups.get(i).get(j).getMax_time()), now_time));
                }
                else
                {
                    if (groups.get(i).get(j).getMax_type().equals("1"))
                    {
                        bean.setTag2("需求");
                        bean.setCode(groups.get(i).get(j).getSeller_id());
                        bean.setUrl(groups.get(i).get(j).getMax_id());
                        bean.setContent2(groups.get(i).get(j).getUser_alias_name() + "发布了一条求购");
                    }
                    else if (groups.get(i).get(j).getMax_type().equals("2"))
                    {
                        bean.setTag2("供给");
                        bean.setCode(groups.get(i).get(j).getSeller_id());
                        bean.setDesc(groups.get(i).get(j).getMax_id());
                        bean.setContent2(groups.get(i).get(j).getUser_alias_name() + "发布了一条供给");
                    }
                    else if (groups.get(i).get(j).getMax_type().equals("3"))
                    {
                        bean.setTag2("产品");
                        bean.setCode(groups.get(i).get(j).getSeller_id());
                        bean.setRemark(groups.get(i).get(j).getMax_id());
                        bean.setContent2(groups.get(i).get(j).getUser_alias_name() + "发布了一款产品");
                    }
                    bean.setTimeline2(DateUtils.formatRelativeTime(DateUtils.parseDateTime(groups.get(i).get(j).getMax_time()), now_time));
                }
            }
            newsItems.add(bean);
        }

        // A new adapter is built on each call from the rebuilt newsItems, with 2 items per row.
        marqueeTodayNews.setAdapter(new NewsMarqueeAdapter(newsItems, getContext(), 2));

    }


    private void showAvatars(List<String> avatars)
    {
        // Avatar display is handed entirely to the flow layout.
        flowLayout.setUrls(avatars, getContext());
    }

    /**
     * Stores the response in homeData before building the banner; failures and errors keep the
     * previous banner.
     */
    private void loadBannerData()
    {
        ApiRequests.<AdConfig>postRequest(ApiManager.getInstance().getAdvertUrl())
                .params(ParamKeys.AD_SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.AD_CLIENT_TYPE, "1")
                .params(ParamKeys.AD_STATUS, "1")
                .params(ParamKeys.AD_POSITION, "1280_629" + "_" + "2")
                .execute(new JsonCallback<AdConfig>(getActivity())
                {
                    @Override
                    protected boolean isShowLoading()
                    {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e)
                    {

                    }

                    @Override
                    protected void onError(int code, String message, Call call)
                    {

                    }

                    @Override
                    protected void onSuccess(final AdConfig data, Call call)
                    {
                        homeData = data;
                        loadBanners();
                    }
                });
    }

    public void setStatusBarTransparent(boolean statusBarTransparent)
    {
        // Sets needsRefresh, which setupNeedsPager later passes to the needs adapter's setEnabled.
        this.needsRefresh = statusBarTransparent;
    }

    /**
     * @return the currentPage
     */
    public int getCurrentPage()
    {
        // Holds the last tab index selected in onPageSelected, or 0 before any selection.
        return currentPage;
    }

    /**
     * @param currentPage the currentPage to set
     */
    public void setCurrentPage(int currentPage)
    {
        // Only changes the stored index and does not move the pager; the next load-more uses this
        // value.
        this.currentPage = currentPage;
    }
}
