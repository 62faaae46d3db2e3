/*
 * Binds PublishSupplyActivity's list view and sends taps on the save and publish buttons to its
 * click method. Neither button is stored in a field of the activity. The binder keeps its own
 * references to them, so unbind can remove their listeners after clearing publishSupplyRV, and a
 * second unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PublishSupplyActivity_ViewBinding<T extends PublishSupplyActivity> implements Unbinder {
  protected T target;

  private View bottomSaveView;

  private View bottomPublishView;

  @UiThread
  public PublishSupplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.publishSupplyRV = Utils.findRequiredViewAsType(source, R.id.publishSupplyRV, "field 'publishSupplyRV'", RecyclerView.class);
    // Both buttons call the same click method, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.bottom_save, "method 'click'");
    bottomSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_publish, "method 'click'");
    bottomPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publishSupplyRV = null;

    bottomSaveView.setOnClickListener(null);
    bottomSaveView = null;
    bottomPublishView.setOnClickListener(null);
    bottomPublishView = null;

    this.target = null;
  }
}
