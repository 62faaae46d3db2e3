/*
 * Connects IMPushRecordActivity's bound fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the activity. Both image views are also kept here so their
 * click listeners can be detached later. unbind works once; a second call finds target null and
 * throws.
 */
package cn.hs.com.wovencloud.ui.im.activity;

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

public class IMPushRecordActivity_ViewBinding<T extends IMPushRecordActivity> implements Unbinder {
  protected T target;

  private View seekIVView;

  private View scanIVView;

  @UiThread
  public IMPushRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imPushRecordRV = Utils.findRequiredViewAsType(source, R.id.imPushRecordRV, "field 'imPushRecordRV'", XRecyclerView.class);
    // Fetched as a plain View so one reference serves both the cast into the field and the
    // listener; the debouncing listener passes the click on to onViewClicked, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imPushRecordRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;

    this.target = null;
  }
}
