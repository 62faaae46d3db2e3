/*
 * Connects the eight view fields of an AccountOrderAdapter row holder to views found by id in the
 * row's view tree, and clears them again on unbind. The constructor fills every field on the
 * target. unbind nulls the same fields and drops the target, so the holder must not touch these
 * views afterwards, and a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AccountOrderAdapter$MyOrderViewHolder_ViewBinding<T extends AccountOrderAdapter.MyOrderViewHolder> implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public AccountOrderAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent
        // under source or the view has a different class. A layout mismatch therefore fails at
        // bind time instead of causing a later null dereference.
        target.cbarrow = Utils.findRequiredViewAsType(source, R.id.cb_arrow, "field 'cbarrow'", CheckBox.class);
        target.layout_order = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layout_order'", LinearLayout.class);
        // The field tvOrderno is filled from R.id.tv_product_name, not from an order-number id, so
        // the row layout must keep that id.
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvOrderno'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.ivDanbao, "field 'ivDanbao'", ImageView.class);
        target.rvMyOrderProductList = Utils.findRequiredViewAsType(source, R.id.rvMyOrderProductList, "field 'rvMyOrderProductList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cbarrow = null;
        target.layout_order = null;
        target.tvOrderno = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.cbCheck = null;
        target.ivDanbao = null;
        target.rvMyOrderProductList = null;

        // Clearing target last marks this binding as released for the guard above.
        this.target = null;
    }
}
