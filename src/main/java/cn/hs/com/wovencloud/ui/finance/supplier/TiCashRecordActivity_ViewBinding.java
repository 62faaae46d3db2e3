/*
 * Binds the record list for TiCashRecordActivity: the constructor finds record_rv and stores it in
 * recordRv, and unbind clears that field, throwing if it is called twice.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class TiCashRecordActivity_ViewBinding<T extends TiCashRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TiCashRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming recordRv if the id is absent or the view
    // is not an XRecyclerView.
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordRv = null;

    this.target = null;
  }
}
