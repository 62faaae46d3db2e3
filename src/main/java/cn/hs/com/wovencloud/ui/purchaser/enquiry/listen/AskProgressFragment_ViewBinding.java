/*
 * Connects an AskProgressFragment to its inflated views: the constructor looks up each required
 * view by id, casts it, stores it in the fragment's fields, and routes clicks on the search and
 * scan icons to onViewClicked. unbind undoes all of this and may be called only once per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.listen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AskProgressFragment_ViewBinding<T extends AskProgressFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View seekIVSource;

  private View scanIVSource;

  @UiThread
  public AskProgressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookup fails with an error naming the field if the id is absent from the
    // layout, so a missing view surfaces as soon as binding runs.
    target.buyRV = Utils.findRequiredViewAsType(source, R.id.buyRV, "field 'buyRV'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVSource = view;
    // The debouncing listener drops clicks arriving too soon after another, then forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanIVSource = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivNavBack'", ImageView.class);
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.buyRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.toolbar = null;
    target.ivNavBack = null;
    target.atvToolBarMainTitle = null;

    // Listeners are detached so these views no longer hold references back to the fragment.
    seekIVSource.setOnClickListener(null);
    seekIVSource = null;
    scanIVSource.setOnClickListener(null);
    scanIVSource = null;

    this.target = null;
  }
}
