/*
 * Binds nine views of a MineDetailsBodyAdapter.ViewHolder from its inflated card and nulls them on
 * unbind. The constructor resolves every id once. unbind clears the same fields in the same order,
 * then drops the target so it can run only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MineDetailsBodyAdapter$ViewHolder_ViewBinding<T extends MineDetailsBodyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineDetailsBodyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call checks both that the id exists in the card layout and that the view has the stated
    // class, and throws if either fails. A layout change that renames or retypes a view breaks
    // holder creation at once.
    target.mineDetailsBodyIV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyIV, "field 'mineDetailsBodyIV'", ImageView.class);
    target.mineDetailsBodyTitleTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyTitleTV, "field 'mineDetailsBodyTitleTV'", TextView.class);
    target.mineDetailsBodyNumberTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyNumberTV, "field 'mineDetailsBodyNumberTV'", TextView.class);
    target.mineDetailsBodyTimeTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyTimeTV, "field 'mineDetailsBodyTimeTV'", TextView.class);
    target.mineDetailsBodyEnquiryTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyEnquiryTV, "field 'mineDetailsBodyEnquiryTV'", TextView.class);
    // rlClickShowDetail and layoutDetail are both RelativeLayouts; the adapter gives each its own
    // click handler.
    target.rlClickShowDetail = Utils.findRequiredViewAsType(source, R.id.rlClickShowDetail, "field 'rlClickShowDetail'", RelativeLayout.class);
    target.mineDetailsOpenIV = Utils.findRequiredViewAsType(source, R.id.mineDetailsOpenIV, "field 'mineDetailsOpenIV'", ImageView.class);
    target.mineDetailsBodyAddTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyAddTV, "field 'mineDetailsBodyAddTV'", TextView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'layoutDetail'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsBodyIV = null;
    target.mineDetailsBodyTitleTV = null;
    target.mineDetailsBodyNumberTV = null;
    target.mineDetailsBodyTimeTV = null;
    target.mineDetailsBodyEnquiryTV = null;
    target.rlClickShowDetail = null;
    target.mineDetailsOpenIV = null;
    target.mineDetailsBodyAddTV = null;
    target.layoutDetail = null;

    // Releasing the target lets the holder be collected even if this binder is still referenced.
    this.target = null;
  }
}
