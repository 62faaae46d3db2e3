/*
 * Binds the six views of a salesman row (outer and content containers, swipe-menu root, avatar,
 * name and delete button) by id into the holder's fields, and clears them again on unbind.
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
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

public class SwipeMenu2SalesmanDeleteAdapter$ViewHolder_ViewBinding<T extends SwipeMenu2SalesmanDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SwipeMenu2SalesmanDeleteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the item view lacks the id or holds a
    // different view class. Note that smilRoot is bound from the id smil_root.
    target.llSalesItem = Utils.findRequiredViewAsType(source, R.id.llSalesItem, "field 'llSalesItem'", LinearLayout.class);
    target.llSalesContent = Utils.findRequiredViewAsType(source, R.id.llSalesContent, "field 'llSalesContent'", LinearLayout.class);
    target.smilRoot = Utils.findRequiredViewAsType(source, R.id.smil_root, "field 'smilRoot'", SwipeMenuItemLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tvSalesName, "field 'tvSalesName'", TextView.class);
    target.tvDelete2Salesman = Utils.findRequiredViewAsType(source, R.id.tvDelete2Salesman, "field 'tvDelete2Salesman'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSalesItem = null;
    target.llSalesContent = null;
    target.smilRoot = null;
    target.ivUserAvatar = null;
    target.tvSalesName = null;
    target.tvDelete2Salesman = null;

    this.target = null;
  }
}
