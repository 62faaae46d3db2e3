/*
 * Binds the history_rv list of a HistoryAccountActivity to its HistoryRv field by id and clears
 * that field on unbind.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class HistoryAccountActivity_ViewBinding<T extends HistoryAccountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.HistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'HistoryRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.HistoryRv = null;

    this.target = null;
  }
}
