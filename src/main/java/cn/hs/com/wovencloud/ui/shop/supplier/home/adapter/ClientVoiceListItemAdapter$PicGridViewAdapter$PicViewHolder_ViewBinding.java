/*
 * Binds the picture view of one cell in a comment's picture grid to its holder field. It also
 * clears that field again on unbind.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ClientVoiceListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends ClientVoiceListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClientVoiceListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the cell layout has no ImageView under this id.
    target.mPurchasePic = Utils.findRequiredViewAsType(source, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPurchasePic = null;

    this.target = null;
  }
}
