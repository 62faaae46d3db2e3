/*
 * Connects SupplyMyActivity's seven @BindView fields to views in the inflated layout and clears
 * them again on unbind. Each lookup is required, so construction fails when any of these ids is
 * absent.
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

import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SupplyMyActivity_ViewBinding<T extends SupplyMyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup also casts to the field's type; the quoted field name appears in the error when
   * the view is missing or has another type.
   */
  @UiThread
  public SupplyMyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.supplyMyRV = Utils.findRequiredViewAsType(source, R.id.supplyMyRV, "field 'supplyMyRV'", XRecyclerView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
    target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so it must be called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.supplyMyRV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;
    target.advisory = null;

    // Clearing target is what makes the repeat check above fire.
    this.target = null;
  }
}
