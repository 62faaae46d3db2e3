/*
 * Finds the seven views of FlashGridAdapter.ViewHolder in its inflated row by id, checking each
 * view's class, and stores them in the holder; unbind sets them back to null. ButterKnife.bind in
 * the holder's constructor reaches this class. The holder's own countDownTimer field is not
 * touched here.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FlashGridAdapter$ViewHolder_ViewBinding<T extends FlashGridAdapter.ViewHolder> implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes a repeated unbind throw.
   */
  protected T target;

  @UiThread
  public FlashGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlStorageHeader = Utils.findRequiredViewAsType(source, R.id.rlStorageHeader, "field 'rlStorageHeader'", RelativeLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'textEnd'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvActivityTitle, "field 'tvActivityTitle'", TextView.class);
    // The nested list is looked up under the id rvStorageItemRecommend, although its field has a
    // different name.
    target.mStorageItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvStorageItemRecommend, "field 'mStorageItemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlStorageHeader = null;
    target.tvHour = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.textEnd = null;
    target.tvActivityTitle = null;
    target.mStorageItemRecyclerView = null;

    this.target = null;
  }
}
