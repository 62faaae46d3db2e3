/*
 * Fills the five view fields of a MineContactAdapter.ListViewHolder from its inflated row and
 * nulls them on unbind. The constructor does the lookups once per holder. unbind clears the same
 * fields and then drops the target, so the holder can be unbound only once.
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

public class MineContactAdapter$ListViewHolder_ViewBinding<T extends MineContactAdapter.ListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineContactAdapter$ListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the row layout or its view has another
    // type. A missing view never shows up later as a null field.
    target.scbCheckBox = Utils.findRequiredViewAsType(source, R.id.scbCheckBox, "field 'scbCheckBox'", SmoothCheckBox.class);
    target.llContactItem = Utils.findRequiredViewAsType(source, R.id.llContactItem, "field 'llContactItem'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.cvContactAvatar = Utils.findRequiredViewAsType(source, R.id.cvContactAvatar, "field 'cvContactAvatar'", CircleView.class);
    target.tvContactBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvContactBelongCompany, "field 'tvContactBelongCompany'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scbCheckBox = null;
    target.llContactItem = null;
    target.tvContactName = null;
    target.cvContactAvatar = null;
    target.tvContactBelongCompany = null;

    // Dropping the target makes this binder unusable afterwards and stops it keeping the holder
    // alive.
    this.target = null;
  }
}
