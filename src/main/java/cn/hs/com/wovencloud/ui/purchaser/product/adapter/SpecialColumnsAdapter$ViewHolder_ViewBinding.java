/*
 * Connects the view fields of the special-columns section holder to its header and nested list
 * views, and clears them on unbind. Every lookup is required, so a layout missing any id fails
 * when the holder is created. A second unbind throws once the target has been cleared.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SpecialColumnsAdapter$ViewHolder_ViewBinding<T extends SpecialColumnsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialColumnsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlStorageHeader = Utils.findRequiredViewAsType(source, R.id.rlStorageHeader, "field 'rlStorageHeader'", RelativeLayout.class);
    target.ivColumnIcon = Utils.findRequiredViewAsType(source, R.id.ivColumnIcon, "field 'ivColumnIcon'", ImageView.class);
    target.tvMoreActivities = Utils.findRequiredViewAsType(source, R.id.tvMoreActivities, "field 'tvMoreActivities'", TextView.class);
    target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tvCateTitle, "field 'tvCateTitle'", TextView.class);
    // The field mStorageItemRecyclerView is bound to the id rvStorageItemRecommend, so a rename
    // must touch both.
    target.mStorageItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvStorageItemRecommend, "field 'mStorageItemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlStorageHeader = null;
    target.ivColumnIcon = null;
    target.tvMoreActivities = null;
    target.tvCateTitle = null;
    target.mStorageItemRecyclerView = null;

    this.target = null;
  }
}
