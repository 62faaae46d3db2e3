/*
 * Shows one supply listing. On creation it reads the seller and supply ids from the intent,
 * requests the supply detail and the cart count, and sets which footer and action areas are
 * visible from chat-context extras. When the detail arrives, it is stored in supplyInfo, the share
 * board is built from it, and the banner, text fields, follow and favorite labels and the detail
 * list adapter are filled. Most user actions (inquiry chat, follow, favorite, order history,
 * share) go through onViewClicked. That method screens the stored login state and ignores taps
 * until supplyInfo is set. Follow and favorite taps flip local flags, post the matching optype,
 * and let the response callbacks update the labels.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.PurchaseLabels;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.PictureAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.ProductSupplyDetailsListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.HttpCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollGridView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供应详情界面
 */

public class Product2SupplyDetailsActivity extends BaseSwipeBackActivity implements OnBannerListener {
    /**
     * Starts a chat with the seller about this supply; initUiAndListener hides it for some chat
     * types and send directions when opened from IM.
     */
    @BindView(R.id.supplyDetailsContact)
    TextView supplyDetailsContact;             //供应详情-询单按钮
    @BindView(R.id.tv_supply_no)
    TextView tvSupplyNo;
    @BindView(R.id.supplyDetailsTitleTV)
    TextView supplyDetailsTitleTV;             //供应详情-描述
    @BindView(R.id.supplyDetailsNumberTV)
    TextView supplyDetailsNumberTV;            //供应详情-单号
    @BindView(R.id.supplyDetailsCreateTimeTV)
    TextView supplyDetailsCreateTimeTV;        //供应详情-发布时间
    @BindView(R.id.tvBrowserNum)
    TextView tvBrowserNum;                     //供应浏览次数
    @BindView(R.id.supplyDetailsFavorite)
    TextView supplyDetailsFavorite;            //供应详情-收藏按钮
    /**
     * Mirrors supplyDetailsFavorite so the IM footer shows the same favorite label; both are
     * always written together.
     */
    @BindView(R.id.supplyDetailsFavoriteIM)
    TextView supplyDetailsFavoriteIM;        //即时通信界面-供应详情-收藏按钮
    @BindView(R.id.rlDetailInfoClick)
    RelativeLayout rlDetailInfoClick;          // 详细信息区域点击事件
    @BindView(R.id.supplyDetailsIV)
    Banner supplyDetailsIV;                     //供应详情-图片
    @BindView(R.id.supplyDetailsGV)
    NoScrollGridView supplyDetailsGV;            //供应详情-图片Grid
    @BindView(R.id.llPicListArea)
    LinearLayout llPicListArea;                 //供应详情-图片所在区域
    @BindView(R.id.supplyDetailsTopTypeTV)
    TextView supplyDetailsTopTypeTV;
    @BindView(R.id.supplyDetailsTopTitleTV)
    TextView supplyDetailsTopTitleTV;           //供应详情-top描述
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;                    //供应详情-供应商名字
    @BindView(R.id.rvSupplyProductListView)
    RecyclerView rvSupplyProductListView;       //供应详情infoListView
    @BindView(R.id.tvRelativeMe)
    TextView tvRelativeMe;                      //询单
    /**
     * Tapping this area opens the seller's shop after a profile lookup; it is hidden entirely for
     * chat type "1" with direction 1.
     */
    @BindView(R.id.llFollowerArea)
    LinearLayout llFollowerArea;                // //商铺/供应、询单/供应所在区域
    @BindView(R.id.tvPayAttention)
    TextView tvPayAttention;                   //关注店铺
    @BindView(R.id.llClick2Follow)
    LinearLayout llClick2Follow;                //精通通信界面-收藏所在区域
    @BindView(R.id.llSupplFooterIM)
    LinearLayout llClick2FollowIM;              //即时通信界面-收藏所在区域
    @BindView(R.id.view_divider)
    View view_divider;                              //分割线
    @BindView(R.id.rlClick2MineColleague)
    RelativeLayout rlClick2MineColleague;
    /**
     * Parses and formats the check time with a date-only pattern; it is created in
     * initUiAndListener before loadSupplyDetails, so it exists when the response is bound.
     */
    private SimpleDateFormat dateFormat;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;         // 地址所在布局
    @BindView(R.id.llDetailInfoArea)
    LinearLayout llDetailInfoArea;
    @BindView(R.id.ivDisplayInfoArrow)
    ImageView ivDisplayInfoArrow;

