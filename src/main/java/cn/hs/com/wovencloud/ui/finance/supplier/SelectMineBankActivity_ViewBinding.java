/*
 * Binds SelectMineBankActivity's bank_rv view into bankRv on construction and nulls it on unbind.
 * unbind throws IllegalStateException if the bindings were already cleared.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SelectMineBankActivity_ViewBinding<T extends SelectMineBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMineBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is absent or is not an XRecyclerView.
    target.bankRv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bankRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankRv = null;

    this.target = null;
  }
}
