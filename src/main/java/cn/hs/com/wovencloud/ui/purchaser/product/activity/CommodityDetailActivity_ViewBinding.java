/*
 * Binds the commodity-detail screen's thirteen view fields into the activity and routes five click
 * sources to its single onViewClicked method. The constructor runs the parent binding, then
 * resolves each id in source, and fails at once if one is missing or of another class.
 * ivHomeRightIcon is both a field and a click source, while the other four clickable views are
 * referenced only from this class. unbind clears all thirteen fields first and then detaches all
 * five listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CommodityDetailActivity_ViewBinding<T extends CommodityDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Click sources are stored here untyped, only so unbind can clear their listeners later.
   */
  private View homeRightIconView;
  private View goOrderView;
  private View goOrderView2;
  private View addToView;
  private View addCartView;

  @UiThread
  public CommodityDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    // The field name differs from the layout id flProductDetail, so renaming either one means
    // updating this lookup.
    target.mProductDetail = Utils.findRequiredViewAsType(source, R.id.flProductDetail, "field 'mProductDetail'", FrameLayout.class);
    target.tvCompleteOption = Utils.findRequiredViewAsType(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
    target.tvEnquiryPrice = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPrice, "field 'tvEnquiryPrice'", TextView.class);
    target.tvAddToWishList = Utils.findRequiredViewAsType(source, R.id.tvAddToWishList, "field 'tvAddToWishList'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.llFooterOne = Utils.findRequiredViewAsType(source, R.id.llFooterOne, "field 'llFooterOne'", LinearLayout.class);
    target.llFooterTwo = Utils.findRequiredViewAsType(source, R.id.llFooterTwo, "field 'llFooterTwo'", LinearLayout.class);
    // Looked up untyped first because the same view is both a field and a click host. castView
    // then checks its class for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon' and method 'onViewClicked'");
    target.ivHomeRightIcon = Utils.castView(view, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
    homeRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
    target.tv_we_chat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tv_we_chat'", TextView.class);
    target.rlClick2MineColleague = Utils.findRequiredViewAsType(source, R.id.rlClick2MineColleague, "field 'rlClick2MineColleague'", RelativeLayout.class);
    // tvGoOrder and tv_go_order are two distinct ids that both lead to onViewClicked, and
    // goOrderView2 tracks the second one.
    view = Utils.findRequiredView(source, R.id.tvGoOrder, "method 'onViewClicked'");
    goOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_order, "method 'onViewClicked'");
    goOrderView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_AddTo, "method 'onViewClicked'");
    addToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the clearing below still reaches the activity if the
    // parent binding drops its reference.
    T target = this.target;
    super.unbind();

    target.ivSwitchOption = null;
    target.mProductDetail = null;
    target.tvCompleteOption = null;
    target.tvEnquiryPrice = null;
    target.tvAddToWishList = null;
    target.error = null;
    target.llFooter = null;
    target.llFooterOne = null;
    target.llFooterTwo = null;
    target.ivHomeRightIcon = null;
    target.tvHomeRightTitle = null;
    target.tv_we_chat = null;
    target.rlClick2MineColleague = null;

    // Listeners are removed after the fields. Each one holds target, so leaving one attached would
    // keep the activity reachable through its view, and this must run only once, since the fields
    // are null afterwards.
    homeRightIconView.setOnClickListener(null);
    homeRightIconView = null;
    goOrderView.setOnClickListener(null);
    goOrderView = null;
    goOrderView2.setOnClickListener(null);
    goOrderView2 = null;
    addToView.setOnClickListener(null);
    addToView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
