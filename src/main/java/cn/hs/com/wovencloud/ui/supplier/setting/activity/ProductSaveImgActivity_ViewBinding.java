/*
 * Binds the picture list, add button and remaining-count label of ProductSaveImgActivity into its
 * fields, and nulls them on unbind. A second unbind throws, because the target reference is
 * already cleared.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SwipeRecyclerView;

public class ProductSaveImgActivity_ViewBinding<T extends ProductSaveImgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductSaveImgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is cast to SwipeRecyclerView, so the layout must use that class for this id or
    // binding fails.
    target.productImgGV = Utils.findRequiredViewAsType(source, R.id.productImgGV, "field 'productImgGV'", SwipeRecyclerView.class);
    target.addIMG = Utils.findRequiredViewAsType(source, R.id.addIMG, "field 'addIMG'", ImageView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, the target is null and further calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImgGV = null;
    target.addIMG = null;
    target.tvMax = null;

    this.target = null;
  }
}
