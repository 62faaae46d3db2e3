/*
 * Connects IMArkGoodsActivity to its layout. The constructor looks up six views in source by id,
 * stores them in the activity's fields, and gives four of them a click listener that forwards to
 * onViewClicked. unbind reverses this and can run only once per binding, because a second call
 * throws.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMArkGoodsActivity_ViewBinding<T extends IMArkGoodsActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here as well as in target, so unbind can still remove their
   * listeners after target's fields are nulled.
   */
  private View seekIVView;

  private View scanIVView;

  private View leftStateTVView;

  private View rightStateTVView;

  @UiThread
  public IMArkGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the field, if the id is missing from source or the
    // view has another type, so the layout and the field types must stay in step.
    target.imArkGoodsRV = Utils.findRequiredViewAsType(source, R.id.imArkGoodsRV, "field 'imArkGoodsRV'", XRecyclerView.class);
    // view is reused for each clickable view: it is looked up once, cast into the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekIVView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so one double tap does not run
    // onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.leftStateTV, "field 'leftStateTV' and method 'onViewClicked'");
    target.leftStateTV = Utils.castView(view, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    leftStateTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightStateTV, "field 'rightStateTV' and method 'onViewClicked'");
    target.rightStateTV = Utils.castView(view, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
    rightStateTVView = view;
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
    // A local copy is taken so the null check and the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imArkGoodsRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;
    leftStateTVView.setOnClickListener(null);
    leftStateTVView = null;
    rightStateTVView.setOnClickListener(null);
    rightStateTVView = null;

    this.target = null;
  }
}
