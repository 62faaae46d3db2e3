/*
 * Extends the base swipe-back binding to attach this screen's tab bar, pager and search box, and
 * routes clicks on the search and scan icons to onViewClicked. The two icon views are held in
 * fields so unbind can detach their listeners.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;

import com.app.framework.widget.tablayout.LazyViewPager;

public class SupplyNewOrderActivity_ViewBinding<T extends SupplyNewOrderActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  private View seekIVView;

  private View scanIVView;

  @UiThread
  public SupplyNewOrderActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and stores target.
    super(target, source);

    target.ctlOrderState = Utils.findRequiredViewAsType(source, R.id.ctlOrderState, "field 'ctlOrderState'", CommonTabLayout.class);
    target.vpStatePageView = Utils.findRequiredViewAsType(source, R.id.vpStatePageView, "field 'vpStatePageView'", LazyViewPager.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seekIV, "method 'onViewClicked'");
    seekIVView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's
    // re-enable is posted on the main thread, so a double tap searches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanIV, "method 'onViewClicked'");
    scanIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ctlOrderState = null;
    target.vpStatePageView = null;
    target.seekEV = null;

    // Removing the listeners stops the icons from reaching the activity through them after unbind.
    seekIVView.setOnClickListener(null);
    seekIVView = null;
    scanIVView.setOnClickListener(null);
    scanIVView = null;
  }
}
