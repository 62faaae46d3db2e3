/*
 * Runs a form that creates a company or, when opened for editing, fills in and resubmits an
 * existing one. Loading is a chain: company types first, then the company detail (taken from the
 * intent or fetched by seller id), then the product category drawer. That order makes type names
 * and saved categories available before each later step uses them. Form state lives in fields
 * (ids, address parts, uploaded image URLs, option lists) written by list rows, the drawer, picked
 * images and returned activity results, and submit validates them and posts them in one request.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.data.local.company.CompanySizeData;
import cn.hs.com.wovencloud.data.local.company.PlatformShop;
import cn.hs.com.wovencloud.data.local.company.SalesChannelOptions;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.data.request.AuthInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.purchaser.ui.SideslipChoicesType;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ItemCallback;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.GrantableRequest;

/**
 * description：创建公司页；带 tag_from_edit_company 打开时为编辑已有公司
 * （公司来自 company_detail_info，或按 mSellerId 加载）
 */
public class CompanyCreateActivity extends BaseSwipeBackActivity {

    /**
     * The request codes are distinct so onActivityResult can tell the four returning screens
     * apart; each branch there also checks its own result code.
     */
    private static final int REQUEST_EDIT_ADDRESS = 6;
    private static final int REQUEST_VENDOR_SHOP = 8;
    private static final int REQUEST_TAKE_PHOTO = 33;
    private static final int REQUEST_PICK_PHOTO = 101;

    //证件类型：1 多证合一营业执照，3 普通营业执照（另需开户许可证）
    private static final int CERTIFICATE_MULTI_IN_ONE = 1;
    private static final int CERTIFICATE_NORMAL = 3;
    //认证文件类型：8 营业执照，32 开户许可证，64 企业认证书
    private static final String CONTENT_BUSINESS_LICENSE = "8";
    /**
     * These three strings are joined into auth_content_type_item on submit and matched against
     * saved auth items when an existing company is shown.
     */
    private static final String CONTENT_ACCOUNT_PERMISSION = "32";
    private static final String CONTENT_ENTERPRISE_CERTIFICATION = "64";

    @BindView(R.id.tvCompanyLogoHint)
    TextView tvCompanyLogoHint;
    @BindView(R.id.llCompanyLogo)
    LinearLayout llCompanyLogo;
    @BindView(R.id.cvCompanyLogo)
    CircleView cvCompanyLogo;
    @BindView(R.id.ivShowCompanyInfoArrow1)
    ImageView ivShowCompanyInfoArrow1;
    @BindView(R.id.ivShowCompanyInfoArrow3)
    ImageView ivShowCompanyInfoArrow3;
    @BindView(R.id.ivShowCompanyInfoArrow5)
    ImageView ivShowCompanyInfoArrow5;
    @BindView(R.id.ivShowCompanyInfoArrow6)
    ImageView ivShowCompanyInfoArrow6;
    @BindView(R.id.ivShowCompanyInfoArrow7)
    ImageView ivShowCompanyInfoArrow7;
    @BindView(R.id.ivShowCompanyInfoArrow8)
    ImageView ivShowCompanyInfoArrow8;
    @BindView(R.id.tvCompanyNameTitle)
    TextView tvCompanyNameTitle;
    @BindView(R.id.tvShowCompanyName)
    EditText tvShowCompanyName; //公司名称
    @BindView(R.id.tvManagementIndustryTitle)
    TextView tvManagementIndustryTitle;
    @BindView(R.id.tvShowManagementIndustryName)
    TextView tvShowManagementIndustryName; //已选主营产品
    @BindView(R.id.tvCompanyTypeTitle)
    TextView tvCompanyTypeTitle;
    @BindView(R.id.tvCompanyTypeName)
    TextView tvCompanyTypeName;
    @BindView(R.id.tvCompanyAddressTitle)
    TextView tvCompanyAddressTitle;
    @BindView(R.id.tvCompanySalesChannelTitle)
    TextView tvCompanySalesChannelTitle;
    @BindView(R.id.tvCompanyAddressName)
    TextView tvCompanyAddressName;
    @BindView(R.id.tvCompanyPhoneTitle)
    TextView tvCompanyPhoneTitle;
    @BindView(R.id.tvCompanyPhoneName)
    EditText tvCompanyPhoneName;
    @BindView(R.id.tvCompanyEmailTitle)
    TextView tvCompanyEmailTitle;
    @BindView(R.id.tvCompanyEmailName)
    EditText tvCompanyEmailName;
    @BindView(R.id.CompanyPersonTitle)
    TextView tvCompanyPersonTitle;
    @BindView(R.id.tvCompanyPersonName)
    EditText tvCompanyPersonName; //公司法人
    @BindView(R.id.tvBusinessRejectedReason)
    TextView tvBusinessRejectedReason;
    @BindView(R.id.tvPermissionRejectedReason)
    TextView tvPermissionRejectedReason;
    @BindView(R.id.tvCertificationRejectedReason)
    TextView tvCertificationRejectedReason;
    @BindView(R.id.tvCompanyCertificateTypeName)
    TextView tvCompanyCertificateTypeName;
    @BindView(R.id.tvRejectedReason)
    TextView tvRejectedReason;
    @BindView(R.id.view_line00)
    View viewLine00;
    @BindView(R.id.view_line01)
    View viewLine01;
    @BindView(R.id.view_line02)
    View viewLine02;
    @BindView(R.id.tvCompanySizeName)
    TextView tvCompanySizeName;
    @BindView(R.id.tvCompanySalesChannelName)
    TextView tvCompanySalesChannelName;
    @BindView(R.id.tvCompanyPlatformName)
    TextView tvCompanyPlatformName;
    @BindView(R.id.rvCompanyTypeLitView)
    RecyclerView rvCompanyTypeLitView; //公司类型列表
    @BindView(R.id.rvInnerSalesChannel)
    RecyclerView rvInnerSalesChannel; //销售渠道列表
    @BindView(R.id.rvCompanySizeLitView)
    RecyclerView rvCompanySizeLitView; //公司规模列表
    @BindView(R.id.drawerLayoutCompany)
    DrawerLayout drawerLayoutCompany;
    @BindView(R.id.llNavViewIndustry)
    LinearLayout llNavViewIndustry;
    @BindView(R.id.llCreateCompanyLogo)
    LinearLayout llCreateCompanyLogo;
    @BindView(R.id.llCreateManagementIndustry)
    LinearLayout llCreateManagementIndustry;
    @BindView(R.id.llCreateCompanySize)
    LinearLayout llCreateCompanySize;
    @BindView(R.id.llCreateCompanySalesChannel)
    LinearLayout llCreateCompanySalesChannel;
    @BindView(R.id.llCreateCompanyType)
    LinearLayout llCreateCompanyType;
    @BindView(R.id.llCreateCompanyAddress)
    LinearLayout llCreateCompanyAddress;
    @BindView(R.id.llCreateCompanyPlatform)
    LinearLayout llCreateCompanyPlatform;
    @BindView(R.id.llCreateUploadCertificate)
    LinearLayout llCreateUploadCertificate;
    @BindView(R.id.identityBusinessLicense)
    ImageView identityBusinessLicense; //营业执照
    @BindView(R.id.identityAccountPermission)
    ImageView identityAccountPermission; //开户许可证
    @BindView(R.id.identityCommit)
    TextView identityCommit; //提交
    @BindView(R.id.identityEnterpriseCertification)
    ImageView identityEnterpriseCertification; //企业认证书

