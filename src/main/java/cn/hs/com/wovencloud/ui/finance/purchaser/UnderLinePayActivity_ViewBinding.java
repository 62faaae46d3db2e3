/*
 * Binds UnderLinePayActivity's single recycler view from the layout by id, and clears it on
 * unbind. It throws if the view is missing or of the wrong type, and also if unbind is called a
 * second time.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class UnderLinePayActivity_ViewBinding<T extends UnderLinePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnderLinePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.underlineRv = Utils.findRequiredViewAsType(source, R.id.underline_rv, "field 'underlineRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.underlineRv = null;

    this.target = null;
  }
}
