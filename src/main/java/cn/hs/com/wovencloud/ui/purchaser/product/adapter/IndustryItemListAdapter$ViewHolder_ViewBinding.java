/*
 * Looks up the three views of an IndustryItemListAdapter item holder and stores them on the
 * holder: the clickable row layout, the icon and the name text. unbind drops those references and
 * the binding's own target so the views can be released.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IndustryItemListAdapter$ViewHolder_ViewBinding<T extends IndustryItemListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndustryItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategoryItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mCategoryItem'", LinearLayout.class);
    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIvCategoryIcon'", ImageView.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategoryItem = null;
    target.mIvCategoryIcon = null;
    target.mTvCategoryName = null;

    this.target = null;
  }
}
