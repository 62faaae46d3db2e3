/*
 * Connects InandOutRecordActivity's three required views to its layout by id and clears them on
 * unbind. No click handlers are bound here, because the activity sets its checkbox listeners
 * itself in initListener. unbind can run once, since it sets target to null and a second call
 * throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class InandOutRecordActivity_ViewBinding<T extends InandOutRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InandOutRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not of the
    // given type.
    target.accountRv = Utils.findRequiredViewAsType(source, R.id.account_rv, "field 'accountRv'", XRecyclerView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.cbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'cbMonth'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountRv = null;
    target.cbChoose = null;
    target.cbMonth = null;

    this.target = null;
  }
}
