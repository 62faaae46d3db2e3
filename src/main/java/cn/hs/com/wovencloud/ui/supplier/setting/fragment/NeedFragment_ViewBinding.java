/*
 * Connects NeedFragment's four view fields to the views in its inflated layout and sends clicks on
 * seekIV and scanIV to onViewClicked. The constructor binds everything in one pass. unbind undoes
 * it, nulling the fields and detaching both click listeners, and it works only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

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

public class NeedFragment_ViewBinding<T extends NeedFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View seekIVView;

  private View scanIVView;

  @UiThread
  public NeedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.needRV = Utils.findRequiredViewAsType(source, R.id.needRV, "field 'needRV'", XRecyclerView.class);
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a missing or renamed
    // view is reported here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // The debouncing listener ignores a click that comes before the main thread has finished with
    // the previous one, so a fast double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.needRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;

    // Removing the listeners drops their hold on target, so the views no longer keep the fragment
    // reachable.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
