/*
 * Fills the five view fields of an audit-list row holder by id from its row view, and nulls them
 * on unbind. Every lookup is a required one checked against the widget class named with it. If the
 * layout lacks an id or has another widget type there, the constructor throws instead of leaving
 * the holder with a null field.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class CompanyUnCertifyAdapter$CompanyViewHolder_ViewBinding<T extends CompanyUnCertifyAdapter.CompanyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyUnCertifyAdapter$CompanyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llCompanyItem = Utils.findRequiredViewAsType(source, R.id.llCompanyItem, "field 'llCompanyItem'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.ivSelectedCompany = Utils.findRequiredViewAsType(source, R.id.ivSelectedCompany, "field 'ivSelectedCompany'", ImageView.class);
        target.tvAuditTag = Utils.findRequiredViewAsType(source, R.id.tvAuditTag, "field 'tvAuditTag'", TextView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so calling unbind again lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llCompanyItem = null;
        target.tvCompanyName = null;
        target.ivSelectedCompany = null;
        target.tvAuditTag = null;
        target.tvAuditStatus = null;

        // Releases the holder so the binding keeps no reference to its views.
        this.target = null;
    }
}
