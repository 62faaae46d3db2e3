/*
 * Shows a company form whose controls are locked when the launching intent carries a company
 * record. Hook overrides of BaseSwipeBackActivity supply the layout id and turn off both
 * status-bar options. In initUiAndListener, the SellerDetail extra is read into companyDetailInfo.
 * The fields are filled by CompanyEditActivity_ViewBinding, which has to run before
 * initUiAndListener touches them.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;

public class CompanyEditActivity extends BaseSwipeBackActivity {

    /**
     * Set only when the company_detail_info extra is present; it stays null otherwise.
     */
    private SellerDetail companyDetailInfo;

    @BindView(R.id.tvShowCompanyName)
    EditText tvShowCompanyName;
    @BindView(R.id.tvCompanyPersonName)
    EditText tvCompanyPersonName;
    @BindView(R.id.llCreateUploadCertificate)
    LinearLayout llCreateUploadCertificate;
    @BindView(R.id.llCreateCompanyType)
    LinearLayout llCreateCompanyType;
    @BindView(R.id.llCreateCompanyAddress)
    LinearLayout llCreateCompanyAddress;
    @BindView(R.id.llCreateCompanySalesChannel)
    LinearLayout llCreateCompanySalesChannel;
    @BindView(R.id.tvCompanyCertificateTypeName)
    TextView tvCompanyCertificateTypeName;
    @BindView(R.id.tvBusinessRejectedReason)
    TextView tvBusinessRejectedReason;
    @BindView(R.id.tvPermissionRejectedReason)
    TextView tvPermissionRejectedReason;
    @BindView(R.id.tvCertificationRejectedReason)
    TextView tvCertificationRejectedReason;
    @BindView(R.id.identityBusinessLicense)
    ImageView identityBusinessLicense;
    @BindView(R.id.identityAccountPermission)
    ImageView identityAccountPermission;
    @BindView(R.id.identityEnterpriseCertification)
    ImageView identityEnterpriseCertification;
    @BindView(R.id.tvRejectedReason)
    TextView tvRejectedReason;

    /**
     * Must name a layout that contains every id bound in CompanyEditActivity_ViewBinding, or
     * binding throws.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_company_edit;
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
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The launching intent may have no extras bundle, in which case getExtras() returns null and
        // the editing controls stay on.
        if(getIntent().getExtras() != null && getIntent().getExtras().get("company_detail_info") != null) {
            // The cast throws ClassCastException if the extra under this key holds some other
            // type.
            companyDetailInfo = (SellerDetail) getIntent().getExtras().get("company_detail_info");
            // An existing company is shown read-only
            tvShowCompanyName.setFocusable(false);
            // Focus is removed from the two EditTexts because making them non-clickable alone does
            // not stop keyboard input.
            tvShowCompanyName.setClickable(false);
            tvCompanyPersonName.setFocusable(false);
            tvCompanyPersonName.setClickable(false);
            // setClickable(false) stops touch clicks, but setting an OnClickListener on any of
            // these views afterwards turns clickable back on.
            llCreateUploadCertificate.setClickable(false);
            llCreateCompanyType.setClickable(false);
            llCreateCompanyAddress.setClickable(false);
            llCreateCompanySalesChannel.setClickable(false);
            tvCompanyCertificateTypeName.setClickable(false);
            identityBusinessLicense.setClickable(false);
            identityAccountPermission.setClickable(false);
            identityEnterpriseCertification.setClickable(false);
        }
    }
}
