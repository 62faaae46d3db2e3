/*
 * Binds ProductSortActivity's two RecyclerView fields to their layout views by id, after the base
 * binding runs, and clears both fields on unbind.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class ProductSortActivity_ViewBinding<T extends ProductSortActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public ProductSortActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A view missing for either id makes this lookup fail instead of leaving the field null.
    target.sortLeftRV = Utils.findRequiredViewAsType(source, R.id.sortLeftRV, "field 'sortLeftRV'", RecyclerView.class);
    target.sortRightRV = Utils.findRequiredViewAsType(source, R.id.sortRightRV, "field 'sortRightRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Target is held in a local so both fields can be cleared after the base unbind.
    T target = this.target;

    super.unbind();

    target.sortLeftRV = null;
    target.sortRightRV = null;
  }
}
