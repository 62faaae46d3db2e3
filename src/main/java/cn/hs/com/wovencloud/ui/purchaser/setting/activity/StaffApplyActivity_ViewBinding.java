/*
 * Binds the activity's complete-option text view and the application RecyclerView on top of the
 * base activity's bindings, and clears both on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class StaffApplyActivity_ViewBinding<T extends StaffApplyActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public StaffApplyActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvCompleteOption = Utils.findRequiredViewAsType(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
    target.rvStaffApplyListView = Utils.findRequiredViewAsType(source, R.id.rvStaffApplyListView, "field 'rvStaffApplyListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its fields can still be cleared afterwards, even
    // if the superclass drops its own reference.
    T target = this.target;

    super.unbind();

    target.tvCompleteOption = null;
    target.rvStaffApplyListView = null;
  }
}
