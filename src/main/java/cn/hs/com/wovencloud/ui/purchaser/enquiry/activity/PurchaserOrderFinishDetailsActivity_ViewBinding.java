/*
 * Binds the four views of PurchaserOrderFinishDetailsActivity: the order list and the three header
 * views are looked up as required views of their types and stored on the activity, and unbind
 * clears all four fields and the target.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PurchaserOrderFinishDetailsActivity_ViewBinding<T extends PurchaserOrderFinishDetailsActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public PurchaserOrderFinishDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderMyFinishDetailsRV = Utils.findRequiredViewAsType(source, R.id.orderMyFinishDetailsRV, "field 'orderMyFinishDetailsRV'", RecyclerView.class);
    target.finishUserIconIV = Utils.findRequiredViewAsType(source, R.id.finishUserIconIV, "field 'finishUserIconIV'", ImageView.class);
    target.finishUsernameTV = Utils.findRequiredViewAsType(source, R.id.finishUsernameTV, "field 'finishUsernameTV'", TextView.class);
    target.finishUsernameMoenyTV = Utils.findRequiredViewAsType(source, R.id.finishUsernameMoenyTV, "field 'finishUsernameMoenyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderMyFinishDetailsRV = null;
    target.finishUserIconIV = null;
    target.finishUsernameTV = null;
    target.finishUsernameMoenyTV = null;

    // Dropping the target last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
