/*
 * Binds the eight views of one staff-application list row into a StaffViewHolder and later
 * releases them. The constructor looks each view up by id under the row's root view and assigns
 * it, cast to the declared type, to the holder's field. unbind() clears the same fields and then
 * drops the holder reference.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class StaffApplyActivity$StaffViewHolder_ViewBinding<T extends StaffApplyActivity.StaffViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StaffApplyActivity$StaffViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view has another type,
    // so the row layout must contain all eight ids.
    target.llStaffItem = Utils.findRequiredViewAsType(source, R.id.llStaffItem, "field 'llStaffItem'", LinearLayout.class);
    target.tvUserAvatar = Utils.findRequiredViewAsType(source, R.id.tvUserAvatar, "field 'tvUserAvatar'", CircleView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'tvContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", LinearLayout.class);
    target.ivAuditUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivAuditUserAvatar, "field 'ivAuditUserAvatar'", CircleView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.tvAuditResult, "field 'tvAuditResult'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the reference is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStaffItem = null;
    target.tvUserAvatar = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvAudit = null;
    target.ivAuditUserAvatar = null;
    target.tvAuditName = null;
    target.tvAuditResult = null;

    this.target = null;
  }
}
