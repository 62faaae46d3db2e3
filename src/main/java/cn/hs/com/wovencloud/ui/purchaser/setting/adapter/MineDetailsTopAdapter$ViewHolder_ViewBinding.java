package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollGridView;

public class MineDetailsTopAdapter$ViewHolder_ViewBinding<T extends MineDetailsTopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineDetailsTopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mineDetailsIVV = e.b(source, R.id.mineDetailsIVV, "field 'mineDetailsIVV'", ImageView.class);
    target.mineDetailsNumberTV = e.b(source, R.id.mineDetailsNumberTV, "field 'mineDetailsNumberTV'", TextView.class);
    target.mineDetailsCreateTimeTV = e.b(source, R.id.mineDetailsCreateTimeTV, "field 'mineDetailsCreateTimeTV'", TextView.class);
    target.mineDetailsTopTypeTV = e.b(source, R.id.mineDetailsTopTypeTV, "field 'mineDetailsTopTypeTV'", TextView.class);
    target.mineDetailsTopTypeTitleTV = e.b(source, R.id.mineDetailsTopTypeTitleTV, "field 'mineDetailsTopTypeTitleTV'", TextView.class);
    target.mineDetailsTV = e.b(source, R.id.mineDetailsTV, "field 'mineDetailsTV'", TextView.class);
    target.mineDetailsTypeTV = e.b(source, R.id.mineDetailsTypeTV, "field 'mineDetailsTypeTV'", TextView.class);
    target.mineDetailsCountLL = e.b(source, R.id.mineDetailsCountLL, "field 'mineDetailsCountLL'", LinearLayout.class);
    target.mineDetailsCountTV = e.b(source, R.id.mineDetailsCountTV, "field 'mineDetailsCountTV'", TextView.class);
    target.mineDetailsIndateTV = e.b(source, R.id.mineDetailsIndateTV, "field 'mineDetailsIndateTV'", TextView.class);
    target.mineDeliveryTimeLL = e.b(source, R.id.mineDeliveryTimeLL, "field 'mineDeliveryTimeLL'", LinearLayout.class);
    target.mineDeliveryTimeTV = e.b(source, R.id.mineDeliveryTimeTV, "field 'mineDeliveryTimeTV'", TextView.class);
    target.mineDetailsGV = e.b(source, R.id.mineDetailsGV, "field 'mineDetailsGV'", NoScrollGridView.class);
    target.mineDetailsLL = e.b(source, R.id.mineDetailsLL, "field 'mineDetailsLL'", LinearLayout.class);
    target.minePaymentTypeLL = e.b(source, R.id.minePaymentTypeLL, "field 'minePaymentTypeLL'", LinearLayout.class);
    target.minePaymentTypeTV = e.b(source, R.id.minePaymentTypeTV, "field 'minePaymentTypeTV'", TextView.class);
    target.mineTimeLineLL = e.b(source, R.id.mineTimeLineLL, "field 'mineTimeLineLL'", LinearLayout.class);
    target.mineTimeLineTV = e.b(source, R.id.mineTimeLineTV, "field 'mineTimeLineTV'", TextView.class);
    target.mineDestAddrLL = e.b(source, R.id.mineDestAddrLL, "field 'mineDestAddrLL'", LinearLayout.class);
    target.mineDestAddrTV = e.b(source, R.id.mineDestAddrTV, "field 'mineDestAddrTV'", TextView.class);
  }

  /**
   * Clears every bound field and then the target reference, so it is meant to be called once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsIVV = null;
    target.mineDetailsNumberTV = null;
    target.mineDetailsCreateTimeTV = null;
    target.mineDetailsTopTypeTV = null;
    target.mineDetailsTopTypeTitleTV = null;
    target.mineDetailsTV = null;
    target.mineDetailsTypeTV = null;
    target.mineDetailsCountLL = null;
    target.mineDetailsCountTV = null;
    target.mineDetailsIndateTV = null;
    target.mineDeliveryTimeLL = null;
    target.mineDeliveryTimeTV = null;
    target.mineDetailsGV = null;
    target.mineDetailsLL = null;
    target.minePaymentTypeLL = null;
    target.minePaymentTypeTV = null;
    target.mineTimeLineLL = null;
    target.mineTimeLineTV = null;
    target.mineDestAddrLL = null;
    target.mineDestAddrTV = null;

    // Cleared last so the check above trips on any later call.
    this.target = null;
  }
}
