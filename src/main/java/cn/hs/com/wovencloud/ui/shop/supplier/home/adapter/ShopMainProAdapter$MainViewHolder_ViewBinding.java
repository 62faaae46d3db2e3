/*
 * Binds the two views of a main-category row holder: the category name text and the nested list of
 * its child labels. The constructor looks each up by id and type in the row view and stores them
 * on the holder. unbind clears both fields and the target, and throws if it is called after the
 * target is already cleared.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShopMainProAdapter$MainViewHolder_ViewBinding<T extends ShopMainProAdapter.MainViewHolder> implements Unbinder {
  protected T target;
  
  @UiThread
  public ShopMainProAdapter$MainViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.tvMainCateName = Utils.findRequiredViewAsType(view, R.id.tvMainCateName, "field 'tvMainCateName'", TextView.class);
    target.rvMainChildCateList = Utils.findRequiredViewAsType(view, R.id.rvMainChildCateList, "field 'rvMainChildCateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.tvMainCateName = null;
      target.rvMainChildCateList = null;
      this.target = null;
    }
  }
}
