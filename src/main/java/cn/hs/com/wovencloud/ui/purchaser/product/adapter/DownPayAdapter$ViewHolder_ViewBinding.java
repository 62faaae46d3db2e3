/*
 * Wires the bank-name TextView of a DownPayAdapter row holder to its view in the inflated row, and
 * releases it again in unbind. The constructor must run before the field is read, and a second
 * unbind throws IllegalStateException because the target is cleared the first time.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class DownPayAdapter$ViewHolder_ViewBinding<T extends DownPayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DownPayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBank = null;

    this.target = null;
  }
}
