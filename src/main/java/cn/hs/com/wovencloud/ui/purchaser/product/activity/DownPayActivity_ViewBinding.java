/*
 * Binds DownPayActivity's views with ButterKnife. The constructor looks up the bank list and the
 * add-proof text in the source view, stores them in the activity's fields, and routes debounced
 * clicks on the text to onViewClicked. unbind reverses all of this once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class DownPayActivity_ViewBinding<T extends DownPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been set to null.
   */
  private View tvAddPinzheng;

  @UiThread
  public DownPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bankRv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bankRv'", XRecyclerView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without
    // tv_add_pinzheng fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_add_pinzheng, "field 'tvAddPinzheng' and method 'onViewClicked'");
    target.tvAddPinzheng = Utils.castView(view, R.id.tv_add_pinzheng, "field 'tvAddPinzheng'", TextView.class);
    tvAddPinzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankRv = null;
    target.tvAddPinzheng = null;

    tvAddPinzheng.setOnClickListener(null);
    tvAddPinzheng = null;

    this.target = null;
  }
}