    /**
     * Set once from the intent. It decides whether the company detail is loaded and whether submit
     * sends the seller id.
     */
    private boolean fromEditCompany;
    /**
     * Starts as the intent's mSellerId and is replaced by the seller id of any company detail that
     * gets shown, so an edit submits the id of the company on screen.
     */
    private String sellerId;
    /**
     * Non-null once a company detail is known. loadAfterCompanyTypes uses it to skip the fetch,
     * and showCategoryDrawer uses it to pre-check categories.
     */
    private SellerDetail companyInfo;

    /**
     * Filled from the server; if the type request fails, no adapter is set and the type list shows
     * no rows.
     */
    private List<SellerTypeResponse.SellerTypeInfo> companyTypes = new ArrayList<>();
    /**
     * In these option lists the check flags are the selection itself: the adapters flip them,
     * showCompanyInfo sets them from saved data and submit reads them back.
     */
    private List<ChannelOption> companySizes = CompanySizeData.getCompanySizes();
    private List<ChannelOption> salesChannels = SalesChannelOptions.defaultChannels();
    private List<PlatformShop> vendorShops = new ArrayList<>();

    /**
     * Comma-separated category ids, set from the drawer or from saved company data; null or empty
     * blocks submit.
     */
    private String categoryIds;
    /**
     * Value of the chosen company type; it is compared with each SellerTypeInfo value to decide
     * which row is highlighted.
     */
    private String sellerType;
    /**
     * Both address parts are passed to EditAddressActivity so it opens with the current address,
     * and come back from it; only part1 is required on submit.
     */
    private String addressPart1;
    private String addressPart2;
    /**
     * Multi-in-one by default. It switches to CERTIFICATE_NORMAL from the popup, or when a saved
     * company has an auth item other than the business licence or enterprise certificate. It
     * decides whether the account permission image is shown and required.
     */
    private int certificateType = CERTIFICATE_MULTI_IN_ONE;

    //图片上传后的地址
    private String logoUrl;
    /**
     * These stay null until an upload returns a URL or saved data supplies one; submit requires
     * businessLicenseUrl, and accountPermissionUrl only for the normal type.
     */
    private String businessLicenseUrl;
    private String accountPermissionUrl;
    private String enterpriseCertificationUrl;

    //正在选图的控件
    private int pickingViewId;

