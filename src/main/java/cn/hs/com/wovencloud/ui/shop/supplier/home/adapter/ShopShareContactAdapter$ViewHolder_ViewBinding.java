/*
 * Connects the five view fields of ShopShareContactAdapter.ViewHolder to views in the contact row
 * and releases them again. Every lookup is required, and every field, including ivAvatar, is typed
 * as TextView. unbind sets all five fields to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopShareContactAdapter$ViewHolder_ViewBinding<T extends ShopShareContactAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopShareContactAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ivAvatar is a TextView because the avatar is drawn as text by AvatarUtils.setAvatarText.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvPhoneOrNickName = Utils.findRequiredViewAsType(source, R.id.tvPhoneOrNickName, "field 'tvPhoneOrNickName'", TextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tvInvitation, "field 'tvInvitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvIndex = null;
    target.tvAddressName = null;
    target.tvPhoneOrNickName = null;
    target.tvInvitation = null;

    this.target = null;
  }
}
