/*
 * Binds the supply-detail screen's views onto the activity's fields after the swipe-back base
 * binding has run. It wires eight clickable views to the activity's handlers. Seven of them go to
 * onViewClicked, and the detail-info row goes to a separate click method. Each clickable view is
 * also stored in a private cache field so that unbind can later remove its listener. The
 * constructor must run on the UI thread against the inflated layout. Every lookup is required, so
 * a layout missing any listed id fails at bind time rather than later. unbind clears the
 * activity's fields, then the listeners and caches, in that order.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollGridView;
import com.youth.banner.Banner;

public class Product2SupplyDetailsActivity_ViewBinding<T extends Product2SupplyDetailsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * These eight caches mirror the eight views that get click listeners. They exist so unbind can
   * detach those listeners without going back through the activity's fields, which it has already
   * cleared by then.
   */
  private View viewIvSwitchOption;

  private View viewRlDetailInfoClick;

  private View viewTvRelativeMe;

  private View viewTvPayAttention;

  private View viewLlClick2Follow;

  private View viewSupplyDetailsContact;

  private View viewLlSupplFooterIM;

  private View viewIvHomeRightIcon;

  @UiThread
  public Product2SupplyDetailsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each clickable view is found once as a plain View and reused for three things: the typed
    // cast into the activity field, the debounced listener, and the cache. That way all three
    // point at the same instance.
    view = Utils.findRequiredView(source, R.id.ivSwitchOption, "field 'ivSwitchOption' and method 'onViewClicked'");
    target.ivSwitchOption = Utils.castView(view, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    viewIvSwitchOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.supplyDetailsTopTypeTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTopTypeTV, "field 'supplyDetailsTopTypeTV'", TextView.class);
    target.supplyDetailsTopTitleTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTopTitleTV, "field 'supplyDetailsTopTitleTV'", TextView.class);
    // supplyDetailsIV is typed as a Banner, so a layout that puts a different view type under this
    // id fails in the cast with an IllegalStateException.
    target.supplyDetailsIV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsIV, "field 'supplyDetailsIV'", Banner.class);
    target.supplyDetailsNumberTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsNumberTV, "field 'supplyDetailsNumberTV'", TextView.class);
    target.supplyDetailsCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsCreateTimeTV, "field 'supplyDetailsCreateTimeTV'", TextView.class);
    target.supplyDetailsTitleTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTitleTV, "field 'supplyDetailsTitleTV'", TextView.class);
    // This row is the only view routed to target.click rather than onViewClicked. It also uses the
    // same debounced listener, so repeated taps in quick succession trigger click once.
    view = Utils.findRequiredView(source, R.id.rlDetailInfoClick, "field 'rlDetailInfoClick' and method 'click'");
    target.rlDetailInfoClick = Utils.castView(view, R.id.rlDetailInfoClick, "field 'rlDetailInfoClick'", RelativeLayout.class);
    viewRlDetailInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    }
    );
    target.ivDisplayInfoArrow = Utils.findRequiredViewAsType(source, R.id.ivDisplayInfoArrow, "field 'ivDisplayInfoArrow'", ImageView.class);
    target.llDetailInfoArea = Utils.findRequiredViewAsType(source, R.id.llDetailInfoArea, "field 'llDetailInfoArea'", LinearLayout.class);
    target.tvSupplyPurchaseType = Utils.findRequiredViewAsType(source, R.id.tvSupplyPurchaseType, "field 'tvSupplyPurchaseType'", TextView.class);
    target.tvSupplyPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tvSupplyPurchaseNum, "field 'tvSupplyPurchaseNum'", TextView.class);
    target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tvValidateTime, "field 'tvValidateTime'", TextView.class);
    target.tvSupplyDelivery = Utils.findRequiredViewAsType(source, R.id.tvSupplyDelivery, "field 'tvSupplyDelivery'", TextView.class);
    target.supplyDetailsGV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsGV, "field 'supplyDetailsGV'", NoScrollGridView.class);
    target.llPicListArea = Utils.findRequiredViewAsType(source, R.id.llPicListArea, "field 'llPicListArea'", LinearLayout.class);
    target.rvSupplyProductListView = Utils.findRequiredViewAsType(source, R.id.rvSupplyProductListView, "field 'rvSupplyProductListView'", RecyclerView.class);
    target.ivSupplierAvatar = Utils.findRequiredViewAsType(source, R.id.ivSupplierAvatar, "field 'ivSupplierAvatar'", CircleView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tvSupplierName, "field 'tvSupplierName'", TextView.class);
    // tvRelativeMe and tvPayAttention both call onViewClicked. The handler has to tell them apart
    // by the View it receives, for example by comparing its id.
    view = Utils.findRequiredView(source, R.id.tvRelativeMe, "field 'tvRelativeMe' and method 'onViewClicked'");
    target.tvRelativeMe = Utils.castView(view, R.id.tvRelativeMe, "field 'tvRelativeMe'", TextView.class);
    viewTvRelativeMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.tvPayAttention, "field 'tvPayAttention' and method 'onViewClicked'");
    target.tvPayAttention = Utils.castView(view, R.id.tvPayAttention, "field 'tvPayAttention'", TextView.class);
    viewTvPayAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.tvBrowserNum = Utils.findRequiredViewAsType(source, R.id.tvBrowserNum, "field 'tvBrowserNum'", TextView.class);
    target.tvFavoriteNum = Utils.findRequiredViewAsType(source, R.id.tvFavoriteNum, "field 'tvFavoriteNum'", TextView.class);
    target.supplyDetailsFavorite = Utils.findRequiredViewAsType(source, R.id.supplyDetailsFavorite, "field 'supplyDetailsFavorite'", TextView.class);
    target.supplyDetailsFavoriteIM = Utils.findRequiredViewAsType(source, R.id.supplyDetailsFavoriteIM, "field 'supplyDetailsFavoriteIM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llClick2Follow, "field 'llClick2Follow' and method 'onViewClicked'");
    target.llClick2Follow = Utils.castView(view, R.id.llClick2Follow, "field 'llClick2Follow'", LinearLayout.class);
    viewLlClick2Follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.supplyDetailsContact, "field 'supplyDetailsContact' and method 'onViewClicked'");
    target.supplyDetailsContact = Utils.castView(view, R.id.supplyDetailsContact, "field 'supplyDetailsContact'", TextView.class);
    viewSupplyDetailsContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.llSupplFooter = Utils.findRequiredViewAsType(source, R.id.llSupplFooter, "field 'llSupplFooter'", LinearLayout.class);
    target.llOrderAmount = Utils.findRequiredViewAsType(source, R.id.llOrderAmount, "field 'llOrderAmount'", LinearLayout.class);
    // The view is found under the id llSupplFooterIM but stored in the activity field
    // llClick2FollowIM and cached as viewLlSupplFooterIM. Renaming either the id or the field
    // therefore needs this line and the unbind lines changed together.
    view = Utils.findRequiredView(source, R.id.llSupplFooterIM, "field 'llClick2FollowIM' and method 'onViewClicked'");
    target.llClick2FollowIM = Utils.castView(view, R.id.llSupplFooterIM, "field 'llClick2FollowIM'", LinearLayout.class);
    viewLlSupplFooterIM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.llFollowerArea = Utils.findRequiredViewAsType(source, R.id.llFollowerArea, "field 'llFollowerArea'", LinearLayout.class);
    // view_divider uses findRequiredView with no type cast, so any View type under that id is
    // accepted.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // These bindings map snake_case layout ids such as tv_supply_no onto camelCase activity fields
    // such as tvSupplyNo. The link between them is the id argument, not the field name.
    target.tvSupplyNo = Utils.findRequiredViewAsType(source, R.id.tv_supply_no, "field 'tvSupplyNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    // This is the last of the eight listener-bearing views. Like the others, its handler is
    // onViewClicked, and its cache field is the one unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon' and method 'onViewClicked'");
    target.ivHomeRightIcon = Utils.castView(view, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
    viewIvHomeRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
    target.rlClick2MineColleague = Utils.findRequiredViewAsType(source, R.id.rlClick2MineColleague, "field 'rlClick2MineColleague'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() so the field clearing below still has a
    // reference, whatever the parent binding does to its own target.
    T target = this.target;

    // The parent's unbind runs first, so the base class's own bindings are released before this
    // class clears its fields.
    super.unbind();
    target.ivSwitchOption = null;
    target.supplyDetailsTopTypeTV = null;
    target.supplyDetailsTopTitleTV = null;
    target.supplyDetailsIV = null;
    target.supplyDetailsNumberTV = null;
    target.supplyDetailsCreateTimeTV = null;
    target.supplyDetailsTitleTV = null;
    target.rlDetailInfoClick = null;
    target.ivDisplayInfoArrow = null;
    target.llDetailInfoArea = null;
    target.tvSupplyPurchaseType = null;
    target.tvSupplyPurchaseNum = null;
    target.tvValidateTime = null;
    target.tvSupplyDelivery = null;
    target.supplyDetailsGV = null;
    target.llPicListArea = null;
    target.rvSupplyProductListView = null;
    target.ivSupplierAvatar = null;
    target.tvSupplierName = null;
    target.tvRelativeMe = null;
    target.tvPayAttention = null;
    target.tvBrowserNum = null;
    target.tvFavoriteNum = null;
    target.supplyDetailsFavorite = null;
    target.supplyDetailsFavoriteIM = null;
    target.llClick2Follow = null;
    target.supplyDetailsContact = null;
    target.llSupplFooter = null;
    target.llOrderAmount = null;
    target.llClick2FollowIM = null;
    target.llFollowerArea = null;
    target.view_divider = null;
    target.tvSupplyNo = null;
    target.tvAddress = null;
    target.tvFabuTime = null;
    target.ivHomeRightIcon = null;
    target.tvHomeRightTitle = null;
    target.rlClick2MineColleague = null;
    target.layoutAddress = null;

    // Each listener is removed through its cached view and the cache is then set to null. After
    // this, the views no longer hold anonymous handlers that reference the activity.
    viewIvSwitchOption.setOnClickListener(null);
    viewIvSwitchOption = null;
    viewRlDetailInfoClick.setOnClickListener(null);
    viewRlDetailInfoClick = null;
    viewTvRelativeMe.setOnClickListener(null);
    viewTvRelativeMe = null;
    viewTvPayAttention.setOnClickListener(null);
    viewTvPayAttention = null;
    viewLlClick2Follow.setOnClickListener(null);
    viewLlClick2Follow = null;
    viewSupplyDetailsContact.setOnClickListener(null);
    viewSupplyDetailsContact = null;
    viewLlSupplFooterIM.setOnClickListener(null);
    viewLlSupplFooterIM = null;
    viewIvHomeRightIcon.setOnClickListener(null);
    viewIvHomeRightIcon = null;
  }
}
