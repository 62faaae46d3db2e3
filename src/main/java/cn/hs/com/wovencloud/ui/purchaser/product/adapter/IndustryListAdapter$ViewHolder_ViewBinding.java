/*
 * Finds the nested category RecyclerView and the layoutAll row in an IndustryListAdapter item view
 * and stores them on its holder. unbind nulls both fields and the target, after which any further
 * call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IndustryListAdapter$ViewHolder_ViewBinding<T extends IndustryListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndustryListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCategoryRecommend, "field 'mCategoryRecyclerView'", RecyclerView.class);
    // Both lookups are required: a missing id fails during construction instead of leaving the
    // field null.
    target.layoutAll = Utils.findRequiredViewAsType(source,R.id.layoutAll,"field 'layoutAll'",LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategoryRecyclerView = null;
    target.layoutAll = null;
    this.target = null;
  }
}