    @BindView(R.id.tvSupplyPurchaseType)
    TextView tvSupplyPurchaseType;          // 交易类型（现货）

    @BindView(R.id.tv_address)
    TextView tvAddress;   // 发货地

    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;    // 12.10 12：55

    @BindView(R.id.tvSupplyDelivery)
    TextView tvSupplyDelivery;

    @BindView(R.id.tvSupplyPurchaseNum)
    TextView tvSupplyPurchaseNum;  // 起订量 1卷

    @BindView(R.id.tvValidateTime)
    TextView tvValidateTime;  // 有效期

    @BindView(R.id.llOrderAmount)
    LinearLayout llOrderAmount;   // 起订量区域

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;

    @BindView(R.id.llSupplFooter)
    LinearLayout llSupplFooter;   // 询单区域
    @BindView(R.id.tvFavoriteNum)
    TextView tvFavoriteNum;         // 收藏数量
    @BindView(R.id.ivSupplierAvatar)
    CircleView ivSupplierAvatar;      // 供应商头像

    /**
     * Left icon of the follow label, shared by bindSupplyDetails and updateFollowState; it is
     * reapplied after every follow response, so a failed request keeps the previous icon.
     */
    Drawable attentionIcon = null;

    /**
     * Read from the intent extras bundle and sent unchanged in the detail request; sellerId is
     * also handed to the shop page.
     */
    private String supplyId;
    private String sellerId;
    /**
     * Local follow state, set from the detail response and flipped by onViewClicked before each
     * request, so it decides which optype the next tap sends.
     */
    private boolean isFollowing;
    /**
     * Works like isFollowing for the supply favorite: set in bindSupplyDetails, flipped in
     * onViewClicked before updateFavoriteState runs.
     */
    private boolean isFavorite;                // 是否已经收藏
    /**
     * Null until the detail response arrives; onViewClicked and the shop-area click ignore taps
     * while it is null.
     */
    private SupplyDetail supplyInfo = null;
    /**
     * Rebuilt on every bindSupplyDetails call with the current chat display mode.
     */
    private ProductSupplyDetailsListAdapter listAdapter;  // 首页供应详情的适配器
    /**
     * Chat context from the intent: together with chatType and directionSend it picks the visible
     * action areas, and the latter two also set the list adapter's display mode.
     */
    private boolean isFromIm;
    private int directionSend;
    private String chatType;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_supply_details;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean necessary, String titile) {
        // The passed title is ignored; the toolbar always shows the fixed supply detail title.
        super.setToolBar(necessary, "供应详情");
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The right toolbar slot shows its icon while the count text stays invisible until
        // getDefaultIconId reports a nonzero count.
        rlClick2MineColleague.setVisibility(View.VISIBLE);
        ivHomeRightIcon.setVisibility(View.VISIBLE);
        tvHomeRightTitle.setVisibility(View.INVISIBLE);
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        // Absent extras default to false, null and 0, so a plain launch skips the IM block below
        // and leaves every footer area as the layout declares it.
        isFromIm = getIntent().getBooleanExtra("is_from_im", false);
        chatType = getIntent().getStringExtra("is_chat");
        directionSend = getIntent().getIntExtra("direction_send", 0);
        // From IM with chat type "1": direction 1 hides every action and footer area, any other
        // direction shows the IM favorite area and divider. Other chat types hide the IM favorite
        // area and divider, and a direction other than 1 also hides the contact button and footer.
        if (isFromIm) {
            if (!TextUtils.isEmpty(chatType) && chatType.equals("1")) {
                if (directionSend == 1) {
                    llClick2FollowIM.setVisibility(View.GONE);
                    supplyDetailsContact.setVisibility(View.GONE);
                    llSupplFooter.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                    llClick2Follow.setVisibility(View.GONE);
                    llFollowerArea.setVisibility(View.GONE);
                } else {
                    llClick2FollowIM.setVisibility(View.VISIBLE);
                    view_divider.setVisibility(View.VISIBLE);
                }

            } else {
                if (directionSend == 1) {
                    llClick2FollowIM.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                } else {
                    llClick2FollowIM.setVisibility(View.GONE);
                    view_divider.setVisibility(View.GONE);
                    supplyDetailsContact.setVisibility(View.GONE);
                    llSupplFooter.setVisibility(View.GONE);

                }
            }

        }


        // Read after the visibility setup and before loadSupplyDetails, which sends these ids;
        // with no extras bundle both ids stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sellerId = bundle.getString(ParamKeys.EXTRA_SELLER_ID);
            supplyId = bundle.getString(ParamKeys.EXTRA_SUPPLY_ID);
        }
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Both requests run asynchronously and independently; nothing here waits for either.
        loadSupplyDetails();
        getDefaultIconId();

        llFollowerArea.setOnClickListener(new View.OnClickListener() {  // 进入商铺
            @Override
            public void onClick(View v) {
                if (supplyInfo != null) {
                    // The profile lookup uses the supply owner's user id, not the seller id.
                    String userId = supplyInfo.getUser_id();
                    ApiManager2.getInstance().requestUserInfoById(new JsonCallback<UserProfile>(Product2SupplyDetailsActivity.this) {
                        @Override
                        protected void onResponse(UserProfile userProfile, Call call) {
                            if (!TextUtils.isEmpty(userProfile.getSeller_id())) {
                                // The shop-open flag is stored as is_shop_close equal to "0" and
                                // read straight back, so a closed shop or a profile without a
                                // seller id opens nothing; error and failure callbacks do nothing.
                                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean(ParamKeys.SHOP_OPEN, userProfile.getIs_shop_close().equals("0"));
                                if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getBoolean(ParamKeys.SHOP_OPEN, false)) {
                                    Intent intent = new Intent(getActivity(), ShopHomePageSActivity.class);
                                    // The shop page gets sellerId from this screen's intent, plus
                                    // the supply id and a fixed origin tag.
                                    intent.putExtra(ParamKeys.SELLER_ID, sellerId);
                                    intent.putExtra("supplyId", supplyId);
                                    intent.putExtra("from", "product2activity");
                                    startActivity(intent);

                                }
                            }
                        }

                        @Override
                        protected void onRequestError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected boolean showProgress() {
                            return false;
                        }

                        @Override
                        protected void onFailure(int code, String info, Call call) {

                        }
                    }, userId);

                }


            }
        });

    }

    /**
     * Needs supplyInfo, so it is called from the detail callback right after supplyInfo is set;
     * whenever onViewClicked passes its null check, shareAction and shareHelper exist.
     */
    private void initShareAction() {
        if (supplyInfo != null) {
            shareHelper = new ShareManager();
            shareAction = new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {

                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                            // The link is built at tap time from the shared base URL, the supply's
                            // seller and supply ids and the stored login seller, user and passport
                            // ids, so it reflects whoever is logged in when sharing.
                            String url = ShareUrls.shareUrl + "seller_id=" + supplyInfo.getSeller_id()
                                    + "&supply_id=" + supplyInfo.getSupply_id() + "&login_seller_id=" + PreferenceHelper.getInstance(Product2SupplyDetailsActivity.this).getString(ParamKeys.SELLER_ID)
                                    + "&login_user_id=" + PreferenceHelper.getInstance(Product2SupplyDetailsActivity.this).getString(ParamKeys.USER_ID) + "&passport_id=" + PreferenceHelper.getInstance(Product2SupplyDetailsActivity.this).getString(ParamKeys.PASSPORT_ID);

                            // Concatenating with an empty string turns a null title or description
                            // into the text null instead of throwing.
                            String titile = "" + supplyInfo.getSupply_title();
                            String content = "" + supplyInfo.getDescrption();
                            // The three WEIXIN targets map to shareWebpage scenes 0, 1 and 2; QQ
                            // also passes the app name; QZONE sends every picture URL of the
                            // supply.
                            if (platform == SHARE_MEDIA.WEIXIN) {
                                shareHelper.shareWebpage(0, titile, content, url);
                            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                shareHelper.shareWebpage(1, titile, content, url);
                            } else if (platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                shareHelper.shareWebpage(2, titile, content, url);
                            } else if (platform == SHARE_MEDIA.QQ) {
                                shareHelper.shareToQq(getString(R.string.app_name), titile, content, url, null);
                            } else if (platform == SHARE_MEDIA.QZONE) {
                                // Collects each picture's image URL in list order; the picture
                                // list must be non-null here.
                                List<SupplyDetail.SupplyPicInfo> supply_pic = supplyInfo.getSupply_pic_info();
                                ArrayList<String> paths = new ArrayList<>();
                                for (int i = 0; i < supply_pic.size(); i++) {
                                    paths.add(supply_pic.get(i).getImage_url());
                                }
                                shareHelper.shareImagesToQzone(titile, content, url, paths);
                            }
                        }
                    });
        }
    }

    /**
     * Both are built by initShareAction after the detail loads and stay null before that.
     */
    private ShareAction shareAction;
    private ShareManager shareHelper;

    /**
     * 更新关注的状态（关注和取消关注）
     *
     * @param type 1关注2取消关注
     */
    private void updateFollowState(String type) {
        // Text color is reset to the primary color before the request, whichever branch runs.
        tvPayAttention.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Type "1" follows; any other value is sent as the optype unchanged, so "2" unfollows.
        if (type.equals("1")) {
            ApiRequests.post(ApiManager.getInstance().followSellerUrl()).params(ParamKeys.TARGET_SELLER_ID, supplyInfo.getSeller_id()).params("optype", type).execute(new HttpCallback<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                    // Return state 1 means success; only then do the icon and label change, while
                    // the icon line below runs for both outcomes.
                    if (baseResponse.getReturnState() == 1) {
                        attentionIcon = getResources().getDrawable(R.drawable.icon_heart_purole);
                        tvPayAttention.setText("已关注");
                        Toaster.showSuccess(Product2SupplyDetailsActivity.this, "关注成功！");
                    } else {
                        Toaster.showError(Product2SupplyDetailsActivity.this, "关注失败！");
                    }
                    tvPayAttention.setCompoundDrawablesWithIntrinsicBounds(attentionIcon, null, null, null);
                }
            });

        } else {

            ApiRequests.post(ApiManager.getInstance().followSellerUrl()).params(ParamKeys.TARGET_SELLER_ID, supplyInfo.getSeller_id()).params("optype", type).execute(new HttpCallback<BaseResponse>(Product2SupplyDetailsActivity.this) {
                @Override
                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                    // A successful unfollow restores the plus icon and the follow label; a failure
                    // shows the same error toast as a failed follow.
                    if (baseResponse.getReturnState() == 1) {
                        tvPayAttention.setText("关注");
                        attentionIcon = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
                        tvPayAttention.setTextColor(ContextCompat.getColor(Product2SupplyDetailsActivity.this, R.color.colorPrimary));
                        Toaster.showSuccess(Product2SupplyDetailsActivity.this, "取消关注成功！");
                    } else {
                        Toaster.showError(Product2SupplyDetailsActivity.this, "关注失败！");
                    }
                    tvPayAttention.setCompoundDrawablesWithIntrinsicBounds(attentionIcon, null, null, null);
                }
            });
        }
    }

    /**
     * 跟新收藏状态
     *
     * @param type 类型，1是收藏，2是取消收藏
     */
    private void updateFavoriteState(String type) {
        // Type "1" favorites, anything else is sent as the optype; both labels are written so the
        // normal and IM footers agree whichever is visible.
        if (type.equals("1")) {
            ApiRequests.post(ApiManager.getInstance().favoriteSupplyUrl()).params(ParamKeys.SELLER_ID, supplyInfo.getSeller_id()).params(ParamKeys.SUPPLY_ID, supplyInfo.getSupply_id()).params("optype", type).execute(new HttpCallback<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse baseResponse, okhttp3.Call call, okhttp3.Response response) {
                    if (baseResponse.getReturnState() == 1) {
                        supplyDetailsFavorite.setText("已收藏");
                        supplyDetailsFavoriteIM.setText("已收藏");
                    } else {
                        // On a non-1 return state the server's return data is shown as a toast and
                        // the labels keep their text.
                        ToastUtils2.showToast(baseResponse.getReturnData().toString());
                    }
                }
            });
        } else {
            ApiRequests.post(ApiManager.getInstance().favoriteSupplyUrl()).params(ParamKeys.SELLER_ID, supplyInfo.getSeller_id()).params(ParamKeys.SUPPLY_ID, supplyInfo.getSupply_id()).params("optype", type).execute(new HttpCallback<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse baseResponse, okhttp3.Call call, okhttp3.Response response) {
                    if (baseResponse.getReturnState() == 1) {
                        supplyDetailsFavorite.setText("收藏");
                        supplyDetailsFavoriteIM.setText("收藏");
                    } else {
                        ToastUtils2.showToast(baseResponse.getReturnData().toString());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置供应详情的信息
     */
    @SuppressLint("SetTextI18n")
    public void bindSupplyDetails(SupplyDetail data) {

        //设置轮播图
        List<SupplyDetail.SupplyPicInfo> listDetail = data.getSupply_pic_info();  // 返回了一个列表
        // The picture area shows only with at least one picture; a null or empty list hides it.
        if (listDetail != null && listDetail.size() > 0) {
            llPicListArea.setVisibility(View.VISIBLE);
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < listDetail.size(); i++) {
                stringList.add(listDetail.get(i).getImage_url());
            }

            // Banner and grid are set up only while the activity is alive, since the response can
            // arrive after finishing.
            if (!isFinishing()) {
                // The banner shows the URLs in list order, loads them through BannerImageLoader
                // and reports clicks to this activity.
                supplyDetailsIV.setImages(stringList)
                        .setImageLoader(new BannerImageLoader(this))
                        .setOnBannerListener(this)
                        .start();
                PictureAdapter adapter = new PictureAdapter(Product2SupplyDetailsActivity.this, data.getSupply_pic_info());
                supplyDetailsGV.setAdapter(adapter);
            }
        } else {
            llPicListArea.setVisibility(View.GONE);
        }

        // The plain number field and the labeled number field both show the supply number.
        tvSupplyNo.setText(data.getSupply_no());
        //设置单号
        supplyDetailsNumberTV.setText("单号：" + data.getSupply_no());
        //设置发布时间
        try {
            // An empty check time hides the field. Otherwise the value is parsed with the
            // date-only pattern and formatted back, so text after the date part, such as a clock
            // time, is dropped.
            if (TextUtils.isEmpty(data.getCheck_time())) {
                supplyDetailsCreateTimeTV.setVisibility(View.GONE);
            } else {
                supplyDetailsCreateTimeTV.setText("发布时间：" + dateFormat.format(dateFormat.parse(data.getCheck_time())));

            }

        } catch (ParseException e) {
            // A parse failure is only printed, and the field keeps whatever the layout had.
            e.printStackTrace();
        }
        //设置浏览次数
        tvBrowserNum.setText(data.getBrowse_count() + "");
        //设置已收藏次数
        tvFavoriteNum.setText(data.getFollow_count() + "");
        //设置描述
        supplyDetailsTitleTV.setText(data.getDescrption());
        // getSupplyTypeName maps the type code to a label; an unrecognized code leaves the field
        // empty.
        tvSupplyPurchaseType.setText(getSupplyTypeName(data.getSupply_type()));
        // Quantity and unit are joined with no space; for example, moq "5" and unit "卷" show as
        // 5卷.
        tvSupplyPurchaseNum.setText(data.getMoq() + data.getUnit_name());

        // An empty source address hides the whole address row instead of showing blank text.
        if (TextUtils.isEmpty(data.getSoure_addr())) {
            layoutAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(data.getSoure_addr());
        }

        // The creation time is shown as sent, without going through dateFormat.
        tvFabuTime.setText(data.getCreate_time());
        // A null or "0" minimum order hides the whole minimum-order row, even though its text was
        // set just above.
        if (data.getMoq() == null || data.getMoq().equals("0")) {
            llOrderAmount.setVisibility(View.GONE);
        }

        // An empty validity time shows the long-term-valid label instead.
        tvValidateTime.setText(TextUtils.isEmpty(data.getValidity_time()) ? "长期有效" : data.getValidity_time());
        // 有效期限

        tvSupplyDelivery.setText(PurchaseLabels.getDeliveryTimeName(data.getValidity_day()));

        // The top type label shows the category alias name, not the supply type code mapped above.
        supplyDetailsTopTypeTV.setText(data.getCate_sys_alias_name());
        supplyDetailsTopTitleTV.setText(data.getSupply_title());
        //设置供应商头像
        if (!((Activity) mContext).isFinishing()) {
            // Loaded only after the finishing check on mContext cast to Activity.
            ImageLoader.getInstance().loadImage(this, ivSupplierAvatar, data.getSeller_logo_url());
        }
        //设置供应商名字
        tvSupplierName.setText(data.getSeller_name());

/*

        0 未收藏
        1 已收藏
*/
        if (data.getIs_supplyfollow().equals("0")) {
            // Any supply-follow value other than "0" counts as favorited; the value must be
            // non-null, since equals is called on it.
            isFavorite = false;
            supplyDetailsFavorite.setText("收藏");
            supplyDetailsFavoriteIM.setText("收藏");
        } else {
            isFavorite = true;
            supplyDetailsFavorite.setText("已收藏");
            supplyDetailsFavoriteIM.setText("已收藏");
        }

        // Seller-follow is decided the same way: "0" means not followed. The chosen icon is kept
        // in attentionIcon so updateFollowState can reapply it.
        if (data.getIs_sellerfollow().equals("0")) {
            attentionIcon = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
            isFollowing = false;
            tvPayAttention.setText("关注");
        } else {
            attentionIcon = getResources().getDrawable(R.drawable.icon_heart_purole);
            isFollowing = true;
            tvPayAttention.setText("已关注");
        }
        tvPayAttention.setCompoundDrawablesWithIntrinsicBounds(attentionIcon, null, null, null);


        // A new adapter is built on each bind. The display mode is set from chatType and
        // directionSend, and list scrolling is turned off on the layout manager before the data is
        // handed over.
        listAdapter = new ProductSupplyDetailsListAdapter("isfrom");
        listAdapter.setDisplayMode(chatType, directionSend);  // 设置标记位
        CustomLinearLayoutManager scrollLinearLayoutManager = new CustomLinearLayoutManager(Product2SupplyDetailsActivity.this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        rvSupplyProductListView.setLayoutManager(scrollLinearLayoutManager);
        rvSupplyProductListView.setAdapter(listAdapter);
        listAdapter.bindDetail(data);

    }

    /**
     * Matches only the exact codes 1, 2, 4, 8 and 16; any other string, such as "3", returns an
     * empty string, and a null code throws because a switch on a null String does.
     */
    public String getSupplyTypeName(String state) {
        String st = "";
        switch (state) {
            case "1":
                st = "现货";
                break;
            case "2":
                st = "新品";
                break;
            case "4":
                st = "清仓";
                break;
            case "8":
                st = "促销";
                break;
            case "16":
                st = "急售";
                break;
            default:
                break;
        }
        return st;
    }

    /**
     * Banner taps are received but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 给文本设置左侧图标
     */
    public void setLeftDrawable(TextView view, int resId) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without that the icon would not show at its size.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick({R.id.rlClick2MineColleague, R.id.tvRelativeMe, R.id.tvPayAttention, R.id.llSupplFooterIM, R.id.llClick2Follow, R.id.supplyDetailsContact, R.id.ivSwitchOption})
    public void onViewClicked(View view) {
        // Screening runs in this order: finishing activity, the fixed user id value that shows the
        // account tip, an auth state other than "1" that shows the auth tip, and a detail not yet
        // loaded. Only then does the clicked view matter.
        if (isFinishing()) return;
        if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
            ToastUtils2.showAccountTip(this);
            return;
        }

        if (!PreferenceHelper.getInstance(this).getString(ParamKeys.AUTH_STATE).equals("1")) {
            ToastUtils2.showAuthTip(this);
            return;
        }
        // Past this point supplyInfo is non-null, and so are shareAction and shareHelper, since
        // initShareAction runs right after supplyInfo is assigned.
        if (supplyInfo == null) return;
        switch (view.getId()) {
            //询单
            case R.id.tvRelativeMe:
                // A supply owned by the logged-in seller does nothing; otherwise the order history
                // is requested.
                if (supplyInfo.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))) {
                    //不能给自己的供应下单
                } else if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTipRef(new WeakReference<Activity>(this));
                } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                    ToastUtils2.showAuthTipRef(new WeakReference<Activity>(getActivity()));
                } else {
                    openOrderHistory();
                }
                break;
            //关注
            case R.id.tvPayAttention:
                // Each action first refuses the user's own seller id, each with its own error
                // string.
                if (supplyInfo.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))) {
                    ToastUtils2.showToast(Core.getInstance().getString(R.string.attention_error));
                } else if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTipRef(new WeakReference<Activity>(this));
                } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                    ToastUtils2.showAuthTipRef(new WeakReference<Activity>(getActivity()));
                } else {
                    // The flag flips before the request, so the optype sent is the opposite of the
                    // state before the tap: not following sends "1", following sends "2".
                    if (!isFollowing) {
                        isFollowing = true;
                        updateFollowState("1");
                    } else {
                        isFollowing = false;
                        updateFollowState("2");
                    }
                }
                break;
            //收藏
            case R.id.llSupplFooterIM:
                // The IM footer and the normal footer run the same favorite toggle on the shared
                // isFavorite flag.
                if (supplyInfo.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))) {
                    ToastUtils2.showToast(Core.getInstance().getString(R.string.collect_error));
                } else if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTipRef(new WeakReference<Activity>(this));
                } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                    ToastUtils2.showAuthTipRef(new WeakReference<Activity>(getActivity()));
                } else {
                    // As with follow, not favorited sends "1" and favorited sends "2", with the
                    // flag flipped first.
                    if (!isFavorite) {
                        isFavorite = true;
                        updateFavoriteState("1");
                    } else {
                        isFavorite = false;
                        updateFavoriteState("2");
                    }
                }
                break;
            //收藏
            case R.id.llClick2Follow:
                if (supplyInfo.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))) {
                    ToastUtils2.showToast(Core.getInstance().getString(R.string.collect_error));
                } else if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTipRef(new WeakReference<Activity>(this));
                } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                    ToastUtils2.showAuthTipRef(new WeakReference<Activity>(getActivity()));
                } else {
                    if (!isFavorite) {
                        isFavorite = true;
                        updateFavoriteState("1");
                    } else {
                        isFavorite = false;
                        updateFavoriteState("2");
                    }
                }
                break;
            case R.id.supplyDetailsContact:
                if (supplyInfo.getSeller_id().equals(PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))) {
                    ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
                } else if (PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTipRef(new WeakReference<Activity>(this));
                } else if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                    ToastUtils2.showAuthTipRef(new WeakReference<Activity>(getActivity()));
                } else {
                    //发起an会话
                    InquiryParams squiry = new InquiryParams();
                    // The chat is tied to this supply: the seller and its user become the
                    // customer, the type is "1", and the supply number, title and id form the
                    // order reference.
                    squiry.setCustomer_id(supplyInfo.getSeller_id());
                    squiry.setCustomer_user_id(supplyInfo.getUser_id());
                    squiry.setType("1");
                    // Core.payTabIndex is reset to 0 before the chat opens.
                    Core.payTabIndex = 0;
                    squiry.setOrderNo(supplyInfo.getSupply_no());
                    squiry.setMsgTitle(supplyInfo.getSupply_title());
                    squiry.setReqOrSupId(supplyInfo.getSupply_id());
                    IMHelper.getInstance().openChatFromOrder(squiry);//联系卖家
                }
                break;

            case R.id.ivHomeRightIcon:  // 跳转
                startActivity(new Intent(getActivity(), CheckStockOrderActivity.class));
                break;

            // Opens the share board centered; its per-platform handlers were built in
            // initShareAction.
            case R.id.ivSwitchOption:
                ShareBoardConfig shareConfig = new ShareBoardConfig();
                shareConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareAction.open(shareConfig);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK and, when shareHelper holds a Tencent instance, to that
        // instance too, so QQ share callbacks complete.
        com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts false with the detail area shown; the first tap hides it.
     */
    private boolean detailsExpanded = false;

    @OnClick({R.id.rlDetailInfoClick})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rlDetailInfoClick:   // 扩展和收起详情
                // True means the area is hidden with the up arrow shown; false shows the area with
                // the down arrow.
                if (!detailsExpanded) {
                    detailsExpanded = true;
                    llDetailInfoArea.setVisibility(View.GONE);
                    ivDisplayInfoArrow.setBackgroundResource(R.drawable.arrow_up_prodcatelist);
                } else {
                    detailsExpanded = false;
                    llDetailInfoArea.setVisibility(View.VISIBLE);
                    ivDisplayInfoArrow.setBackgroundResource(R.drawable.arrow_down_prodcatelist);
                }
                break;
        }
    }

    /**
     * 获取购物车图标的id及数字
     */
    private String cartGoodsCount = "";

    /**
     * Posts the stored login seller and user ids. The count appears on the right title only when
     * it is nonempty, not "0" and the screen was not opened from IM; failures leave the title
     * hidden.
     */
    public void getDefaultIconId() {
        ApiRequests.post(ApiManager.getInstance().cartCountUrl()).params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID)).params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)).execute(new JsonCallback<CartResponse>(this) {
            @Override
            protected void onResponse(CartResponse data, okhttp3.Call call) {
                // For example, "3" shows 3 unless opened from IM, while "0" sets the text but
                // keeps the title invisible.
                if (!TextUtils.isEmpty(data.getCart_goods_count())) {
                    if (isFromIm) {
                        tvHomeRightTitle.setVisibility(View.INVISIBLE);
                    } else {
                        tvHomeRightTitle.setVisibility(View.VISIBLE);
                    }
                    cartGoodsCount = data.getCart_goods_count();
                    if (TextUtils.isEmpty(cartGoodsCount) || "0".equals(cartGoodsCount)) {
                        tvHomeRightTitle.setVisibility(View.INVISIBLE);
                    }
                    tvHomeRightTitle.setText(data.getCart_goods_count());

                }
            }

            @Override
            protected void onFailure(int code, String content, okhttp3.Call call) {
            }

            @Override
            protected void onRequestError(okhttp3.Call call, okhttp3.Response response, Exception e) {
            }
        });
    }

    /**
     * Sends the login seller id plus the target seller id and account type read from the intent
     * extras under SELLER_ID and ACCOUNT_TYPE.
     */
    private void openOrderHistory() {  // 打开历史视图
        ApiRequests.post(ApiManager.orderHistoryUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_ACCOUNT_TYPE, getIntent().getStringExtra(ParamKeys.ACCOUNT_TYPE))
                .execute(new JsonCallback<OrderHistoryModel>(getActivity()) {
                    @Override
                    protected void onFailure(int code, String info, Call call) {

                    }

                    @Override
                    protected void onResponse(OrderHistoryModel data, Call call) {
                        // The history screen opens only when at least one month of orders comes
                        // back; an empty history or a failed request does nothing.
                        if (data != null && data.getMonth_order() != null && data.getMonth_order().size() > 0) {
                            Intent i = new Intent(getActivity(), OrderHistoryActivity.class);
                            i.putExtra(ParamKeys.EXTRA_URL, ApiManager.orderHistoryUrl());
                            // The history screen gets the same request URL and the supply's seller
                            // id.
                            i.putExtra(ParamKeys.SELLER_ID, supplyInfo.getSeller_id());
                            startActivity(i);
                        }
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }
                });
    }

    /**
     * 获取供应详情
     */
    private void loadSupplyDetails() {
        // Posts sellerId and supplyId; error and failure callbacks do nothing, so on failure the
        // screen keeps its layout defaults and every guarded action stays inert.
        ApiRequests.post(ApiManager.getInstance().supplyDetailUrl()).params(ParamKeys.SELLER_ID, sellerId).params(ParamKeys.SUPPLY_ID, supplyId).execute(new JsonCallback<SupplyDetail>(this) {
            @Override
            protected void onResponse(SupplyDetail data, okhttp3.Call call) {
                // supplyInfo must be set before initShareAction, which builds nothing while it is
                // null; binding runs last.
                supplyInfo = data;
                initShareAction();
                bindSupplyDetails(data);
            }

            @Override
            protected void onFailure(int code, String content, okhttp3.Call call) {
            }

            @Override
            protected void onRequestError(okhttp3.Call call, okhttp3.Response response, Exception e) {
            }
        });
    }


    /**
     * Share callbacks that hold the activity only through a weak reference.
     */
    private class ShareListener implements UMShareListener {

        private WeakReference<Product2SupplyDetailsActivity> activityRef;

        private ShareListener(Product2SupplyDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // At share start it requests platform info for the same platform; every auth callback
            // is empty, so the result is discarded.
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

            // WEIXIN_FAVORITE gets the favorite message; platforms in the exclusion list below get
            // no toast, and all others get the share success message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSuccess(Product2SupplyDetailsActivity.this, "收藏成功啦");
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
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toaster.showSuccess(Product2SupplyDetailsActivity.this, "分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors are only logged, and only for platforms outside the same exclusion list and
            // when a throwable is present.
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
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }
}
