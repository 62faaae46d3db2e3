/*
 * Wires a CompanyViewHolder's six view fields for ButterKnife. The constructor finds each required
 * child of source by id and stores it on the target holder. unbind nulls all six fields and then
 * its own target reference, so a holder's views can be released once.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class CircleCompanyAdapter$CompanyViewHolder_ViewBinding<T extends CircleCompanyAdapter.CompanyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CircleCompanyAdapter$CompanyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the inflated
    // item layout or the view has another class, so the layout and the holder must stay in step.
    target.llCompanyItem = Utils.findRequiredViewAsType(source, R.id.llCompanyItem, "field 'llCompanyItem'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.ivSelectedCompany = Utils.findRequiredViewAsType(source, R.id.ivSelectedCompany, "field 'ivSelectedCompany'", ImageView.class);
    target.tvAuditTag = Utils.findRequiredViewAsType(source, R.id.tvAuditTag, "field 'tvAuditTag'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.tvAccountTag = Utils.findRequiredViewAsType(source, R.id.tvAccountTag, "field 'tvAccountTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCompanyItem = null;
    target.tvCompanyName = null;
    target.ivSelectedCompany = null;
    target.tvAuditTag = null;
    target.tvAuditStatus = null;
    target.tvAccountTag = null;

    this.target = null;
  }
}
