/*
 * Binds IMSupplyPushActivity's list and empty layout to its fields by resource id, and clears both
 * in unbind.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMSupplyPushActivity_ViewBinding<T extends IMSupplyPushActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMSupplyPushActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required; a missing id makes findRequiredViewAsType throw.
    target.mImSupolyPushRV = Utils.findRequiredViewAsType(source, R.id.imSupplyPushRV, "field 'mImSupolyPushRV'", XRecyclerView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImSupolyPushRV = null;
    target.llEmptyLayout = null;

    this.target = null;
  }
}
