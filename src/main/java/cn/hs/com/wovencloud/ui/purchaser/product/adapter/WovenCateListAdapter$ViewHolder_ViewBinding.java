/*
 * Binds a WovenCateListAdapter.ViewHolder's image and name fields to views in its row and clears
 * them again on unbind. The constructor looks each view up by id and type, and Utils throws if one
 * is missing, naming the field in its message.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class WovenCateListAdapter$ViewHolder_ViewBinding<T extends WovenCateListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WovenCateListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivWovenItemPic = Utils.findRequiredViewAsType(source, R.id.ivWovenItemPic, "field 'ivWovenItemPic'", ImageView.class);
    target.tvWovenItemName = Utils.findRequiredViewAsType(source, R.id.tvWovenItemName, "field 'tvWovenItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so unbind works once and a second call throws.
    this.target = null;

    target.ivWovenItemPic = null;
    target.tvWovenItemName = null;
  }
}
