/*
 * Binds the item's delete and photo image views into a PurchasePhotoAdapter.ViewHolder, and nulls
 * them again on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PurchasePhotoAdapter$ViewHolder_ViewBinding<T extends PurchasePhotoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasePhotoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeleteImg = Utils.findRequiredViewAsType(source, R.id.tvDeleteImg, "field 'tvDeleteImg'", ImageView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.ivTakePhoto, "field 'ivTakePhoto'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeleteImg = null;
    target.ivTakePhoto = null;

    // Nulled last, which marks the binding as spent.
    this.target = null;
  }
}
