/*
 * Binds the views of a SupplyDetailsListAdapter.ViewHolder for ButterKnife. The constructor finds
 * each required view in the row by id, casts it and stores it in the holder's field, and unbind
 * reverses this. One binding serves one holder and can be unbound only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.hs.com.wovencloud.R;

public class SupplyDetailsListAdapter$ViewHolder_ViewBinding<T extends SupplyDetailsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SupplyDetailsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here with an error naming the field from
    // the description string, so the row layout must contain all five ids.
    target.supllyDetailsListIV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.supplyDetailsListIV, "field 'supllyDetailsListIV'", ImageView.class);
    target.supllyDetailsTitleTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.supplyDetailsTitleTV, "field 'supllyDetailsTitleTV'", TextView.class);
    target.supllyDetailsItemNoTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.supllyDetailsItemNoTV, "field 'supllyDetailsItemNoTV'", TextView.class);
    target.supllyDetailsNumberTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.supllyDetailsNumberTV, "field 'supllyDetailsNumberTV'", TextView.class);
    target.supllyDetailsAddWishTV = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.supllyDetailsAddWishTV, "field 'supllyDetailsAddWishTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first cleared target below; the holder's fields are
    // nulled first so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.supllyDetailsListIV = null;
    target.supllyDetailsTitleTV = null;
    target.supllyDetailsItemNoTV = null;
    target.supllyDetailsNumberTV = null;
    target.supllyDetailsAddWishTV = null;

    this.target = null;
  }
}
