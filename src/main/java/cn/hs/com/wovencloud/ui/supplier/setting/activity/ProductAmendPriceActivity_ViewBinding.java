/*
 * Binds the views of ProductAmendPriceActivity to its fields and sends clicks on
 * produceAmendPriceTV to onViewClicked. unbind clears every binding, so it may be called only
 * once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductAmendPriceActivity_ViewBinding<T extends ProductAmendPriceActivity> implements Unbinder {

  protected T target;
  
  /**
   * Kept so unbind can detach the click listener.
   */
  private View produceAmendPriceView;

  @UiThread
  public ProductAmendPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.produceAmendPriceTV, "field 'produceAmendPriceTV' and method 'onViewClicked'");
    target.produceAmendPriceTV = Utils.castView(view, R.id.produceAmendPriceTV, "field 'produceAmendPriceTV'", TextView.class);
    produceAmendPriceView = view;
    // Butter Knife's debouncing listener ignores clicks that come too fast after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {

        target.onViewClicked(view);

      }
    });
    target.produceAmendPriceRV = Utils.findRequiredViewAsType(source, R.id.produceAmendPriceRV, "field 'produceAmendPriceRV'", RecyclerView.class);
    target.amendTV = Utils.findRequiredViewAsType(source, R.id.amendTV, "field 'amendTV'", TextView.class);

    target.tvMoq = Utils.findRequiredViewAsType(source, R.id.tvMoq, "", TextView.class);

    target.tvStock  = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    T target = this.target;

    // A second unbind fails here, because the first one set target to null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

    target.produceAmendPriceTV = null;
    target.produceAmendPriceRV = null;
    target.amendTV = null;
    target.tvMoq = null;
    target.tvStock = null;

    // Removing the listener stops the view from keeping the activity reachable.
    produceAmendPriceView.setOnClickListener(null);
    produceAmendPriceView = null;

    this.target = null;
  }
}
