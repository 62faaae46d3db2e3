/*
 * Binds the activity's views by id and sends taps on the back icon, the save-draft view and the
 * publish view to click(). The constructor fills the activity's fields and sets the listeners.
 * unbind() nulls those fields and removes the listeners, so the views no longer reach click()
 * afterwards.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.expandablelist.FloatingGroupExpandableListView;

public class PublishNeedsActivity_ViewBinding<T extends PublishNeedsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewFinish;

  private View viewSaveDraft;

  private View viewImmediatelyRelease;

  @UiThread
  public PublishNeedsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so each
    // bound id must exist there.
    view = Utils.findRequiredView(source, R.id.ivLeftHorizonalIcon, "field 'ivFinishView' and method 'click'");
    target.ivFinishView = Utils.castView(view, R.id.ivLeftHorizonalIcon, "field 'ivFinishView'", ImageView.class);
    viewFinish = view;
    // ButterKnife's debouncing listener ignores taps that follow too quickly, so a rapid double
    // tap on save or publish reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", LinearLayout.class);
    target.fgelvPurchaseList = Utils.findRequiredViewAsType(source, R.id.fgelvPurchaseList, "field 'fgelvPurchaseList'", FloatingGroupExpandableListView.class);
    // The save and publish views have no field in the activity; they are kept here only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tvSaveDraft, "method 'click'");
    viewSaveDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImmediatelyRelease, "method 'click'");
    viewImmediatelyRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.ivFinishView = null;
    target.drawer = null;
    target.navigationView = null;
    target.fgelvPurchaseList = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSaveDraft.setOnClickListener(null);
    viewSaveDraft = null;
    viewImmediatelyRelease.setOnClickListener(null);
    viewImmediatelyRelease = null;
  }
}
