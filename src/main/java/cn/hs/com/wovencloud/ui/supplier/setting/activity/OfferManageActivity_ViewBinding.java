/*
 * Connects OfferManageActivity's six annotated view fields to the views in a source layout,
 * failing if a required ID is missing or has the wrong type. No click listeners are attached here;
 * the activity sets them itself in registerHomeWatcher. unbind clears those fields and the target
 * reference, and throws IllegalStateException if called again.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class OfferManageActivity_ViewBinding<T extends OfferManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfferManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by ID and casts the view to the field's type; the string names
    // the field in the error thrown when the view is absent.
    target.offerManageRV = Utils.findRequiredViewAsType(source, R.id.offerManageRV, "field 'offerManageRV'", XRecyclerView.class);
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.offerManageRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;

    this.target = null;
  }
}
