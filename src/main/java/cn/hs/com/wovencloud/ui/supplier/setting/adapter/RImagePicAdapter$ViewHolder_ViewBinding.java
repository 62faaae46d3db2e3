/*
 * Binds the picture view and the remove button of one detail-picture row into an
 * RImagePicAdapter.ViewHolder and nulls both on unbind. A lookup throws if an id is missing or has
 * the wrong type. A second unbind throws.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class RImagePicAdapter$ViewHolder_ViewBinding<T extends RImagePicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RImagePicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bodyIV = Utils.findRequiredViewAsType(source, R.id.bodyIV, "field 'bodyIV'", ImageView.class);
    target.bodyRemoveIV = Utils.findRequiredViewAsType(source, R.id.bodyRemoveIV, "field 'bodyRemoveIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bodyIV = null;
    target.bodyRemoveIV = null;

    this.target = null;
  }
}
