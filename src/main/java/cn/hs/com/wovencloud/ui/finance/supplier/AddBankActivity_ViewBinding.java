/*
 * Gives layouot_select and tv_next debounced click listeners that pass the tapped view to
 * AddBankActivity.onViewClicked. unbind removes both listeners and clears the target, and it
 * throws if called a second time.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  /**
   * Both view references are kept only so unbind can remove their listeners.
   */
  private View selectView;

  private View nextView;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // both views.
    view = Utils.findRequiredView(source, R.id.layouot_select, "method 'onViewClicked'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    selectView.setOnClickListener(null);
    selectView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
