/*
 * Assigns the fragment's annotated view fields from the inflated layout and clears them in unbind;
 * click handling is set up by the fragment itself in onShow, so no listeners are attached here.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class LookingProgressFragment_ViewBinding<T extends LookingProgressFragment> implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  protected T target;

  @UiThread
  public LookingProgressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at bind time rather than later when the field is
    // used.
    target.buyRV = Utils.findRequiredViewAsType(source, R.id.buyRV, "field 'buyRV'", XRecyclerView.class);
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
    target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the view references once the layout is gone; the fragment must
    // not touch them afterwards.
    target.buyRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;
    target.advisory = null;

    this.target = null;
  }
}
