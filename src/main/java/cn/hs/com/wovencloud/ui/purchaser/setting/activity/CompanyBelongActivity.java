/*
 * Shows one of two screens, picked by an intent flag: a certification entry screen whose two rows
 * open the join-company and create-company screens, or a company detail screen. In detail mode,
 * initUiAndListener starts a chain of requests. The seller detail request, keyed by the seller id
 * extra, leads to the seller type request, and both results go to showCompanyInfo, which fills the
 * views. showCompanyInfo also starts a user profile request that sets managerFlag. The click
 * listener later reads managerFlag, fromEditCompany and company to decide which popup menu items
 * to offer.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.app.framework.widget.popwindow.PopupMenu;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The base class supplies the layout, title and UI-setup hooks that this activity overrides. The
 * fields below serve only detail mode and stay null in certificate mode, because they are looked
 * up only on the detail branch of initUiAndListener.
 */
public class CompanyBelongActivity extends BaseSwipeBackActivity {

    /**
     * Holds the first entry of the seller detail list. It stays null until showCompanyInfo
     * receives a non-empty list, and is then read by the platform shop click and by the edit menu
     * item.
     */
    private SellerDetail company;

    /**
     * This name comes from the intent extra and is shown as the company name in place of any name
     * in the seller detail.
     */
    private String companyName;

    private CircleView companyLogo;

    private TextView companyNameView;
    private TextView industryNameView;
    private TextView companyTypeView;
    private TextView companySizeView;
    private TextView companyAddressView;
    private TextView companyPhoneView;
    private TextView companyEmailView;
    private TextView legalPersonView;
    private TextView managementChannelView;

    private LinearLayout platformShopLayout;

    private LinearLayout licenseAreaLayout;
    private LinearLayout certificateAreaLayout;

    private ImageView identityFrontImage;
    private ImageView identityBackImage;
    private ImageView businessLicenseImage;
    private ImageView accountPermissionImage;
    private ImageView enterpriseCertImage;

    private LinearLayout applyJoinLayout;
    private LinearLayout createCompanyLayout;

    /**
     * This is the only view bound through the generated binding class; every other view is looked
     * up with findViewById.
     */
    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;

    private ImageView infoArrow0;
    private ImageView infoArrow1;
    private ImageView infoArrow2;
    private ImageView infoArrow3;
    private ImageView infoArrow4;
    private ImageView infoArrow5;
    private ImageView infoArrow6;
    private ImageView infoArrow7;
    private ImageView infoArrow8;
    private ImageView infoArrow9;

    /**
     * Set in initContentView, it decides the layout, the toolbar title and which branch of
     * initUiAndListener runs.
     */
    private boolean isCertificateMode = true;

    private ImageView shopAuthImage;
    private ImageView identityAuthImage;
    private ImageView enterpriseAuthImage;
    private ImageView weixinAuthImage;
    private ImageView noAuthImage;

    /**
     * Stays empty until the user profile request succeeds, so until then the switch menu offers
     * only the switch-company item.
     */
    private String managerFlag = "";

    /**
     * The false default is replaced in initUiAndListener, where a missing extra reads as true.
     */
    private boolean fromEditCompany = false;

    /**
     * Counts auth entries whose status is non-empty and not "1". Entries with an empty status are
     * counted neither way. With three entries, two "0" and one empty, the count is 2, not 3, so
     * the no-auth badge stays hidden.
     */
    private int unauthorizedCount = 0;

