/*
 * Binds the activity's view fields to views in the layout by id and clears them again. The
 * constructor looks up each of the eighteen views in source with Utils.findRequiredViewAsType,
 * which fails if a view is missing or of the wrong type, and stores them on target. unbind nulls
 * every field and then the stored target, so it works once; a second call throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollListView;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it.
 */
public class SupplyOrderParticularsActivity_ViewBinding<T extends SupplyOrderParticularsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeat
   * call.
   */
  protected T target;

  /**
   * Runs on the UI thread once the layout exists; the quoted field name in each lookup is used in
   * the error raised for a missing or mistyped view.
   */
  @UiThread
    public SupplyOrderParticularsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addressUserNmaeTV = Utils.findRequiredViewAsType(source, R.id.addressUserNmaeTV, "field 'addressUserNmaeTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    target.orderRemarkTV = Utils.findRequiredViewAsType(source, R.id.orderRemarkTV, "field 'orderRemarkTV'", TextView.class);
    target.unfinishedOrderParticularsLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsLV, "field 'unfinishedOrderParticularsLV'", NoScrollListView.class);
    target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
    target.orderNumberCopyTV = Utils.findRequiredViewAsType(source, R.id.orderNumberCopyTV, "field 'orderNumberCopyTV'", TextView.class);
    target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
    target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
    target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
    target.unfinishedBottomSmallIV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomSmallIV, "field 'unfinishedBottomSmallIV'", CircleView.class);
    target.unfinishedBottomTitle = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomTitle, "field 'unfinishedBottomTitle'", TextView.class);
    target.unfinishedBottomContactTV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomContactTV, "field 'unfinishedBottomContactTV'", TextView.class);
    target.unfinishedOrderParticularsTitleTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsTitleTV, "field 'unfinishedOrderParticularsTitleTV'", TextView.class);
    target.orderParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderParticularsTV, "field 'orderParticularsTV'", TextView.class);
    target.orderBottomLL = Utils.findRequiredViewAsType(source, R.id.orderBottomLL, "field 'orderBottomLL'", LinearLayout.class);
    target.scrollViewLL = Utils.findRequiredViewAsType(source, R.id.scrollViewLL, "field 'scrollViewLL'", LinearLayout.class);
    target.orderSelfNameTV = Utils.findRequiredViewAsType(source, R.id.orderSelfNameTV, "field 'orderSelfNameTV'", TextView.class);
    target.orderSelfNameLL = Utils.findRequiredViewAsType(source, R.id.orderSelfNameLL, "field 'orderSelfNameLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can be cleared through it before this.target is
    // reset.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field so the binding no longer leaves references to the views in the
    // activity; code must not use these fields after unbind.
    target.addressUserNmaeTV = null;
    target.addressTV = null;
    target.orderRemarkTV = null;
    target.unfinishedOrderParticularsLV = null;
    target.orderNumberTV = null;
    target.orderNumberCopyTV = null;
    target.orderMoneyTV = null;
    target.orderQuantityTV = null;
    target.orderStartTime = null;
    target.unfinishedBottomSmallIV = null;
    target.unfinishedBottomTitle = null;
    target.unfinishedBottomContactTV = null;
    target.unfinishedOrderParticularsTitleTV = null;
    target.orderParticularsTV = null;
    target.orderBottomLL = null;
    target.scrollViewLL = null;
    target.orderSelfNameTV = null;
    target.orderSelfNameLL = null;

    // Clearing target last marks the binding as spent, so the check above rejects any later
    // unbind.
    this.target = null;
  }
}
