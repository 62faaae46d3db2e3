/*
 * Binds FlashDetailActivity's views on top of the base swipe-back binding. The superclass
 * constructor runs first. Then six views are looked up and stored in the activity's fields. Two of
 * them, the go-order text and the right-hand home icon, send debounced clicks to the same
 * onViewClicked(View), which receives the view that was clicked. unbind clears the base bindings,
 * then nulls these fields and detaches both click listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class FlashDetailActivity_ViewBinding<T extends FlashDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * The two click views are kept separately so their listeners can be removed in unbind after the
   * activity fields are nulled.
   */
  private View tvGoOrderView;

  private View ivHomeRightIconView;

  @UiThread
  public FlashDetailActivity_ViewBinding(final T target, View source) {
    // The base binding is set up before the views declared in this class.
    super(target, source);

    target.layoutConsult = Utils.findRequiredViewAsType(source, R.id.layout_consult, "field 'layoutConsult'", LinearLayout.class);
    View view;
    // Each required lookup throws if the id is absent, and the message names the field and the
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.tvGoOrder, "field 'tvGoOrder' and method 'onViewClicked'");
    target.tvGoOrder = Utils.castView(view, R.id.tvGoOrder, "field 'tvGoOrder'", TextView.class);
    tvGoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon' and method 'onViewClicked'");
    target.ivHomeRightIcon = Utils.castView(view, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
    ivHomeRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
    target.rlClick2MineColleague = Utils.findRequiredViewAsType(source, R.id.rlClick2MineColleague, "field 'rlClick2MineColleague'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Target is captured before super.unbind(), so the fields below can still be cleared whatever
    // the base unbind does to the shared target field.
    FlashDetailActivity target = (FlashDetailActivity) this.target;

    super.unbind();

    target.layoutConsult = null;
    target.tvGoOrder = null;
    target.ivSwitchOption = null;
    target.ivHomeRightIcon = null;
    target.tvHomeRightTitle = null;
    target.rlClick2MineColleague = null;

    // Listeners are removed through the kept views, because the activity's references were nulled
    // just above.
    tvGoOrderView.setOnClickListener(null);
    tvGoOrderView = null;

    ivHomeRightIconView.setOnClickListener(null);
    ivHomeRightIconView = null;

  }
}
