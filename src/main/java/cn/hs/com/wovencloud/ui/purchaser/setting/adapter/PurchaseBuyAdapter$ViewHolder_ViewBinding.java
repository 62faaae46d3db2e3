/*
 * Binds the eleven view fields of a PurchaseBuyAdapter row holder to views found by id in the
 * inflated row, and clears them again. The constructor looks up each required view and casts it to
 * the field's type. unbind nulls every field and then drops the holder reference, so it may run
 * only once per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

public class PurchaseBuyAdapter$ViewHolder_ViewBinding<T extends PurchaseBuyAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public PurchaseBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message uses the quoted field description if the id is
    // missing or the view has another class, so the row layout must contain all eleven ids.
    target.buyStateTV = Utils.findRequiredViewAsType(source, R.id.buyStateTV, "field 'buyStateTV'", TextView.class);
    target.buyTimeTV = Utils.findRequiredViewAsType(source, R.id.buyTimeTV, "field 'buyTimeTV'", TextView.class);
    // Looked up as the custom RightArrowsView rather than TextView, to match this field's declared
    // type.
    target.buyTypeTV = Utils.findRequiredViewAsType(source, R.id.buyTypeTV, "field 'buyTypeTV'", RightArrowsView.class);
    target.buyTitleTV = Utils.findRequiredViewAsType(source, R.id.buyTitleTV, "field 'buyTitleTV'", TextView.class);
    target.buyDescribeTV = Utils.findRequiredViewAsType(source, R.id.buyDescribeTV, "field 'buyDescribeTV'", TextView.class);
    target.buyIV = Utils.findRequiredViewAsType(source, R.id.buyIV, "field 'buyIV'", ImageView.class);
    target.buyNumberTV = Utils.findRequiredViewAsType(source, R.id.buyNumberTV, "field 'buyNumberTV'", TextView.class);
    target.buyLeftButtonTV = Utils.findRequiredViewAsType(source, R.id.buyLeftButtonTV, "field 'buyLeftButtonTV'", TextView.class);
    target.buyRightButtonTV = Utils.findRequiredViewAsType(source, R.id.buyRightButtonTV, "field 'buyRightButtonTV'", TextView.class);
    target.buyLeftLeftButtonTV = Utils.findRequiredViewAsType(source, R.id.buyLeftLeftButtonTV, "field 'buyLeftLeftButtonTV'", TextView.class);
    target.itemClickLL = Utils.findRequiredViewAsType(source, R.id.itemClickLL, "field 'itemClickLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyStateTV = null;
    target.buyTimeTV = null;
    target.buyTypeTV = null;
    target.buyTitleTV = null;
    target.buyDescribeTV = null;
    target.buyIV = null;
    target.buyNumberTV = null;
    target.buyLeftButtonTV = null;
    target.buyRightButtonTV = null;
    target.buyLeftLeftButtonTV = null;
    target.itemClickLL = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
