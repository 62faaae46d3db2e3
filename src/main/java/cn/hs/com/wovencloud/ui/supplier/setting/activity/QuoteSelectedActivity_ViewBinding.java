/*
 * Binds QuoteSelectedActivity's list, count label and publish label from a root view into its
 * fields and clears them on unbind; no listeners are attached here, since the activity sets its
 * own.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class QuoteSelectedActivity_ViewBinding<T extends QuoteSelectedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuoteSelectedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every bound field
    // is non-null once the constructor returns.
    target.quoteSelectedRV = Utils.findRequiredViewAsType(source, R.id.quoteSelectedRV, "field 'quoteSelectedRV'", RecyclerView.class);
    target.quoteSelectedCountTV = Utils.findRequiredViewAsType(source, R.id.quoteSelectedCountTV, "field 'quoteSelectedCountTV'", TextView.class);
    target.quoteSelectedTV = Utils.findRequiredViewAsType(source, R.id.quoteSelectedTV, "field 'quoteSelectedTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quoteSelectedRV = null;
    target.quoteSelectedCountTV = null;
    target.quoteSelectedTV = null;

    this.target = null;
  }
}
