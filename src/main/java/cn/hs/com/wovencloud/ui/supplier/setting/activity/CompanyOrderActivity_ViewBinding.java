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

/**
 * Binds the activity's view fields by id; every view is required, so a layout without any of these
 * ids fails when the binding is created.
 */
public class CompanyOrderActivity_ViewBinding<T extends CompanyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.companyOrderRV = Utils.findRequiredViewAsType(source, R.id.companyOrderRV, "field 'companyOrderRV'", XRecyclerView.class);
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyOrderRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;

    this.target = null;
  }
}