    @Override
    protected int initContentView() {
        return R.layout.activity_company_create;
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
    protected void setToolBar(boolean isShowBack, String title) {
        // The title argument is ignored; the title is chosen from the edit flag read straight from
        // the intent.
        super.setToolBar(isShowBack, getIntent().getBooleanExtra("tag_from_edit_company", false) ? "编辑公司" : "创建公司");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        fromEditCompany = getIntent().getBooleanExtra("tag_from_edit_company", false);
        sellerId = getIntent().getStringExtra("mSellerId");

        // One listener serves every row and image and dispatches on view id in onSafeClick.
        CreateClickListener clickListener = new CreateClickListener();
        llCreateCompanyLogo.setOnClickListener(clickListener);
        llCreateManagementIndustry.setOnClickListener(clickListener);
        llCreateCompanyType.setOnClickListener(clickListener);
        llCreateCompanySize.setOnClickListener(clickListener);
        llCreateCompanySalesChannel.setOnClickListener(clickListener);
        llCreateCompanyAddress.setOnClickListener(clickListener);
        llCreateCompanyPlatform.setOnClickListener(clickListener);
        llCreateUploadCertificate.setOnClickListener(clickListener);
        identityBusinessLicense.setOnClickListener(clickListener);
        identityAccountPermission.setOnClickListener(clickListener);
        identityEnterpriseCertification.setOnClickListener(clickListener);
        identityCommit.setOnClickListener(clickListener);

        //公司类型、规模、销售渠道都在各自一行下方展开
        rvCompanyTypeLitView.setLayoutManager(new LinearLayoutManager(this));
        // The company type list gets its adapter later, once the types have loaded.
        rvCompanySizeLitView.setLayoutManager(new LinearLayoutManager(this));
        rvInnerSalesChannel.setLayoutManager(new LinearLayoutManager(this));
        // All three lists start collapsed; their row clicks toggle them open.
        rvCompanyTypeLitView.setVisibility(View.GONE);
        rvCompanySizeLitView.setVisibility(View.GONE);
        rvInnerSalesChannel.setVisibility(View.GONE);
        // Size options are single-choice and sales channels multi-choice. The adapters edit these
        // same list objects, so the labels and submit see the selection.
        rvCompanySizeLitView.setAdapter(new OptionAdapter(companySizes, false));
        rvInnerSalesChannel.setAdapter(new OptionAdapter(salesChannels, true));

        // Applies the default multi-in-one state so the account permission image starts hidden.
        showCertificateType();
        // Rejection texts start hidden and are shown only when saved data carries a reason.
        tvBusinessRejectedReason.setVisibility(View.GONE);
        tvPermissionRejectedReason.setVisibility(View.GONE);
        tvCertificationRejectedReason.setVisibility(View.GONE);
        tvRejectedReason.setVisibility(View.GONE);

        // Locked closed at the end edge so it can't be swiped open; the industry row opens it
        // through openDrawer.
        drawerLayoutCompany.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);

        // Only an edit launch takes the company from the intent; its seller id then replaces
        // mSellerId.
        if (fromEditCompany && getIntent().getSerializableExtra("company_detail_info") != null) {
            companyInfo = (SellerDetail) getIntent().getSerializableExtra("company_detail_info");
            sellerId = companyInfo.getSeller_id();
        }
        // Starts the load chain; every later load hangs off this request's callbacks.
        loadCompanyTypes();
    }

