/*
 * Binds TicashProcessActivity. The constructor stores tv_get_time as tvGetime and sends debounced
 * clicks on tv_finish to the no-argument onViewClicked. The finish view is kept in finishView so
 * unbind can detach its listener. unbind then nulls the field and target, and a second call throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class TicashProcessActivity_ViewBinding<T extends TicashProcessActivity> implements Unbinder {
  protected T target;

  private View finishView;

  @UiThread
  public TicashProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGetime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no View, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGetime = null;

    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
