/*
 * Binds the fragment's four views from the inflated layout and routes clicks on the search and
 * scan icons to onViewClicked through debouncing listeners. The constructor must run on the UI
 * thread before the fragment touches those fields. unbind clears every field and listener, and can
 * run only once.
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

public class FinishedOrderFragment_ViewBinding<T extends FinishedOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been nulled.
   */
  private View viewSeekIV;

  private View viewScanIV;

  @UiThread
  public FinishedOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.finishedOrderRV = Utils.findRequiredViewAsType(source, R.id.finishedOrderRV, "field 'finishedOrderRV'", XRecyclerView.class);
    // Throws if the id is missing, with a message naming both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    viewSeekIV = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap starts a single
    // load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    viewScanIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finishedOrderRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;

    viewSeekIV.setOnClickListener(null);
    viewSeekIV = null;
    viewScanIV.setOnClickListener(null);
    viewScanIV = null;

    this.target = null;
  }
}
