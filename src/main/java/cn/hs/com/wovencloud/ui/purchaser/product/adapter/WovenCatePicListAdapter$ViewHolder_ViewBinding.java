/*
 * Binds a WovenCatePicListAdapter.ViewHolder's name text and nested RecyclerView fields to views
 * in its row, and clears them on unbind. Each lookup is by id and type, and Utils throws with the
 * field name if a view is missing.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class WovenCatePicListAdapter$ViewHolder_ViewBinding<T extends WovenCatePicListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WovenCatePicListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWovenItemName = Utils.findRequiredViewAsType(source, R.id.tvWovenItemName, "field 'tvWovenItemName'", TextView.class);
    target.rvChildLevelList = Utils.findRequiredViewAsType(source, R.id.rvChildLevelList, "field 'rvChildLevelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind a one-time call; a second call throws.
    this.target = null;

    target.tvWovenItemName = null;
    target.rvChildLevelList = null;
  }
}
