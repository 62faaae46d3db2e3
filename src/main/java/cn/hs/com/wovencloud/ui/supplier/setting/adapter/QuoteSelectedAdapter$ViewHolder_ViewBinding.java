/*
 * Binds the six views of one quote row into a QuoteSelectedAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id under the row's root view and assigns it, cast
 * to its widget type, to the holder's field. unbind nulls the same six fields and then drops the
 * target, so each binding can be released only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class QuoteSelectedAdapter$ViewHolder_ViewBinding<T extends QuoteSelectedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuoteSelectedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // found is not of the requested type.
    target.quoteSelecteDetailsBodyIV = Utils.findRequiredViewAsType(source, R.id.quoteSelecteDetailsBodyIV, "field 'quoteSelecteDetailsBodyIV'", ImageView.class);
    target.quoteSelecteDetailsBodyTitleTV = Utils.findRequiredViewAsType(source, R.id.quoteSelecteDetailsBodyTitleTV, "field 'quoteSelecteDetailsBodyTitleTV'", TextView.class);
    target.quoteSelecteDetailsBodyNumberTV = Utils.findRequiredViewAsType(source, R.id.quoteSelecteDetailsBodyNumberTV, "field 'quoteSelecteDetailsBodyNumberTV'", TextView.class);
    target.quoteSelecteDetailsBodyTimeTV = Utils.findRequiredViewAsType(source, R.id.quoteSelecteDetailsBodyTimeTV, "field 'quoteSelecteDetailsBodyTimeTV'", TextView.class);
    target.quoteSelecteCheckboxIV = Utils.findRequiredViewAsType(source, R.id.quoteSelecteCheckboxIV, "field 'quoteSelecteCheckboxIV'", ImageView.class);
    target.quoteSelecteSwitchLL = Utils.findRequiredViewAsType(source, R.id.quoteSelecteSwitchLL, "field 'quoteSelecteSwitchLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, a second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quoteSelecteDetailsBodyIV = null;
    target.quoteSelecteDetailsBodyTitleTV = null;
    target.quoteSelecteDetailsBodyNumberTV = null;
    target.quoteSelecteDetailsBodyTimeTV = null;
    target.quoteSelecteCheckboxIV = null;
    target.quoteSelecteSwitchLL = null;

    // Clearing the target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
