/*
 * Connects a FalshChildAdapter row holder to its seven views by resource id: promotional price,
 * original price, progress bar, product image, status text, percent text and clickable area. It
 * releases them again in unbind. The constructor fails if the row layout lacks any of these ids or
 * holds a view of another type. unbind clears every field and the target, so a second call throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FalshChildAdapter$ViewHolder_ViewBinding<T extends FalshChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FalshChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldprice'", TextView.class);
    target.myProgressbar = Utils.findRequiredViewAsType(source, R.id.myProgressbar, "field 'myProgressbar'", ProgressBar.class);
    target.img_flash = Utils.findRequiredViewAsType(source, R.id.img_flash, "field 'img_flash'", ImageView.class);
    target.tv_flash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tv_flash'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.rlEnterpriseArea = Utils.findRequiredViewAsType(source, R.id.rlEnterpriseArea, "field 'rlEnterpriseArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPrice = null;
    target.oldprice = null;
    target.myProgressbar = null;
    target.img_flash = null;
    target.tv_flash = null;
    target.tvPercent = null;
    target.rlEnterpriseArea = null;

    this.target = null;
  }
}
