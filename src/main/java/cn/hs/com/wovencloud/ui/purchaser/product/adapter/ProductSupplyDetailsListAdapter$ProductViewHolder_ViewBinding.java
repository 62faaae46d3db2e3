/*
 * Connects the ten view fields of a ProductSupplyDetailsListAdapter.ProductViewHolder to views in
 * the inflated list item, and clears them again in unbind so the holder no longer references those
 * views.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductSupplyDetailsListAdapter$ProductViewHolder_ViewBinding<T extends ProductSupplyDetailsListAdapter.ProductViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each field is looked up by id under source and checked against its class. A missing view or
     * a wrong type throws, and the message names the field. tvMinOrder is found under the id
     * tv_min_order, while every other field uses an id matching its own name.
     */
    @UiThread
    public ProductSupplyDetailsListAdapter$ProductViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.item = Utils.findRequiredViewAsType(
            source, R.id.item, "field 'item'", LinearLayout.class);
        target.ivSupplyProductLogo = Utils.findRequiredViewAsType(
            source, R.id.ivSupplyProductLogo, "field 'ivSupplyProductLogo'", ImageView.class);
        target.tvSupplyProductTitle = Utils.findRequiredViewAsType(
            source, R.id.tvSupplyProductTitle, "field 'tvSupplyProductTitle'", TextView.class);
        target.tvSupplyGoodsNo = Utils.findRequiredViewAsType(
            source, R.id.tvSupplyGoodsNo, "field 'tvSupplyGoodsNo'", TextView.class);
        target.tvSupplyMonthlySales = Utils.findRequiredViewAsType(
            source, R.id.tvSupplyMonthlySales, "field 'tvSupplyMonthlySales'", TextView.class);
        target.tvSupplyProductPrice = Utils.findRequiredViewAsType(
            source, R.id.tvSupplyProductPrice, "field 'tvSupplyProductPrice'", TextView.class);
        target.rlEnquiryPrice = Utils.findRequiredViewAsType(
            source, R.id.rlEnquiryPrice, "field 'rlEnquiryPrice'", LinearLayout.class);
        target.rlAddToWishList = Utils.findRequiredViewAsType(
            source, R.id.rlAddToWishList, "field 'rlAddToWishList'", LinearLayout.class);
        target.tvAddWishText = Utils.findRequiredViewAsType(
            source, R.id.tvAddWishText, "field 'tvAddWishText'", TextView.class);
        target.tvMinOrder = Utils.findRequiredViewAsType(
            source, R.id.tv_min_order, "field 'tvMinOrder'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call sets target to null at its end, so a
        // repeat call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field assigned in the constructor is cleared here, so when a view is added or
        // removed both lists must change together.
        target.item = null;
        target.ivSupplyProductLogo = null;
        target.tvSupplyProductTitle = null;
        target.tvSupplyGoodsNo = null;
        target.tvSupplyMonthlySales = null;
        target.tvSupplyProductPrice = null;
        target.rlEnquiryPrice = null;
        target.rlAddToWishList = null;
        target.tvAddWishText = null;
        target.tvMinOrder = null;

        this.target = null;
    }
}
