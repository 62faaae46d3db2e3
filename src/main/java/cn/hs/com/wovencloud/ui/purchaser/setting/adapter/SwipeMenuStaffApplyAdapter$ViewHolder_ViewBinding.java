/*
 * Looks up the nine views of a staff application row by resource ID and assigns them to the fields
 * of a SwipeMenuStaffApplyAdapter.ViewHolder, setting all nine back to null on unbind. Two avatar
 * fields are typed as CircleView, and the fields tvContent and tvAudit hold LinearLayouts from the
 * ll_content and tv_audit IDs, so the layout must provide those classes under those IDs. Unbind
 * clears target, so it runs once per binding and a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

public class SwipeMenuStaffApplyAdapter$ViewHolder_ViewBinding<T extends SwipeMenuStaffApplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SwipeMenuStaffApplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llStaffItem = Utils.findRequiredViewAsType(source, R.id.llStaffItem, "field 'llStaffItem'", LinearLayout.class);
    target.smilRoot = Utils.findRequiredViewAsType(source, R.id.smil_root, "field 'smilRoot'", SwipeMenuItemLayout.class);
    target.tvUserAvatar = Utils.findRequiredViewAsType(source, R.id.tvUserAvatar, "field 'tvUserAvatar'", CircleView.class);
    // Field name and ID differ here; the quoted string names the field, which is what a failed
    // lookup reports.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'tvContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", LinearLayout.class);
    target.ivAuditUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivAuditUserAvatar, "field 'ivAuditUserAvatar'", CircleView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'tvAuditName'", TextView.class);
    target.tvAuditResult = Utils.findRequiredViewAsType(source, R.id.tvAuditResult, "field 'tvAuditResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only on a second unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.llStaffItem = null;
    target.smilRoot = null;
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
