/*
 * Binds the list and the empty-state layout of IMPurchasePushActivity by id into its fields and
 * nulls them on unbind. A missing or wrongly typed view makes the lookup throw, and a second
 * unbind throws IllegalStateException.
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

public class IMPurchasePushActivity_ViewBinding<T extends IMPurchasePushActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMPurchasePushActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imPurchasePushRV = Utils.findRequiredViewAsType(source, R.id.imPurchasePushRV, "field 'imPurchasePushRV'", XRecyclerView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imPurchasePushRV = null;
    target.llEmptyLayout = null;

    // Releases the activity so later unbind calls fail the check above.
    this.target = null;
  }
}
