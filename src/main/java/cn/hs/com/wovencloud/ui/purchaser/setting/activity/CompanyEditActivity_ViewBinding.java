/*
 * Assigns the fourteen view fields of CompanyEditActivity from the inflated hierarchy and clears
 * them in unbind. The constructor lets the base binding run first, then looks each field up by id
 * under source and casts it to the field's type. unbind copies the target, runs the base unbind,
 * then nulls the same fourteen fields. Every id here must exist in R.layout.activity_company_edit
 * as a view of the stated class, because each lookup throws IllegalStateException otherwise.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CompanyEditActivity_ViewBinding<T extends CompanyEditActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Call this on the main thread after the layout is set. The order of the lookups does not
     * matter, because each one is independent of the others.
     */
    @UiThread
    public CompanyEditActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The two inputs are bound as EditText, matching the fields the activity makes
        // non-focusable when it shows an existing company.
        target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShowCompanyName, "field 'tvShowCompanyName'", EditText.class);
        target.tvCompanyPersonName = Utils.findRequiredViewAsType(source, R.id.tvCompanyPersonName, "field 'tvCompanyPersonName'", EditText.class);
        target.llCreateUploadCertificate = Utils.findRequiredViewAsType(source, R.id.llCreateUploadCertificate, "field 'llCreateUploadCertificate'", LinearLayout.class);
        target.llCreateCompanyType = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyType, "field 'llCreateCompanyType'", LinearLayout.class);
        target.llCreateCompanyAddress = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyAddress, "field 'llCreateCompanyAddress'", LinearLayout.class);
        target.llCreateCompanySalesChannel = Utils.findRequiredViewAsType(source, R.id.llCreateCompanySalesChannel, "field 'llCreateCompanySalesChannel'", LinearLayout.class);
        target.tvCompanyCertificateTypeName = Utils.findRequiredViewAsType(source, R.id.tvCompanyCertificateTypeName, "field 'tvCompanyCertificateTypeName'", TextView.class);
        target.tvBusinessRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvBusinessRejectedReason, "field 'tvBusinessRejectedReason'", TextView.class);
        target.identityBusinessLicense = Utils.findRequiredViewAsType(source, R.id.identityBusinessLicense, "field 'identityBusinessLicense'", ImageView.class);
        target.tvPermissionRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvPermissionRejectedReason, "field 'tvPermissionRejectedReason'", TextView.class);
        target.tvCertificationRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvCertificationRejectedReason, "field 'tvCertificationRejectedReason'", TextView.class);
        target.identityEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.identityEnterpriseCertification, "field 'identityEnterpriseCertification'", ImageView.class);
        target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
        target.identityAccountPermission = Utils.findRequiredViewAsType(source, R.id.identityAccountPermission, "field 'identityAccountPermission'", ImageView.class);


    }

    /**
     * Nulls every field the constructor set so the activity no longer references its views; any
     * later read of these fields gives null.
     */
    @Override
    public void unbind() {
        // Copied before super.unbind() so the clears below still reach the activity, whatever the
        // base does to this.target.
        CompanyEditActivity target = this.target;

        super.unbind();

        target.tvShowCompanyName = null;
        target.tvCompanyPersonName = null;
        target.llCreateUploadCertificate = null;
        target.llCreateCompanyType = null;
        target.llCreateCompanyAddress = null;
        target.llCreateCompanySalesChannel = null;
        target.tvCompanyCertificateTypeName = null;
        target.tvBusinessRejectedReason = null;
        target.identityBusinessLicense = null;
        target.tvPermissionRejectedReason = null;
        target.tvCertificationRejectedReason = null;
        target.identityEnterpriseCertification = null;
        target.tvRejectedReason = null;
        target.identityAccountPermission = null;
    }
}
