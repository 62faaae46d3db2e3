/*
 * ButterKnife binder for PicViewHolder: the constructor finds the one ImageView by id in the item
 * view and stores it in mPurchasePic. unbind clears that field and the target, so a second unbind
 * throws.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class NeedsListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends NeedsListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NeedsListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Fails with IllegalStateException if the view lacks this id or the view found is not an
    // ImageView.
    target.mPurchasePic = Utils.findRequiredViewAsType(source, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mPurchasePic = null;

    this.target = null;
  }
}
