/*
 * Looks up the delete and photo ImageViews of a ShopPhotoAdapter row by id and assigns them to the
 * holder. Lookup fails if either view is absent or is not an ImageView. unbind nulls both fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopPhotoAdapter$ViewHolder_ViewBinding<T extends ShopPhotoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopPhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeleteImg = Utils.findRequiredViewAsType(source, R.id.tvDeleteImg, "field 'tvDeleteImg'", ImageView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.ivTakePhoto, "field 'ivTakePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeleteImg = null;
    target.ivTakePhoto = null;

    this.target = null;
  }
}
