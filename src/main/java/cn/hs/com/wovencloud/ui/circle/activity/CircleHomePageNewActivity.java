/*
 * Shows a user's circle home page: a header with avatar, name, fan, follow and favorite counts, an
 * editable introduction and a follow button, above a tabbed pager of article lists. onCreate reads
 * intent extras to pick the target user and decide whether it is the viewer's own page, wires the
 * views, then calls autoRefresh. The refresh callback posts the profile request, binds the header
 * and rebuilds the pager, and that rebuild ends the refresh. Scrolling fades in the toolbar, and
 * dragging the refresh header shifts the parallax view. httpParams carries the target user id into
 * both the pager adapter and the follow request, and clicks do nothing until a profile has loaded
 * into pageInfo.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.bean.result.EditIntroductionResult;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.http.HttpRequestHelper;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.ui.circle.fragment.CircleArticleMineFragment;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.data.CircleAttentionResult;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.UserProfile;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.CircleMinePagerAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;

import com.app.framework.http.callback.BaseJsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.StatusBarUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own listener for pager page changes, view clicks and permission results, so those
 * callbacks all share this activity's fields.
 */
public class CircleHomePageNewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.circleMineTabs)
    SmartTabLayout circleMineTabs;
    @BindView(R.id.cvPcenterAvatar)
    CircleImageView cvPcenterAvatar;
    /**
     * Looked up in findViews rather than bound by ButterKnife, so it is null until findViews runs
     * in onCreate.
     */
    private Toolbar toolbar;
    private View parallaxView;
    private View buttonBarLayout;
    @BindView(R.id.etCircleUserIntroduce)
    EditText etCircleUserIntroduce;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private ImageView leftIcon;
    /**
     * True when the viewer is looking at their own page; it hides the follow button and drops the
     * target-user parameter from the profile request.
     */
    private boolean isSelfPage;
    @BindView(R.id.ivEditPen)
    ImageView ivEditPen;
    /**
     * Parameters of the last profile refresh; they hold the target user id for another user's page
     * and are null for the viewer's own page. The pager adapter and the follow request both reuse
     * them.
     */
    private HttpParams httpParams;
    @BindView(R.id.llSkip2MineFollowers)
    LinearLayout llSkip2MineFollowers;
    /**
     * Fan count to show after the next follow or unfollow, computed in advance in bindPageInfo.
     */
    private int fansCount;
    @BindView(R.id.viewpager)
    WrapViewPager mCircleViewPager;
    /**
     * The first of four intent sources for the target user; onCreate and requestPageInfo check
     * them in the same order.
     */
    private CircleFeedItem circleBusinessPage;
    private CircleArticleSummary circleBusinessDetail;
    /**
     * Last profile loaded from the server; onClick ignores every click while it is null.
     */
    private UserProfile pageInfo;
    private ShareListener shareListener;
    private ShareAction shareAction;
    private ShareManager shareManager;
    private CircleComment circleComment;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_avatar)
    CircleImageView toolbarAvatar;
    @BindView(R.id.tvAllQuanWen)
    TextView tvAllQuanWen;
    @BindView(R.id.tvAllQuanWen_Slop)
    TextView tvAllQuanWen_Slop;
    @BindView(R.id.tvCirclePcenterFansCount)
    TextView tvCirclePcenterFansCount;
    @BindView(R.id.tvCirclePcenterFavoritesCount)
    TextView tvCirclePcenterFavoritesCount;
    @BindView(R.id.tvCirclePcenterFollowersCount)
    TextView tvCirclePcenterFollowersCount;
    @BindView(R.id.tvCirclePcenterName)
    TextView tvCirclePcenterName;
    @BindView(R.id.tvCircleUserAttention)
    TextView tvCircleUserAttention;
    @BindView(R.id.tvCircleUserIntroduce)
    TextView tvCircleUserIntroduce;
    @BindView(R.id.tvDongTai)
    TextView tvDongTai;
    @BindView(R.id.tvDongTai_Slop)
    TextView tvDongTai_Slop;
    @BindView(R.id.tvQuanWen)
    TextView tvQuanWen;
    @BindView(R.id.tvQuanWen_Slop)
    TextView tvQuanWen_Slop;
    /**
     * Raw user id string passed in the intent, used only when none of the three object extras is
     * present.
     */
    private String replyId;
    @BindView(R.id.view_divider_fans_followers)
    View view_divider_fans_followers;
    @BindView(R.id.view_divider_followers_favorites)
    View view_divider_followers_favorites;
    private CircleMinePagerAdapter pagerAdapter;

    /**
     * Whether the viewer currently follows this user; onClick flips it before the follow request
     * is sent.
     */
    private boolean isFans;
    protected int startPage = 1;
    protected int pageLimit = 6;
    /**
     * Half the refresh header's drag offset, kept so scroll and drag can be combined into one
     * parallax translation.
     */
    private int scrollOffset = 0;
    /**
     * Toolbar scroll position clamped to the fade distance, shared by the scroll listener and the
     * header-drag callback.
     */
    private int scrollY = 0;
    /**
     * Pager position last reported to onPageSelected; load-more passes it on to the article
     * fragments.
     */
    private int currentPage = 0;
    /**
     * Toggled by the edit pen: the first click opens the edit box and the next click leaves
     * editing.
     */
    private boolean isEditingIntro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_home_weibo);
        // Bind before anything reads the annotated views, or they stay null.
        ButterKnife.bind(this);

        // Any of these extras may be missing, and the null checks below depend on that.
        circleBusinessPage = (CircleFeedItem) getIntent().getSerializableExtra("circle_business_page");
        circleBusinessDetail = (CircleArticleSummary) getIntent().getSerializableExtra("circle_business_detail");
        circleComment = (CircleComment) getIntent().getSerializableExtra("circle_business_detail_comment");
        replyId = getIntent().getStringExtra("circle_business_detail_comment_reply");

        // Must run before the status bar helpers and listeners below, which use toolbar, leftIcon,
        // refreshLayout and scrollView.
        findViews();

        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setToolbarPadding(this, toolbar);

        shareManager = new ShareManager();

        // An explicit true flag wins. Otherwise the stored user id is compared with the first
        // present source, in the order page, detail, comment, reply id. If nothing is present,
        // isSelfPage keeps its default of false.
        if (getIntent().getBooleanExtra("is_look_self_page", false)) {
            isSelfPage = getIntent().getBooleanExtra("is_look_self_page", false);
        } else if (circleBusinessPage != null) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID).equals(circleBusinessPage.getUser_id());
        } else if (circleBusinessDetail != null) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID).equals(circleBusinessDetail.getUser_id());
        } else if (circleComment != null) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID).equals(circleComment.getId());
        } else if (!TextUtils.isEmpty(replyId)) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID).equals(replyId);
        }
        // Both copies of the second tab label are hidden when viewing someone else's page.
        if (!isSelfPage) {
            tvDongTai.setVisibility(View.GONE);
            tvDongTai_Slop.setVisibility(View.GONE);
        }
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleHomePageNewActivity.this.finish();
            }
        });

        // 初始化选项卡样式
        initTabStyles();
        // 初始化刷新、加载更多
        initRefresh();

        // 滑动渐变
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // State kept by the listener itself: the previous scroll position, the fade distance
            // of 186dp in pixels, and the primary color with its alpha removed.
            private int previousScrollY = 0;
            private int maxOffset = cn.hs.com.wovencloud.widget.smartrefresh.util.DensityUtil.dp2px(186.0F);
            // Masking with 0x00ffffff keeps only the RGB part, so a computed alpha can be ORed
            // into the top byte later.
            private int overlayColor = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Updates run only while the previous position was under the fade distance. The
                // first event past it still clamps to full opacity, and later events beyond it
                // change nothing until the page scrolls back.
                if(previousScrollY < maxOffset) {
                    // Example with a density of 2: maxOffset is 372 px, so a scroll of 500 is
                    // clamped to 372 and the toolbar becomes fully opaque.
                    scrollY = Math.min(maxOffset, scrollY);
                    CircleHomePageNewActivity.this.scrollY = scrollY > maxOffset ? maxOffset : scrollY;

                    // Scrolling 186 px of a 372 px distance gives an alpha of 0.5 for the button
                    // bar.
                    float normalAlpha = 1.0F * CircleHomePageNewActivity.this.scrollY / maxOffset;
                    buttonBarLayout.setAlpha(normalAlpha);

                    // Integer math comes first: 186 * 255 / 372 = 127, which then goes into the
                    // color's top byte.
                    float normalAlphaColor = CircleHomePageNewActivity.this.scrollY * 255 / maxOffset;
                    toolbar.setBackgroundColor(((int) normalAlphaColor) << 24 | overlayColor);

                    // Moves the parallax view up with the scroll and down with any header pull,
                    // for example 100 - 186 = -86 px.
                    parallaxView.setTranslationY(scrollOffset - CircleHomePageNewActivity.this.scrollY);
                }
                // Recorded on every event, including skipped ones, so the gate above sees the
                // latest position.
                previousScrollY = scrollY;
            }
        });

        // Starts fully transparent, matching a scroll position of zero.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(0);

    }

    /**
     * Bolds and darkens the first tab label in both tab rows, dims the second and shows the
     * article count, then attaches the click handlers.
     */
    private void initTabStyles() {
        // 初始选中第一个，改变字体样式和颜色
        tvQuanWen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDongTai.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvQuanWen.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
        tvDongTai.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
        tvAllQuanWen.setVisibility(View.VISIBLE);
        tvQuanWen_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDongTai_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvQuanWen_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
        tvDongTai_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
        tvAllQuanWen_Slop.setVisibility(View.VISIBLE);

        // 绑定点击事件
        bindTabClicks();
    }

    /**
     * Lets the load-more callback read the pager position set by onPageSelected.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshLayout) {
                // Passes the current pager position to every article fragment as the page to load
                // more for.
                int currentPage = getCurrentPage();
                refreshArticleFragments(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshLayout) {
                // Pull-to-refresh reloads only the profile; the pager is rebuilt when that request
                // succeeds.
                requestPageInfo(LoadType.REFRESH);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // 下拉偏移
                scrollOffset = offset / 2;
                parallaxView.setTranslationY(scrollOffset - scrollY);
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // Triggers onRefresh straight away, and that is the only path in this activity that loads
        // the profile.
        refreshLayout.autoRefresh();

    }

    /**
     * Calls loadMore on every CircleArticleMineFragment the fragment manager holds, not just the
     * visible one, and hands each the refresh layout.
     */
    private void refreshArticleFragments(int currentPage) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (getSupportFragmentManager().getFragments() != null) {
            for (int j = 0; j < fragments.size(); j++) {
                if (getSupportFragmentManager().getFragments().get(j) != null) {
                    if (getSupportFragmentManager().getFragments().get(j) instanceof CircleArticleMineFragment) {
                        CircleArticleMineFragment circleArticleMineFragment = (CircleArticleMineFragment) getSupportFragmentManager().getFragments().get(j);
                        circleArticleMineFragment.loadMore(currentPage, refreshLayout);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the pager after every successful profile load. The adapter is made fresh with the
     * current httpParams and ownership flag, and the tab strip is connected to it.
     */
    private void setupViewPager(boolean isSelf) {
        Resources resources = Core.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Converts 4dp into pixels, for example 12 px at a density of 3.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        mCircleViewPager.setVisibility(View.VISIBLE);
        mCircleViewPager.setPageMargin(pageMargin);
        mCircleViewPager.setCurrentItem(0);
        mCircleViewPager.setOnPageChangeListener(this);
        // The support ViewPager raises any limit below 1 to 1, so this keeps the default of one
        // neighbor page on each side.
        mCircleViewPager.setOffscreenPageLimit(0);

        // The adapter receives the refresh layout and the target-user parameters, so the article
        // lists can query the same user this page shows.
        pagerAdapter = new CircleMinePagerAdapter(getSupportFragmentManager(), refreshLayout, httpParams, isSelf, mCircleViewPager);
        mCircleViewPager.setAdapter(pagerAdapter);
        mCircleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {

            }

            @Override
            public void onPageSelected(int position) {
                mCircleViewPager.selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mCircleViewPager.selectPage(0);
        mCircleViewPager.setOffscreenPageLimit(0);

        circleMineTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        circleMineTabs.setCustomTabView(R.layout.custom_tab_circle, R.id.custom_text);
        circleMineTabs.setOnPageChangeListener(this);
        // Connects the tab strip to the pager after the adapter is set, so the tabs can be built
        // from it.
        circleMineTabs.setViewPager(mCircleViewPager);

        // Ends the refresh started by autoRefresh or by a pull; the error paths of requestPageInfo
        // end it themselves.
        refreshLayout.finishRefresh();
    }

    /**
     * Only LoadType.REFRESH does anything. It picks the success handler by isSelfPage and posts
     * the profile request with the app token plus any target-user parameters.
     */
    private void requestPageInfo(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            JsonCallback<UserProfile> jsonCallback = null;
            // A new parameter object is made on each refresh, so a target id is never added twice.
            httpParams = new HttpParams();
            // 自己的主页不带查询参数，也不显示关注按钮
            if (isSelfPage) {
                // The viewer's own profile is requested without a target id, so the server is
                // expected to answer with the caller's own data.
                httpParams = null;
                jsonCallback = new JsonCallback<UserProfile>(this) {

                    @Override
                    protected void onError(int code, String msg, Call call) {
                        // Stops the refresh spinner on a server error and shows the returned
                        // message.
                        refreshLayout.finishRefresh();
                        Toast.makeText(CircleHomePageNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(UserProfile pageInfo, Call call) {
                        // Binds the header without the follow button, then builds the pager, which
                        // also finishes the refresh.
                        bindPageInfoNoAttention(pageInfo);
                        setupViewPager(isSelfPage);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception exception) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }
                };
            } else {

                // The target id comes from the first present source, in the same order used for
                // isSelfPage in onCreate.
                if (circleBusinessPage != null) {
                    httpParams.put(ParamKeys.KEY_TARGET_USER_ID, circleBusinessPage.getUser_id());
                } else if (circleBusinessDetail != null) {
                    httpParams.put(ParamKeys.KEY_TARGET_USER_ID, circleBusinessDetail.getUser_id());
                } else if (circleComment != null) {
                    httpParams.put(ParamKeys.KEY_TARGET_USER_ID, circleComment.getId());
                } else if (!TextUtils.isEmpty(replyId)) {
                    httpParams.put(ParamKeys.KEY_TARGET_USER_ID, replyId);
                }

                jsonCallback = new JsonCallback<UserProfile>(this) {

                    @Override
                    protected void onError(int code, String msg, Call call) {
                        refreshLayout.finishRefresh();
                        Toast.makeText(CircleHomePageNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(UserProfile pageInfo, Call call) {
                        // Saved before binding; bindPageInfo saves the same object again.
                        CircleHomePageNewActivity.this.pageInfo = pageInfo;

                        bindPageInfo(pageInfo);
                        setupViewPager(isSelfPage);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception exception) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }
                };
            }
            // httpParams is null for the viewer's own page, so only the app token is sent then.
            HttpRequestHelper.postRequest(ApiManager.getInstance().getCirclePageUrl())
                    .params(ParamKeys.KEY_APP_TOKEN, ApiManager.getInstance().getAppToken())
                    .params(httpParams).execute(jsonCallback);
        }
    }

    /**
     * Fills the header for another user's page, sets up the follow button from is_fans and hides
     * the introduction editor and edit pen. An empty introduction is shown as a fixed placeholder.
     */
    private void bindPageInfo(UserProfile pageInfo) {
        tvCircleUserAttention.setVisibility(View.VISIBLE);
        String format = getString(R.string.string_value_circle_page_count, pageInfo.getArticle_count());
        tvAllQuanWen.setText(format);
        this.pageInfo = pageInfo;
        ImageLoader.getInstance().load(this, cvPcenterAvatar, pageInfo.getLogo_url());
        ImageLoader.getInstance().load(this, toolbarAvatar, pageInfo.getLogo_url());
        tvCirclePcenterName.setText(pageInfo.getUser_alias_name());
        title.setText(pageInfo.getUser_alias_name());
        view_divider_fans_followers.setVisibility(View.VISIBLE);
        view_divider_followers_favorites.setVisibility(View.VISIBLE);
        String fansCount = getString(R.string.string_value_circle_pcenter_fans, pageInfo.getFans_count());
        String followersCount = getString(R.string.string_value_circle_pcenter_followers, pageInfo.getAttention_count());
        String favoritesCount = getString(R.string.string_value_circle_pcenter_favorites, pageInfo.getCollection_count());
        tvCirclePcenterFansCount.setText(fansCount);
        tvCirclePcenterFollowersCount.setText(followersCount);
        tvCirclePcenterFavoritesCount.setText(favoritesCount);
        if (TextUtils.isEmpty(pageInfo.getIntroduction())) {
            tvCircleUserIntroduce.setText("这个人很懒，什么也没留下...");
        } else {
            tvCircleUserIntroduce.setText(pageInfo.getIntroduction());
        }
        etCircleUserIntroduce.setVisibility(View.GONE);
        ivEditPen.setVisibility(View.GONE);
        // Only the exact string "1" counts as following; getIs_fans must not return null here.
        isFans = pageInfo.getIs_fans().equals("1");
        // 预先算出切换关注状态后的粉丝数
        if (!isFans) {
            // Example: with 10 fans, a viewer who does not follow yet stores 11 for after
            // following, and a viewer who follows stores 9 for after unfollowing. Integer.valueOf
            // throws NumberFormatException if the count is not numeric.
            this.fansCount = Integer.valueOf(pageInfo.getFans_count()) + 1;
            tvCircleUserAttention.setText(" + " + "关注");
        } else {
            this.fansCount = Integer.valueOf(pageInfo.getFans_count()) - 1;
            tvCircleUserAttention.setText("已关注");
        }
        // Click handling is attached only once a profile is bound, and onClick checks pageInfo as
        // well.
        tvCircleUserAttention.setOnClickListener(this);
    }

    /**
     * Version of bindPageInfo for the viewer's own page: it fills the same header fields but hides
     * the follow button and leaves the edit views as they are.
     */
    private void bindPageInfoNoAttention(UserProfile pageInfo) {
        String format = getString(R.string.string_value_circle_page_count, pageInfo.getArticle_count());
        tvAllQuanWen.setText(format);
        this.pageInfo = pageInfo;
        ImageLoader.getInstance().load(this, cvPcenterAvatar, pageInfo.getLogo_url());
        ImageLoader.getInstance().load(this, toolbarAvatar, pageInfo.getLogo_url());
        tvCirclePcenterName.setText(pageInfo.getUser_alias_name());
        title.setText(pageInfo.getUser_alias_name());
        view_divider_fans_followers.setVisibility(View.VISIBLE);
        view_divider_followers_favorites.setVisibility(View.VISIBLE);
        String fansCount = getString(R.string.string_value_circle_pcenter_fans, pageInfo.getFans_count());
        String followersCount = getString(R.string.string_value_circle_pcenter_followers, pageInfo.getAttention_count());
        String favoritesCount = getString(R.string.string_value_circle_pcenter_favorites, pageInfo.getCollection_count());
        tvCirclePcenterFansCount.setText(fansCount);
        tvCirclePcenterFollowersCount.setText(followersCount);
        tvCirclePcenterFavoritesCount.setText(favoritesCount);
        if (TextUtils.isEmpty(pageInfo.getIntroduction())) {
            tvCircleUserIntroduce.setText("这个人很懒，什么也没留下...");
        } else {
            tvCircleUserIntroduce.setText(pageInfo.getIntroduction());
        }
        tvCircleUserAttention.setVisibility(View.GONE);
    }

    /**
     * Both copies of each tab label, the followers row and the edit pen all go to this activity's
     * onClick.
     */
    private void bindTabClicks() {
        tvQuanWen.setOnClickListener(this);
        tvQuanWen_Slop.setOnClickListener(this);
        tvDongTai.setOnClickListener(this);
        tvDongTai_Slop.setOnClickListener(this);
        llSkip2MineFollowers.setOnClickListener(this);
        ivEditPen.setOnClickListener(this);
    }

    /**
     * Looks up the views that are not ButterKnife-bound; onCreate calls it before any of them are
     * used.
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        parallaxView = (View) findViewById(R.id.parallax);
        buttonBarLayout = (View) findViewById(R.id.buttonBarLayout);
        leftIcon = (ImageView) findViewById(R.id.ivLeftHorizonalIcon);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }


    // 获取权限成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    // 权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a toast is shown when permissions are denied; nothing else changes.
        Toast.makeText(this, "您拒绝了相关权限，可能会导致相关功能不可用", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Asks the pager's parent not to intercept touches while a page is being swiped, so
        // horizontal drags reach the pager.
        mCircleViewPager.getParent().requestDisallowInterceptTouchEvent(true);

    }

    @Override
    public void onPageSelected(int position) {
        // Stored so load-more asks the fragments for the page that is currently shown.
        currentPage = position;
        // On the second page, refresh and load-more are turned off and the article count is
        // hidden. Every other page turns them back on.
        if (position == 1) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            tvAllQuanWen.setVisibility(View.INVISIBLE);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            tvAllQuanWen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to the share SDK, and to the share manager's handler when it has one,
        // so results from screens they opened reach their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareManager.getTencent() != null) {
            shareManager.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored until a profile has loaded.
        if (pageInfo != null) {
            switch (v.getId()) {
                case R.id.tvCircleUserAttention:
                    // The stored user id is checked against one fixed value first, which shows an
                    // account-type tip. An auth status other than "1" then shows an auth tip. Only
                    // after both checks does the follow state change.
                    if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showAccountTypeTip(this);
                    } else if (!PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_AUTH_STATUS).equals("1")) {
                        ToastUtils2.showAuthTip(this);
                    } else {
                        // isFans flips before the request is sent. true means unfollow and false
                        // means follow, and the flip does not depend on the server's reply.
                        if (isFans) {
                            isFans = false;
                            toggleAttention(true);
                        } else {
                            isFans = true;
                            toggleAttention(false);
                        }
                    }
                    break;
                case R.id.llSkip2MineFollowers:
                    // The followers screen opens only from the viewer's own page.
                    if (isSelfPage) {
                        startActivity(new Intent(this, FollowersMineActivity.class));
                    }
                    break;
                case R.id.ivEditPen:
                    // The first click swaps the text view for the edit box and adds a 60-character
                    // limit watcher. If the box already holds text that differs from the saved
                    // introduction, it is saved right away.
                    if (!isEditingIntro) {
                        isEditingIntro = true;
                        tvCircleUserIntroduce.setVisibility(View.GONE);
                        etCircleUserIntroduce.setVisibility(View.VISIBLE);
                        etCircleUserIntroduce.addTextChangedListener(new LimitTextWatcher(60));

                        if (!TextUtils.isEmpty(etCircleUserIntroduce.getText().toString())) {
                            if (TextUtils.equals(etCircleUserIntroduce.getText().toString(), pageInfo.getIntroduction())) {
                                etCircleUserIntroduce.setText(pageInfo.getIntroduction());
                            } else {
                                saveIntroduction();
                            }
                        }
                    } else {
                        // Leaving edit mode saves any non-empty text. Empty text restores the
                        // display view without any request.
                        isEditingIntro = false;
                        if (!TextUtils.isEmpty(etCircleUserIntroduce.getText().toString())) {
                            saveIntroduction();
                        } else {
                            tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                            etCircleUserIntroduce.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Clicking either copy of the first tab bolds and darkens it in both rows and
                // shows the article count. Only label styles change here, not the pager page.
                case R.id.tvQuanWen:
                    tvQuanWen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDongTai.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvQuanWen.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvDongTai.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvAllQuanWen.setVisibility(View.VISIBLE);
                    tvQuanWen_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDongTai_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvQuanWen_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvDongTai_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvAllQuanWen_Slop.setVisibility(View.VISIBLE);
                    break;
                // Clicking either copy of the second tab bolds it in both rows and hides the
                // article count in both.
                case R.id.tvDongTai:
                    tvQuanWen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDongTai.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvQuanWen.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvDongTai.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvAllQuanWen.setVisibility(View.GONE);
                    tvQuanWen_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDongTai_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvQuanWen_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvDongTai_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvAllQuanWen_Slop.setVisibility(View.GONE);
                    break;
                case R.id.tvQuanWen_Slop:
                    tvQuanWen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDongTai.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvQuanWen.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvDongTai.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvAllQuanWen.setVisibility(View.VISIBLE);
                    tvQuanWen_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvDongTai_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvQuanWen_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvDongTai_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvAllQuanWen_Slop.setVisibility(View.VISIBLE);
                    break;
                case R.id.tvDongTai_Slop:
                    tvQuanWen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDongTai.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvQuanWen.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvDongTai.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvAllQuanWen.setVisibility(View.GONE);
                    tvQuanWen_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvDongTai_Slop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvQuanWen_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_lighter_color));
                    tvDongTai_Slop.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
                    tvAllQuanWen_Slop.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Posts a follow change for the target user held in httpParams, together with the viewer's id.
     * On success it updates the button text and shows the fan count computed in bindPageInfo.
     */
    private void toggleAttention(final boolean isAttention) {
        HttpRequestHelper.postRequest(ApiManager.getInstance().getAttentionUrl())
                .params(ParamKeys.KEY_APP_TOKEN, ApiManager.getInstance().getAppToken())
                .params(ParamKeys.KEY_ACCOUNT_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(httpParams)
                .params("optype", isAttention ? "2" : "1")
                .execute(new BaseJsonCallback<CircleAttentionResult>(this) {

                    @Override
                    public void onSuccess(CircleAttentionResult response, Call call, Response response1) {
                        // After unfollowing, the button reads "关注" without the leading plus that
                        // bindPageInfo sets.
                        if (isAttention) {
                            tvCircleUserAttention.setText("关注");
                            String fansText = getString(R.string.string_value_circle_pcenter_fans, (fansCount) + "");
                            tvCirclePcenterFansCount.setText(fansText);
                        } else {
                            tvCircleUserAttention.setText("已关注");
                            String fansText = getString(R.string.string_value_circle_pcenter_fans, (fansCount) + "");
                            tvCirclePcenterFansCount.setText(fansText);
                        }
                    }

                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Sends the edit box text as the new introduction. Success is judged by the response body, not
     * only by the HTTP call completing.
     */
    private void saveIntroduction() {
        HttpRequestHelper.postRequest(ApiManager.getInstance().getIntroductionUrl())
                .params(ParamKeys.KEY_APP_TOKEN, ApiManager.getInstance().getAppToken())
                .params(ParamKeys.KEY_INTRODUCTION, etCircleUserIntroduce.getText().toString())
                .execute(new BaseJsonCallback<EditIntroductionResult>(this) {

                    @Override
                    public void onSuccess(EditIntroductionResult response, Call call, Response response1) {
                        // Only a return state of 1 copies the text into the display view and into
                        // pageInfo. Any other reply just swaps the views back and keeps the old
                        // text.
                        if (response != null && response.getReturnState() == 1) {
                            tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                            tvCircleUserIntroduce.setText(etCircleUserIntroduce.getText().toString());
                            pageInfo.setIntroduction(etCircleUserIntroduce.getText().toString());
                            etCircleUserIntroduce.setVisibility(View.GONE);
                        } else {
                            tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                            etCircleUserIntroduce.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }
                });
    }

    /**
     * Share callbacks that reach the activity through a weak reference, so the listener does not
     * keep it in memory by itself.
     */
    private class ShareListener implements UMShareListener {

        private WeakReference<CircleHomePageNewActivity> mActivity;

        private ShareListener(CircleHomePageNewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // A platform-info request starts when a share starts; its auth callbacks are all
            // empty.
            UMShareAPI.get(mActivity.get()).getPlatformInfo(mActivity.get(), platform, new UMAuthListener() {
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
            // A favorite on the WeChat platform is matched by enum name and gets its own toast.
            // Every other platform gets the share-success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(CircleHomePageNewActivity.this, "收藏成功啦");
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
                Toaster.showSeekBar(CircleHomePageNewActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Share errors are logged only for platforms outside the listed set, and nothing is
            // shown to the user.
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


                // The throwable can be null, so its message is logged only when one was given.
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }
}
