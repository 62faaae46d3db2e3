/*
 * Connects the views of one contact row to the fields of ContactListAdapter.ViewHolder, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by the holder's name
 * and calls this constructor. unbind() nulls every field once.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ContactListAdapter$ViewHolder_ViewBinding<T extends ContactListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ivAvatar is looked up as a TextView, matching its declared type in the holder; a view of
    // another class under that id throws an IllegalStateException here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvPhoneOrNickName = Utils.findRequiredViewAsType(source, R.id.tvPhoneOrNickName, "field 'tvPhoneOrNickName'", TextView.class);
    target.tvInvitedTag = Utils.findRequiredViewAsType(source, R.id.tvInvitedTag, "field 'tvInvitedTag'", TextView.class);
    target.tvSendInvitation = Utils.findRequiredViewAsType(source, R.id.tvSendInvitation, "field 'tvSendInvitation'", TextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tvInvitation, "field 'tvInvitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvIndex = null;
    target.tvAddressName = null;
    target.tvPhoneOrNickName = null;
    target.tvInvitedTag = null;
    target.tvSendInvitation = null;
    target.tvInvitation = null;

    // Clearing the reference marks the binding as released.
    this.target = null;
  }
}
