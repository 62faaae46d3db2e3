/*
 * Finds the check box, item container, name, company and avatar views of a visible-contact row by
 * id and writes them into the list holder's fields. Unbind clears all five and then the target,
 * and a second unbind throws.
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
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

public class SortVisibleAdapter$ListViewHolder_ViewBinding<T extends SortVisibleAdapter.ListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SortVisibleAdapter$ListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another class,
    // so the row layout inflated by SortVisibleAdapter must hold all five ids with these view
    // types.
    target.scbCheckBox = Utils.findRequiredViewAsType(source, R.id.scbCheckBox, "field 'scbCheckBox'", SmoothCheckBox.class);
    target.llContactItem = Utils.findRequiredViewAsType(source, R.id.llContactItem, "field 'llContactItem'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvContactBelongCompany, "field 'tvContactBelongCompany'", TextView.class);
    target.cvContactAvatar = Utils.findRequiredViewAsType(source, R.id.cvContactAvatar, "field 'cvContactAvatar'", CircleView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scbCheckBox = null;
    target.llContactItem = null;
    target.tvContactName = null;
    target.tvContactBelongCompany = null;
    target.cvContactAvatar = null;

    this.target = null;
  }
}
