/*
 * Generated ButterKnife binding for ProductQuoteAdapter.ViewHolder. The constructor looks up six
 * views in the row layout by id and stores them in the holder's fields. unbind clears those fields
 * and drops the holder reference, so a second unbind fails.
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

public class ProductQuoteAdapter$ViewHolder_ViewBinding<T extends ProductQuoteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductQuoteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productQuoteSwitchLL = Utils.findRequiredViewAsType(source, R.id.productQuoteSwitchLL, "field 'productQuoteSwitchLL'", LinearLayout.class);
    target.productQuoteDetailsBodyIV = Utils.findRequiredViewAsType(source, R.id.productQuoteDetailsBodyIV, "field 'productQuoteDetailsBodyIV'", ImageView.class);
    target.productQuoteDetailsBodyTitleTV = Utils.findRequiredViewAsType(source, R.id.productQuoteDetailsBodyTitleTV, "field 'productQuoteDetailsBodyTitleTV'", TextView.class);
    target.productQuoteDetailsBodyNumberTV = Utils.findRequiredViewAsType(source, R.id.productQuoteDetailsBodyNumberTV, "field 'productQuoteDetailsBodyNumberTV'", TextView.class);
    target.productQuoteDetailsBodyTimeTV = Utils.findRequiredViewAsType(source, R.id.productQuoteDetailsBodyTimeTV, "field 'productQuoteDetailsBodyTimeTV'", TextView.class);
    target.productQuoteCheckboxIV = Utils.findRequiredViewAsType(source, R.id.productQuoteCheckboxIV, "field 'productQuoteCheckboxIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call reaches this check and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productQuoteSwitchLL = null;
    target.productQuoteDetailsBodyIV = null;
    target.productQuoteDetailsBodyTitleTV = null;
    target.productQuoteDetailsBodyNumberTV = null;
    target.productQuoteDetailsBodyTimeTV = null;
    target.productQuoteCheckboxIV = null;

    // Releasing the holder lets it be collected even while this binding object is still
    // referenced.
    this.target = null;
  }
}