    /**
     * description: 加载公司类型，编辑时再加载公司资料
     */
    private void loadCompanyTypes() {
        // The type mask and flag are sent as written. The chain continues from success, server
        // error and failure alike, so company data still loads when the types don't.
        ApiRequests.postRequest(ApiManager.getInstance().getSellerTypeUrl())
                .params(ParamKeys.PARAM_TYPE_MASK, "16777216")
                .params(ParamKeys.PARAM_TYPE_FLAG, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onDataSuccess(SellerTypeResponse sellerTypeResponse, Call call) {
                        // A null type list keeps the previous empty list, so getItemCount always
                        // has a list to count.
                        if (sellerTypeResponse.getSeller_type_info() != null) {
                            companyTypes = sellerTypeResponse.getSeller_type_info();
                        }
                        // The adapter is set only after the types arrive; onBindViewHolder reads
                        // companyTypes on every bind.
                        rvCompanyTypeLitView.setAdapter(new TypeAdapter());
                        // Runs after the types are stored so showCompanyInfo can map the saved
                        // seller type to a local type name.
                        loadAfterCompanyTypes();
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onServerError(int errCode, String msg, Call call) {
                        super.onServerError(errCode, msg, call);
                        loadAfterCompanyTypes();
                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {
                        super.onRequestFailed(call, response, e);
                        loadAfterCompanyTypes();
                    }
                });
    }

    private void loadAfterCompanyTypes() {
        // Three cases. A company already in hand is shown directly, an edit with only a seller id
        // fetches it, and a new company goes straight to categories. Every path ends in
        // loadCategories.
        if (companyInfo != null) {
            showCompanyInfo(companyInfo);
        } else if (fromEditCompany && !TextUtils.isEmpty(sellerId)) {
            loadCompanyInfo();
        } else {
            loadCategories();
        }
    }

    /**
     * Fetches the detail by sellerId; every failure path falls back to loading categories so the
     * drawer still fills.
     */
    private void loadCompanyInfo() {
        ApiRequests.postRequest(ApiManager.getInstance().getSellerDetailUrl())
                .params(ParamKeys.SELLER_ID, sellerId)
                .execute(new JsonCallback<List<SellerDetail>>(this) {
                    @Override
                    protected void onDataSuccess(List<SellerDetail> sellerDetails, Call call) {
                        // Only the first detail is used; an empty result falls back to loading the
                        // categories alone, as for a new company.
                        if (sellerDetails != null && sellerDetails.size() > 0) {
                            companyInfo = sellerDetails.get(0);
                            showCompanyInfo(companyInfo);
                        } else {
                            loadCategories();
                        }
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onServerError(int errCode, String msg, Call call) {
                        super.onServerError(errCode, msg, call);
                        loadCategories();
                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {
                        super.onRequestFailed(call, response, e);
                        loadCategories();
                    }
                });
    }

    /**
     * description: 主营产品分类，放入侧拉菜单
     */
    private void loadCategories() {
        // Runs last in the chain so showCategoryDrawer can see companyInfo and pre-check its
        // categories.
        ApiRequests.postRequest(ApiManager.getInstance().categoryListUrl())
                .params(ParamKeys.SELLER_ID, "")
                .params(ParamKeys.LABEL_TYPE, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onDataSuccess(SellerTypeResponse response, Call call) {
                        if (response.getCate_info() != null) {
                            showCategoryDrawer(response.getCate_info());
                        }
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    // Errors are dropped without calling the base handlers, so a failed category
                    // load leaves the drawer unfilled.
                    @Override
                    protected void onServerError(int errCode, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Pre-checks the saved categories in the fetched groups, then replaces the drawer content with
     * a new chooser built on those groups.
     */
    private void showCategoryDrawer(List<SellerTypeResponse.LabelGroup> groups) {
        //编辑时把公司已选的分类标为选中
        if (companyInfo != null && companyInfo.getCate_sys_info() != null) {
            // Marks every item whose label id equals one of the company's category ids; because
            // all groups are scanned, an id that appears in several groups is checked in each of
            // them.
            for (SellerTypeResponse.LabelGroup group : groups) {
                if (group.getChild_label_info() == null) continue;
                for (SellerTypeResponse.LabelGroup.LabelItem item : group.getChild_label_info()) {
                    for (SellerDetail.CateInfo cateInfo : companyInfo.getCate_sys_info()) {
                        if (item.getLabel_sys_id() != null && item.getLabel_sys_id().equals(cateInfo.getLabel_cate_id())) {
                            item.setChoices(true);
                        }
                    }
                }
            }
        }
        // result[0] holds the chosen ids and result[1] the names, both comma-separated; a null
        // result only closes the drawer.
        SideslipChoicesType choicesType = new SideslipChoicesType(this, groups, new ItemCallback<String[]>() {
            @Override
            public void onItem(String[] result, int position) {
                if (result != null) {
                    // An empty id string means nothing is chosen: categoryIds is cleared so submit
                    // asks for a product, and the hint text returns.
                    if (TextUtils.isEmpty(result[0])) {
                        categoryIds = null;
                        tvShowManagementIndustryName.setText("请选择主营产品");
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(CompanyCreateActivity.this, R.color.text_common_hint));
                    } else {
                        categoryIds = result[0];
                        // Commas in the names become slashes, so "Shirts,Socks" shows as
                        // "Shirts/Socks", matching the display built in showCompanyInfo.
                        tvShowManagementIndustryName.setText(result[1].replace(",", "/"));
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(CompanyCreateActivity.this, R.color.text_xx_color));
                    }
                }
                // The drawer closes after every callback, whether or not anything was chosen.
                drawerLayoutCompany.closeDrawer(Gravity.END);
            }
        });
        // Removes earlier drawer content so repeated loads don't stack choosers.
        llNavViewIndustry.removeAllViews();
        llNavViewIndustry.addView(choicesType);
    }

    /**
     * description: 编辑时回填公司资料
     */
    private void showCompanyInfo(SellerDetail company) {
        // Replaces any seller id from the intent with the one of the company being shown.
        sellerId = company.getSeller_id();
        tvShowCompanyName.setText(company.getSeller_name());
        if (!TextUtils.isEmpty(company.getSmall_logo_url())) {
            logoUrl = company.getSmall_logo_url();
            // A saved logo URL counts as already uploaded, so submit resends it unchanged unless a
            // new logo is picked.
            ImageLoader.getInstance().setCircleImg(this, cvCompanyLogo, logoUrl);
            tvCompanyLogoHint.setVisibility(View.GONE);
        }

        if (company.getCate_sys_info() != null && company.getCate_sys_info().size() > 0) {
            // Names get a leading slash and ids a leading comma, and the first character is then
            // dropped: categories A (id 3) and B (id 7) give "3,7" and "A/B".
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (SellerDetail.CateInfo cateInfo : company.getCate_sys_info()) {
                names.append("/").append(cateInfo.getCate_name());
                ids.append(",").append(cateInfo.getLabel_cate_id());
            }
            categoryIds = ids.substring(1);
            tvShowManagementIndustryName.setText(names.substring(1));
            tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
        }

        sellerType = company.getSeller_type();
        // Shows the server's type name first, then replaces it with the local type name when a
        // loaded type has the same value; with no types loaded, the server name stays.
        tvCompanyTypeName.setText(company.getSeller_type_name());
        for (SellerTypeResponse.SellerTypeInfo typeInfo : companyTypes) {
            if (typeInfo.getValue() != null && typeInfo.getValue().equals(sellerType)) {
                tvCompanyTypeName.setText(typeInfo.getName());
            }
        }

        if (!TextUtils.isEmpty(company.getTeam_type_id())) {
            // Checks exactly the size whose value text equals team_type_id and unchecks the rest;
            // an id that matches none leaves all sizes unchecked and the label empty.
            for (ChannelOption size : companySizes) {
                size.setCheck(String.valueOf(size.getValue()).equals(company.getTeam_type_id()));
            }
            showCompanySize();
        }

        if (!TextUtils.isEmpty(company.getSale_channels_id())) {
            // sale_channels_id is a bit mask of channel values and must be a decimal integer. For
            // "5", a channel with value 4 is checked (5 & 4 = 4) and one with value 2 is not (5 &
            // 2 = 0).
            int channels = Integer.parseInt(company.getSale_channels_id());
            for (ChannelOption channel : salesChannels) {
                channel.setCheck((channels & channel.getValue()) != 0);
            }
            showSalesChannels();
        }

        addressPart1 = company.getAddress_part1();
        addressPart2 = company.getAddress_part2();
        if (!TextUtils.isEmpty(addressPart1)) {
            // part2 is optional and shows as nothing when null.
            tvCompanyAddressName.setText(addressPart1 + (addressPart2 == null ? "" : addressPart2));
            tvCompanyAddressName.setTextColor(ContextCompat.getColor(this, R.color.text_common_color));
        }
        tvCompanyPhoneName.setText(company.getTel_no());
        tvCompanyEmailName.setText(company.getEmail_address());
        tvCompanyPersonName.setText(company.getLegal_person());

        // Copies only the name and URL of each saved shop into fresh PlatformShop objects,
        // replacing any earlier list.
        vendorShops.clear();
        if (company.getVendor_shop_info() != null) {
            for (int i = 0; i < company.getVendor_shop_info().size(); i++) {
                PlatformShop shop = new PlatformShop();
                shop.setVendor_shop_name(company.getVendor_shop_info().get(i).getVendor_shop_name());
                shop.setVendor_shop_url(company.getVendor_shop_info().get(i).getVendor_shop_url());
                vendorShops.add(shop);
            }
        }
        showVendorShops();

        if (!TextUtils.isEmpty(company.getReason_desc())) {
            tvRejectedReason.setVisibility(View.VISIBLE);
            tvRejectedReason.setText("驳回原因:\n" + company.getReason_desc());
        }

        //证件图片和驳回原因
        if (company.getSeller_auth_info() != null) {
            // Groups with auth type "16" and groups without items contribute no images here.
            for (SellerDetail.SellerAuthType authType : company.getSeller_auth_info()) {
                if ("16".equals(authType.getAuth_type()) || authType.getAuth_item_info() == null) {
                    continue;
                }
                for (SellerDetail.SellerAuthType.AuthItem item : authType.getAuth_item_info()) {
                    if (CONTENT_BUSINESS_LICENSE.equals(item.getAuth_content_type_item())) {
                        businessLicenseUrl = item.getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, identityBusinessLicense, businessLicenseUrl);
                        showReason(tvBusinessRejectedReason, item.getReason());
                    } else if (CONTENT_ENTERPRISE_CERTIFICATION.equals(item.getAuth_content_type_item())) {
                        enterpriseCertificationUrl = item.getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, identityEnterpriseCertification, enterpriseCertificationUrl);
                        showReason(tvCertificationRejectedReason, item.getReason());
                    } else {
                        // Any item that is neither the business licence nor the enterprise
                        // certificate is treated as the account permission and switches the form
                        // to the normal licence type, which makes that image required.
                        accountPermissionUrl = item.getAuth_file_url();
                        certificateType = CERTIFICATE_NORMAL;
                        ImageLoader.getInstance().setHttpsImage(this, identityAccountPermission, accountPermissionUrl);
                        showReason(tvPermissionRejectedReason, item.getReason());
                    }
                }
            }
        }
        // Re-applied after the loop so a switch to the normal type shows the account permission
        // image.
        showCertificateType();
        // Categories load only now, after companyInfo is set, so the drawer can pre-check the
        // saved categories.
        loadCategories();
    }

    /**
     * This only ever shows a reason; hiding is done by showCertificateType and by a successful new
     * upload.
     */
    private void showReason(TextView reasonView, String reason) {
        if (!TextUtils.isEmpty(reason)) {
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText(reason);
        }
    }

    private void showCertificateType() {
        // Multi-in-one also hides the permission rejection text, because that image is then
        // neither shown nor sent.
        if (certificateType == CERTIFICATE_NORMAL) {
            tvCompanyCertificateTypeName.setText("普通营业执照");
            identityAccountPermission.setVisibility(View.VISIBLE);
        } else {
            tvCompanyCertificateTypeName.setText("多证合一营业执照");
            identityAccountPermission.setVisibility(View.GONE);
            tvPermissionRejectedReason.setVisibility(View.GONE);
        }
    }

    private void showCompanySize() {
        // Cleared first so that with no selection the label is empty; if several sizes are
        // checked, the last one wins.
        tvCompanySizeName.setText("");
        for (ChannelOption size : companySizes) {
            if (size.isCheck()) {
                tvCompanySizeName.setText(size.getName());
            }
        }
    }

    private void showSalesChannels() {
        // Joins the checked names with slashes and drops the leading one: checked A and C give
        // "A/C", and none checked gives an empty label.
        StringBuilder names = new StringBuilder();
        for (ChannelOption channel : salesChannels) {
            if (channel.isCheck()) {
                names.append("/").append(channel.getName());
            }
        }
        tvCompanySalesChannelName.setText(names.length() > 0 ? names.substring(1) : "");
    }

    private void showVendorShops() {
        // Only the first shop's URL is shown, however many shops are stored.
        if (vendorShops != null && vendorShops.size() > 0) {
            tvCompanyPlatformName.setText(vendorShops.get(0).getVendor_shop_url());
            tvCompanyPlatformName.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));
        } else {
            tvCompanyPlatformName.setText("");
        }
    }

    private void toggle(View view) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 相机和存储权限已有时由 CompanyCreatePermissions 调用：为点中的控件拍照或从相册选图
     */
    void startScan(View view) {
        // The id is remembered because the picked image comes back later through onActivityResult,
        // which no longer has the view.
        pickingViewId = view.getId();
        new PopupMenu(new String[]{"拍照", "从相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String item) {
                // Position 1 opens the album picker; any other position takes a photo, whose path
                // is later read from PhotoPickerManager.
                if (position == 1) {
                    Intent intent = new Intent(CompanyCreateActivity.this, PhotoPickerActivity.class);
                    intent.putExtra(PhotoPickerActivity.KEY_TAG, "tag");
                    startActivityForResult(intent, REQUEST_PICK_PHOTO);
                } else {
                    PhotoPickerManager.getInstance().takePhoto(REQUEST_TAKE_PHOTO);
                }
            }
        }).show(view);
    }

