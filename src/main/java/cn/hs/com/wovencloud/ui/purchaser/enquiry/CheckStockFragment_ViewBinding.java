/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * the two tab labels to onViewClicked. unbind later clears those fields and listeners. The
 * constructor must run before the fragment touches any bound view, and unbind may run only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.titleBarView.TitleBar;

public class CheckStockFragment_ViewBinding<T extends CheckStockFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View rightView;

  private View leftView;

  @UiThread
  public CheckStockFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout
    // mismatches surface at bind time.
    target.enquiryBar = Utils.findRequiredViewAsType(source, R.id.enquiryBar, "field 'enquiryBar'", TitleBar.class);
    target.enquiryStockBillRL = Utils.findRequiredViewAsType(source, R.id.enquiryStockBillRL, "field 'enquiryStockBillRL'", RelativeLayout.class);
    target.enquiryStockUnfinishedRL = Utils.findRequiredViewAsType(source, R.id.enquiryStockUnfinishedRL, "field 'enquiryStockUnfinishedRL'", RelativeLayout.class);
    target.enquirFL = Utils.findRequiredViewAsType(source, R.id.enquirFL, "field 'enquirFL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.enquiryRigthTV, "field 'enquiryRigthTV' and method 'onViewClicked'");
    target.enquiryRigthTV = Utils.castView(view, R.id.enquiryRigthTV, "field 'enquiryRigthTV'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // onViewClicked, which picks the tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiryLeftTV, "field 'enquiryLeftTV' and method 'onViewClicked'");
    target.enquiryLeftTV = Utils.castView(view, R.id.enquiryLeftTV, "field 'enquiryLeftTV'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderInformNumberTV = Utils.findRequiredViewAsType(source, R.id.orderInformNumberTV, "field 'orderInformNumberTV'", TextView.class);
    target.enquiryMsgRL = Utils.findRequiredViewAsType(source, R.id.enquiryMsgRL, "field 'enquiryMsgRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.enquiryBar = null;
    target.enquiryStockBillRL = null;
    target.enquiryStockUnfinishedRL = null;
    target.enquirFL = null;
    target.enquiryRigthTV = null;
    target.enquiryLeftTV = null;
    target.orderInformNumberTV = null;
    target.enquiryMsgRL = null;

    // Removing the listeners drops their reference to target along with the view fields.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
