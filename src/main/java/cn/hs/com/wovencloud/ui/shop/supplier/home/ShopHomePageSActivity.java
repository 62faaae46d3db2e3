/*
 * Shows a supplier's shop home screen. It has a pager of shop photos with an optional video as the
 * first page, plus counters, verification badges, the main category, an inquiry ticker and tabbed
 * shop lists, along with follow, call, chat, share and menu actions. Pull-to-refresh is started
 * automatically and calls loadShopInfo, whose success runs setupPicsAndVideo, showShopInfo,
 * loadShopUserInfo, showCategory, setupTabs and initShare in that order. Most action buttons are
 * wired only after loadShopUserInfo also succeeds. The video player is created once the photo
 * adapter hands over its video views, and it reports back through static listener classes holding
 * weak references. Stored preferences (USER_ID, AUTH_STATUS, SELLER_ID, USER_ROLE) decide which
 * actions a viewer may take and whether the shop counts as their own.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.activity.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopDisplayAdapter;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopPagerAdapter;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopClientVoiceListFragment;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopDynamicListFragment;
import cn.hs.com.wovencloud.ui.shop.supplier.home.fragment.ShopProductListFragment;
import cn.hs.com.wovencloud.ui.shop.supplier.open.ShopOpenEditActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.voice.ClientVoiceTellActivity;
import cn.hs.com.wovencloud.ui.shop.util.FormatUtil;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductMyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ImageUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.popup.MenuItem;
import cn.hs.com.wovencloud.widget.popup.PopupMenu;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.NetworkUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.StatusBarUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.swipeback.SwipeBackable;
import com.app.framework.widget.swipeback.SwipeBackHelper;
import com.app.framework.widget.swipeback.SwipeBackLayout;
import com.app.framework.widget.swipeback.SwipeBackUtils;
import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Listens to page changes of the photo/video pager vpSwitchVideoPic, and implements SwipeBackable
 * so the swipe helper's layout can close the screen with an edge drag.
 */
