/*
 * Binds ProductMyActivity's six view fields from the source view by id, casting each to its
 * field's type, and clears them again on unbind. Each lookup is required, so a layout that lacks
 * one of these ids fails at binding, and the quoted string names the field in that error. After
 * unbind the target reference is null, and a second unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ProductMyActivity_ViewBinding<T extends ProductMyActivity>  implements Unbinder {
  /**
   * The activity being bound; it is set to null once unbind has run, which is what the guard in
   * unbind checks.
   */
  protected T target;

  @UiThread
  public ProductMyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.productMyHotTV = Utils.findRequiredViewAsType(source, R.id.productMyHotTV, "field 'productMyHotTV'", TextView.class);
    target.productMyRankTV = Utils.findRequiredViewAsType(source, R.id.productMyRankTV, "field 'productMyRankTV'", TextView.class);
    target.productMyRV = Utils.findRequiredViewAsType(source, R.id.productMyRV, "field 'productMyRV'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the fields and target were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.productMyHotTV = null;
    target.productMyRankTV = null;
    target.productMyRV = null;

    this.target = null;
  }
}
