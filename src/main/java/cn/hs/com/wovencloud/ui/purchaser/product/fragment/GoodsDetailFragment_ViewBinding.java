/*
 * Connects GoodsDetailFragment's view fields to the views in its inflated layout and wires three
 * of those views to the fragment's click method. The constructor looks up each view by resource
 * id, checks its type and assigns it to the matching field on the target. unbind later nulls those
 * fields and detaches the listeners. The two calls must come in that order, and unbind can run
 * only once per binder, since it clears the stored target and throws if it finds it already
 * cleared.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.youth.banner.Banner;

public class GoodsDetailFragment_ViewBinding<T extends GoodsDetailFragment> implements Unbinder {
    /**
     * Held until unbind. A null value here means the bindings have already been cleared.
     */
    protected T target;
    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * nulled. The same holds for the next two fields.
     */
    private View viewTvToFollowUp;
    private View viewLlClickModelArea;
    private View viewLlClickMoreAttrArea;

    @UiThread
    public GoodsDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a listener. It is looked up untyped
        // first so the same instance can be cast into the field, stored in a binder field and
        // given a listener.
        View view;
        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing
        // from source or the view is not of the given class. A layout change that drops or retypes
        // one of these ids therefore fails at bind time instead of leaving a null field.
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
        // The description names both the field and the click method, so a failure message shows
        // which binding broke.
        view = Utils.findRequiredView(source, R.id.tvToFollowUp, "field 'tvToFollowUp' and method 'click'");
        target.tvToFollowUp = Utils.castView(view, R.id.tvToFollowUp, "field 'tvToFollowUp'", TextView.class);
        viewTvToFollowUp = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards the clicked view to target.click. All three clickable views share that one
        // method, so it has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
        target.rvModelListView = Utils.findRequiredViewAsType(source, R.id.rvModelListView, "field 'rvModelListView'", RecyclerView.class);
        target.rvMoreAttrListView = Utils.findRequiredViewAsType(source, R.id.rvMoreAttrListView, "field 'rvMoreAttrListView'", RecyclerView.class);
        target.rvGoodPicListView = Utils.findRequiredViewAsType(source, R.id.rvGoodPicListView, "field 'rvGoodPicListView'", RecyclerView.class);
        target.rvInquiredAttrList = Utils.findRequiredViewAsType(source, R.id.rvInquiredAttrList, "field 'rvInquiredAttrList'", RecyclerView.class);
        target.tvGoodsInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfoCreateTime, "field 'tvGoodsInfoCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llClickModelArea, "field 'llClickModelArea' and method 'click'");
        target.llClickModelArea = Utils.castView(view, R.id.llClickModelArea, "field 'llClickModelArea'", LinearLayout.class);
        viewLlClickModelArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.llModelShowArea = Utils.findRequiredViewAsType(source, R.id.llModelShowArea, "field 'llModelShowArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llClickMoreAttrArea, "field 'llClickMoreAttrArea' and method 'click'");
        target.llClickMoreAttrArea = Utils.castView(view, R.id.llClickMoreAttrArea, "field 'llClickMoreAttrArea'", LinearLayout.class);
        viewLlClickMoreAttrArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.llMoreShowArea = Utils.findRequiredViewAsType(source, R.id.llMoreShowArea, "field 'llMoreShowArea'", LinearLayout.class);
        target.ivArrowModel = Utils.findRequiredViewAsType(source, R.id.ivArrowModel, "field 'ivArrowModel'", ImageView.class);
        target.ivArrowMore = Utils.findRequiredViewAsType(source, R.id.ivArrowMore, "field 'ivArrowMore'", ImageView.class);
        target.rlSkip2Shop = Utils.findRequiredViewAsType(source, R.id.rlSkip2Shop, "field 'rlSkip2Shop'", RelativeLayout.class);
        target.tvTableColumn3 = Utils.findRequiredViewAsType(source, R.id.tvTableColumn3, "field 'tvTableColumn3'", TextView.class);
        // Several ids here differ from their field names, for example tv_qi_ding feeds tvQiDing.
        // The id argument decides which view is found; the quoted text appears only in the failure
        // message.
        target.tvQiDing = Utils.findRequiredViewAsType(source, R.id.tv_qi_ding, "field 'tvQiDing'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.layout_sample = Utils.findRequiredViewAsType(source, R.id.layout_sample, "field 'layout_sample'", RelativeLayout.class);
        target.layout_hidde = Utils.findRequiredViewAsType(source, R.id.layout_hidde, "field 'layout_hidde'", RelativeLayout.class);
        target.productImgGV = Utils.findRequiredViewAsType(source, R.id.productImgGV, "field 'productImgGV'", RecyclerView.class);
        target.tvNaYang = Utils.findRequiredViewAsType(source, R.id.tv_na_yang, "field 'tvNaYang'", TextView.class);
        target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvGrandNumber = Utils.findRequiredViewAsType(source, R.id.tvGrandNumber, "field 'tvGrandNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is nulled, so after this point the fragment's fields no longer
        // reference the old view hierarchy. These fields are valid only between construction and
        // unbind.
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
        target.layout_sample = null;
        target.layout_hidde = null;
        target.productImgGV = null;
        target.tvNaYang = null;
        target.tvMinPrice = null;
        target.tvDetail = null;
        target.tvGrandNumber = null;

        // Listeners are removed through the binder's own copies, because the target's fields were
        // just set to null. This drops the anonymous listeners, which capture target, from views
        // that may still exist.
        viewTvToFollowUp.setOnClickListener(null);
        viewTvToFollowUp = null;
        viewLlClickModelArea.setOnClickListener(null);
        viewLlClickModelArea = null;
        viewLlClickMoreAttrArea.setOnClickListener(null);
        viewLlClickMoreAttrArea = null;

        this.target = null;
    }
}
