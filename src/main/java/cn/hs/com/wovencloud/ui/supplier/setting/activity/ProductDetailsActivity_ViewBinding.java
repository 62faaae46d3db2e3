/*
 * Binds ProductDetailsActivity's views. The constructor finds the three required views in the
 * source view by id and assigns them to the target's fields, and unbind sets those fields and the
 * stored target to null.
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

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing view or wrong type fails here, with the field name in the
    // message.
    target.productDetailsRV = Utils.findRequiredViewAsType(source, R.id.productDetailsRV, "field 'productDetailsRV'", RecyclerView.class);
    target.productDetailsJoinTV = Utils.findRequiredViewAsType(source, R.id.productDetailsJoinTV, "field 'productDetailsJoinTV'", TextView.class);
    target.productDetailsEnquiryTV = Utils.findRequiredViewAsType(source, R.id.productDetailsEnquiryTV, "field 'productDetailsEnquiryTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productDetailsRV = null;
    target.productDetailsJoinTV = null;
    target.productDetailsEnquiryTV = null;

    this.target = null;
  }
}
