/*
 * Binds views from an inflated layout into the fields of a FlashDetailFragment and later releases
 * them. The constructor looks up each view by resource ID and assigns it to the matching target
 * field. Three of those views also get click listeners that forward to target.click. The binder
 * keeps the target and those three views, so that unbind can null every field, detach the
 * listeners and mark itself spent. Unbind may run only once per binder.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.youth.banner.Banner;

/**
 * The type parameter lets any subclass of FlashDetailFragment be passed as target; target stays
 * non-null from construction until unbind clears it.
 */
public class FlashDetailFragment_ViewBinding<T extends FlashDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here only so unbind can remove its listener after the matching
   * target field has been nulled.
   */
  private View viewClickModelArea,viewClickMoreAttrArea,viewToFollowUp;

  @UiThread
  public FlashDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable that holds the raw View for each bound view that also needs a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvProductCateName = Utils.findRequiredViewAsType(source, R.id.tvProductCateName, "field 'tvProductCateName'", RightArrowsView.class);
    target.tvGoodInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodInfoTitle, "field 'tvGoodInfoTitle'", TextView.class);
    target.tvGoodsInfoNo = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfoNo, "field 'tvGoodsInfoNo'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tvDescTitle, "field 'tvDescTitle'", TextView.class);
    target.tvGoodDetailDesc = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailDesc, "field 'tvGoodDetailDesc'", TextView.class);
    target.tvBrowserAmount = Utils.findRequiredViewAsType(source, R.id.tvBrowserAmount, "field 'tvBrowserAmount'", TextView.class);
    target.tvFavoriteAmounts = Utils.findRequiredViewAsType(source, R.id.tvFavoriteAmounts, "field 'tvFavoriteAmounts'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvTotalGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvTotalGoodsNum, "field 'tvTotalGoodsNum'", TextView.class);
    target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsNum, "field 'tvOrderGoodsNum'", TextView.class);
    // Clickable views are first fetched untyped, because the same object is stored both as the
    // typed target field and, uncast, in the binder's own field for later listener removal.
    view = Utils.findRequiredView(source, R.id.tvToFollowUp, "field 'tvToFollowUp' and method 'click'");
    target.tvToFollowUp = Utils.castView(view, R.id.tvToFollowUp,"field 'tvToFollowUp'", TextView.class);
    viewToFollowUp = view;
    // DebouncingOnClickListener ignores a click that comes in quick succession after one already
    // being handled, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      /**
       * 跟踪跟进
       */
      @Override
      public void doClick(View v) {
        // All three listeners call the same method; the clicked View passed in is the only thing
        // that tells the sources apart.
        target.click(v);
      }
    });
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
    target.rvModelListView = Utils.findRequiredViewAsType(source, R.id.rvModelListView, "field 'rvModelListView'", RecyclerView.class);
    target.rvMoreAttrListView = Utils.findRequiredViewAsType(source, R.id.rvMoreAttrListView, "field 'rvMoreAttrListView'", RecyclerView.class);
    target.rvGoodPicListView = Utils.findRequiredViewAsType(source, R.id.rvGoodPicListView, "field 'rvGoodPicListView'", RecyclerView.class);
    target.rvInquiredAttrList = Utils.findRequiredViewAsType(source, R.id.rvInquiredAttrList, "field 'rvInquiredAttrList'", RecyclerView.class);
    target.tvGoodsInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfoCreateTime, "field 'tvGoodsInfoCreateTime'", TextView.class);
    // Same pattern as the follow-up view: one lookup supplies the typed field, the stored view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.llClickModelArea, "field 'llClickModelArea' and method 'click'");
    target.llClickModelArea = Utils.castView(view, R.id.llClickModelArea,"field 'llClickModelArea'", LinearLayout.class);
    viewClickModelArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      /**
       * 点击型号展示收起内容
       */
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llModelShowArea = Utils.findRequiredViewAsType(source, R.id.llModelShowArea, "field 'llModelShowArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llClickMoreAttrArea, "field 'llClickMoreAttrArea' and method 'click'");
    target.llClickMoreAttrArea = Utils.castView(view, R.id.llClickMoreAttrArea,"field 'llClickMoreAttrArea'", LinearLayout.class);
    viewClickMoreAttrArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      /**
       * 点击更多属性展示收起内容
       */
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llMoreShowArea = Utils.findRequiredViewAsType(source, R.id.llMoreShowArea, "field 'llMoreShowArea'", LinearLayout.class);
    target.ivArrowModel = Utils.findRequiredViewAsType(source, R.id.ivArrowModel, "field 'ivArrowModel'", ImageView.class);
    target.ivArrowMore = Utils.findRequiredViewAsType(source, R.id.ivArrowMore, "field 'ivArrowMore'", ImageView.class);
    target.rlSkip2Shop = Utils.findRequiredViewAsType(source, R.id.rlSkip2Shop, "field 'rlSkip2Shop'", RelativeLayout.class);
    target.tvTableColumn3 = Utils.findRequiredViewAsType(source, R.id.tvTableColumn3, "field 'tvTableColumn3'", TextView.class);

    // These lookups use snake_case resource IDs while the fields are camelCase; the ID decides
    // which view is found, and the field name only decides which member receives it.
    target.tvQiDing = Utils.findRequiredViewAsType(source, R.id.tv_qi_ding, "field 'tvQiDing'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.priceProm = Utils.findRequiredViewAsType(source, R.id.priceProm, "field 'priceProm'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.priceSale = Utils.findRequiredViewAsType(source, R.id.priceSale, "field 'priceSale'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvAD = Utils.findRequiredViewAsType(source, R.id.tvAD, "field 'tvAD'", TextView.class);
    target.myProgressbar = Utils.findRequiredViewAsType(source, R.id.myProgressbar, "field 'myProgressbar'", ProgressBar.class);
    target.productImgGV = Utils.findRequiredViewAsType(source, R.id.productImgGV, "field 'productImgGV'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call sets target
    // to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment no longer holds the view
    // hierarchy after unbinding; a field added to the constructor needs a matching line here.
    target.banner = null;
    target.tvProductCateName = null;
    target.tvGoodInfoTitle = null;
    target.tvGoodsInfoNo = null;
    target.tvDescTitle = null;
    target.tvGoodDetailDesc = null;
    target.tvBrowserAmount = null;
    target.tvFavoriteAmounts = null;
    target.tvCompanyName = null;
    target.tvTotalGoodsNum = null;
    target.tvOrderGoodsNum = null;
    target.tvToFollowUp = null;
    target.ivCompanyLogo = null;
    target.rvModelListView = null;
    target.rvMoreAttrListView = null;
    target.rvGoodPicListView = null;
    target.rvInquiredAttrList = null;
    target.tvGoodsInfoCreateTime = null;
    target.llClickModelArea = null;
    target.llModelShowArea = null;
    target.llClickMoreAttrArea = null;
    target.llMoreShowArea = null;
    target.ivArrowModel = null;
    target.ivArrowMore = null;
   target.rlSkip2Shop = null;
   target.tvTableColumn3 = null;

   target.tvQiDing = null;
   target.tvSaleNum = null;
   target.tvSource = null;
   target.priceProm = null;
   target.remain = null;
   target.tvGet = null;
   target.priceSale = null;
   target.tvHour = null;
   target.tvFen = null;
   target.tvMiao = null;
   target.tvEnd = null;
   target.tvAD = null;
   target.myProgressbar = null;
   target.productImgGV = null;
    target.tvDetail=null;


    // Listeners are detached through the binder's own references, which still hold the views even
    // though the target's fields were just nulled; a listener left in place would keep the
    // anonymous class, and through it the target, reachable from the view.
    viewToFollowUp.setOnClickListener(null);
    viewToFollowUp = null;
    viewClickModelArea.setOnClickListener(null);
    viewClickModelArea = null;
    viewClickMoreAttrArea.setOnClickListener(null);
    viewClickMoreAttrArea = null;

    // Clearing target last marks this binder spent, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
