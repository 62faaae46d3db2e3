/*
 * Binds the single image view of a picture-grid cell holder from its inflated layout and nulls it
 * again on unbind, so the holder keeps no view reference once the binding is released.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SearchNeedsListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding<T extends SearchNeedsListItemAdapter.PicGridViewAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchNeedsListItemAdapter$PicGridViewAdapter$PicViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mPurchasePic = Utils.findRequiredViewAsType(source, R.id.ivPurchasePic, "field 'mPurchasePic'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared only once at the end of unbind, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPurchasePic = null;

    this.target = null;
  }
}
