/*
 * Shows a circle user's home page: a profile header with fan, following and favorite counts, an
 * introduction the owner can edit, and a tab area that swaps between an article list fragment and
 * a dynamic list fragment. Setup reads up to three serializable intent extras. loadHomeInfo then
 * decides whether the page is the viewer's own and posts the profile request. On success that
 * request fills the header and chains loadArticleList, which installs the first fragment.
 * requestParams is built once in loadHomeInfo and shared by the profile, article and follow
 * requests, so they all carry the same target user id. Each tab exists twice, in the page body and
 * in a pinned row that the scroll listener shows past 150dp, and every tab click restyles both
 * copies.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.AttentionResponse;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.UserProfile;
import cn.hs.com.wovencloud.ui.circle.fragment.CircleArticleListFragment;
import cn.hs.com.wovencloud.ui.circle.fragment.CircleDynamicListFragment;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.pullzoom.ObservableScrollView;

import com.app.framework.http.callback.ResultCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class CircleHomePageActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.cvPcenterAvatar)
    CircleView cvPcenterAvatar;
    @BindView(R.id.tvCirclePcenterName)
    TextView tvCirclePcenterName;
    @BindView(R.id.tvCirclePcenterFansCount)
    TextView tvCirclePcenterFansCount;
    @BindView(R.id.tvCirclePcenterFollowersCount)
    TextView tvCirclePcenterFollowersCount;
    @BindView(R.id.tvCirclePcenterFavoritesCount)
    TextView tvCirclePcenterFavoritesCount;
    @BindView(R.id.tvCircleUserIntroduce)
    TextView tvCircleUserIntroduce;
    @BindView(R.id.etCircleUserIntroduce)
    EditText etCircleUserIntroduce;
    @BindView(R.id.ivEditPen)
    ImageView ivEditPen;
    @BindView(R.id.tvCircleUserAttention)
    TextView tvCircleUserAttention;

    @BindView(R.id.view_divider_fans_followers)
    View view_divider_fans_followers;
    @BindView(R.id.view_divider_followers_favorites)
    View view_divider_followers_favorites;

    @BindView(R.id.llSkip2MineFollowers)
    LinearLayout llSkip2MineFollowers;
    @BindView(R.id.id_scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.tvQuanWen)
    TextView tvQuanWen;
    @BindView(R.id.tvQuanWen_Slop)
    TextView tvQuanWen_Slop;
    @BindView(R.id.tvDongTai)
    TextView tvDongTai;
    @BindView(R.id.tvDongTai_Slop)
    TextView tvDongTai_Slop;
    @BindView(R.id.tvAllQuanWen)
    TextView tvAllQuanWen;
    @BindView(R.id.tvAllQuanWen_Slop)
    TextView tvAllQuanWen_Slop;

    @BindView(R.id.id_fragment_container)
    FrameLayout id_fragment_container;
    /**
     * This is set when the screen's UI is initialised.
     */
    FragmentManager fragmentManager = null;

    /**
     * One of three possible sources of the viewed user's id. loadHomeInfo checks them in the order
     * businessPage, businessDetailReport, businessDetail.
     */
    private CircleFeedItem businessPage;

    /**
     * Last loaded profile, null until the profile request succeeds. The scroll listener reads it
     * for the title, the edit-pen handler reads it to seed the editor, and a successful
     * introduction save updates it in place.
     */
    private UserProfile homeInfo;

    /**
     * Flipped by each tap on ivEditPen; true while the EditText is shown in place of the
     * introduction text.
     */
    private boolean isEditingIntro = false;
    /**
     * Set from the profile's is_fans flag and flipped on each tap of the follow button, at tap
     * time rather than when the request returns.
     */
    private boolean isFollowed;
    /**
     * Fan count to display after the next follow toggle, computed one step ahead; showHomeInfo
     * seeds it and toggleFollow moves it.
     */
    private int fansNum;

    /**
     * Null on the viewer's own page; otherwise holds TARGET_USER_ID and is attached to the
     * profile, article list and follow requests.
     */
    private HttpParams requestParams;
    /**
     * Articles from the last successful loadArticleList call, reused each time the article tab is
     * selected; null until that request succeeds.
     */
    private ArticlePage articleListData;
    /**
     * Decided in loadHomeInfo; it picks the self or other profile callback and whether the dynamic
     * tab stays visible.
     */
    private boolean isSelfPage;
    private CircleArticleSummary businessDetail;
    /**
     * Pinned copy of the tab row, visible only while the page is scrolled at least 150dp.
     */
    @BindView(R.id.id_tab_rl)
    LinearLayout mTabTop;
    private CircleArticleSummary businessDetailReport;

    /**
     * Ignores every argument and always sets the fixed home page title with the shop icon on the
     * right.
     */
    @Override
    protected void setToolBar(boolean showLift, String titleText, boolean showRight, String rightText, int rightIconId) {
        super.setToolBar(showLift, "个人主页", true, null, R.drawable.icon_dianpu);
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    /**
     * Ignores both arguments and asks the base class about the shop icon with isShowRight false.
     */
    @Override
    protected boolean isShowRightIcon(int rightIconId, boolean isShowRight) {
        return super.isShowRightIcon(R.drawable.icon_dianpu, false);
    }

    @Override
    protected String isSHowRightTitle() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_home_page_new;
    }

    /**
     * The extras are read first because loadHomeInfo, reached through getDefaultIconId, needs them
     * to choose the page owner. fragmentManager is assigned here, before the tab handlers can use
     * it.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        businessPage = (CircleFeedItem) getIntent().getSerializableExtra("circle_business_page");
        businessDetail = (CircleArticleSummary) getIntent().getSerializableExtra("circle_business_detail");
        businessDetailReport = (CircleArticleSummary) getIntent().getSerializableExtra("circle_business_detail_report");
        fragmentManager = getSupportFragmentManager();
        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {
                ToastUtils2.showToast("跳转店铺");

            }

            @Override
            public void onRightForbiddenClick() {

            }
        });

        getDefaultIconId();

    }

    /**
     * Runs the page's startup work in a fixed order: reset the scroll position, attach click
     * listeners, style both tab rows with the article tab selected, start the profile load, then
     * attach the scroll listener.
     */
    private void getDefaultIconId() {
        // Posted to the view's queue so the scroll to the top runs after the current
        // initialisation has finished, not in the middle of it.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
        setTabListeners();

        // The article tab starts selected in both rows: bold and the darker colour for it, normal
        // weight and the lighter colour for the dynamic tab.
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


        // Starts the chain of the profile request and then, on success, the article list; the
        // first fragment appears only after both succeed.
        loadHomeInfo(REQUEST_CODE_REFRESH_DATA);

        initScrollListener();
    }

    /**
     * Decides whose page this is, then posts the profile request with the matching callback. The
     * own page goes to showVisitorInfo and sends no target id. Another user's page goes to
     * showHomeInfo and sends TARGET_USER_ID. Both callbacks then call loadArticleList.
     */
    private void loadHomeInfo(final int reqCode) {
        // The explicit intent flag wins. Otherwise the stored user id is compared with the user id
        // of the first extra present. If none applies, isSelfPage keeps its default of false.
        if (getIntent().getBooleanExtra("is_look_self_page", false)) {//loof self page
            isSelfPage = getIntent().getBooleanExtra("is_look_self_page", false);
        } else if (businessPage != null) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals(businessPage.getUser_id());
        } else if (businessDetailReport != null) {//look detail report con
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals(businessDetailReport.getUser_id());
        } else if (businessDetail != null) {
            isSelfPage = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals(businessDetail.getUser_id());
        }

        // The dynamic tab is offered only on the viewer's own page. Both copies are hidden so the
        // pinned row matches the body row.
        if (!isSelfPage) {
            tvDongTai.setVisibility(View.GONE);
            tvDongTai_Slop.setVisibility(View.GONE);
        }


        //判断是自己的主页还是他人的主页里面的数据
        requestParams = new HttpParams();

        JsonCallback<UserProfile> myHomePage = null;
        JsonCallback<UserProfile> otherHomePage = null;
        if (isSelfPage) {
            // No target id is attached for the own page, so the later article and follow requests
            // also go without one.
            requestParams = null;
            myHomePage = new JsonCallback<UserProfile>(this) {

                @Override
                protected void onSuccess(UserProfile responseData, final Call call) {
                    showVisitorInfo(responseData);
                    loadArticleList();

                }

                @Override
                protected boolean isShowLoading() {
                    return false;
                }

                @Override
                protected void onFailure(Call call, final Response response, final Exception e) {

                }


                @Override
                protected void onError(final int errorCode, final String errorDesc, final Call call) {

                }

            };
        } else {
            // Same precedence as the ownership check above: businessPage, then
            // businessDetailReport, then businessDetail.
            if (businessPage != null) {
                requestParams.put(ParamKeys.TARGET_USER_ID, businessPage.getUser_id());
            } else if (businessDetailReport != null) {
                requestParams.put(ParamKeys.TARGET_USER_ID, businessDetailReport.getUser_id());
            } else {
                requestParams.put(ParamKeys.TARGET_USER_ID, businessDetail.getUser_id());
            }

            otherHomePage = new JsonCallback<UserProfile>(this) {

                @Override
                protected void onSuccess(UserProfile responseData, final Call call) {
                    homeInfo = responseData;
                    showHomeInfo(responseData);
                    loadArticleList();

                }

                @Override
                protected boolean isShowLoading() {
                    return false;
                }

                @Override
                protected void onFailure(Call call, final Response response, final Exception e) {

                }


                @Override
                protected void onError(final int errorCode, final String errorDesc, final Call call) {

                }

            };
        }

        // Only the callback chosen by isSelfPage was created above; the other is still null.
        ApiRequests.postRequest(ApiManager.getInstance().getCircleUserHomeUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(requestParams)
                .execute(isSelfPage ? myHomePage : otherHomePage);
    }

    /**
     * Requests a page of the user's articles with the shared requestParams and the paging values
     * mPageSize and mPageIndex. It stores the result and installs an article list fragment built
     * from it.
     */
    private void loadArticleList() {
        ApiRequests.postRequest(ApiManager.getInstance().getCircleUserArticlesUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(requestParams)
                .params(ParamKeys.PAGE_SIZE, mPageSize)
                .params(ParamKeys.PAGE_INDEX, mPageIndex)
                .execute(new JsonCallback<ArticlePage>(getActivity()) {
                    @Override
                    protected void onError(int errorCode, String errorDesc, Call call) {
                    }

                    @Override
                    protected void onSuccess(ArticlePage responseData, Call call) {
                        articleListData = responseData;
                        // The tab handlers in onClick also use fragmentManager, which is first set
                        // when the screen is initialised.
                        fragmentManager = getSupportFragmentManager();
                        // commitAllowingStateLoss lets the replacement go through even if the
                        // response arrives after the activity has saved its state, where a plain
                        // commit would throw. In that case the change may be lost on restore.
                        fragmentManager.beginTransaction().replace(R.id.id_fragment_container, CircleArticleListFragment.newInstance(responseData)).commitAllowingStateLoss();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Fills the header for another user's page. It shows the follow button, hides the introduction
     * editor and the edit pen, and derives isFollowed and fansNum from the profile.
     */
    private void showHomeInfo(UserProfile profile) {
        tvCircleUserAttention.setVisibility(View.VISIBLE);
        // Formats the article count into the label above the article list; only the body copy of
        // that label is updated.
        String quanWenNum = getString(R.string.string_value_circle_page_count, profile.getArticle_count());

        tvAllQuanWen.setText(quanWenNum);

        this.homeInfo = profile;

        ImageLoader.getInstance().displayImage(this, cvPcenterAvatar, profile.getLogo_url());
        tvCirclePcenterName.setText(profile.getUser_alias_name());

        view_divider_fans_followers.setVisibility(View.VISIBLE);
        view_divider_followers_favorites.setVisibility(View.VISIBLE);

        String fansLabel = getString(R.string.string_value_circle_pcenter_fans, profile.getFans_count());
        String followersLabel = getString(R.string.string_value_circle_pcenter_followers, profile.getAttention_count());
        String favoritesLabel = getString(R.string.string_value_circle_pcenter_favorites, profile.getCollection_count());
        tvCirclePcenterFansCount.setText(fansLabel);
        tvCirclePcenterFollowersCount.setText(followersLabel);
        tvCirclePcenterFavoritesCount.setText(favoritesLabel);

        // Falls back to a placeholder when the introduction is null or empty.
        if (TextUtils.isEmpty(profile.getIntroduction())) {
            tvCircleUserIntroduce.setText("这个人很懒，什么也没留下...");
        } else {
            tvCircleUserIntroduce.setText(profile.getIntroduction());
        }
        etCircleUserIntroduce.setVisibility(View.GONE);
        // Adds a LimitTextWatcher with limit 60 to the introduction editor.
        etCircleUserIntroduce.addTextChangedListener(new LimitTextWatcher(60));

        ivEditPen.setVisibility(View.GONE);

        // isFollowed is true only when is_fans is exactly "1"; any other value is treated as not
        // followed.
        isFollowed = profile.getIs_fans().equals("1");
        // fansNum holds the count to show after the next toggle. For example, 10 fans while not
        // followed gives fansNum 11; 10 fans while followed gives 9.
        if (!isFollowed) {
            fansNum = Integer.valueOf(profile.getFans_count()) + 1;
            tvCircleUserAttention.setText(" + 关注");
        } else {
            fansNum = Integer.valueOf(profile.getFans_count()) - 1;
            tvCircleUserAttention.setText("已关注");
        }
        tvCircleUserAttention.setOnClickListener(this);
    }

    /**
     * Fills the header for the viewer's own page with the same fields as showHomeInfo. It uses a
     * different placeholder for an empty introduction, hides the follow button, and leaves
     * isFollowed and fansNum untouched.
     */
    private void showVisitorInfo(UserProfile profile) {

        String quanWenNum = getString(R.string.string_value_circle_page_count, profile.getArticle_count());
        tvAllQuanWen.setText(quanWenNum);
        this.homeInfo = profile;

        ImageLoader.getInstance().displayImage(this, cvPcenterAvatar, profile.getLogo_url());
        tvCirclePcenterName.setText(profile.getUser_alias_name());

        view_divider_fans_followers.setVisibility(View.VISIBLE);
        view_divider_followers_favorites.setVisibility(View.VISIBLE);

        String fansLabel = getString(R.string.string_value_circle_pcenter_fans, profile.getFans_count());
        String followersLabel = getString(R.string.string_value_circle_pcenter_followers, profile.getAttention_count());
        String favoritesLabel = getString(R.string.string_value_circle_pcenter_favorites, profile.getCollection_count());
        tvCirclePcenterFansCount.setText(fansLabel);
        tvCirclePcenterFollowersCount.setText(followersLabel);
        tvCirclePcenterFavoritesCount.setText(favoritesLabel);

        if (TextUtils.isEmpty(profile.getIntroduction())) {
            tvCircleUserIntroduce.setText("暂无介绍");
        } else {
            tvCircleUserIntroduce.setText(profile.getIntroduction());
        }
        tvCircleUserAttention.setVisibility(View.GONE);

    }

    /**
     * Routes both tab rows, the followers row and the edit pen to onClick. The follow button is
     * wired separately in showHomeInfo, so it only reacts on another user's page.
     */
    private void setTabListeners() {
        tvQuanWen.setOnClickListener(this);
        tvQuanWen_Slop.setOnClickListener(this);
        tvDongTai.setOnClickListener(this);
        tvDongTai_Slop.setOnClickListener(this);
        llSkip2MineFollowers.setOnClickListener(this);

        ivEditPen.setOnClickListener(this);
    }

    @SuppressLint("ApplySharedPref")
    private void initScrollListener() {
        // On every scroll event at 150dp or more, the toolbar title becomes the user's alias (or
        // the default title if no alias is loaded) and the pinned tab row appears. Below that,
        // both revert.
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                Log.e("wxpsc", " x = " + x + " y = " + y + " oldX = " + oldX + " oldY = " + oldY);
                if (y >= dpToPx(150)) {
                    setMainTitle(homeInfo != null && !TextUtils.isEmpty(homeInfo.getUser_alias_name()) ? homeInfo.getUser_alias_name() : "个人主页");
                    mTabTop.setVisibility(View.VISIBLE);
                } else {
                    setMainTitle("个人主页");
                    mTabTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Converts with the screen density; for example, 150dp at density 2.0 is 300px, the threshold
     * the scroll listener compares y against.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCircleUserAttention:

                // isFollowed is flipped before the request, and the argument tells toggleFollow
                // which way to go: true sends the unfollow type and false sends the follow type.
                if (isFollowed) {//已关注 取消关注
                    isFollowed = false;
                    toggleFollow(true);
                } else {
                    isFollowed = true;
                    toggleFollow(false);
                }

                break;
            case R.id.llSkip2MineFollowers:
                // Opens the followers screen with no extras, whoever's page is shown.
                Intent followsIntent = new Intent(this, FollowersMineActivity.class);
                startActivity(followsIntent);
                break;
            case R.id.ivEditPen:

                // The first tap enters edit mode, seeded from homeInfo once it has loaded. The
                // second tap either saves or leaves without a request.
                if (!isEditingIntro) {//未点击 显示编辑
                    isEditingIntro = true;
                    tvCircleUserIntroduce.setVisibility(View.GONE);
                    etCircleUserIntroduce.setVisibility(View.VISIBLE);
                    if (homeInfo != null && !TextUtils.isEmpty(homeInfo.getIntroduction())) {
                        etCircleUserIntroduce.setText(homeInfo.getIntroduction());
                    }
                } else {//点击后 保存
                    isEditingIntro = false;
                    // An empty editor leaves edit mode without a request, and the previous
                    // introduction text stays in place.
                    if (TextUtils.isEmpty(etCircleUserIntroduce.getText().toString())) {//为空

                        tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                        etCircleUserIntroduce.setVisibility(View.GONE);
                    } else {//不为空
                        saveIntroduction();
                    }
                }
                break;
            // Both article tab handlers do the same work, so the body row and the pinned row
            // always show the same selection.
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

                // Uses a plain commit, unlike loadArticleList. The fragment is given whatever
                // articleListData holds, which is null until the list request has succeeded.
                fragmentManager.beginTransaction().replace(R.id.id_fragment_container, CircleArticleListFragment.newInstance(articleListData)).commit();
                break;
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

                // The dynamic list fragment is rebuilt on each selection, always with argument 1.
                fragmentManager.beginTransaction().replace(R.id.id_fragment_container, CircleDynamicListFragment.newInstance(1)).commit();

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

                fragmentManager.beginTransaction().replace(R.id.id_fragment_container, CircleArticleListFragment.newInstance(articleListData)).commit();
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

                fragmentManager.beginTransaction().replace(R.id.id_fragment_container, CircleDynamicListFragment.newInstance(1)).commit();
                break;

        }
    }

    /**
     * Posts a follow change for the target in requestParams. On any response it updates the
     * button, shows fansNum, then moves fansNum one step the other way. Example with 10 fans, not
     * followed: fansNum starts at 11; a follow shows 11 and sets 10; a later unfollow shows 10 and
     * sets 11.
     */
    private void toggleFollow(final boolean follow) {
        ApiRequests.postRequest(ApiManager.getInstance().getCircleAttentionUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(requestParams)
                .params("optype", follow ? "2" : "1")
                .execute(new ResultCallback<AttentionResponse>(this) {
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onResponse(AttentionResponse attentionResponse, Call call, Response response) {
                        if (follow) {
                            tvCircleUserAttention.setText("关注");
                            String fansChangeLabel = getString(R.string.string_value_circle_pcenter_fans, fansNum + "");
                            tvCirclePcenterFansCount.setText(fansChangeLabel);
                            // count to show after the next follow
                            fansNum++;

                        } else {
                            tvCircleUserAttention.setText("已关注");
                            String fansChangeLabel = getString(R.string.string_value_circle_pcenter_fans, fansNum + "");
                            tvCirclePcenterFansCount.setText(fansChangeLabel);
                            // count to show after the next unfollow
                            fansNum--;

                        }
                    }
                });
    }

    /**
     * Sends the editor's current text as the new introduction; only reached when that text is not
     * empty.
     */
    private void saveIntroduction() {
        ApiRequests.postRequest(ApiManager.getInstance().getUpdateIntroductionUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.INTRODUCTION, etCircleUserIntroduce.getText().toString())
                .execute(new ResultCallback<BaseResponse>(this) {
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, Call call, Response response) {
                        // Both outcomes leave edit mode. On success the text view and homeInfo are
                        // given the new text.
                        if (baseResponse != null && baseResponse.getReturnState() == 1) {
                            // Reached only for a non-null response whose return state is 1.
                            tvCircleUserIntroduce.setText(etCircleUserIntroduce.getText().toString());
                            if (homeInfo != null) {
                                homeInfo.setIntroduction(etCircleUserIntroduce.getText().toString());
                            }
                            tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                            etCircleUserIntroduce.setVisibility(View.GONE);
                        } else {
                            tvCircleUserIntroduce.setVisibility(View.VISIBLE);
                            etCircleUserIntroduce.setVisibility(View.GONE);
                        }
                        // Returns to the top after either outcome, posted to the view's queue like
                        // the startup reset.
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.scrollTo(0, 0);//滚动到顶部

                            }
                        });
                    }
                });
    }


}