    @Override
    protected int initContentView() {
        // The flag is read here because setToolBar and initUiAndListener both branch on it. A
        // missing extra means certificate mode.
        isCertificateMode = getIntent().getBooleanExtra(ParamKeys.KEY_CERTIFICATE_MODE, true);
        return isCertificateMode ? R.layout.activity_company_certificate : R.layout.activity_company_belong;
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
    protected void setToolBar(boolean backOnclick, String title) {
        // The title depends only on the mode; the passed-in title is ignored.
        if (isCertificateMode) {
            super.setToolBar(backOnclick, "认证公司");
        } else {
            super.setToolBar(backOnclick, "公司详情");
        }
    }

    @Override
    protected boolean isNeedReturnRefresh() {
        return true;
    }

    @Override
    protected void initUiAndListener(Bundle state) {
        companyName = getIntent().getStringExtra(ParamKeys.KEY_COMPANY_NAME);
        // When the extra is absent this defaults to true, so only an explicit false withholds the
        // edit item from managers.
        fromEditCompany = getIntent().getBooleanExtra("tag_from_edit_company", true);

        if (isCertificateMode) {
            // Certificate mode needs only the two action rows; none of the detail views are looked
            // up.
            applyJoinLayout = (LinearLayout) findViewById(R.id.llApplyJoinCompany);
            createCompanyLayout = (LinearLayout) findViewById(R.id.llCreateCompany);

            // Each row gets its own ClickListener instance, which dispatches on the clicked view's
            // id.
            applyJoinLayout.setOnClickListener(new ClickListener());
            createCompanyLayout.setOnClickListener(new ClickListener());
        } else {
            TextView tvCompanyNameShow = (TextView) findViewById(R.id.tvCompanyNameShow);
            TextView tvCompanyTypeShow = (TextView) findViewById(R.id.tvCompanyTypeShow);
            TextView tvCompanyAddressShow = (TextView) findViewById(R.id.tvCompanyAddressShow);
            TextView tvCompanyPersonShow = (TextView) findViewById(R.id.tvCompanyPersonShow);

            // These lines overwrite the row labels of the detail layout at runtime.
            tvCompanyNameShow.setText("公司名称");
            tvCompanyTypeShow.setText("公司类型");
            tvCompanyAddressShow.setText("公司地址");
            tvCompanyPersonShow.setText("公司法人");

            companyLogo = (CircleView) findViewById(R.id.ivCompanyLogo);
            companyNameView = (TextView) findViewById(R.id.tvCompanyName);
            industryNameView = (TextView) findViewById(R.id.tvIndustryName);
            companyTypeView = (TextView) findViewById(R.id.tvCompanyType);
            companySizeView = (TextView) findViewById(R.id.tvCompanySize);
            companyAddressView = (TextView) findViewById(R.id.tvCompanyAddress);
            companyPhoneView = (TextView) findViewById(R.id.tvCompanyPhone);
            companyEmailView = (TextView) findViewById(R.id.tvCompanyEmail);
            legalPersonView = (TextView) findViewById(R.id.tvCompanyLegalPerson);
            managementChannelView = (TextView) findViewById(R.id.tvManagementChannel);

            platformShopLayout = (LinearLayout) findViewById(R.id.llPlatformShop);

            licenseAreaLayout = (LinearLayout) findViewById(R.id.llLicenseArea);
            certificateAreaLayout = (LinearLayout) findViewById(R.id.llCertificateArea);

            identityFrontImage = (ImageView) findViewById(R.id.identityCertificateFront);
            identityBackImage = (ImageView) findViewById(R.id.identityCertificateBehind);
            businessLicenseImage = (ImageView) findViewById(R.id.identityBusinessLicense);
            accountPermissionImage = (ImageView) findViewById(R.id.identityAccountPermission);
            enterpriseCertImage = (ImageView) findViewById(R.id.identityEnterpriseCertification);

            shopAuthImage = (ImageView) findViewById(R.id.ivAuthDianpu);
            identityAuthImage = (ImageView) findViewById(R.id.ivAuthShenfen);
            enterpriseAuthImage = (ImageView) findViewById(R.id.ivAuthQiYe);
            weixinAuthImage = (ImageView) findViewById(R.id.ivAuthWeixin);
            noAuthImage = (ImageView) findViewById(R.id.ivAuthNo);


            infoArrow0 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow0);
            infoArrow1 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow1);
            infoArrow2 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow2);
            infoArrow3 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow3);
            infoArrow4 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow4);
            infoArrow5 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow5);
            infoArrow6 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow6);
            infoArrow7 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow7);
            infoArrow8 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow8);
            infoArrow9 = (ImageView) findViewById(R.id.ivShowCompanyInfoArrow9);

            // The switch icon is shown only in detail mode, and every row arrow is hidden.
            ivSwitchOption.setVisibility(View.VISIBLE);

            infoArrow0.setVisibility(View.GONE);
            infoArrow1.setVisibility(View.GONE);
            infoArrow2.setVisibility(View.GONE);
            infoArrow3.setVisibility(View.GONE);
            infoArrow4.setVisibility(View.GONE);
            infoArrow5.setVisibility(View.GONE);
            infoArrow6.setVisibility(View.GONE);
            infoArrow7.setVisibility(View.GONE);
            infoArrow8.setVisibility(View.GONE);
            infoArrow9.setVisibility(View.GONE);

            ivSwitchOption.setOnClickListener(new ClickListener());

            // Starts the request chain that later fills every detail view.
            getDefaultIconId();
        }
    }

    /**
     * Posts the seller id extra to the seller detail endpoint. On success it posts a seller type
     * request with a fixed mask and flag, then hands both lists to showCompanyInfo. Nesting the
     * second request guarantees both lists exist before the views are filled. The server-error and
     * failure handlers of both requests are empty, so on any failure the views keep their layout
     * contents.
     */
    private void getDefaultIconId() {
        final String mSellerId = getIntent().getStringExtra("mSellerId");
        String url = ApiManager.getInstance().getSellerDetailUrl();

        PostRequest postRequest = ApiRequests.postRequest(url).params("seller_id", mSellerId);
        postRequest.execute(new JsonCallback<List<SellerDetail>>(CompanyBelongActivity.this) {
            @Override
            protected void onDataSuccess(final List<SellerDetail> sellerDetailResponse, Call call) {
                String url = ApiManager.getInstance().getSellerTypeUrl();
                PostRequest postRequest = ApiRequests.postRequest(url)
                        .params(ParamKeys.PARAM_TYPE_MASK, "16777216")
                        .params(ParamKeys.PARAM_TYPE_FLAG, "1");
                postRequest.execute(new JsonCallback<SellerTypeResponse>(CompanyBelongActivity.this) {
                    @Override
                    protected void onDataSuccess(SellerTypeResponse sellerTypeResponse, Call call) {
                        showCompanyInfo(sellerDetailResponse, sellerTypeResponse.getSeller_type_info());
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onServerError(int errCode, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestFailed(Call call, Response response, Exception e) {

                    }
                });
            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }

            @Override
            protected void onServerError(int errCode, String msg, Call call) {

            }

            @Override
            protected void onRequestFailed(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * Fills the detail views from the first seller detail entry and the seller type list. The user
     * profile request it starts is not awaited, so the view filling goes on at once and
     * managerFlag is set whenever that response arrives.
     */
    private void showCompanyInfo(List<SellerDetail> sellerDetailResponse, final List<SellerTypeResponse.SellerTypeInfo> sellerTypeList) {
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(this) {
            @Override
            protected void onDataSuccess(UserProfile userProfile, Call call) {
                // The identify code from the profile is stored in app preferences under
                // "identify_code".
                PreferenceHelper.getInstance(Core.getInstance().getContext()).putString("identify_code", userProfile.getIdentify_code());
                // Appending "" turns is_manager into a string, so the menu's comparison with "1"
                // works the same whatever type the getter returns.
                managerFlag = userProfile.getIs_manager() + "";
            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }

            @Override
            protected void onServerError(int errCode, String msg, Call call) {

            }

            @Override
            protected void onRequestFailed(Call call, Response response, Exception e) {

            }
        });

        // An empty detail list leaves every view unfilled and company null.
        if (sellerDetailResponse.isEmpty()) {
            return;
        }
        company = sellerDetailResponse.get(0);
        ImageLoader.getInstance().setCircleImg(this, companyLogo, company.getSmall_logo_url());

        companyNameView.setText(companyName);

        StringBuilder stringBuilder = new StringBuilder();
        // Each category name is prefixed with "/". For categories A and B this builds "/A/B", and
        // substring(1) then gives "A/B", which goes into the industry string resource.
        for (int i = 0; company.getCate_sys_info() != null && i < company.getCate_sys_info().size(); i++) {
            stringBuilder.append("/").append(company.getCate_sys_info().get(i).getCate_name());
        }
        // The size check keeps substring(1) from running on an empty builder, which would throw.
        String industryName = company.getCate_sys_info() != null && company.getCate_sys_info().size() > 0 ? getString(R.string.string_industry_name_value, stringBuilder.toString().substring(1)) : "";
        industryNameView.setText(industryName);

        // Each entry with status "1" shows the badge whose name it matches; names that match no
        // badge show nothing. Entries with any other non-empty status add to unauthorizedCount.
        if (company.getAuth_type_info() != null && company.getAuth_type_info().size() > 0) {
            for (int i = 0; i < company.getAuth_type_info().size(); i++) {
                if (!TextUtils.isEmpty(company.getAuth_type_info().get(i).getStatus())) {
                    if (company.getAuth_type_info().get(i).getStatus().equals("1")) {
                        if (company.getAuth_type_info().get(i).getName().equals("企业认证")) {
                            enterpriseAuthImage.setVisibility(View.VISIBLE);
                        }
                        if (company.getAuth_type_info().get(i).getName().equals("实名认证")) {
                            identityAuthImage.setVisibility(View.VISIBLE);
                        }
                        if (company.getAuth_type_info().get(i).getName().equals("店铺认证")) {
                            shopAuthImage.setVisibility(View.VISIBLE);
                        }
                        if (company.getAuth_type_info().get(i).getName().equals("微信认证")) {
                            weixinAuthImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        unauthorizedCount++;
                    }
                }
            }
            // The no-auth badge appears only when every entry had a non-empty status other than
            // "1".
            if (unauthorizedCount == company.getAuth_type_info().size()) {
                noAuthImage.setVisibility(View.VISIBLE);
            }
        } else {
            noAuthImage.setVisibility(View.VISIBLE);
        }

        // Starts from the seller's own type name, or "" if it is empty. Any type-list entry whose
        // value equals seller_type replaces it, and the last match wins.
        String sysType = TextUtils.isEmpty(company.getSeller_type_name()) ? "" : company.getSeller_type_name();
        for (int i = 0; i < sellerTypeList.size(); i++) {
            if (company.getSeller_type().equals(sellerTypeList.get(i).getValue())) {
                sysType = sellerTypeList.get(i).getName();
            }
        }
        String companyType = sysType;

        companyTypeView.setText(companyType);

        if (!TextUtils.isEmpty(company.getTeam_type_id())) {
            // Team type ids 1 to 4 map to size labels. Any other number gives null, which setText
            // shows as empty text.
            String name = getTeamTypeName(Integer.parseInt(company.getTeam_type_id()));
            companySizeView.setText(name);
        }

        // The two address parts are joined with no separator.
        String address = company.getAddress_part1() + company.getAddress_part2();
        String companyAddress = getString(R.string.string_company_address_value, address);
        companyAddressView.setText(companyAddress);

        String phone = company.getTel_no();
        String companyPhone = getString(R.string.string_company_phone_value, phone);
        companyPhoneView.setText(companyPhone);

        String email = company.getEmail_address();
        String companyEmail = getString(R.string.string_company_email_value, email);
        companyEmailView.setText(companyEmail);

        String legalPerson = company.getLegal_person();
        String companyLegalPerson = getString(R.string.string_company_legal_person_value, legalPerson);
        legalPersonView.setText(companyLegalPerson);

        String managementChannel = getString(R.string.string_management_channel_value, company.getSale_channels_name());
        // Every comma in the formatted string, including any in the resource text, becomes a
        // slash, so "A,B" shows as "A/B".
        managementChannelView.setText(managementChannel.replace(",", "/"));

        // Opens the shop list with the vendor shop list passed as a Serializable extra.
        platformShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyBelongActivity.this, PlatformShopListActivity.class);
                intent.putExtra("vendor_shop", (Serializable) company.getVendor_shop_info());
                startActivity(intent);
            }
        });

        // Every iteration sets the visibility of both areas, so the last auth entry decides
        // whether the license area or the certificate area stays visible.
        for (int i = 0; i < company.getSeller_auth_info().size(); i++) {
            // Auth type "16" shows the identity card images (first item front, others back)
            if (company.getSeller_auth_info().get(i).getAuth_type().equals("16")) {
                licenseAreaLayout.setVisibility(View.GONE);
                certificateAreaLayout.setVisibility(View.VISIBLE);

                // Item 0 fills the front image. Each later item reloads the back image, so with
                // three items the third one ends up on the back.
                for (int j = 0; j < company.getSeller_auth_info().get(i).getAuth_item_info().size(); j++) {
                    if (j == 0) {
                        String file_url = company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, identityFrontImage, file_url);
                    } else {
                        String file_url = company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, identityBackImage, file_url);
                    }
                }
            } else {
                licenseAreaLayout.setVisibility(View.VISIBLE);
                certificateAreaLayout.setVisibility(View.GONE);

                for (int j = 0; j < company.getSeller_auth_info().get(i).getAuth_item_info().size(); j++) {
                    // Content type "8" loads businessLicenseImage, "64" loads enterpriseCertImage,
                    // and any other value loads accountPermissionImage. A later item of the same
                    // kind replaces an earlier one.
                    if (company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_content_type_item().equals("8")) {
                        String file_url = company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, businessLicenseImage, file_url);
                    } else if (company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_content_type_item().equals("64")) {
                        String file_url = company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, enterpriseCertImage, file_url);
                    } else {
                        String file_url = company.getSeller_auth_info().get(i).getAuth_item_info().get(j).getAuth_file_url();
                        ImageLoader.getInstance().setHttpsImage(this, accountPermissionImage, file_url);
                    }
                }
            }
        }
    }

    /**
     * Maps the numeric team type to a size label. Values outside 1 to 4 return null.
     */
    private String getTeamTypeName(int teamType) {
        String teamTypeName = null;

        switch (teamType) {
            case 1:
                teamTypeName = "1-10人企业";
                break;
            case 2:
                teamTypeName = "11-50人企业";
                break;
            case 3:
                teamTypeName = "51-300人企业";
                break;
            case 4:
                teamTypeName = "300人以上企业";
                break;
        }

        return teamTypeName;
    }

    /**
     * One click handler serves the join and create rows in certificate mode and the switch icon in
     * detail mode, dispatching on the view id.
     */
    private class ClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.llApplyJoinCompany:
                    startActivity(new Intent(CompanyBelongActivity.this, CompanyApplyJoinActivity.class));
                    break;
                case R.id.llCreateCompany:
                    startActivity(new Intent(CompanyBelongActivity.this, CompanyCreateActivity.class));
                    break;
                case R.id.ivSwitchOption:
                    // Only when the profile marks the user as manager ("1") and fromEditCompany is
                    // true does the menu get a second, edit item.
                    if (managerFlag.equals("1") && fromEditCompany) {
                        PopupMenu menu = new PopupMenu(new String[]{"切换公司", "编辑"}, new SelectAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int index, String item) {
                                // Index 1 is the edit item. It opens the create screen in edit
                                // mode with the current company as a serializable extra, and index
                                // 0 opens the switch screen.
                                if (index == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("company_detail_info", company);

                                    startActivity(new Intent(CompanyBelongActivity.this, CompanyCreateActivity.class)
                                            .putExtra("tag_from_edit_company", true).putExtras(bundle));
                                } else {
                                    startActivity(new Intent(CompanyBelongActivity.this, CompanySwitchActivity.class));
                                }
                            }
                        });
                        menu.showBelow(v);
                    } else {
                        // Without manager rights, or before the profile arrives, only the
                        // switch-company item is offered.
                        PopupMenu menu = new PopupMenu(new String[]{"切换公司"}, new SelectAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int index, String item) {
                                if (index == 0) {
                                    startActivity(new Intent(CompanyBelongActivity.this, CompanySwitchActivity.class));
                                }
                            }
                        });
                        menu.showBelow(v);
                    }
                    break;
            }
        }
    }

}
