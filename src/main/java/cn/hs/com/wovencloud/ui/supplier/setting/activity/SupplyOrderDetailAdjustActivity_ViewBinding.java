/*
 * Binds the order-adjustment detail screen's views into SupplyOrderDetailAdjustActivity's fields
 * and releases them on unbind. The fields cover the delivery address block, two NoScrollListView
 * lists, and the order number, amount, quantity and start time. They also cover the bottom bar,
 * the price and quantity adjustment frames with their original values, and the shipping section.
 * Every lookup is required, so the layout must contain each id. The activity must not read these
 * fields after unbind, when all are null again.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollListView;

public class SupplyOrderDetailAdjustActivity_ViewBinding<T extends SupplyOrderDetailAdjustActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public SupplyOrderDetailAdjustActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Address block: the name, address and order remark text views.
    target.addressUserNmaeTV = Utils.findRequiredViewAsType(source, R.id.addressUserNmaeTV, "field 'addressUserNmaeTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
    target.orderRemarkTV = Utils.findRequiredViewAsType(source, R.id.orderRemarkTV, "field 'orderRemarkTV'", TextView.class);
    // Both lists are typed NoScrollListView; a layout declaring another view type for these ids
    // fails the cast here.
    target.unfinishedOrderParticularsLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsLV, "field 'unfinishedOrderParticularsLV'", NoScrollListView.class);
    target.unfinishedOrderAdjustLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderAdjustLV, "field 'unfinishedOrderAdjustLV'", NoScrollListView.class);
    // Order summary: number, a copy control beside it, amount, quantity and start time.
    target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
    target.orderNumberCopyTV = Utils.findRequiredViewAsType(source, R.id.orderNumberCopyTV, "field 'orderNumberCopyTV'", TextView.class);
    target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
    target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
    target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
    // Typed as the app's CircleView rather than an ImageView, so the layout must use that class
    // for this id.
    target.unfinishedBottomSmallIV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomSmallIV, "field 'unfinishedBottomSmallIV'", CircleView.class);
    target.unfinishedBottomTitle = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomTitle, "field 'unfinishedBottomTitle'", TextView.class);
    target.unfinishedBottomContactTV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomContactTV, "field 'unfinishedBottomContactTV'", TextView.class);
    target.unfinishedOrderParticularsTitleTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsTitleTV, "field 'unfinishedOrderParticularsTitleTV'", TextView.class);
    // Container views: the bottom bar, the scrolling content, the self-name row and the bottom
    // button area.
    target.orderBottomLL = Utils.findRequiredViewAsType(source, R.id.orderBottomLL, "field 'orderBottomLL'", LinearLayout.class);
    target.scrollViewLL = Utils.findRequiredViewAsType(source, R.id.scrollViewLL, "field 'scrollViewLL'", LinearLayout.class);
    target.orderSelfNameTV = Utils.findRequiredViewAsType(source, R.id.orderSelfNameTV, "field 'orderSelfNameTV'", TextView.class);
    target.orderSelfNameLL = Utils.findRequiredViewAsType(source, R.id.orderSelfNameLL, "field 'orderSelfNameLL'", LinearLayout.class);
    target.llBottomButtonArea = Utils.findRequiredViewAsType(source, R.id.llBottomButtonArea, "field 'llBottomButtonArea'", LinearLayout.class);
    target.orderAdjustTV = Utils.findRequiredViewAsType(source, R.id.orderAdjustTV, "field 'orderAdjustTV'", TextView.class);
    target.orderParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderParticularsTV, "field 'orderParticularsTV'", TextView.class);
    // FrameLayouts for the price and quantity adjustment inputs, followed by the text views
    // holding the original values.
    target.frAdjustPrice = Utils.findRequiredViewAsType(source, R.id.frAdjustPrice, "field 'frAdjustPrice'", FrameLayout.class);
    target.frAdjustQuantity = Utils.findRequiredViewAsType(source, R.id.frAdjustQuantity, "field 'frAdjustQuantity'", FrameLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalQuantity = Utils.findRequiredViewAsType(source, R.id.tvOriginalQuantity, "field 'tvOriginalQuantity'", TextView.class);
    // Several ids from here use underscores (tv_ship_info, tv_ship_address, tv_tel,
    // lyout_shipment, layout_danbao) while their fields are camel case. Renaming one of those ids
    // means changing the R.id reference, not the field.
    target.tvShipInfo = Utils.findRequiredViewAsType(source, R.id.tv_ship_info, "field 'tvShipInfo'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // layout_ShippingDepart and layoutDanbao are RelativeLayouts and lyoutShipment is a
    // LinearLayout; the class here must match the layout's declared type.
    target.layout_ShippingDepart = Utils.findRequiredViewAsType(source, R.id.layout_ShippingDepart, "field 'layout_ShippingDepart'", RelativeLayout.class);
    target.lyoutShipment = Utils.findRequiredViewAsType(source, R.id.lyout_shipment, "field 'lyoutShipment'", LinearLayout.class);
    target.layoutDanbao = Utils.findRequiredViewAsType(source, R.id.layout_danbao, "field 'layoutDanbao'", RelativeLayout.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.addressUserNmaeTV = null;
    target.addressTV = null;
    target.orderRemarkTV = null;
    target.unfinishedOrderParticularsLV = null;
    target.unfinishedOrderAdjustLV = null;
    target.orderNumberTV = null;
    target.orderNumberCopyTV = null;
    target.orderMoneyTV = null;
    target.orderQuantityTV = null;
    target.orderStartTime = null;
    target.unfinishedBottomSmallIV = null;
    target.unfinishedBottomTitle = null;
    target.unfinishedBottomContactTV = null;
    target.unfinishedOrderParticularsTitleTV = null;
    target.orderBottomLL = null;
    target.scrollViewLL = null;
    target.orderSelfNameTV = null;
    target.orderSelfNameLL = null;
    target.llBottomButtonArea = null;
    target.orderAdjustTV = null;
    target.orderParticularsTV = null;
    target.frAdjustPrice = null;
    target.frAdjustQuantity = null;
    target.tvOriginalPrice = null;
    target.tvOriginalQuantity = null;
    target.tvShipInfo = null;
    target.tvShipAddress = null;
    target.tvTel = null;
    target.layout_ShippingDepart = null;
    target.lyoutShipment = null;
    target.layoutDanbao = null;
    target.address_phone = null;

    // Cleared last; this is what makes the repeat check above fire on a later call.
    this.target = null;
  }
}
