/*
 * Butter Knife view binding for the order detail adjust screen. The constructor looks up
 * thirty-two required views in the inflated layout and stores each one in a field of the activity,
 * and unbind sets every one of those fields back to null. No click handlers are bound here, so
 * unbind only clears fields once the base binding has unbound.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollListView;

public class PurchaseOrderDetailAdjustActivity_ViewBinding<T extends PurchaseOrderDetailAdjustActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public PurchaseOrderDetailAdjustActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so views it handles for the base activity are bound before
        // these.
        super(target, source);

        // Each lookup requires the id to be present with the given type. The quoted field text is
        // only the description used in the failure message, so renaming a field means editing both
        // the assignment and that text.
        target.addressUserNmaeTV = Utils.findRequiredViewAsType(source, R.id.addressUserNmaeTV, "field 'addressUserNmaeTV'", TextView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.orderRemarkTV = Utils.findRequiredViewAsType(source, R.id.orderRemarkTV, "field 'orderRemarkTV'", TextView.class);
        // The order particulars list and the adjust list are separate NoScrollListView fields,
        // bound one after the other.
        target.unfinishedOrderParticularsLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsLV, "field 'unfinishedOrderParticularsLV'", NoScrollListView.class);
        target.unfinishedOrderAdjustLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderAdjustLV, "field 'unfinishedOrderAdjustLV'", NoScrollListView.class);
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
        target.orderNumberCopyTV = Utils.findRequiredViewAsType(source, R.id.orderNumberCopyTV, "field 'orderNumberCopyTV'", TextView.class);
        target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
        target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
        target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
        // This view is bound as CircleView, so the layout element under this id must be that type
        // or a subclass for the cast to succeed.
        target.unfinishedBottomSmallIV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomSmallIV, "field 'unfinishedBottomSmallIV'", CircleView.class);
        target.unfinishedBottomTitle = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomTitle, "field 'unfinishedBottomTitle'", TextView.class);
        target.unfinishedBottomContactTV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomContactTV, "field 'unfinishedBottomContactTV'", TextView.class);
        target.unfinishedOrderParticularsTitleTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsTitleTV, "field 'unfinishedOrderParticularsTitleTV'", TextView.class);
        target.orderParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderParticularsTV, "field 'orderParticularsTV'", TextView.class);
        target.orderCancelParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderCancelParticularsTV, "field 'orderCancelParticularsTV'", TextView.class);
        // The scroll container, its inner linear layout and a background relative layout are bound
        // here; changing their types in the layout requires matching changes to these class
        // arguments.
        target.scrollViewLL = Utils.findRequiredViewAsType(source, R.id.scrollViewLL, "field 'scrollViewLL'", LinearLayout.class);
        target.rlMyOrderBgColor = Utils.findRequiredViewAsType(source, R.id.rlMyOrderBgColor, "field 'rlMyOrderBgColor'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        // Frames and text views for the price and quantity adjustment and for the original price
        // and quantity.
        target.frAdjustPrice = Utils.findRequiredViewAsType(source, R.id.frAdjustPrice, "field 'frAdjustPrice'", FrameLayout.class);
        target.frAdjustQuantity = Utils.findRequiredViewAsType(source, R.id.frAdjustQuantity, "field 'frAdjustQuantity'", FrameLayout.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.tvOriginalQuantity = Utils.findRequiredViewAsType(source, R.id.tvOriginalQuantity, "field 'tvOriginalQuantity'", TextView.class);

        // Several ids in this group differ from their field names, for example tv_ship_info goes
        // into tvShipInfo and layout_danbao into layoutDanbao, so trace these views by id rather
        // than by field name.
        target.tvShipInfo = Utils.findRequiredViewAsType(source, R.id.tv_ship_info, "field 'tvShipInfo'", TextView.class);
        target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.layout_ShippingDepart = Utils.findRequiredViewAsType(source, R.id.layout_ShippingDepart, "field 'layout_ShippingDepart'", RelativeLayout.class);
        target.layoutDanbao = Utils.findRequiredViewAsType(source, R.id.layout_danbao, "field 'layoutDanbao'", RelativeLayout.class);
        target.lyoutShipment = Utils.findRequiredViewAsType(source, R.id.lyout_shipment, "field 'lyoutShipment'", LinearLayout.class);

        // The time row and its text are bound last; any field added to this constructor needs a
        // matching null assignment in unbind.
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind, and all fields are cleared through
        // that local afterward.
        PurchaseOrderDetailAdjustActivity target = (PurchaseOrderDetailAdjustActivity) this.target;
        super.unbind();
        // Fields are cleared in the same groups and order as they were bound in the constructor,
        // which makes a missing pair easy to spot.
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
        target.orderParticularsTV = null;
        target.orderCancelParticularsTV = null;
        target.scrollViewLL = null;
        target.rlMyOrderBgColor = null;
        target.scrollView = null;

        target.frAdjustPrice = null;
        target.frAdjustQuantity = null;
        target.tvOriginalPrice = null;
        target.tvOriginalQuantity = null;

        target.tvShipInfo = null;
        target.tvShipAddress = null;
        target.tvTel = null;
        target.address_phone = null;
        target.layout_ShippingDepart = null;
        target.layoutDanbao = null;
        target.lyoutShipment = null;

        target.layoutTime = null;
        target.tvTime = null;

    }
}