public class ShopHomePageSActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SwipeBackable {
    @BindView(R.id.angleIV)
    ImageView angleIV;
    @BindView(R.id.countTV)
    TextView countTV;
    @BindView(R.id.cvShopCompanyLogo)
    CircleView cvShopCompanyLogo;
    @BindView(R.id.cvSkip2ShopDetail)
    CardView cvSkip2ShopDetail;
    @BindView(R.id.iconTV)
    TextView iconTV;
    @BindView(R.id.ivAuthDianpu)
    ImageView ivAuthDianpu;
    @BindView(R.id.ivAuthNo)
    ImageView ivAuthNo;
    @BindView(R.id.ivAuthQiYe)
    ImageView ivAuthQiYe;
    @BindView(R.id.ivAuthShenfen)
    ImageView ivAuthShenfen;
    @BindView(R.id.ivAuthWeixin)
    ImageView ivAuthWeixin;
    @BindView(R.id.ivHomeLeftIcon)
    ImageView ivHomeLeftIcon;
    @BindView(R.id.ivLocateIcon)
    ImageView ivLocateIcon;
    @BindView(R.id.llClick2Follow)
    LinearLayout llClick2Follow;
    @BindView(R.id.llInquiryArea)
    LinearLayout llInquiryArea;
    @BindView(R.id.llSkip2ClientIM)
    LinearLayout llSkip2ClientIM;
    @BindView(R.id.llSkip2MainProducts)
    LinearLayout llSkip2MainProducts;
    @BindView(R.id.llSkip2MoreShop)
    LinearLayout llSkip2MoreShop;
    @BindView(R.id.llSkip2PayAttention)
    LinearLayout llSkip2PayAttention;
    @BindView(R.id.llSkip2ReceiveMsg)
    LinearLayout llSkip2ReceiveMsg;
    @BindView(R.id.llSkip2ShareShop)
    LinearLayout llSkip2ShareShop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlRingUpArea)
    RelativeLayout rlRingUpArea;
    @BindView(R.id.rlShopBottomArea)
    RelativeLayout rlShopBottomArea;
    @BindView(R.id.rlSkip2RingUp)
    RelativeLayout rlSkip2RingUp;
    @BindView(R.id.rlUnInstalledAli)
    RelativeLayout rlUnInstalledAli;
    @BindView(R.id.rl_mine)
    RelativeLayout rl_mine;
    @BindView(R.id.shopHomeTabs)
    SmartTabLayout mShopHomeTabs;
    @BindView(R.id.viewpager)
    WrapViewPager mShopPageViewPager;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCateChildName)
    TextView tvCateChildName;
    @BindView(R.id.tvCateName)
    TextView tvCateName;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvShopAttention)
    TextView tvShopAttention;
    @BindView(R.id.tvShopBrowseNum)
    TextView tvShopBrowseNum;
    @BindView(R.id.tvShopCateTitle)
    TextView tvShopCateTitle;
    @BindView(R.id.tvShopCompanyName)
    TextView tvShopCompanyName;
    @BindView(R.id.tvShopFollowers)
    TextView tvShopFollowers;
    @BindView(R.id.tvShopProductNum)
    TextView tvShopProductNum;
    @BindView(R.id.view_bottom_area)
    View view_bottom_area;
    @BindView(R.id.view_shop_bottom)
    View view_shop_bottom;
    @BindView(R.id.vodRL)
    RelativeLayout vodRL;
    @BindView(R.id.vodTV)
    TextView vodTV;
    @BindView(R.id.vpSwitchVideoPic)
    ViewPager vpSwitchVideoPic;
    @BindView(R.id.xmvInquiryContent)
    XMarqueeView xmvInquiryContent;
    /**
     * ShopDetail from loadShopInfo, null until that request succeeds. The follow, inquiry, share
     * and menu handlers read it, but their buttons are bound only after it has been set.
     */
    private ShopDetail shopInfo;
    /**
     * ShopInfo from loadShopUserInfo; it supplies the address and phone number and is passed on to
     * the detail, QR code and share screens.
     */
    private ShopInfo shopUserInfo;
    /**
     * Follow state shown by tvShopAttention; showShopInfo sets it from is_follow, and
     * onFollowClicked flips it before sending the follow request.
     */
    private boolean isFollowing;
    /**
     * supplyId, userId and fromPage come from the launching intent. For a viewer who is not a
     * verified supplier, a non-empty fromPage makes back navigation reopen
     * Product2SupplyDetailsActivity with supplyId and userId instead of only finishing.
     */
    private String supplyId;
    private String userId;
    private String fromPage = "";
    private ShopPagerAdapter pagerAdapter;
    /**
     * Recomputed from USER_ROLE every time the more-menu opens; it picks the menu icons, titles
     * and targets.
     */
    private boolean isOwnShop = false;
    /**
     * Index last selected in vpSwitchVideoPic, set in onPageSelected and read by getCurrentPage.
     */
    private int currentPage = 0;
    private SwipeBackHelper swipeBackHelper;
    private SwipeBackLayout swipeBackLayout;
    /**
     * isFromLookMine hides the bottom action bar. isFromJpush makes onCreate forward straight to
     * SupplierHomeActivity.
     */
    private boolean isFromLookMine = false;
    private boolean isFromJpush = false;

    //分享
    private ShareManager shareContentHelper;
    /**
     * Stays null until initShare runs after a successful shop load; showShareBoard uses it as the
     * sign that sharing has been set up.
     */
    private ShareResultListener shareListener;
    private ShareAction shareAction;
    //适配器
    private ShopDisplayAdapter displayAdapter;
    /**
     * Cover image of the first video. When it is empty, setupVideoSurface grabs a frame from the
     * video instead.
     */
    private String videoCoverUrl;

    /**
     * Counts auth entries whose status is set but not "1". It accumulates inside showShopInfo, so
     * loadShopInfo resets it to 0 before each call.
     */
    private int unauthCount = 0;//未认证个数
    //视频播放相关
    private String videoUrl;
    private RelativeLayout videoLayout;
    private ImageView coverImage;
    private TextView currentTimeTV;
    private TextView durationTV;
    private SeekBar seekBar;
    private ImageView playPauseIV;
    /**
     * Length in milliseconds of the short vibration given as swipe-back feedback.
     */
    private static final int VIBRATE_DELAY_MS = 20;
    private AliVcMediaPlayer mediaPlayer;
    private NetWatchdog netWatchdog;
    private SurfaceView surfaceView;
    private TextView errorTipTV;
    /**
     * Kept so that showNetChangeDialog shows at most one network-change dialog at a time.
     */
    private AlertDialog netDialog = null;
    private boolean isSeeking = false;
    private boolean isCompleted = false;
    /**
     * Timestamped player events, formatted as hours:minutes:seconds.hundredths by timeFormat.
     */
    private List<String> playLogs = new ArrayList<String>();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SS");
    /**
     * Play/pause toggle state of playPauseIV: true after a play tap, false after a pause tap.
     */
    private boolean isPlayRequested = false;
    /**
     * 是否是第一次播放
     */
    private boolean isFirstPlay = true;

    /**
     * Request code that links the CALL_PHONE permission request in checkCallPermission to its
     * result in onRequestPermissionsResult.
     */
    public interface RequestCodes {
        int CALL_PERMISSION_REQUEST = 100;
    }

    /**
     * Reads the intent extras, then either forwards to another screen or sets up swipe-back and
     * the bottom bar; the back icon's handler is installed on both paths.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are used right after super.onCreate, so they must already be bound
        // by then.
        isFromJpush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        isFromLookMine = getIntent().getBooleanExtra("is_from_look_mine", false);
        supplyId = getIntent().getStringExtra("supplyId");
        userId = getIntent().getStringExtra(ParamKeys.SELLER_ID);
        fromPage = getIntent().getStringExtra("from");
        // Push-launched visits are redirected to SupplierHomeActivity with the same SELLER_ID and
        // is_temporary_skip_shop_tag set, and this screen finishes at once.
        if (isFromJpush) {
            startActivity(new Intent(this, SupplierHomeActivity.class).putExtra(ParamKeys.SELLER_ID,
                    getIntent().getStringExtra(ParamKeys.SELLER_ID)).putExtra("is_temporary_skip_shop_tag", true).putExtra("is_from_look_mine", isFromLookMine));
            finish();
        } else {
            initSwipeBack();
            // When the viewer is looking at their own shop, the bottom contact bar and its spacer
            // are removed. Otherwise the bar shows and the spacer stays INVISIBLE, so it still
            // takes up space.
            if (isFromLookMine) {
                rlShopBottomArea.setVisibility(View.GONE);
                view_bottom_area.setVisibility(View.GONE);
            } else {
                rlShopBottomArea.setVisibility(View.VISIBLE);
                view_bottom_area.setVisibility(View.INVISIBLE);
            }
        }
        ivHomeLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A viewer counts as a supplier here when the stored USER_ID differs from the
                // fixed value 4294967298 and AUTH_STATUS is "1". This is the same test as in
                // onKeyDown, so the toolbar icon and the hardware back key behave alike.
                boolean isSupplier = !PreferenceHelper.getInstance(ShopHomePageSActivity.this).getString(ParamKeys.USER_ID)
                        .equals("4294967298") && PreferenceHelper.getInstance(getContext())
                        .getString(ParamKeys.AUTH_STATUS)
                        .equals("1");
                // Suppliers, or visits with no "from" extra, simply finish. Other visits go back
                // to the product detail they came from.
                if (isSupplier || TextUtils.isEmpty(fromPage)) {
                    finish();
                } else {
                    //返回产品详情界面
                    Bundle bundle = new Bundle();
                    bundle.putString(ParamKeys.GOODS_SUPPLY_ID, supplyId);
                    bundle.putString(ParamKeys.GOODS_SELLER_ID, userId);
                    Intent intent = new Intent(ShopHomePageSActivity.this, Product2SupplyDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Attaches the swipe-back helper, makes room under a translucent status bar, and adds
     * vibration feedback to swipe gestures.
     */
    private void initSwipeBack() {
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.init();
        // From KitKat on, the status bar is made translucent, and the toolbar gets a top padding
        // equal to the status bar height so its content is not drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        swipeBackLayout = getSwipeBackLayout();
        // Gives one short vibration on each swipe state change and again when the swipe finishes,
        // as long as isSwipeBackAllowed returns true.
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrolled(int position, float positionOffset) {

            }

            @Override
            public void onStateChanged(int state) {
                if (isSwipeBackAllowed()) {
                    vibrate4(VIBRATE_DELAY_MS);
                }
            }

            @Override
            public void onFinish() {
                if (isSwipeBackAllowed()) {
                    vibrate4(VIBRATE_DELAY_MS);
                }
            }
        });
    }

    /**
     * Returns true here, so swipe feedback vibration is always on; being protected, it is the
     * switch a subclass would override.
     */
    protected boolean isSwipeBackAllowed() {
        return true;
    }

    @Override
    protected int initContentView() {
        // Layout resource that holds every @BindView view above.
        return R.layout.activity_shop_home_page_s;
    }


    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Only the refresh layout is set up here; the shop content arrives through the refresh it
        // starts.
        initRefreshLayout();
    }

    /**
     * 下拉刷新初始化
     */
    private void initRefreshLayout() {
        // Load-more and refresh go through the same SmartRefreshLayout: load-more is handed to the
        // tab fragments, while refresh reloads the whole screen.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem) {
                // Load-more gives the refresh layout to the list fragments, so the one on screen
                // can finish the load itself.
                int currentPage = getCurrentPage();
                refreshFragments(currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem) {
                // A refresh reloads the whole shop. The old player is stopped and
                // destroyed first, because setupPicsAndVideo builds a new adapter and its surface
                // callback creates a new player.
                stopPlayer();
                releasePlayer();
                loadShopInfo();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

            }
        });
        // Triggers onRefresh straight away, which performs the first loadShopInfo;
        // onActivityResult reuses it after the shop is edited.
        refreshLayout.autoRefresh();
    }

    /**
     * Gives refreshLayout to every attached fragment that is a ShopProductListFragment,
     * ShopDynamicListFragment or ShopClientVoiceListFragment through setLoadMoreLayout; null
     * entries and other fragment types are skipped.
     */
    private void refreshFragments(int position) {
        if (getSupportFragmentManager() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (getSupportFragmentManager().getFragments() != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (getSupportFragmentManager().getFragments().get(i) != null
                            && getSupportFragmentManager().getFragments().get(i) instanceof ShopProductListFragment) {
                        ((ShopProductListFragment) (getSupportFragmentManager().getFragments().get(i))).setLoadMoreLayout(refreshLayout);
                    } else if (getSupportFragmentManager().getFragments().get(i) != null
                            && getSupportFragmentManager().getFragments().get(i) instanceof ShopDynamicListFragment) {
                        ((ShopDynamicListFragment) (getSupportFragmentManager().getFragments().get(i))).setLoadMoreLayout(refreshLayout);
                    } else if (getSupportFragmentManager().getFragments().get(i) != null
                            && getSupportFragmentManager().getFragments().get(i) instanceof ShopClientVoiceListFragment) {
                        ((ShopClientVoiceListFragment) (getSupportFragmentManager().getFragments().get(i))).setLoadMoreLayout(refreshLayout);
                    }
                }
            }
        }
    }

    /**
     * 获取当前页面
     *
     * @return 当前页面
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 绑定店铺点击事件监听器
     */
    private void bindClickListeners() {
        // ShopActionClickListener handles plain navigation (close, share, menu, categories); the
        // contact buttons use ShopContactClickListener, which checks login and verification first.
        rl_mine.setOnClickListener(new ShopActionClickListener());
        llSkip2ShareShop.setOnClickListener(new ShopActionClickListener());
        llSkip2MoreShop.setOnClickListener(new ShopActionClickListener());
        llSkip2MainProducts.setOnClickListener(new ShopActionClickListener());
        tagFlowLayout.setOnClickListener(new ShopActionClickListener());
        // cvSkip2ShopDetail shares the contact listener, but that listener opens the detail screen
        // without the login checks.
        cvSkip2ShopDetail.setOnClickListener(new ShopContactClickListener());
        llSkip2ClientIM.setOnClickListener(new ShopContactClickListener());
        rlSkip2RingUp.setOnClickListener(new ShopContactClickListener());
        llSkip2ReceiveMsg.setOnClickListener(new ShopContactClickListener());
        llClick2Follow.setOnClickListener(new ShopContactClickListener());
    }

    /**
     * 加载店铺用户信息
     */
    private void loadShopUserInfo() {
        // Fetches the seller profile for the intent's SELLER_ID; it is only called from
        // loadShopInfo's success callback.
        ApiRequests.postRequest(ApiManager.getInstance().getShopUserInfoUrl())
                .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<ShopInfo>(this) {
                    @Override
                    protected void onSuccess(ShopInfo shopInfo, Call call) {
                        shopUserInfo = shopInfo;
                        // The two address parts are joined, the country name prefix is removed,
                        // and "暂无" (none) is shown when the joined text is empty.
                        String addre = shopInfo.getAddress_part1() + shopInfo.getAddress_part2();
                        String replace = TextUtils.isEmpty(addre) ? "暂无" : addre.replace("中华人民共和国", "");
                        tvShopAddress.setText(replace.trim());
                        // Listeners are bound only here, so the shop buttons stay inactive until
                        // both the shop and the profile requests have succeeded, which keeps
                        // shopInfo and shopUserInfo non-null inside their handlers.
                        bindClickListeners();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onError(int errorCode, String message, Call call) {

                    }

                    @Override
                    protected boolean isShowLoading() {
                        // Returning false asks JsonCallback not to show its loading indicator for
                        // this secondary request.
                        return false;
                    }

                });
    }

    /**
     * 加载店铺信息
     */
    private void loadShopInfo() {
        // A new load means a new player will be created, so the next play tap must prepare the
        // video instead of resuming.
        isFirstPlay = true;
        // Requests the shop home data for the intent's SELLER_ID together with the agent seller id
        // held by ApiManager.
        ApiRequests.postRequest(ApiManager.getInstance().getShopHomeUrl())
                .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.AGENT_SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .execute(new JsonCallback<ShopDetail>(this) {
                    @Override
                    protected void onSuccess(ShopDetail shopDetail, Call call) {
                        shopInfo = shopDetail;
                        // A shop with no pictures is treated as not opened: the refresh content
                        // and bottom bar are hidden and rlUnInstalledAli is shown, and none of the
                        // setup steps below run.
                        if (shopDetail.getPics_info() != null && shopDetail.getPics_info().size() > 0) {
                            rlUnInstalledAli.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            setupPicsAndVideo(shopDetail.getPics_info(), shopDetail.getVideo_info());
                            if (shopDetail.getInquiry_info() != null && shopDetail.getInquiry_info().size() > 0) {
                                llInquiryArea.setVisibility(View.VISIBLE);
                                // The inquiry ticker is shown only when the shop has at least one
                                // inquiry.
                                setupInquiry(shopDetail.getInquiry_info());
                            } else {
                                llInquiryArea.setVisibility(View.GONE);
                            }
                            // Reset before showShopInfo, so that badge counting after a refresh
                            // does not add to the previous load's count.
                            unauthCount = 0;
                            showShopInfo(shopDetail);
                            loadShopUserInfo();
                            if (shopDetail.getCate_sys_info() != null && shopDetail.getCate_sys_info().size() > 0) {
                                showCategory(shopDetail.getCate_sys_info());
                            } else {
                                // With no category data, the parent name is hidden and the child
                                // line shows "暂无" (none).
                                tvCateName.setVisibility(View.GONE);
                                tvCateChildName.setText("暂无");
                            }
                            setupTabs(shopDetail);
                            // Sharing is set up last, once shopInfo holds the seller id and
                            // pictures that the share click builds on.
                            initShare();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            rlShopBottomArea.setVisibility(View.GONE);
                            rlUnInstalledAli.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onError(int errorCode, String message, Call call) {

                    }

                });
    }

    /**
     * 装配询单
     *
     * @param inquiryInfo
     */
    private void setupInquiry(List<ShopDetail.InquiryInfo> inquiryInfo) {
        // Skipped when the activity is already finishing, since the response can arrive after the
        // user has left.
        if (!isFinishing()) {
            // The ticker gets the inquiry list, the whole shop detail and this activity; its item
            // click handler does nothing.
            xmvInquiryContent.setData(inquiryInfo, shopInfo, this);
            xmvInquiryContent.setOnItemClickListener(new XMarqueeView.OnMarqueeItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {

                }
            });
        }
    }

    private void setupPicsAndVideo(List<ShopDetail.PicInfo> picsInfo, List<ShopDetail.VideoInfo> videoInfo) {
        // Collects the picture URLs in their list order; they become the pages after the optional
        // video page.
        List<String> coverUrls = new ArrayList<>();
        for (int i = 0; i < picsInfo.size(); i++) {
            coverUrls.add(picsInfo.get(i).getMulti_url());
        }
        // Only the first video is used, and only if its URL is non-empty. In that case the
        // video/picture switch buttons vodRL and iconTV are shown and wired to jump to page 0 and
        // page 1.
        if (videoInfo != null && videoInfo.size() > 0 && !TextUtils.isEmpty(videoInfo.get(0).getMulti_url())) {
            videoUrl = videoInfo.get(0).getMulti_url();
            videoCoverUrl = videoInfo.get(0).getMulti_cover_url();
            vodRL.setVisibility(View.VISIBLE);
            iconTV.setVisibility(View.VISIBLE);
            vodRL.setOnClickListener(new ShopActionClickListener());
            iconTV.setOnClickListener(new ShopActionClickListener());
        } else {
            vodRL.setVisibility(View.GONE);
            iconTV.setVisibility(View.GONE);
        }
        // The adapter builds the pages. When it creates the video page it calls onInitialize with
        // that page's views, which are stored in this activity's fields before setupVideoSurface
        // runs, because the player methods depend on them.
        displayAdapter = new ShopDisplayAdapter(this, videoUrl, coverUrls,
                new ShopDisplayAdapter.InitializeListener() {
                    @Override
                    public void onInitialize(SurfaceView surfaceView,
                                             ImageView coverImage,
                                             TextView currentTimeTV,
                                             SeekBar seekBar,
                                             TextView durationTV,
                                             ImageView playPauseIV,
                                             TextView errorTipTV,
                                             RelativeLayout videoLayout) {
                        ShopHomePageSActivity.this.surfaceView = surfaceView;
                        ShopHomePageSActivity.this.coverImage = coverImage;
                        ShopHomePageSActivity.this.playPauseIV = playPauseIV;
                        ShopHomePageSActivity.this.errorTipTV = errorTipTV;
                        ShopHomePageSActivity.this.videoLayout = videoLayout;
                        ShopHomePageSActivity.this.currentTimeTV = currentTimeTV;
                        ShopHomePageSActivity.this.seekBar = seekBar;
                        ShopHomePageSActivity.this.durationTV = durationTV;
                        setupVideoSurface(surfaceView);
                    }
                });
        // The offscreen limit equals the page count, so every page, the video page included, stays
        // created while the user swipes.
        vpSwitchVideoPic.setOffscreenPageLimit(displayAdapter.getCount());
        vpSwitchVideoPic.setAdapter(displayAdapter);
        vpSwitchVideoPic.setOnPageChangeListener(this);
        countTV.setVisibility(View.VISIBLE);
        // The counter starts at the first page: for 3 photos plus a video the adapter reports 4
        // pages and the text reads "1/4".
        countTV.setText("1/" + (displayAdapter.getCount()));
    }

    /**
     * 显示店铺信息
     *
     * @param shopDetail 店铺信息
     */
    private void showShopInfo(ShopDetail shopDetail) {
        // Reveals the header views, which stay hidden until data exists, then fills them from the
        // shop detail.
        ivLocateIcon.setVisibility(View.VISIBLE);
        tvShopCateTitle.setVisibility(View.VISIBLE);
        llSkip2PayAttention.setVisibility(View.VISIBLE);
        llSkip2MainProducts.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().display(this, cvShopCompanyLogo, shopDetail.getSmall_logo_url());
        tvShopCompanyName.setText(shopDetail.getShop_name());
        // An empty or missing count is shown as 0; for example a null goods_count gives "产品数：0".
        tvShopProductNum.setText("产品数：" + (TextUtils.isEmpty(shopDetail.getGoods_count()) ? "0" :
                shopDetail.getGoods_count()));
        if (!TextUtils.isEmpty(shopDetail.getBrowse_count())) {
            tvShopBrowseNum.setText("浏览数：" + shopDetail.getBrowse_count());
        } else {
            tvShopBrowseNum.setText("浏览数：0");
        }
        tvShopFollowers.setText("粉丝数：" + (TextUtils.isEmpty(shopDetail.getFollow_count()) ? "0" :
                shopDetail.getFollow_count()));
        // is_follow "0" means not following; any other value is treated as following.
        if (shopDetail.getIs_follow().equals("0")) {
            isFollowing = false;
            tvShopAttention.setText("关注");
        } else {
            isFollowing = true;
            tvShopAttention.setText("已关注");
        }

        // Each auth entry with status "1" shows the badge that matches its name. Entries with
        // another non-empty status add to unauthCount, and entries with an empty status are
        // ignored.
        if (shopDetail.getAuth_type_info() != null && shopDetail.getAuth_type_info().size() > 0) {
            for (int i = 0; i < shopDetail.getAuth_type_info().size(); i++) {
                if (!TextUtils.isEmpty(shopDetail.getAuth_type_info().get(i).getStatus())) {
                    if (shopDetail.getAuth_type_info().get(i).getStatus().equals("1")) {
                        if (shopDetail.getAuth_type_info().get(i).getName().equals("企业认证")) {
                            ivAuthQiYe.setVisibility(View.VISIBLE);
                        }
                        if (shopDetail.getAuth_type_info().get(i).getName().equals("实名认证")) {
                            ivAuthShenfen.setVisibility(View.VISIBLE);
                        }
                        if (shopDetail.getAuth_type_info().get(i).getName().equals("店铺认证")) {
                            ivAuthDianpu.setVisibility(View.VISIBLE);
                        }
                        if (shopDetail.getAuth_type_info().get(i).getName().equals("微信认证")) {
                            ivAuthWeixin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        unauthCount++;
                    }
                }
            }
            // The no-verification badge appears only when every entry was counted as unverified.
            // For example, statuses "0", "0" and "" give a count of 2 against a size of 3, so it
            // is not shown; an empty or null list shows it directly.
            if (unauthCount == shopDetail.getAuth_type_info().size()) {
                ivAuthNo.setVisibility(View.VISIBLE);
            }
        } else {
            ivAuthNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示类目
     *
     * @param cateSysInfo 类目列表
     */
    private void showCategory(List<ShopDetail.CateLabel> cateSysInfo) {
        StringBuilder childBrief = new StringBuilder();
        if (cateSysInfo.get(0).getChild_label_info() != null && cateSysInfo.get(0).getChild_label_info().size()
                > 0) {
            for (int i = 0; i < cateSysInfo.get(0).getChild_label_info().size(); i++) {
                childBrief.append(cateSysInfo.get(0).getChild_label_info().get(i).getCate_name()).append("\u3000");
            }
        }
        tvCateName.setText(cateSysInfo.get(0).getCate_name());
        tvCateChildName.setText(childBrief.toString());
    }

    /**
     * 装配店铺标签页
     *
     * @param shopDetail 店铺信息
     */
    private void setupTabs(ShopDetail shopDetail) {
        // isSelf is the value used when the role/seller test fails; nothing changes it, so it is
        // false.
        boolean isSelf = false;
        // Converts 4dp to pixels for the page gap; at a density of 3.0 this gives 12px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f,
                Core.getInstance().getResources().getDisplayMetrics());
        mShopPageViewPager.setVisibility(View.VISIBLE);
        mShopPageViewPager.setPageMargin(pageMargin);
        mShopPageViewPager.setCurrentItem(0);
        mShopPageViewPager.setOffscreenPageLimit(0);
        if (getSupportFragmentManager() != null && mShopPageViewPager != null) {
            int role = PreferenceHelper.getInstance(this).getInt(ParamKeys.USER_ROLE, -1);
            // The viewer owns the shop when USER_ROLE is 1, 2 or 3 and the shop's seller id equals
            // the stored SELLER_ID. ShopPagerAdapter receives this flag together with the refresh
            // layout it passes to its fragments.
            boolean isOwner = (role == 1 || role == 2 || role == 3)
                    && shopDetail.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                    ? true : isSelf;
            pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), refreshLayout, shopDetail, isOwner);
            mShopPageViewPager.setAdapter(pagerAdapter);
        }
        mShopHomeTabs.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mShopHomeTabs.setCustomTabView(R.layout.custom_tab, R.id.custom_text);
        // Tab views are built from custom_tab, and the tabs are linked to the pager after the
        // adapter has been set on it.
        mShopHomeTabs.setViewPager(mShopPageViewPager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (surfaceView != null) {
                surfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                // Height is width × 9 / 16, truncated; a 1080px-wide screen gives 607px.
                lp.height = (int) (((float) ShopHomePageSActivity.getScreenWidth(ShopHomePageSActivity.this) *
                        9.0f) / 16.0f);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (surfaceView != null) {
                surfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
                ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Called once per adapter build. It creates the player and network watcher for the new video
     * page and wires the play/pause button, leaving the cover visible until the first play tap.
     */
    private void setupVideoSurface(SurfaceView view) {
        // surfaceCreated keeps the screen on and gives the new surface to the player;
        // surfaceChanged tells the player about the change. The null checks cover callbacks that
        // arrive before createPlayer or after the player is gone.
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setKeepScreenOn(true);
                Log.e("dev0930", "surfaceCreated ");
                if (mediaPlayer != null) {
                    mediaPlayer.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e("dev0930", "surfaceChanged ");
                if (mediaPlayer != null) {
                    mediaPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e("dev0930", "surfaceDestroyed ");
            }
        });

        /*
        * Important:Surface的z-order
        */
        view.setZOrderMediaOverlay(true);
        //translucent半透明 transparent透明
        view.getHolder().setFormat(PixelFormat.TRANSPARENT);

        // The player must exist before prepareVideo and the calls below, because they either check
        // for null or use mediaPlayer directly.
        createPlayer(view);
        netWatchdog = new NetWatchdog(this);
        // Reacts to network changes through a handler that holds only a weak reference to this
        // activity.
        netWatchdog.setNetChangeListener(new NetChangeHandler(this));
        netWatchdog.startWatch();
        /**
         * 设置播放源信息地址
         */
        prepareVideo();
        stopPlayer();
        mediaPlayer.setMuteMode(false);
        /**
         * 播放1.0速
         */
        mediaPlayer.setPlaySpeed(1.0f);

        videoLayout.setVisibility(View.VISIBLE);
        // Without a cover URL, a frame is extracted from the video on a background thread and
        // applied to coverImage back on the UI thread.
        if (!TextUtils.isEmpty(videoCoverUrl)) {
            ImageLoader.getInstance().displayCover(this, coverImage,
                    videoCoverUrl);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap coverBitmap = ImageUtils.extractVideoFrame(videoUrl, 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            coverImage.setImageBitmap(coverBitmap);
                        }
                    });
                }
            }).start();
        }

        coverImage.setVisibility(View.VISIBLE);

        playPauseIV.setImageResource(R.drawable.icon_shop_video_play);
        playPauseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first play tap after a load prepares the video and removes the cover; later
                // taps resume. A pause tap calls pausePlayer, which also sets the icon back to
                // play.
                if (isPlayRequested) {
                    isPlayRequested = false;
                    pausePlayer();
                } else {
                    isPlayRequested = true;
                    if (isFirstPlay) {
                        isFirstPlay = false;
                        prepareVideo();
                        coverImage.setImageResource(R.drawable.transparent);
                        coverImage.setVisibility(View.GONE);
                    } else {
                        resumePlayer();
                    }
                    playPauseIV.setImageResource(R.drawable.icon_shop_video_pause);
                }
            }
        });
    }

    //视频播放
    private void createPlayer(SurfaceView view) {
        // The player is bound to the adapter's SurfaceView. It caches to a folder on external
        // storage and loops playback.
        mediaPlayer = new AliVcMediaPlayer(this, view);

        String saveFilePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/jzy_save_cache";
        mediaPlayer.setPlayingCache(true, saveFilePath, 60 * 60, 5 * 60);

        /**
         * 设置是否循环播放
         */
        mediaPlayer.setCirclePlay(true);

        // Each listener is a static class holding this activity weakly, so a callback that arrives
        // after the activity has been collected does nothing.
        mediaPlayer.setPreparedListener(new PreparedHandler(this));

        mediaPlayer.setPcmDataListener(new PcmDataHandler(this));

        mediaPlayer.setCircleStartListener(new CircleStartHandler(this));

        mediaPlayer.setFrameInfoListener(new FrameInfoHandler(this));

        mediaPlayer.setErrorListener(new ErrorHandler(this));

        mediaPlayer.setCompletedListener(new CompletedHandler(this));

        mediaPlayer.setSeekCompleteListener(new SeekCompleteHandler(this));

        mediaPlayer.setStoppedListener(new StoppedHandler(this));
        mediaPlayer.setRefer("http://aliyun.com");

        // Turns off the library's native logging; the dev log calls elsewhere in this class are
        // separate from it.
        mediaPlayer.disableNativeLog();
    }


    /*------------ 滑动返回 ------------*/

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Delegates to the helper created in initSwipeBack, so it only works once that has run.
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Prepares the activity for finishing through SwipeBackUtils, then animates the swipe
        // layout off screen.
        SwipeBackUtils.prepareFinish(this);
        getSwipeBackLayout().scrollToFinish();
    }

    //view pager 切换回调
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updates the "n/total" counter; position 2 of 4 pages shows "3/4".
        currentPage = position;
        countTV.setText((position + 1) + "/" + (displayAdapter.getCount()));
        // When a video exists, page 0 is the video. Changing page pauses playback and moves the
        // highlight between the video button (vodRL) and the picture button (iconTV).
        if (!TextUtils.isEmpty(videoUrl)) {
            if (position != 0 && mediaPlayer != null) {
                pausePlayer();
                angleIV.setImageResource(R.drawable.black_angle);
                vodTV.setTextColor(getContext().getResources().getColor(R.color.text_normal_color));
                vodRL.setBackgroundResource(R.drawable.activity_button_gray_trans_frame);
                iconTV.setBackgroundResource(R.drawable.activity_button_blue_border);
                iconTV.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                pausePlayer();
                angleIV.setImageResource(R.drawable.white_angle);
                vodTV.setTextColor(getContext().getResources().getColor(R.color.white));
                vodRL.setBackgroundResource(R.drawable.activity_button_blue_border);
                iconTV.setBackgroundResource(R.drawable.activity_button_gray_trans_frame);
                iconTV.setTextColor(getContext().getResources().getColor(R.color.text_normal_color));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void logPlayStopped() {
        // Stopped, seek-complete and first-frame events add a timestamped line built from string
        // resources.
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_play_stopped));
    }

    private void logSeekCompleted() {
        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_seek_completed));
        // Clears the seeking flag once the player reports that the seek has finished.
        isSeeking = false;
        Log.d("dev0929", "MediaPlayerSeekCompleteListener inSeek = " + isSeeking);
    }

    private void onPlayCompleted() {
        // updateProgress reschedules the next tick, so cancelProgressUpdate has to run after it to
        // stop the timer at the end of the video.
        isCompleted = true;
        updateProgress();
        cancelProgressUpdate();
    }

    private void cancelProgressUpdate() {
        // The handler is set to null in onDestroy and in the close button's teardown, so later
        // callers must tolerate that.
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
        }
    }

    private void logFrameInfo() {
        updateProgress();
        logDebugInfo();
    }

    private void logDebugInfo() {
        // Debug info values are parsed as doubles. create_player is taken as an absolute time in
        // milliseconds, and the other steps as offsets from it: create_player "1000.0" with
        // open-url "250" logs the open at time 1250. Missing keys are skipped, with createStart
        // staying 0.
        Map<String, String> infos = mediaPlayer.getAllDebugInfo();
        long createStart = 0;
        // 创建player
        if (infos.get("create_player") != null) {
            createStart = (long) Double.parseDouble(infos.get("create_player"));
            playLogs.add(timeFormat.format(new Date(createStart))
                    + getString(R.string.log_player_create_success));
        }
        // open_url
        if (infos.get("open-url") != null) {
            long _t = createStart + (long) Double.parseDouble(infos.get("open-url"));
            playLogs.add(timeFormat.format(new Date(_t)) + getString(R.string.log_open_url_success));
        }
        if (infos.get("find-stream") != null) {
            long _t = createStart + (long) Double.parseDouble(infos.get("find-stream"));
            playLogs.add(timeFormat.format(new Date(_t))
                    + getString(R.string.log_request_stream_success));
        }
        if (infos.get("open-stream") != null) {
            long _t = createStart + (long) Double.parseDouble(infos.get("open-stream"));
            playLogs.add(timeFormat.format(new Date(_t)) + getString(R.string.log_start_open_stream));
        }

        playLogs.add(timeFormat.format(new Date()) + getString(R.string.log_first_frame_played));
    }

    /**
     * Runs on the thread that created the activity. Each message refreshes the progress display,
     * which then schedules the next message.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateProgress();
        }
    };

    private void updateProgress() {
        // The current position is shown as formatted text and as the seek bar's progress, in the
        // same units as the duration that onPrepared2 set as the bar's maximum.
        if (mediaPlayer != null) {
            int totalTime = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.getBufferPosition();

            Log.e("showVideoProgressInfo: ", totalTime / 1000 + "  duration " + duration + "  === " + duration /
                    1000);
            currentTimeTV.setText(String.valueOf(FormatUtil.formatDuration(mediaPlayer.getCurrentPosition())));
            seekBar.setProgress(totalTime);
        }
        // Scheduled even when there is no player, so the one-second tick keeps running until
        // cancelProgressUpdate removes it.
        scheduleProgressUpdate();
    }

    private void scheduleProgressUpdate() {
        // Removing pending messages first keeps at most one tick queued, however often
        // updateProgress is called.
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void onPlayError(int code, String message) {
        // On a playback error the video is paused, the surface hidden and the error tip shown in
        // its place.
        pausePlayer();
        surfaceView.setVisibility(View.GONE);
        errorTipTV.setVisibility(View.VISIBLE);
    }

    private void logCircleStart() {
        Log.d("dev0929", "MediaPlayerCircleStartListener onCircleStart  ");
    }

    private void onPcmData2(byte[] pPCMData, int size) {
    }


    private void onPrepared2() {
        // Playback starts as soon as preparing finishes; the duration label and the seek bar's
        // range come from the prepared media.
        mediaPlayer.play();
        durationTV.setText(String.valueOf(FormatUtil.formatDuration(mediaPlayer.getDuration())));
        seekBar.setMax(mediaPlayer.getDuration());
    }

    // 网络由wifi切换到移动网络时暂停播放并弹窗提示
    private void showNetChangeDialog() {
        // The prompt is shown only for sources that are not existing local files: a null URL, or a
        // path that is not on disk.
        if (videoUrl == null || !new File(videoUrl).exists()) {
            if (mediaPlayer.isPlaying()) {
                pausePlayer();
            }
            // When a dialog is already on screen no second one is built. OK resumes if
            // getPlayerState returns 4; otherwise it stops and prepares the source again.
            if (netDialog == null || !netDialog.isShowing()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(getString(R.string.net_change_to_4g));
                dialogBuilder.setMessage(getString(R.string.net_change_to_continue));
                dialogBuilder.setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mediaPlayer.getPlayerState() == 4) {
                                    resumePlayer();
                                } else {
                                    stopPlayer();
                                    prepareVideo();
                                }
                            }
                        });
                dialogBuilder.setNegativeButton(getString(R.string.no), null);
                netDialog = dialogBuilder.create();
                netDialog.show();
            }
        }
    }

    private void onWifiRestored() {

    }

    private void onNetDisconnected2() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks an edge-tracking value for the swipe layout from the network type: types 0, 1, 2
        // and 3 give 1, 2, 8 and 11, and any other type leaves the setting as it is.
        int networkType = NetworkUtils.getNetworkType(this);
        SwipeBackLayout swipeBackLayout = swipeBackHelper.getSwipeBackLayout();
        switch (networkType) {
            case 0:
                int flag = 1;
                swipeBackLayout.setEdgeTrackingEnabled(flag);
                break;
            case 1:
                int flag1 = 2;
                swipeBackLayout.setEdgeTrackingEnabled(flag1);
                break;
            case 2:
                int flag2 = 8;
                swipeBackLayout.setEdgeTrackingEnabled(flag2);
                break;
            case 3:
                int flag3 = 11;
                swipeBackLayout.setEdgeTrackingEnabled(flag3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper's post-create step needs the window content in place, so it runs after
        // super.onPostCreate.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(@IdRes int id) {
        // Views not found in the activity's own hierarchy are looked up through the swipe-back
        // helper.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop and destroy the player, cancel the pending progress tick while the
        // handler still exists, then drop the handler and stop the network watcher.
        stopPlayer();
        releasePlayer();
        cancelProgressUpdate();
        progressHandler = null;

        if (netWatchdog != null) {
            netWatchdog.stopWatch();
        }
        Log.e("dev0930", "VodmodeAtivity onDestroy()");
        super.onDestroy();
    }


    /**
     * 开始播放 video
     */
    private void prepareVideo() {
        Log.e("dev0929", "VodmodeAtivity start() mPlayer  =  " + mediaPlayer);
        // Gives videoUrl to the player; playback itself begins in onPrepared2.
        if (mediaPlayer != null) {
            mediaPlayer.prepareToPlay(videoUrl);
        }
    }

    /**
     * 暂停播放 video
     */
    private void pausePlayer() {
        // Pausing also resets the button icon to play, so every code path that pauses leaves the
        // toggle image consistent.
        if (mediaPlayer != null) {
            VcPlayerLog.d("dev0927", "mPlayer.pause start");
            mediaPlayer.pause();
            VcPlayerLog.d("dev0927", "mPlayer.pause end");
            playPauseIV.setImageResource(R.drawable.icon_shop_video_play);
        }
    }

    /**
     * 停止播放 video
     */
    private void stopPlayer() {
        // Does nothing when no player has been created.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }


    /**
     * 继续播放 video
     */
    private void resumePlayer() {
        // Resuming hides the cover image, so the surface shows through.
        if (mediaPlayer != null) {
            VcPlayerLog.d("dev0927", "mPlayer.play start");
            mediaPlayer.play();
            VcPlayerLog.d("dev0927", "mPlayer.play end");
            coverImage.setVisibility(View.GONE);
        }
    }

    private void releasePlayer() {
        // Stops and destroys the player. Called from onRefresh before a new player is created, and
        // from the teardown paths.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.destroy();
        }
    }

    /**
     * 重播 video
     */
    private void replayVideo() {
        // Restarts from the beginning by stopping and preparing again.
        Log.d("dev0929", "VodmodeAtivity replay()");
        stopPlayer();
        prepareVideo();
    }

    /**
     * The context is cast to Activity, so it must be one; the width is taken from the default
     * display's metrics in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 通过Vibrator来震动
     *
     * @param milliseconds 毫秒
     */
    //让手机震动
    private void vibrate4(long milliseconds) {
        // The pattern {0, milliseconds} with repeat -1 vibrates once, at once, for the given
        // length; with VIBRATE_DELAY_MS that is 20ms.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, milliseconds}, -1);
    }

    /**
     * 关注按钮点击后完成的处理
     */
    private void onFollowClicked() {
        // Following one's own shop is refused by comparing against SELLER_ID (the login seller), before any
        // login or verification check.
        if (shopInfo.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString
                (ParamKeys.SELLER_ID))) {
            // The tip is shown and nothing is sent.
            ToastUtils2.showToast(Core.getInstance().getString(R.string.attention_error));
            return;
        }
        // A stored USER_ID equal to the fixed value 4294967298 is treated as not logged in, and an
        // AUTH_STATUS other than "1" as not verified; each case shows its tip.
        boolean login = !PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)
                .equals("4294967298");
        if (!login) {
            ToastUtils2.showLoginRequired(this);
        } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATUS).equals("1")) {
            ToastUtils2.showVerifyRequired(this);
        } else {
            // optype "1" follows and "2" unfollows. The state flag is flipped before the request
            // is sent.
            if (!isFollowing) {
                isFollowing = true;
                requestFollow("1");
            } else {
                isFollowing = false;
                requestFollow("2");
            }
        }
    }

    /**
     * 处理关注和取消关注
     *
     * @param optype 1:关注，2:取消关注
     */
    private void requestFollow(final String optype) {
        // Posts the follow operation for the shop's seller id, then updates the counter and label
        // when returnState is 1, or shows a failure toast.
        ApiRequests.postRequest(ApiManager.getInstance().getFollowShopUrl())
                .params(ParamKeys.FOLLOW_SELLER_ID, shopInfo.getSeller_id())
                .params("optype", optype)
                .execute(new ResponseCallback<BaseResponse>(ShopHomePageSActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // Counts are recomputed from the originally loaded is_follow and
                        // follow_count, not from earlier taps. A shop loaded with is_follow "0"
                        // and count "5" shows 6 after following and 5 after unfollowing; one
                        // loaded with is_follow "1" and count "5" shows 5 after following and 4
                        // after unfollowing.
                        if (baseResponse.getReturnState() == 1) {
                            if (optype.equals("1")) {
                                if (shopInfo.getIs_follow().equals("1")) {
                                    tvShopFollowers.setText(shopInfo.getFollow_count().equals("1") ? "粉丝数：0" :
                                            "粉丝数：" + Integer.valueOf(shopInfo.getFollow_count()));
                                } else {
                                    tvShopFollowers.setText(shopInfo.getFollow_count().equals("0") ? "粉丝数：0" :
                                            "粉丝数：" + (Integer.valueOf(shopInfo.getFollow_count()) + 1));
                                }

                                tvShopAttention.setText("已关注");
                                tvShopAttention.setTextColor(Color.parseColor("#F36EB8"));
                            } else {
                                if (shopInfo.getIs_follow().equals("0")) {
                                    tvShopFollowers.setText("粉丝数：" + Integer.valueOf(shopInfo.getFollow_count()));
                                } else {
                                    tvShopFollowers.setText("粉丝数：" + (Integer.valueOf(shopInfo.getFollow_count()) - 1));
                                }

                                tvShopAttention.setText("关注");
                                tvShopAttention.setTextColor(Color.parseColor("#F36EB8"));
                            }
                        } else {
                            if (optype.equals("1")) {
                                Toaster.showError(ShopHomePageSActivity.this, "关注失败！");
                            } else {
                                Toaster.showError(ShopHomePageSActivity.this, "取消失败！");
                            }
                        }
                    }


                });
    }

    private void openClientVoice() {
        // Opens the client-voice screen with the whole shop detail as the extra.
        startActivity(new Intent(this, ClientVoiceTellActivity.class).putExtra("shop_info_bean", shopInfo));
    }

    private void callShop() {
        // Reached only after the contact listener has checked that the phone number is non-empty.
        dialPhone(shopUserInfo.getTel_no());
    }

    private void dialPhone(String tel_no) {
        checkCallPermission(tel_no);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // The number is read again from shopUserInfo, because the permission request does not
            // carry it back.
            case RequestCodes.CALL_PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callNumber(shopUserInfo.getTel_no());
                } else {
                    Toast.makeText(this, "电话权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检查拨打电话权限是否可用
     *
     * @param tel_no
     */
    private void checkCallPermission(String tel_no) {
        // Below Android M, CALL_PHONE is granted at install time, so the call goes straight
        // through; from M on, a missing grant leads to a request instead of a call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        RequestCodes.CALL_PERMISSION_REQUEST);
            } else {
                callNumber(tel_no);
            }
        } else {
            callNumber(tel_no);
        }
    }

    /**
     * 拨打电话
     *
     * @param tel_no
     */
    private void callNumber(String tel_no) {
        // Dialing itself is handled by ToastUtils2.dialPhone.
        ToastUtils2.dialPhone(this, tel_no);
    }

    /**
     * 联系
     */
    private void onEnquiryClicked() {
        // Same order as onFollowClicked: first the own-shop refusal, then the login tip, then the
        // verification tip, and only then the chat.
        if (shopInfo.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString
                (ParamKeys.SELLER_ID))) {
            ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            return;
        }
        boolean login = !PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)
                .equals("4294967298");
        if (!login) {
            ToastUtils2.showLoginRequired(this);
        } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATUS).equals("1")) {
            ToastUtils2.showVerifyRequired(this);
        } else {
            // Builds the chat start parameters with role 0, type "1" and the shop's seller and
            // user ids, and hands them to IMHelper.
            InquiryParams inquiryParams = new InquiryParams();
            inquiryParams.setRole(0);
            inquiryParams.setCustomer_id(shopInfo.getSeller_id());
            inquiryParams.setCustomer_user_id(shopInfo.getUser_id());
            inquiryParams.setType("1");
            IMHelper.getInstance().initFromOrder(inquiryParams);
        }
    }


    /**
     * 显示分享面板
     */
    private void showShareBoard() {
        // Does nothing until initShare has run after a successful shop load; after that it opens
        // the share board centered on screen.
        if (shareListener != null) {
            ShareBoardConfig mShareBoardConfig = new ShareBoardConfig();
            mShareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(mShareBoardConfig);
        }
    }

    /**
     * 初始化分享
     */
    private void initShare() {
        // Creates the share helper and a board that offers three WeChat targets; the board's click
        // callback builds the link and content for the chosen target.
        shareContentHelper = new ShareManager();
        shareListener = new ShareResultListener(this);
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        ArrayList<String> images = new ArrayList<>();
                        String content;
                        String webBrief;
                        // The shared link carries the shop's seller id, the viewer's stored
                        // USER_ID and the agent seller id, appended to ShareUrls.customerShareUrl.
                        String webUrl = ShareUrls.customerShareUrl + "seller_id=" + shopInfo.getSeller_id
                                () + "&login_user_id=" + PreferenceHelper.getInstance(ShopHomePageSActivity.this)
                                .getString(ParamKeys.USER_ID)
                                + "&agent_seller_id=" + ApiManager.getInstance().getAgentSellerId();
                        content = "我正在使用示例应用，邀请您一起加入...";
                        webBrief = "店铺产品丰富，惊喜多多，优惠多多！";
                        // All shop picture URLs are collected, but only the QZONE branch passes
                        // them on.
                        if (shopInfo.getPics_info() != null && shopInfo.getPics_info().size() > 0) {
                            for (int i = 0; i < shopInfo.getPics_info().size(); i++) {
                                images.add(shopInfo.getPics_info().get(i).getMulti_url());
                            }
                        }
                        // WeChat chat, moments and favorites call shareWebpage with 0, 1 and 2;
                        // moments puts the brief on a new line after the content. The QZONE and QQ
                        // branches handle targets that are not on this board's display list.
                        if (share_media == SHARE_MEDIA.QZONE) {
                            shareContentHelper.shareImagesToQzone(content, webBrief, webUrl, images);
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            shareContentHelper.shareWebpage(0, content, webBrief, webUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareContentHelper.shareWebpage(1, content + "\n" + webBrief, webBrief, webUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareContentHelper.shareWebpage(2, content, webBrief, webUrl);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareContentHelper.shareToQq(getString(R.string.app_name), content, webBrief, webUrl, null);
                        }
                    }
                });
    }

    /**
     * 显示更多菜单
     *
     * @param view 参考View
     */
    private void showMoreMenu(View view) {
        // True for every stored role except 0; the first test, role == 1, is already covered by
        // the second.
        isOwnShop = (PreferenceHelper.getInstance(this).getInt(ParamKeys.USER_ROLE, -1) == 1) ||
                (PreferenceHelper.getInstance(this).getInt(ParamKeys.USER_ROLE, -1) != 0);
        PopupMenu popupMenu = new PopupMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();

        // Own shops get settings items (shop, products, dynamics); visitors get pick-products,
        // stock order and contact. The QR code item is the same for both.
        Drawable drawableShop = getResources().getDrawable(isOwnShop ? R.drawable.icon_dianp :
                R.drawable.icon_pick_up_grey);
        String title = isOwnShop ? "店铺设置" : "挑产品";
        MenuItem pickProductMenuItem = new MenuItem(drawableShop,
                title);
        menuItems.add(pickProductMenuItem);

        Drawable shangPin = getResources().getDrawable(isOwnShop ? R.drawable.icon_shangpin :
                R.drawable.icon_list_grey);
        String stockOrderMenuItemTitle = isOwnShop ? "商品设置" : "进货单";
        MenuItem stockOrderMenuItem = new MenuItem(shangPin, stockOrderMenuItemTitle);
        menuItems.add(stockOrderMenuItem);

        Drawable dongtai = getResources().getDrawable(isOwnShop ? R.drawable.icon_dongtai :
                R.drawable.icon_connect_grey);
        String dCSetTitle = isOwnShop ? "动态设置" : "联系店家";
        MenuItem dCSetMenuItem = new MenuItem(dongtai, dCSetTitle);
        menuItems.add(dCSetMenuItem);

        Drawable erWeiMaIcon = getResources().getDrawable(isOwnShop ? R.drawable.icon_erweim :
                R.drawable.icon_erweim);
        String erWeiMaTitle = isOwnShop ? "店铺二维码" : "店铺二维码";
        MenuItem qrCodeMenuItem = new MenuItem(erWeiMaIcon, erWeiMaTitle);
        menuItems.add(qrCodeMenuItem);

        // Item order sets the positions 0 to 3 that onItemSelected switches on.
        popupMenu.setItems(menuItems);

        popupMenu.setOnItemSelectListener(new PopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The first menu item is always allowed. The other items need the stored user
                // id to differ from the tourist's, and AUTH_STATUS to be "1". Otherwise they
                // show the login or verification tip.
                boolean login = PreferenceHelper.getInstance(ShopHomePageSActivity.this)
                        .getString(ParamKeys.USER_ID)
                        .equals("4294967298");
                boolean isSupplier = PreferenceHelper.getInstance(ShopHomePageSActivity.this)
                        .getString(ParamKeys.AUTH_STATUS).equals
                                ("1");
                // In this handler, login is true when the stored USER_ID equals the fixed value,
                // and that case shows the login tip.
                if (login && position != 0) {
                    ToastUtils2.showLoginRequired(ShopHomePageSActivity.this);
                } else if (!isSupplier && position != 0) {
                    ToastUtils2.showVerifyRequired(ShopHomePageSActivity.this);
                } else {
                    // Playback is paused before any menu action opens another screen.
                    pausePlayer();
                    switch (position) {
                        case 0:
                            // Visitors go to MainActivity's first page with role switching,
                            // passing is_tourist from the same fixed-id test, and this screen
                            // finishes. Owners edit the shop with request code 299, whose OK
                            // result triggers a refresh.
                            if (!isOwnShop) {
                                startActivity(new Intent(ShopHomePageSActivity.this, MainActivity.class)
                                        .putExtra("display_current_page", 0).putExtra("is_switch_role",
                                        true).putExtra("is_tourist", PreferenceHelper.getInstance
                                        (ShopHomePageSActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")));
                                finish();
                            } else {
                                startActivityForResult(new Intent(ShopHomePageSActivity.this,
                                        ShopOpenEditActivity.class).putExtra(ParamKeys.SELLER_ID,
                                        PreferenceHelper.getInstance(ShopHomePageSActivity.this).getString(ParamKeys.SELLER_ID)), 299);
                            }
                            break;
                        case 1:
                            // Visitors open their stock order and this screen finishes; owners
                            // open their product list marked as coming from their own shop.
                            if (!isOwnShop) {
                                startActivity(new Intent(ShopHomePageSActivity.this, CheckStockOrderActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(ShopHomePageSActivity.this,
                                        ProductMyActivity.class).putExtra("is_from_mine_shop",
                                        true));
                            }
                            break;
                        case 2:
                            if (!isOwnShop) {
                                onEnquiryClicked();
                            } else {
                                startActivity(new Intent(ShopHomePageSActivity.this, ShopDynamicSetActivity.class).putExtra("is_from_mine_shop", true));
                            }
                            break;
                        case 3:
                            // is_look_self is passed as the opposite of isOwnShop, together with
                            // both shop objects.
                            startActivity(new Intent(ShopHomePageSActivity.this, ShopQRCodeActivity.class).putExtra
                                    ("is_look_self", !isOwnShop).putExtra("shop_user_info", shopUserInfo).putExtra
                                    ("shop_user_data", shopInfo));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        popupMenu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the shop editor (request 299) reloads the shop.
        if (requestCode == 299 && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    private void openShopShare() {
        // Opens the owner's own share screen with both shop objects; visitors use the share board
        // instead.
        startActivity(new Intent(this, ShopShareActivity.class).putExtra("shop_share_info", shopInfo).putExtra
                ("shop_share_data", shopUserInfo));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handles the hardware back key with the same supplier/fromPage rule as the toolbar
            // icon in onCreate, and consumes the key.
            boolean isSupplier = !PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)
                    .equals("4294967298") && PreferenceHelper.getInstance(getContext())
                    .getString(ParamKeys.AUTH_STATUS)
                    .equals("1");
            if (isSupplier || TextUtils.isEmpty(fromPage)) {
                finish();
            } else {
                //返回产品详情界面
                Bundle bundle = new Bundle();
                bundle.putString(ParamKeys.GOODS_SUPPLY_ID, supplyId);
                bundle.putString(ParamKeys.GOODS_SELLER_ID, userId);
                Intent intent = new Intent(this, Product2SupplyDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards player callbacks to the activity through a weak reference; if the activity has been
     * collected, the callback does nothing.
     */
    private static class PreparedHandler implements MediaPlayer.MediaPlayerPreparedListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public PreparedHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onPrepared() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPrepared2();
            }
        }
    }

    /**
     * Receives PCM audio callbacks; onPcmData2 has an empty body.
     */
    private static class PcmDataHandler implements MediaPlayer.MediaPlayerPcmDataListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public PcmDataHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onPcmData(byte[] pPCMData, int size) {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPcmData2(pPCMData, size);
            }
        }
    }

    /**
     * Reports each loop restart, since looping is enabled in createPlayer; it is only logged.
     */
    private static class CircleStartHandler implements MediaPlayer.MediaPlayerCircleStartListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public CircleStartHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onCircleStart() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.logCircleStart();
            }
        }
    }

    /**
     * Routes player errors to onPlayError, which swaps the surface for the error tip.
     */
    private static class ErrorHandler implements MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public ErrorHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayError(errorCode, errorMsg);
            }
        }
    }

    /**
     * Called on frame info, which refreshes the progress display and records the debug timings.
     */
    private static class FrameInfoHandler implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public FrameInfoHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.logFrameInfo();
            }
        }
    }

    /**
     * End-of-playback callback; onPlayCompleted does a last progress refresh and stops the timer.
     */
    private static class CompletedHandler implements MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public CompletedHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onCompleted() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayCompleted();
            }
        }
    }

    /**
     * Clears the seeking flag through logSeekCompleted.
     */
    private static class SeekCompleteHandler implements MediaPlayer.MediaPlayerSeekCompleteListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public SeekCompleteHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onSeekCompleted() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.logSeekCompleted();
            }
        }
    }

    /**
     * Records a stopped line in playLogs.
     */
    private static class StoppedHandler implements MediaPlayer.MediaPlayerStoppedListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public StoppedHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onStopped() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.logPlayStopped();
            }
        }
    }


    /**
     * Network transitions from NetWatchdog. Only Wi-Fi-to-mobile triggers anything (the pause
     * prompt); the other two callbacks end in empty methods.
     */
    private static class NetChangeHandler implements NetWatchdog.NetChangeListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        public NetChangeHandler(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onWifiTo4G() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.showNetChangeDialog();
            }
        }

        @Override
        public void on4GToWifi() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onWifiRestored();
            }
        }

        @Override
        public void onNetDisconnected() {
            ShopHomePageSActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetDisconnected2();
            }
        }
    }

    /**
     * Handles the navigation buttons. Anything that leaves the screen pauses or tears down the
     * player first.
     */
    private class ShopActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The video and picture buttons jump the pager to page 0 (video) and page 1 (first
                // picture).
                case R.id.vodRL:
                    vpSwitchVideoPic.setCurrentItem(0);
                    break;
                case R.id.iconTV:
                    vpSwitchVideoPic.setCurrentItem(1);
                    break;
                case R.id.llSkip2MainProducts:
                    pausePlayer();
                    //跳转到主营类目
                    startActivity(new Intent(ShopHomePageSActivity.this, ShopMainProductsActivity.class).putExtra
                            ("shop_main_pro_bean", (Serializable) shopInfo.getCate_sys_info()));
                    break;
                case R.id.id_tagflowlayout:
                    pausePlayer();
                    //跳转到主营类目
                    startActivity(new Intent(ShopHomePageSActivity.this, ShopMainProductsActivity.class).putExtra
                            ("shop_main_pro_bean", (Serializable) shopInfo.getCate_sys_info()));
                    break;
                // Close does the same player and watcher teardown as onDestroy before finishing.
                case R.id.rl_mine:
                    stopPlayer();
                    releasePlayer();
                    cancelProgressUpdate();
                    progressHandler = null;

                    if (netWatchdog != null) {
                        netWatchdog.stopWatch();
                    }
                    ShopHomePageSActivity.this.finish();
                    break;
                case R.id.llSkip2ShareShop:
                    pausePlayer();
                    // Visitors (stored SELLER_ID different from the shop's) get the share board;
                    // the owner opens ShopShareActivity.
                    if (!PreferenceHelper.getInstance(ShopHomePageSActivity.this).getString(ParamKeys.SELLER_ID)
                            .equals(shopInfo.getSeller_id())) {
                        showShareBoard();
                    } else {
                        openShopShare();
                    }
                    break;
                case R.id.llSkip2MoreShop:
                    showMoreMenu(v);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the contact buttons through SafeClickListener. Every button except the shop detail
     * card needs a login and AUTH_STATUS "1" before its action runs.
     */
    private class ShopContactClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            if (v.getId() == R.id.cvSkip2ShopDetail) {
                startActivity(new Intent(ShopHomePageSActivity.this, ShopDetailActivity.class).putExtra
                        ("shop_detail_bean", shopUserInfo));
            } else {
                // Here login is true when the stored USER_ID equals the fixed value, and that case
                // shows the login tip before the verification check.
                boolean isSupplier = PreferenceHelper.getInstance(getContext())
                        .getString(ParamKeys.AUTH_STATUS)
                        .equals("1");
                boolean login = PreferenceHelper.getInstance(ShopHomePageSActivity.this).getString(ParamKeys.USER_ID)
                        .equals
                                ("4294967298");
                if (login) {
                    ToastUtils2.showLoginRequired(ShopHomePageSActivity.this);
                } else if (!isSupplier) {
                    ToastUtils2.showVerifyRequired(ShopHomePageSActivity.this);
                } else {
                    switch (v.getId()) {
                        case R.id.llSkip2ClientIM:
                            onEnquiryClicked();
                            break;
                        case R.id.rlSkip2RingUp:
                            //拨打电话
                            if (null != shopUserInfo && !TextUtils.isEmpty(shopUserInfo.getTel_no())) {
                                callShop();
                            } else {
                                ToastUtils2.showNoPhoneTip(new WeakReference<Activity>(ShopHomePageSActivity.this));
                            }
                            break;
                        case R.id.llSkip2ReceiveMsg:
                            openClientVoice();
                            break;
                        case R.id.llClick2Follow:
                            onFollowClicked();
                            break;
                        default:
                            break;

                    }
                }
            }
        }
    }

    /**
     * ShareAction回调结果处理类
     */
    private class ShareResultListener implements UMShareListener {
        private WeakReference<ShopHomePageSActivity> activityRef;

        private ShareResultListener(ShopHomePageSActivity activity) {
            activityRef = new WeakReference<ShopHomePageSActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Requests the platform's user info when a share starts; every callback of that
            // request is empty.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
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
            // A WeChat favorite shows "收藏成功啦" (favorited); any other result shows "分享成功啦"
            // (shared), since the platform test before it has an empty body.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(ShopHomePageSActivity.this, "收藏成功啦");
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
                Toaster.showSeekBar(ShopHomePageSActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The error message is logged only for platforms outside the listed set and only when
            // a throwable is given; nothing is shown to the user.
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
}
