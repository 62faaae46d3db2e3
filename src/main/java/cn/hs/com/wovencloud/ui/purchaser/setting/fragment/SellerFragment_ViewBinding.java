/*
 * Binds SellerFragment's four view fields by id from a source view, and routes clicks on seekIV
 * and scanIV to the fragment's onViewClicked. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SellerFragment_ViewBinding<T extends SellerFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View seekIVView;

  private View scanIVView;

  @UiThread
  public SellerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellerRV = Utils.findRequiredViewAsType(source, R.id.sellerRV, "field 'sellerRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.sellerRV = null;

    // Removing the listeners stops the views from holding on to this binding and its fragment.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
