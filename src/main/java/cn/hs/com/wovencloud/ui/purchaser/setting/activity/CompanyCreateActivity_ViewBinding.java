/*
 * Connects each view field of CompanyCreateActivity to its view in the inflated hierarchy, and
 * unbind disconnects them again. The constructor first lets BaseSwipeBackActivity_ViewBinding do
 * its work on the same target and source. It then looks up every field by resource id under source
 * and writes the result straight into the activity's package-visible fields. unbind reverses this
 * by clearing each field after the base unbind has run. The activity's layout has to contain every
 * id listed here, because each lookup is required and a missing or wrongly typed view stops
 * binding with an exception. Adding a view field to the activity means adding both a lookup in the
 * constructor and a null assignment in unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

/**
 * The type parameter lets this binding accept CompanyCreateActivity or any subclass of it as the
 * target, and every field below is written through that target.
 */
public class CompanyCreateActivity_ViewBinding<T extends CompanyCreateActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Run this on the main thread once the content view exists, because source is searched for
     * each id; the fields stay null until this constructor finishes.
     */
    @UiThread
    public CompanyCreateActivity_ViewBinding(T target, View source) {
        // Whatever the base binding sets up on the same target and source is done before any of
        // the lookups below.
        super(target, source);

        // findRequiredViewAsType searches source for the id and throws IllegalStateException
        // naming the quoted field when it is absent. It then casts the found view to the given
        // class, so the class argument has to match the field's declared type.
        target.tvCompanyLogoHint = Utils.findRequiredViewAsType(source, R.id.tvCompanyLogoHint, "field 'tvCompanyLogoHint'", TextView.class);
        target.llCompanyLogo = Utils.findRequiredViewAsType(source, R.id.llCompanyLogo, "field 'llCompanyLogo'", LinearLayout.class);
        // CircleView is an app widget, so the view under cvCompanyLogo must be that class or a
        // subclass of it for the cast to succeed.
        target.cvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.cvCompanyLogo, "field 'cvCompanyLogo'", CircleView.class);
        target.ivShowCompanyInfoArrow1 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow1, "field 'ivShowCompanyInfoArrow1'", ImageView.class);
        target.ivShowCompanyInfoArrow3 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow3, "field 'ivShowCompanyInfoArrow3'", ImageView.class);
        target.ivShowCompanyInfoArrow5 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow5, "field 'ivShowCompanyInfoArrow5'", ImageView.class);
        target.ivShowCompanyInfoArrow6 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow6, "field 'ivShowCompanyInfoArrow6'", ImageView.class);
        target.ivShowCompanyInfoArrow7 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow7, "field 'ivShowCompanyInfoArrow7'", ImageView.class);
        target.ivShowCompanyInfoArrow8 = Utils.findRequiredViewAsType(source, R.id.ivShowCompanyInfoArrow8, "field 'ivShowCompanyInfoArrow8'", ImageView.class);
        target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanyNameTitle, "field 'tvCompanyNameTitle'", TextView.class);
        // Several fields with a tv prefix are typed EditText: company name, phone, email and
        // person. The layout must declare those ids as EditText or a subclass, because a plain
        // TextView there fails the cast.
        target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShowCompanyName, "field 'tvShowCompanyName'", EditText.class);
        target.tvManagementIndustryTitle = Utils.findRequiredViewAsType(source, R.id.tvManagementIndustryTitle, "field 'tvManagementIndustryTitle'", TextView.class);
        target.tvShowManagementIndustryName = Utils.findRequiredViewAsType(source, R.id.tvShowManagementIndustryName, "field 'tvShowManagementIndustryName'", TextView.class);
        target.tvCompanyTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanyTypeTitle, "field 'tvCompanyTypeTitle'", TextView.class);
        target.tvCompanyTypeName = Utils.findRequiredViewAsType(source, R.id.tvCompanyTypeName, "field 'tvCompanyTypeName'", TextView.class);
        target.tvCompanyAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddressTitle, "field 'tvCompanyAddressTitle'", TextView.class);
        target.tvCompanySalesChannelTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanySalesChannelTitle, "field 'tvCompanySalesChannelTitle'", TextView.class);
        target.tvCompanyAddressName = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddressName, "field 'tvCompanyAddressName'", TextView.class);
        target.tvCompanyPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanyPhoneTitle, "field 'tvCompanyPhoneTitle'", TextView.class);
        target.tvCompanyPhoneName = Utils.findRequiredViewAsType(source, R.id.tvCompanyPhoneName, "field 'tvCompanyPhoneName'", EditText.class);
        target.tvCompanyEmailTitle = Utils.findRequiredViewAsType(source, R.id.tvCompanyEmailTitle, "field 'tvCompanyEmailTitle'", TextView.class);
        target.tvCompanyEmailName = Utils.findRequiredViewAsType(source, R.id.tvCompanyEmailName, "field 'tvCompanyEmailName'", EditText.class);
        target.tvCompanyPersonTitle = Utils.findRequiredViewAsType(source, R.id.CompanyPersonTitle, "field 'tvCompanyPersonTitle'", TextView.class);
        target.tvCompanyPersonName = Utils.findRequiredViewAsType(source, R.id.tvCompanyPersonName, "field 'tvCompanyPersonName'", EditText.class);
        target.tvBusinessRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvBusinessRejectedReason, "field 'tvBusinessRejectedReason'", TextView.class);
        target.tvPermissionRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvPermissionRejectedReason, "field 'tvPermissionRejectedReason'", TextView.class);
        target.tvCertificationRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvCertificationRejectedReason, "field 'tvCertificationRejectedReason'", TextView.class);
        target.tvCompanyCertificateTypeName = Utils.findRequiredViewAsType(source, R.id.tvCompanyCertificateTypeName, "field 'tvCompanyCertificateTypeName'", TextView.class);
        target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
        // The three divider lines are held as plain View, so findRequiredView is used with no
        // cast; it still throws when the id is missing.
        target.viewLine00 = Utils.findRequiredView(source, R.id.view_line00, "field 'viewLine00'");
        target.viewLine01 = Utils.findRequiredView(source, R.id.view_line01, "field 'viewLine01'");
        target.viewLine02 = Utils.findRequiredView(source, R.id.view_line02, "field 'viewLine02'");
        target.tvCompanySizeName = Utils.findRequiredViewAsType(source, R.id.tvCompanySizeName, "field 'tvCompanySizeName'", TextView.class);
        target.tvCompanySalesChannelName = Utils.findRequiredViewAsType(source, R.id.tvCompanySalesChannelName, "field 'tvCompanySalesChannelName'", TextView.class);
        target.tvCompanyPlatformName = Utils.findRequiredViewAsType(source, R.id.tvCompanyPlatformName, "field 'tvCompanyPlatformName'", TextView.class);
        // These three lookups only attach the RecyclerView widgets; this binding sets no adapter
        // or layout manager on them.
        target.rvCompanyTypeLitView = Utils.findRequiredViewAsType(source, R.id.rvCompanyTypeLitView, "field 'rvCompanyTypeLitView'", RecyclerView.class);
        target.rvInnerSalesChannel = Utils.findRequiredViewAsType(source, R.id.rvInnerSalesChannel, "field 'rvInnerSalesChannel'", RecyclerView.class);
        target.rvCompanySizeLitView = Utils.findRequiredViewAsType(source, R.id.rvCompanySizeLitView, "field 'rvCompanySizeLitView'", RecyclerView.class);
        // drawerLayoutCompany must be a support-library DrawerLayout. llNavViewIndustry, bound
        // next, is found anywhere under source, not necessarily inside the drawer.
        target.drawerLayoutCompany = Utils.findRequiredViewAsType(source, R.id.drawerLayoutCompany, "field 'drawerLayoutCompany'", DrawerLayout.class);
        target.llNavViewIndustry = Utils.findRequiredViewAsType(source, R.id.llNavViewIndustry, "field 'llNavViewIndustry'", LinearLayout.class);
        target.llCreateCompanyLogo = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyLogo, "field 'llCreateCompanyLogo'", LinearLayout.class);
        target.llCreateManagementIndustry = Utils.findRequiredViewAsType(source, R.id.llCreateManagementIndustry, "field 'llCreateManagementIndustry'", LinearLayout.class);
        target.llCreateCompanySize = Utils.findRequiredViewAsType(source, R.id.llCreateCompanySize, "field 'llCreateCompanySize'", LinearLayout.class);
        target.llCreateCompanySalesChannel = Utils.findRequiredViewAsType(source, R.id.llCreateCompanySalesChannel, "field 'llCreateCompanySalesChannel'", LinearLayout.class);
        target.llCreateCompanyType = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyType, "field 'llCreateCompanyType'", LinearLayout.class);
        target.llCreateCompanyAddress = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyAddress, "field 'llCreateCompanyAddress'", LinearLayout.class);
        target.llCreateCompanyPlatform = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyPlatform, "field 'llCreateCompanyPlatform'", LinearLayout.class);
        target.llCreateUploadCertificate = Utils.findRequiredViewAsType(source, R.id.llCreateUploadCertificate, "field 'llCreateUploadCertificate'", LinearLayout.class);
        // This binding attaches no listeners to any view, including the identity image views and
        // identityCommit, so any click behaviour comes from code outside this class.
        target.identityBusinessLicense = Utils.findRequiredViewAsType(source, R.id.identityBusinessLicense, "field 'identityBusinessLicense'", ImageView.class);
        target.identityAccountPermission = Utils.findRequiredViewAsType(source, R.id.identityAccountPermission, "field 'identityAccountPermission'", ImageView.class);
        target.identityCommit = Utils.findRequiredViewAsType(source, R.id.identityCommit, "field 'identityCommit'", TextView.class);
        target.identityEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.identityEnterpriseCertification, "field 'identityEnterpriseCertification'", ImageView.class);
    }

    /**
     * Clears every field assigned in the constructor so the activity stops holding views after the
     * hierarchy is gone; reading any of these fields afterwards yields null.
     */
    @Override
    public void unbind() {
        // Read before super.unbind() so the local still points at the activity, whatever the base
        // unbind does to this.target.
        CompanyCreateActivity target = this.target;

        // The base unbind runs first, then this class's fields are cleared; the list below mirrors
        // the constructor's lookups one to one.
        super.unbind();

        target.tvCompanyLogoHint = null;
        target.llCompanyLogo = null;
        target.cvCompanyLogo = null;
        target.ivShowCompanyInfoArrow1 = null;
        target.ivShowCompanyInfoArrow3 = null;
        target.ivShowCompanyInfoArrow5 = null;
        target.ivShowCompanyInfoArrow6 = null;
        target.ivShowCompanyInfoArrow7 = null;
        target.ivShowCompanyInfoArrow8 = null;
        target.tvCompanyNameTitle = null;
        target.tvShowCompanyName = null;
        target.tvManagementIndustryTitle = null;
        target.tvShowManagementIndustryName = null;
        target.tvCompanyTypeTitle = null;
        target.tvCompanyTypeName = null;
        target.tvCompanyAddressTitle = null;
        target.tvCompanySalesChannelTitle = null;
        target.tvCompanyAddressName = null;
        target.tvCompanyPhoneTitle = null;
        target.tvCompanyPhoneName = null;
        target.tvCompanyEmailTitle = null;
        target.tvCompanyEmailName = null;
        target.tvCompanyPersonTitle = null;
        target.tvCompanyPersonName = null;
        target.tvBusinessRejectedReason = null;
        target.tvPermissionRejectedReason = null;
        target.tvCertificationRejectedReason = null;
        target.tvCompanyCertificateTypeName = null;
        target.tvRejectedReason = null;
        target.viewLine00 = null;
        target.viewLine01 = null;
        target.viewLine02 = null;
        target.tvCompanySizeName = null;
        target.tvCompanySalesChannelName = null;
        target.tvCompanyPlatformName = null;
        target.rvCompanyTypeLitView = null;
        target.rvInnerSalesChannel = null;
        target.rvCompanySizeLitView = null;
        target.drawerLayoutCompany = null;
        target.llNavViewIndustry = null;
        target.llCreateCompanyLogo = null;
        target.llCreateManagementIndustry = null;
        target.llCreateCompanySize = null;
        target.llCreateCompanySalesChannel = null;
        target.llCreateCompanyType = null;
        target.llCreateCompanyAddress = null;
        target.llCreateCompanyPlatform = null;
        target.llCreateUploadCertificate = null;
        target.identityBusinessLicense = null;
        target.identityAccountPermission = null;
        target.identityCommit = null;
        target.identityEnterpriseCertification = null;
    }
}
