/*
 * Shows the profile of a company or an individual. The choice comes from the "is_individual"
 * intent extra, which sets the toolbar title and decides whether any data is loaded. For a
 * company, two requests are chained: seller info first, then the seller-type list, and only when
 * both succeed does showCompanyInfo fill the views. showCompanyInfo takes the first seller and
 * shows its logo, name, industries, verification badges, type, size, contact details and sales
 * channels. It also makes the platform-shop row open the shop list.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PlatformShopListActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMCompanyDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivCompanyLogo)
    CircleView ivCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvIndustryName)
    TextView tvIndustryName;
    @BindView(R.id.ivAuthQiYe)
    ImageView ivAuthQiYe;
    @BindView(R.id.ivAuthShenfen)
    ImageView ivAuthShenfen;
    @BindView(R.id.ivAuthDianpu)
    ImageView ivAuthDianpu;
    @BindView(R.id.ivAuthWeixin)
    ImageView ivAuthWeixin;
    @BindView(R.id.ivAuthNo)
    ImageView ivAuthNo;
    @BindView(R.id.tvCompanyType)
    TextView tvCompanyType;
    @BindView(R.id.tvCompanySize)
    TextView tvCompanySize;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyPhone)
    TextView tvCompanyPhone;
    @BindView(R.id.tvCompanyEmail)
    TextView tvCompanyEmail;
    @BindView(R.id.tvCompanyLegalPerson)
    TextView tvCompanyLegalPerson;
    @BindView(R.id.tvManagementChannel)
    TextView tvManagementChannel;
    @BindView(R.id.llPlatformShop)
    LinearLayout llPlatformShop;

    /**
     * Read from the intent, defaulting to false. When true, no request is made and the views stay
     * as the layout defines them.
     */
    private boolean isIndividual;
    /**
     * Counts verification entries whose status is non-empty and not "1". When this count equals
     * the size of the list, the "not verified" badge is shown.
     */
    private int unverifiedAuthCount = 0;
    /**
     * Kept as a field so the platform-shop click listener can read the vendor shop list after
     * showCompanyInfo has returned.
     */
    private SellerDetail seller;

    @Override
    protected int initContentView() {
        return R.layout.activity_imcompany_detail;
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
    protected void setToolBar(boolean isSetToolbar, String title) {
        // The passed-in title is ignored. The title is chosen only by isIndividual.
        super.setToolBar(isSetToolbar, isIndividual ? "个人资料" : "公司详情");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        isIndividual = getIntent().getBooleanExtra("is_individual", false);
        if (!isIndividual) {
            getDefaultIconId();
        }
    }

    private void getDefaultIconId() {
        // The seller to display comes from the "company_seller_id" intent extra.
        String sellerId = getIntent().getStringExtra("company_seller_id");
        ApiRequests.postRequest(ApiManager.getInstance().getSellerInfoUrl())
                .params("seller_id", sellerId)
                .execute(new JsonCallback<List<SellerDetail>>(this) {

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    // Both chained requests run without a loading indicator.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onResult(final List<SellerDetail> sellers, Call call) {
                        // Runs only after seller info succeeds, and carries the sellers into its
                        // callback through the closure. Its SELLER_ID and TYPE_FLAG values are
                        // fixed and do not depend on the shown company.
                        ApiRequests.postRequest(ApiManager.getInstance().getSellerTypeUrl())
                                .params(ParamKeys.SELLER_ID, "16777216")
                                .params(ParamKeys.TYPE_FLAG, "1")
                                .execute(new JsonCallback<SellerTypeResponse>(IMCompanyDetailActivity.this) {
                                    @Override
                                    protected void onResult(SellerTypeResponse data, Call call) {
                                        showCompanyInfo(sellers, data.getSeller_type_info());
                                    }

                                    @Override
                                    protected void onFailure(int code, String msg, Call call) {

                                    }

                                    @Override
                                    protected void onRequestError(Call call, Response response, Exception e) {

                                    }

                                    @Override
                                    protected boolean isShowLoading() {
                                        return false;
                                    }
                                });
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    private void showCompanyInfo(List<SellerDetail> data, List<SellerTypeResponse.SellerTypeInfo> typeInfoList) {
        // Only the first seller in the list is shown; an empty list leaves the views unfilled.
        if (data.isEmpty()) {
            return;
        }
        seller = data.get(0);
        ImageLoader.getInstance().loadImage(this, ivCompanyLogo, data.get(0).getSmall_logo_url());
        tvCompanyName.setText(seller.getSeller_name());
        StringBuilder stringBuilder = new StringBuilder();
        // The null check sits in the loop condition, so a missing category list leaves the text
        // empty. Names are joined with no separator, so "A" and "B" give "AB".
        for (int i = 0; seller.getCate_sys_info() != null && i < seller.getCate_sys_info().size(); i++) {
            stringBuilder.append(seller.getCate_sys_info().get(i).getCate_name());
        }
        tvIndustryName.setText(getString(R.string.string_industry_name_value, stringBuilder.toString()));
        if (seller.getAuth_type_info() != null && seller.getAuth_type_info().size() > 0) {
            for (int i = 0; i < seller.getAuth_type_info().size(); i++) {
                // A status of "1" counts as verified, and the badge is chosen by an exact match on
                // the name. A non-empty status other than "1" counts as unverified.
                if (!TextUtils.isEmpty(seller.getAuth_type_info().get(i).getStatus())) {
                    if (seller.getAuth_type_info().get(i).getStatus().equals("1")) {
                        if (seller.getAuth_type_info().get(i).getName().equals("企业认证")) {
                            ivAuthQiYe.setVisibility(View.VISIBLE);
                        }
                        if (seller.getAuth_type_info().get(i).getName().equals("实名认证")) {
                            ivAuthShenfen.setVisibility(View.VISIBLE);
                        }
                        if (seller.getAuth_type_info().get(i).getName().equals("店铺认证")) {
                            ivAuthDianpu.setVisibility(View.VISIBLE);
                        }
                        if (seller.getAuth_type_info().get(i).getName().equals("微信认证")) {
                            ivAuthWeixin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        unverifiedAuthCount++;
                    }
                }
            }
            // For example, 3 entries all with status "0" give 3 == 3, so the badge is shown. If
            // one entry has status "1", the count is 2 and the badge stays hidden.
            if (unverifiedAuthCount == seller.getAuth_type_info().size()) {
                ivAuthNo.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty verification list shows the "not verified" badge directly.
            ivAuthNo.setVisibility(View.VISIBLE);
        }
        // Starts from seller_type_name, or "" when it is empty. A type entry whose value equals
        // seller_type overrides it, and the last match wins.
        String type_name = TextUtils.isEmpty(seller.getSeller_type_name()) ? "" : seller.getSeller_type_name();
        for (int i = 0; i < typeInfoList.size(); i++) {
            if (seller.getSeller_type().equals(typeInfoList.get(i).getValue())) {
                type_name = typeInfoList.get(i).getName();
            }
        }
        tvCompanyType.setText(type_name);//公司类型

        if (!TextUtils.isEmpty(seller.getTeam_type_id())) {
            // team_type_id must be a numeric string here, because it goes through
            // Integer.parseInt.
            tvCompanySize.setText(getTeamSizeLabel(Integer.parseInt(seller.getTeam_type_id())));//公司规模
        }

        // The two address parts are joined directly, with no separator.
        tvCompanyAddress.setText(getString(R.string.string_company_address_value, seller.getAddress_part1() + seller.getAddress_part2()));//公司地址;
        tvCompanyPhone.setText(StringUtils.formatPhoneText(getString(R.string.string_company_phone_value, seller.getMobile_no())));//电话
        tvCompanyEmail.setText(getString(R.string.string_company_email_value, seller.getEmail_address()));//邮箱
        tvCompanyLegalPerson.setText(getString(R.string.string_company_legal_person_value, seller.getLegal_person()));//法定代表人
        tvManagementChannel.setText(getString(R.string.string_management_channel_value, seller.getSale_channels_name()));//经营渠道
        llPlatformShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty shop list the click only shows a toast and does not
                // navigate.
                if (seller.getVendor_shop_info() == null || seller.getVendor_shop_info().size() == 0) {
                    ToastUtils2.showInfo("没有更多店铺");
                    return;
                }
                Intent intent = new Intent(IMCompanyDetailActivity.this, PlatformShopListActivity.class);//平台店铺
                // The shop list is passed as a Serializable extra to the platform-shop list
                // screen.
                intent.putExtra("vendor_shop_info", (Serializable) seller.getVendor_shop_info());
                startActivity(intent);
            }
        });

    }

    /**
     * The default label is shared with case 1, so any index other than 2, 3 or 4, such as 0 or 9,
     * gives "1-10人企业".
     */
    private String getTeamSizeLabel(int sizeIndex) {
        switch (sizeIndex) {
            default:
            case 1:
                return "1-10人企业";
            case 2:
                return "11-50人企业";
            case 3:
                return "51-300人企业";
            case 4:
                return "300人以上企业";
        }
    }
}
