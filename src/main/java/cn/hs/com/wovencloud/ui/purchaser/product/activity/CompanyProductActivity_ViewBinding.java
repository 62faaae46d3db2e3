/*
 * Connects CompanyProductActivity's @BindView fields and @OnClick method to the views in its
 * layout. The constructor runs the parent binding, then assigns thirteen fields and attaches nine
 * debounced listeners, each of which calls the activity's click method with the tapped view. Five
 * views are both a field and a click source: the two switch icons and the product, supply and
 * contact-sales tabs. The four sort labels are click sources only. unbind undoes both steps,
 * nulling the fields before detaching the listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity_ViewBinding;

public class CompanyProductActivity_ViewBinding<T extends CompanyProductActivity> extends BaseSwipeCustomActivity_ViewBinding<T> {
  /**
   * Every clickable view is stored here untyped so unbind can remove its listener, whether or not
   * the activity also keeps it as a field.
   */
  private View switchListView;
  private View switchGridView;
  private View skipToProductView;
  private View skipToSupplyView;
  private View skipToContactSalesView;
  private View defaultSortView;
  private View publishTimeSortView;
  private View salesVolumeSortView;
  private View salesPriceSortView;

  @UiThread
  public CompanyProductActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // A missing id or a view of another class throws here, with the quoted text naming the field,
    // so the activity's declared field types must match these classes.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'mCompanyLogo'", ImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mCompanyName'", TextView.class);
    target.mProductNum = Utils.findRequiredViewAsType(source, R.id.tvProductNum, "field 'mProductNum'", TextView.class);
    target.mProductDealNum = Utils.findRequiredViewAsType(source, R.id.tvProductDealNum, "field 'mProductDealNum'", TextView.class);
    target.mAttentionCompany = Utils.findRequiredViewAsType(source, R.id.tvAttentionCompany, "field 'mAttentionCompany'", TextView.class);
    // Looked up untyped because the view is needed as a listener host and also, once castView has
    // checked its class, as the activity's ImageView field.
    view = Utils.findRequiredView(source, R.id.ivSwitchList, "field 'ivSwitchList' and method 'click'");
    target.ivSwitchList = Utils.castView(view, R.id.ivSwitchList, "field 'ivSwitchList'", ImageView.class);
    switchListView = view;
    // The debouncing listener ignores a second tap until its posted re-enable runs on the main
    // thread, so a quick double tap on a switch icon causes one layout change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitchGrid, "field 'ivSwitchGrid' and method 'click'");
    target.ivSwitchGrid = Utils.castView(view, R.id.ivSwitchGrid, "field 'ivSwitchGrid'", ImageView.class);
    switchGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    // The layout id rvCompanyProductList differs from the field name mRecyclerView, so renaming
    // either one means updating this lookup too.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCompanyProductList, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSkipToProduct, "field 'mSkipToProduct' and method 'click'");
    target.mSkipToProduct = Utils.castView(view, R.id.tvSkipToProduct, "field 'mSkipToProduct'", TextView.class);
    skipToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipToSupply, "field 'mSkipToSupply' and method 'click'");
    target.mSkipToSupply = Utils.castView(view, R.id.tvSkipToSupply, "field 'mSkipToSupply'", TextView.class);
    skipToSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkipToContactSales, "field 'mSkipToContactSales' and method 'click'");
    target.mSkipToContactSales = Utils.castView(view, R.id.tvSkipToContactSales, "field 'mSkipToContactSales'", TextView.class);
    skipToContactSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The four sort labels have no activity field, so this class holds the only reference, which
    // it needs to detach the listener later.
    view = Utils.findRequiredView(source, R.id.tvClickDefaultSort, "method 'click'");
    defaultSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClickPublishTimeSort, "method 'click'");
    publishTimeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClickSalesVolumeSort, "method 'click'");
    salesVolumeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClickSalesPriceSort, "method 'click'");
    salesPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the nulling below still reaches the activity if the parent
    // binding clears its own reference.
    T target = this.target;
    super.unbind();

    target.mAppBarLayout = null;
    target.mCompanyLogo = null;
    target.mCompanyName = null;
    target.mProductNum = null;
    target.mProductDealNum = null;
    target.mAttentionCompany = null;
    target.ivSwitchList = null;
    target.ivSwitchGrid = null;
    target.ll_parent = null;
    target.mRecyclerView = null;
    target.mSkipToProduct = null;
    target.mSkipToSupply = null;
    target.mSkipToContactSales = null;

    // Each listener captures target, so clearing it stops a view that outlives the activity from
    // keeping the activity reachable. Call unbind only once, because these fields are null
    // afterwards.
    switchListView.setOnClickListener(null);
    switchListView = null;
    switchGridView.setOnClickListener(null);
    switchGridView = null;
    skipToProductView.setOnClickListener(null);
    skipToProductView = null;
    skipToSupplyView.setOnClickListener(null);
    skipToSupplyView = null;
    skipToContactSalesView.setOnClickListener(null);
    skipToContactSalesView = null;
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    publishTimeSortView.setOnClickListener(null);
    publishTimeSortView = null;
    salesVolumeSortView.setOnClickListener(null);
    salesVolumeSortView = null;
    salesPriceSortView.setOnClickListener(null);
    salesPriceSortView = null;
  }
}
