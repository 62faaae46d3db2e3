/*
 * Binds VisibleContactActivity's views from the inflated layout through ButterKnife's helpers and
 * sends taps on the release-purchase text and on the selected-contacts row to target.click. The
 * constructor runs on the UI thread after the base class has bound its own views. unbind runs the
 * base unbind first, then nulls every field set here and detaches both click listeners, which hold
 * the activity.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.ClearEditText;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.WaveSideBar;

public class VisibleContactActivity_ViewBinding<T extends VisibleContactActivity>
        extends BaseSwipeBackActivity_ViewBinding<T> {

  /**
   * Kept only so unbind can detach the listener later, after the activity's own field has been
   * nulled.
   */
  private View releasePurchaseView;
  private View selectedContactsView;

  @UiThread
  public VisibleContactActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    target.mContactList = Utils.findRequiredViewAsType(source, R.id.rvContactList, "field 'mContactList'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.llBottomArea = Utils.findRequiredViewAsType(source, R.id.llBottomArea, "field 'llBottomArea'", LinearLayout.class);
    View view;
    // Found once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.tvReleasePurchase, "field 'tvReleasePurchase' and method 'click'");
    target.tvReleasePurchase = Utils.castView(view, R.id.tvReleasePurchase, "field 'tvReleasePurchase'", TextView.class);
    releasePurchaseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llPublicToAll = Utils.findRequiredViewAsType(source, R.id.llPublicToAll, "field 'llPublicToAll'", LinearLayout.class);
    target.scbCheckBox = Utils.findRequiredViewAsType(source, R.id.scbCheckBox, "field 'scbCheckBox'", SmoothCheckBox.class);
    target.llStaffApply = Utils.findRequiredViewAsType(source, R.id.llStaffApply, "field 'llStaffApply'", LinearLayout.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tvApplyCount, "field 'tvApplyCount'", TextView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedCount, "field 'tvSelectedCount'", TextView.class);
    // This row has no activity field, only the click handler, so this class holds the only
    // reference to it.
    selectedContactsView = Utils.findRequiredView(source, R.id.rlSelectedContacts, "method 'click'");
    selectedContactsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the base unbind runs, and the fields below are cleared through that
    // local.
    T target = this.target;

    super.unbind();

    target.mFilterEdit = null;
    target.mContactList = null;
    target.mSideBar = null;
    target.llBottomArea = null;
    target.tvReleasePurchase = null;
    target.llPublicToAll = null;
    target.scbCheckBox = null;
    target.llStaffApply = null;
    target.tvApplyCount = null;
    target.tvSelectedCount = null;

    // Removing the listeners drops the anonymous classes that capture target.
    releasePurchaseView.setOnClickListener(null);
    releasePurchaseView = null;
    selectedContactsView.setOnClickListener(null);
    selectedContactsView = null;
  }
}
