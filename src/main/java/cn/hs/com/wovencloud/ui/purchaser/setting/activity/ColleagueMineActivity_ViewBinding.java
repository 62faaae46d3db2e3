/*
 * Looks up ColleagueMineActivity's views by id, stopping with an error that names the field when a
 * required view is absent, and routes clicks on the three action views to the activity's click
 * method. Those three views are also kept in private fields so that unbind can detach their
 * listeners after it has cleared the activity's view fields.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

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
import cn.hs.com.wovencloud.widget.WaveSideBar;

public class ColleagueMineActivity_ViewBinding<T extends ColleagueMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public ColleagueMineActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails when the id is absent and castView when the type does not match; both
    // errors name the field and the method.
    view = Utils.findRequiredView(source, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
    target.tvCompleteOption = Utils.castView(view, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
    completeOptionView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
    target.mContactList = Utils.findRequiredViewAsType(source, R.id.rvContactList, "field 'mContactList'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.llBottomArea = Utils.findRequiredViewAsType(source, R.id.llBottomArea, "field 'llBottomArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmToAdd, "field 'tvConfirmToAdd' and method 'click'");
    target.tvConfirmToAdd = Utils.castView(view, R.id.tvConfirmToAdd, "field 'tvConfirmToAdd'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStaffApply, "field 'llStaffApply' and method 'click'");
    target.llStaffApply = Utils.castView(view, R.id.llStaffApply, "field 'llStaffApply'", LinearLayout.class);
    staffApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tvApplyCount, "field 'tvApplyCount'", TextView.class);
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedCount, "field 'tvSelectedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is held in a local before super.unbind runs, so its fields can still be cleared
    // through it afterwards.
    super.unbind();

    target.tvCompleteOption = null;
    target.mFilterEdit = null;
    target.mContactList = null;
    target.mSideBar = null;
    target.llBottomArea = null;
    target.tvConfirmToAdd = null;
    target.llStaffApply = null;
    target.tvApplyCount = null;
    target.tvSelectedCount = null;

    // Listeners are removed so the views no longer point back at the activity.
    completeOptionView.setOnClickListener(null);
    completeOptionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    staffApplyView.setOnClickListener(null);
    staffApplyView = null;
  }

  /**
   * Clickable views are kept only so that unbind can reach them.
   */
  private View completeOptionView;
  private View confirmView;
  private View staffApplyView;
}
