/*
 * Binds the four views of one goods row on the order confirmation screen into its ViewHolder, and
 * clears them again. The constructor looks up each view by id in the row's root view and casts it
 * to the field's type. unbind nulls the same fields and then drops the holder reference, so
 * calling unbind a second time throws.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IMOrderConfirmationActivity$MoreGoodsAdapter$ViewHolder_ViewBinding<T extends IMOrderConfirmationActivity.MoreGoodsAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public IMOrderConfirmationActivity$MoreGoodsAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws if the row layout has no view with this id or the view is not of the
    // given type; the quoted text names the field in that error message.
    target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.ivProductLogo, "field 'ivProductLogo'", ImageView.class);
    target.tvGoodsOrderNo = Utils.findRequiredViewAsType(source, R.id.tvGoodsOrderNo, "field 'tvGoodsOrderNo'", TextView.class);
    target.tvGoodsOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsOrderTitle, "field 'tvGoodsOrderTitle'", TextView.class);
    target.rvMoreModelListView = Utils.findRequiredViewAsType(source, R.id.rvMoreModelListView, "field 'rvMoreModelListView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind has already run once for this binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.ivProductLogo = null;
    target.tvGoodsOrderNo = null;
    target.tvGoodsOrderTitle = null;
    target.rvMoreModelListView = null;
    this.target = null;
  }
}
