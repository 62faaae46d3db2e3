/*
 * Binds the single image view of the picture-grid holder. The constructor looks up the required
 * view by id in the inflated item and stores it on the holder, and unbind clears that reference
 * and the stored target.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopDynamicListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends ShopDynamicListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
  protected T target;
  
  @UiThread
  public ShopDynamicListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.mPurchasePic = Utils.findRequiredViewAsType(view, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.mPurchasePic = null;
      this.target = null;
    }
  }
}
