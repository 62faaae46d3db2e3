/*
 * Binds the avatar and the two text views of one contact row to ContactViewHolder's fields, and
 * clears them on unbind. The ButterKnife.bind call in each row's holder constructor uses this
 * class.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class DesignatedContactActivity$DestContactAdapter$ContactViewHolder_ViewBinding<T extends DesignatedContactActivity.DestContactAdapter.ContactViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DesignatedContactActivity$DestContactAdapter$ContactViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cvDestContactAvatar = Utils.findRequiredViewAsType(source, R.id.cvDestContactAvatar, "field 'cvDestContactAvatar'", CircleView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNickName = Utils.findRequiredViewAsType(source, R.id.tvContactNickName, "field 'tvContactNickName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of running twice. The reference to target is cleared before
    // the fields, so the binding no longer holds the row.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvDestContactAvatar = null;
    target.tvContactName = null;
    target.tvContactNickName = null;
  }
}
