/*
 * Binds the flash-sale screen's views from the inflated layout onto the activity's fields and
 * routes three clickable views to the activity's onViewClicked handler. The constructor runs once
 * on the UI thread after the parent binding has handled the swipe-back base views. Each clickable
 * view is also kept in a private field so that unbind can later detach its listener. unbind
 * reverses the work: it clears the activity's view fields, then removes the listeners and drops
 * the cached views.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;

import com.youth.banner.Banner;

public class FlashSaleActivity_ViewBinding<T extends FlashSaleActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * The three view caches are filled only in the constructor. unbind needs them to remove the
   * click listeners, because tv_get has no matching field on the activity to reach it through.
   */
  private View viewTvMod;

  private View viewTvSoon;

  private View viewTvGet;

  @UiThread
  public FlashSaleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type. The quoted description is only used to build that error message.
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tvMod is fetched once as a plain View. That one reference is cast for the activity field,
    // given the listener and cached, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvMod, "field 'tvMod' and method 'onViewClicked'");
    target.tvMod = Utils.castView(view, R.id.tvMod, "field 'tvMod'", TextView.class);
    viewTvMod = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being handled. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.tvSoon, "field 'tvSoon' and method 'onViewClicked'");
    target.tvSoon = Utils.castView(view, R.id.tvSoon, "field 'tvSoon'", TextView.class);
    viewTvSoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.MadRush = Utils.findRequiredViewAsType(source, R.id.MadRush, "field 'MadRush'", ImageView.class);
    target.SoonRush = Utils.findRequiredViewAsType(source, R.id.SoonRush, "field 'SoonRush'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.secondfloor_content = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloor_content'", ImageView.class);
    // tv_get is bound only for its click, with no field on the activity. The cache just below is
    // the only handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onViewClicked'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs. The fields below are then still
    // cleared through that reference, whatever the parent does to its own target.
    T target = this.target;

    super.unbind();
    target.ivSwitchOption = null;
    target.banner = null;
    target.tvMod = null;
    target.tvSoon = null;
    target.header = null;
    target.MadRush = null;
    target.SoonRush = null;
    target.refreshLayout = null;
    target.secondfloor_content = null;

    // Removing the listeners lets the views stop referencing the activity through their anonymous
    // click handlers. Each cached view is then set to null.
    viewTvMod.setOnClickListener(null);
    viewTvMod = null;
    viewTvSoon.setOnClickListener(null);
    viewTvSoon = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
  }
}
