/*
 * Binds the five view fields of an order history head row holder to views inside a given row, and
 * clears them again on unbind. The constructor fills the holder's fields and unbind nulls them and
 * drops the target, so the two are called in that order and unbind only once.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IMOrderHistoryHeadAdapter$ViewHolder_ViewBinding<T extends IMOrderHistoryHeadAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IMOrderHistoryHeadAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, so the row layout must contain all five ids.
    target.imHistoryHeadTV = Utils.findRequiredViewAsType(source, R.id.imHistoryHeadTV, "field 'imHistoryHeadTV'", TextView.class);
    target.imHistoryHeadTimeTV = Utils.findRequiredViewAsType(source, R.id.imHistoryHeadTimeTV, "field 'imHistoryHeadTimeTV'", TextView.class);
    target.imHistoryHeadOpenIV = Utils.findRequiredViewAsType(source, R.id.imHistoryHeadOpenIV, "field 'imHistoryHeadOpenIV'", ImageView.class);
    target.imHistoryHeadStateTxtIV = Utils.findRequiredViewAsType(source, R.id.imHistoryHeadStateTxtIV, "field 'imHistoryHeadStateTxtIV'", TextView.class);
    target.itemClickLL = Utils.findRequiredViewAsType(source, R.id.itemClickLL, "field 'itemClickLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the target field is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imHistoryHeadTV = null;
    target.imHistoryHeadTimeTV = null;
    target.imHistoryHeadOpenIV = null;
    target.imHistoryHeadStateTxtIV = null;
    target.itemClickLL = null;

    this.target = null;
  }
}
