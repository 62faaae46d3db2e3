/*
 * Connects a CategoryItemListAdapter row holder to its views. The constructor finds the container,
 * icon and name views in source by id, and each must exist with the stated type. unbind clears
 * those three references and the target.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.hs.com.wovencloud.R;

public class CategoryItemListAdapter$ViewHolder_ViewBinding<T extends CategoryItemListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategoryItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mCategoryItem'", LinearLayout.class);
    target.mIvCategoryIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvCategoryIcon'", ImageView.class);
    target.mTvCategoryName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategoryItem = null;
    target.mIvCategoryIcon = null;
    target.mTvCategoryName = null;

    this.target = null;
  }
}
