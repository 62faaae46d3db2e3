/*
 * Wires the views of one purchaser order row to the fields of its holder, and later releases them.
 * The constructor looks up each view by its resource id in the inflated row and stores it in the
 * holder. unbind sets those same fields back to null and may run only once per constructor call.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyOrderItemPurchaserAdapter$MyOrderViewHolder_ViewBinding<T extends MyOrderItemPurchaserAdapter.MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderItemPurchaserAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llClick2DetailView = Utils.findRequiredViewAsType(source, R.id.llClick2DetailView, "field 'llClick2DetailView'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.myOrderNoTV = Utils.findRequiredViewAsType(source, R.id.myOrderNoTV, "field 'myOrderNoTV'", TextView.class);
    target.orderSubtotalTV = Utils.findRequiredViewAsType(source, R.id.orderSubtotalTV, "field 'orderSubtotalTV'", TextView.class);
    target.myOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.myOrderTimeTV, "field 'myOrderTimeTV'", TextView.class);
    target.ivRush = Utils.findRequiredViewAsType(source, R.id.ivRush, "field 'ivRush'", ImageView.class);
    target.tvTopay = Utils.findRequiredViewAsType(source, R.id.tv_topay, "field 'tvTopay'", TextView.class);
    target.rvMyOrderProductItemList = Utils.findRequiredViewAsType(source, R.id.rvMyOrderProductItemList, "field 'rvMyOrderProductItemList'", RecyclerView.class);
    target.unfinishedOrderSubtotalLL = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderSubtotalLL, "field 'unfinishedOrderSubtotalLL'", LinearLayout.class);
    target.unfinishedOrderConfirmTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderConfirmTV, "field 'unfinishedOrderConfirmTV'", TextView.class);
    target.unfinishedOrderOverTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderOverTV, "field 'unfinishedOrderOverTV'", TextView.class);
    target.unfinishedOrderSendTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderSendTV, "field 'unfinishedOrderSendTV'", TextView.class);
    target.rlBottomBtnArea = Utils.findRequiredViewAsType(source, R.id.rlBottomBtnArea, "field 'rlBottomBtnArea'", RelativeLayout.class);
    target.layoutDanbao = Utils.findRequiredViewAsType(source, R.id.layout_danbao, "field 'layoutDanbao'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step of this method
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llClick2DetailView = null;
    target.tvOrderStatus = null;
    target.myOrderNoTV = null;
    target.orderSubtotalTV = null;
    target.myOrderTimeTV = null;
    target.ivRush = null;
    target.tvTopay = null;
    target.rvMyOrderProductItemList = null;
    target.unfinishedOrderSubtotalLL = null;
    target.unfinishedOrderConfirmTV = null;
    target.unfinishedOrderOverTV = null;
    target.unfinishedOrderSendTV = null;
    target.rlBottomBtnArea = null;
    target.layoutDanbao = null;

    // Clearing the holder reference marks this binding as spent, so any later unbind fails at the
    // check above.
    this.target = null;
  }
}