    void showCameraRationale(final GrantableRequest request) {
        // Not cancelable, so the dialog ends only through proceed or cancel on the request.
        new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false).setMessage("使用此功能需要打开照相机和存储权限").show();
    }

    void onCameraDenied() {
        // Shows a toast and starts no pick.
        ToastUtils2.showToast("没有相机和存储权限，无法选择图片");
    }

    void onCameraNeverAskAgain() {
        new AlertDialog.Builder(this).setTitle("权限申请")
                .setMessage("当前App需要申请相机和存储权限,需要打开设置页面么?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page, where the user can grant the
                        // permissions by hand; declining just closes the dialog.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CompanyCreatePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Four independent checks, each matching its own request and result code, so an unrelated
     * result falls through all of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择公司地址
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == EditAddressActivity.REQUEST_CODE_ADDRESS && data != null) {
            // Needs both the address screen's own result code and non-null data; the label joins
            // the two parts directly.
            addressPart1 = data.getStringExtra("address_part1");
            addressPart2 = data.getStringExtra("address_part2");
            tvCompanyAddressName.setText(addressPart1 + addressPart2);
            tvCompanyAddressName.setTextColor(ContextCompat.getColor(this, R.color.text_common_color));
        }
        //平台店铺
        if (requestCode == REQUEST_VENDOR_SHOP && resultCode == PlatformShopAddActivity.RESULT_CODE_FROM_ADD_VENDOR && data != null && data.getExtras() != null) {
            // An absent shop list resets to an empty list rather than null, so vendorShops is
            // never null when submit serializes it.
            List<PlatformShop> shops = (List<PlatformShop>) data.getExtras().getSerializable("vendor_shop");
            vendorShops = shops == null ? new ArrayList<PlatformShop>() : shops;
            showVendorShops();
        }
        //拍照
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The camera result carries no data here; the photo path is read back from
            // PhotoPickerManager.
            onImagePicked(PhotoPickerManager.getInstance().getPhotoPath());
        }
        //相册
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED && data != null && data.getExtras() != null) {
            // The album path arrives in the result extras under KEY_PHOTO_PATH.
            onImagePicked(data.getExtras().getString(PhotoPickerActivity.KEY_PHOTO_PATH));
        }
    }

    /**
     * description: 显示选中的本地图片并上传，上传后的地址按控件记下
     */
    private void onImagePicked(String imagePath) {
        // An empty path changes nothing, keeping the earlier image and URL.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // Copied to a final local so the upload callback writes the URL for the control that
        // started this upload, even if another pick changes pickingViewId in the meantime.
        final int viewId = pickingViewId;
        // The logo shows as a circle in its own view; every other id is a certificate ImageView,
        // so findViewById returns the preview target itself.
        if (viewId == R.id.llCreateCompanyLogo) {
            ImageLoader.getInstance().setCircleImg(this, cvCompanyLogo, imagePath);
            tvCompanyLogoHint.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) findViewById(viewId);
            ImageLoader.getInstance().load(this, imageView, imagePath);
        }
        // The preview shows at once, but the URL field changes only after the upload reports a
        // path.
        List<File> files = new ArrayList<>();
        files.add(new File(imagePath));
        ImageUploader.getInstance().setShowDialog(true).upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(List<String> imagePaths) {
                // On an empty upload result the old URL stays while the preview already shows the
                // new image, hence the toast asking for a new pick.
                if (imagePaths == null || imagePaths.size() == 0) {
                    ToastUtils2.showToast("图片上传失败，请重新选择");
                    return;
                }
                String url = imagePaths.get(0);
                if (viewId == R.id.llCreateCompanyLogo) {
                    logoUrl = url;
                } else if (viewId == R.id.identityBusinessLicense) {
                    businessLicenseUrl = url;
                    // A fresh upload hides that image's rejection reason.
                    tvBusinessRejectedReason.setVisibility(View.GONE);
                } else if (viewId == R.id.identityAccountPermission) {
                    accountPermissionUrl = url;
                    tvPermissionRejectedReason.setVisibility(View.GONE);
                } else if (viewId == R.id.identityEnterpriseCertification) {
                    enterpriseCertificationUrl = url;
                    tvCertificationRejectedReason.setVisibility(View.GONE);
                }
            }
        }, files);
    }

    /**
     * description: 校验并提交公司资料
     */
    private void submit() {
        // Checks run in form order and stop at the first missing item with a toast: name,
        // products, type, address, legal person, business licence, then the permission for the
        // normal type only. Logo, phone, email, size and channels are optional.
        String companyName = tvShowCompanyName.getText().toString().trim();
        String legalPerson = tvCompanyPersonName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils2.showToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(categoryIds)) {
            ToastUtils2.showToast("请选择主营产品");
            return;
        }
        if (TextUtils.isEmpty(sellerType)) {
            ToastUtils2.showToast("请选择公司类型");
            return;
        }
        if (TextUtils.isEmpty(addressPart1)) {
            ToastUtils2.showToast("请选择公司地址");
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            ToastUtils2.showToast("请输入公司法人");
            return;
        }
        if (TextUtils.isEmpty(businessLicenseUrl)) {
            ToastUtils2.showToast("请上传营业执照");
            return;
        }
        if (certificateType == CERTIFICATE_NORMAL && TextUtils.isEmpty(accountPermissionUrl)) {
            ToastUtils2.showToast("请上传开户许可证");
            return;
        }

        // An empty size selection sends an empty string; with several checked, the last one wins.
        String teamTypeId = "";
        for (ChannelOption size : companySizes) {
            if (size.isCheck()) {
                teamTypeId = String.valueOf(size.getValue());
            }
        }
        // Checked channel values are OR-ed into one mask, so values 1 and 4 give 5; with no
        // channel checked an empty string is sent instead of 0.
        int saleChannels = 0;
        for (ChannelOption channel : salesChannels) {
            if (channel.isCheck()) {
                saleChannels |= channel.getValue();
            }
        }

        //证件：类型和图片地址各自逗号分隔
        StringBuilder contentTypes = new StringBuilder(CONTENT_BUSINESS_LICENSE);
        // Content types and URLs are joined in the same order so their positions pair up. The
        // normal type with an enterprise certificate gives "8,32,64" and three URLs; multi-in-one
        // alone gives "8" and one URL.
        StringBuilder fileUrls = new StringBuilder(businessLicenseUrl);
        if (certificateType == CERTIFICATE_NORMAL) {
            contentTypes.append(",").append(CONTENT_ACCOUNT_PERMISSION);
            fileUrls.append(",").append(accountPermissionUrl);
        }
        if (!TextUtils.isEmpty(enterpriseCertificationUrl)) {
            contentTypes.append(",").append(CONTENT_ENTERPRISE_CERTIFICATION);
            fileUrls.append(",").append(enterpriseCertificationUrl);
        }
        // All certificates go into a single AuthInfo whose auth_type is the licence type, 1 or 3.
        AuthInfo authInfo = new AuthInfo();
        authInfo.setAuth_type(certificateType);
        authInfo.setAuth_content_type_item(contentTypes.toString());
        authInfo.setAuth_file_url(fileUrls.toString());
        List<AuthInfo> authInfos = new ArrayList<>();
        authInfos.add(authInfo);

        // The seller id is sent only when editing, so a create sends an empty id; null optional
        // fields such as the logo and address part2 go out as empty strings.
        ApiRequests.postRequest(ApiManager.getInstance().getCreateCompanyUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, fromEditCompany && sellerId != null ? sellerId : "")
                .params(ParamKeys.SELLER_NAME, companyName)
                .params(ParamKeys.LOGO_URL, logoUrl == null ? "" : logoUrl)
                .params(ParamKeys.CATE_IDS, categoryIds)
                .params("seller_type", sellerType)
                .params("team_type_id", teamTypeId)
                .params("sale_channels_id", saleChannels == 0 ? "" : String.valueOf(saleChannels))
                .params(ParamKeys.ADDRESS_PART1, addressPart1)
                .params(ParamKeys.ADDRESS_PART2, addressPart2 == null ? "" : addressPart2)
                .params(ParamKeys.TEL_NO, tvCompanyPhoneName.getText().toString().trim())
                .params(ParamKeys.EMAIL_ADDRESS, tvCompanyEmailName.getText().toString().trim())
                .params("legal_person", legalPerson)
                .params(ParamKeys.VENDOR_SHOP_INFO, AppContextHolder.toJson(vendorShops))
                .params(ParamKeys.AUTH_INFO, AppContextHolder.toJson(authInfos))
                .execute(new JsonCallback<BaseResponse>(this) {
                    @Override
                    protected void onDataSuccess(BaseResponse response, Call call) {
                        // Success reports RESULT_OK to the caller and closes the form; both error
                        // paths keep the form open for another try.
                        ToastUtils2.showToast(fromEditCompany ? "公司资料已提交审核" : "公司已创建，等待审核");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onServerError(int errCode, String msg, Call call) {
                        // Uses the server's message when there is one.
                        ToastUtils2.showToast(TextUtils.isEmpty(msg) ? "提交失败" : msg);
                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {
                        ToastUtils2.showToast("提交失败，请检查网络");
                    }
                });
    }

    /**
     * Every clickable control of the form shares this listener; a view id with no case does
     * nothing.
     */
    private class CreateClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            // The four image controls go through the permission check with the clicked view passed
            // along for the later pick.
            switch (v.getId()) {
                case R.id.llCreateCompanyLogo:
                case R.id.identityBusinessLicense:
                case R.id.identityAccountPermission:
                case R.id.identityEnterpriseCertification:
                    CompanyCreatePermissions.showWithPermissionCheck(CompanyCreateActivity.this, v);
                    break;
                case R.id.llCreateManagementIndustry:
                    drawerLayoutCompany.openDrawer(Gravity.END);
                    break;
                case R.id.llCreateCompanyType:
                    toggle(rvCompanyTypeLitView);
                    break;
                case R.id.llCreateCompanySize:
                    toggle(rvCompanySizeLitView);
                    break;
                case R.id.llCreateCompanySalesChannel:
                    toggle(rvInnerSalesChannel);
                    break;
                case R.id.llCreateCompanyAddress:
                    startActivityForResult(new Intent(CompanyCreateActivity.this, EditAddressActivity.class)
                            .putExtra("edit_address_part1", addressPart1)
                            .putExtra("edit_address_part2", addressPart2), REQUEST_EDIT_ADDRESS);
                    break;
                case R.id.llCreateCompanyPlatform:
                    // The current shops travel to the editor, and the edited list comes back under
                    // vendor_shop.
                    startActivityForResult(new Intent(CompanyCreateActivity.this, PlatformShopAddActivity.class)
                            .putExtra("vendor_shop_skip", (Serializable) vendorShops), REQUEST_VENDOR_SHOP);
                    break;
                case R.id.llCreateUploadCertificate:
                    new PopupMenu(new String[]{"多证合一营业执照", "普通营业执照"}, new SelectAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String item) {
                            // Position 1 picks the normal licence and any other position the
                            // multi-in-one licence; the display updates at once.
                            certificateType = position == 1 ? CERTIFICATE_NORMAL : CERTIFICATE_MULTI_IN_ONE;
                            showCertificateType();
                        }
                    }).show(v);
                    break;
                case R.id.identityCommit:
                    submit();
                    break;
            }
        }
    }

    /**
     * 公司类型（单选）
     */
    private class TypeAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(createOptionView(parent));
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            // Highlights the row whose value equals sellerType. A click sets the type, updates the
            // label, collapses the list and rebinds all rows so the highlight moves.
            final SellerTypeResponse.SellerTypeInfo typeInfo = companyTypes.get(position);
            holder.bind(typeInfo.getName(), typeInfo.getValue() != null && typeInfo.getValue().equals(sellerType));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sellerType = typeInfo.getValue();
                    tvCompanyTypeName.setText(typeInfo.getName());
                    rvCompanyTypeLitView.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return companyTypes == null ? 0 : companyTypes.size();
        }
    }

    /**
     * 公司规模（单选）和销售渠道（多选）
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        /**
         * The same list object as companySizes or salesChannels, so check changes made here are
         * what the labels and submit read.
         */
        private List<ChannelOption> options;
        private boolean multiple;

        OptionAdapter(List<ChannelOption> options, boolean multiple) {
            this.options = options;
            this.multiple = multiple;
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(createOptionView(parent));
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, final int position) {
            holder.bind(options.get(position).getName(), options.get(position).isCheck());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multiple mode toggles one option and refreshes the channel label. Single
                    // mode checks only the clicked option, refreshes the size label and collapses
                    // the size list, which ties single mode to the size list.
                    if (multiple) {
                        options.get(position).setCheck(!options.get(position).isCheck());
                        showSalesChannels();
                    } else {
                        for (int i = 0; i < options.size(); i++) {
                            options.get(i).setCheck(i == position);
                        }
                        showCompanySize();
                        rvCompanySizeLitView.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return options == null ? 0 : options.size();
        }
    }

    private TextView createOptionView(ViewGroup parent) {
        TextView optionView = new TextView(parent.getContext());
        // 12dp converted to pixels for this screen, with the left padding doubled: at density 2.0
        // that is 24px top, right and bottom and 48px left.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        optionView.setPadding(padding * 2, padding, padding, padding);
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        optionView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return optionView;
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {

        OptionViewHolder(View itemView) {
            super(itemView);
        }

        void bind(String name, boolean checked) {
            TextView optionView = (TextView) itemView;
            optionView.setText(name);
            // Selected rows use red_7 and the others the common text colour; the colour is set on
            // every bind because rows are recycled.
            optionView.setTextColor(ContextCompat.getColor(itemView.getContext(), checked ? R.color.red_7 : R.color.text_common_color));
        }
    }
}
