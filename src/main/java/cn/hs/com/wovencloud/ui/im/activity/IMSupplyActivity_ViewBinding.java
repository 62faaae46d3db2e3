/*
 * Binds the eight views of IMSupplyActivity's layout to its fields by resource id, and clears them
 * again in unbind.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMSupplyActivity_ViewBinding<T extends IMSupplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IMSupplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids makes findRequiredViewAsType
    // throw rather than leave the field null.
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
    target.imSupplyRV = Utils.findRequiredViewAsType(source, R.id.imSupplyRV, "field 'imSupplyRV'", XRecyclerView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;
    target.imSupplyRV = null;
    target.llEmptyLayout = null;
    target.tvEmptyView = null;

    // Dropping the reference ends the binding's hold on the activity.
    this.target = null;
  }
}
