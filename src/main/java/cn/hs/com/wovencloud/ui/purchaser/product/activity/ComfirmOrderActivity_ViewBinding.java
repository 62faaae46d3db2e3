/*
 * Binds the confirm-order screen's views into the activity's fields and sends taps on two click
 * targets to its onViewClicked method. The constructor must run on the UI thread once the layout
 * exists in source. It runs the parent binding first, then resolves each id, so a missing or
 * wrongly typed view fails at bind time rather than on first use. unbind reverses this: it nulls
 * every field it set, then detaches both listeners, so the activity no longer holds its views
 * after teardown.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class ComfirmOrderActivity_ViewBinding<T extends ComfirmOrderActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View shippingDepartView;
  private View comfirmView;

  @UiThread
  public ComfirmOrderActivity_ViewBinding(T target, View source) {
    // The parent binding runs before any lookup here, so base-class views are bound first.
    super(target, source);

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.rvModelListView = Utils.findRequiredViewAsType(source, R.id.rvModelListView, "field 'rvModelListView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.lyoutShipment = Utils.findRequiredViewAsType(source, R.id.lyout_shipment, "field 'lyoutShipment'", LinearLayout.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    target.imBuyAddressRL = Utils.findRequiredViewAsType(source, R.id.imBuyAddressRL, "field 'imBuyAddressRL'", RelativeLayout.class);
    target.imBuyAddressNameTV = Utils.findRequiredViewAsType(source, R.id.imBuyAddressNameTV, "field 'imBuyAddressNameTV'", TextView.class);
    target.imBuyAddressMobileTV = Utils.findRequiredViewAsType(source, R.id.imBuyAddressMobileTV, "field 'imBuyAddressMobileTV'", TextView.class);
    target.imBuyAddressTV = Utils.findRequiredViewAsType(source, R.id.imBuyAddressTV, "field 'imBuyAddressTV'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvShipInfo = Utils.findRequiredViewAsType(source, R.id.tv_ship_info, "field 'tvShipInfo'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDanbao = Utils.findRequiredViewAsType(source, R.id.tv_danbao, "field 'tvDanbao'", TextView.class);
    target.cbDabao = Utils.findRequiredViewAsType(source, R.id.cb_dabao, "field 'cbDabao'", CheckBox.class);
    // Bound for its click alone, so the untyped View is stored here instead of in a typed activity
    // field.
    view = Utils.findRequiredView(source, R.id.layout_ShippingDepart, "method 'onViewClicked'");
    shippingDepartView = view;
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both click targets share this handler, and the tapped view is passed on so the two stay
        // distinguishable by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "method 'onViewClicked'");
    comfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the fields below can still be cleared if the
    // parent binding drops its own reference.
    T target = this.target;
    super.unbind();

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.ivProduct = null;
    target.tvName = null;
    target.tvGoodsNo = null;
    target.rvModelListView = null;
    target.tvTotal = null;
    target.lyoutShipment = null;
    target.layout_address = null;
    target.imBuyAddressRL = null;
    target.imBuyAddressNameTV = null;
    target.imBuyAddressMobileTV = null;
    target.imBuyAddressTV = null;
    target.etMemo = null;
    target.tvInfo = null;
    target.tvShipInfo = null;
    target.tvShipAddress = null;
    target.tvTel = null;
    target.tvDanbao = null;
    target.cbDabao = null;

    // Each anonymous listener captures target, so clearing it keeps a view from holding the
    // activity. Call unbind only once, because these view fields are null afterwards.
    shippingDepartView.setOnClickListener(null);
    shippingDepartView = null;
    comfirmView.setOnClickListener(null);
    comfirmView = null;
  }
}
