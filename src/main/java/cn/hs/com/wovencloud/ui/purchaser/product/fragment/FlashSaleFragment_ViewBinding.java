/*
 * Binds the eight views of FlashSaleFragment by resource ID into its fields, and clears them again
 * in unbind; none of these views gets a listener.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FlashSaleFragment_ViewBinding<T extends FlashSaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlashSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rvFlashSale, "field 'rvFlashSale'", RecyclerView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.textEnd, "field 'textEnd'", TextView.class);
    target.tvAD = Utils.findRequiredViewAsType(source, R.id.tvAD, "field 'tvAD'", TextView.class);
    target.layoutHidde = Utils.findRequiredViewAsType(source, R.id.layoutHidde, "field 'layoutHidde'", RelativeLayout.class);
    target.tvRush = Utils.findRequiredViewAsType(source, R.id.tvRush, "field 'tvRush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields assigned in the constructor are nulled; adding a binding means adding its line
    // here too.
    target.rvFlashSale = null;
    target.tvHour = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.textEnd = null;
    target.tvAD = null;
    target.layoutHidde = null;
    target.tvRush = null;

    // Dropping the target reference means this binder no longer keeps the fragment reachable.
    this.target = null;
  }
}
