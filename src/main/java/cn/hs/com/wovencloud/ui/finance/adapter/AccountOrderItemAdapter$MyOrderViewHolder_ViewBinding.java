package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Binds the goods-row holder's fields to views of the row by resource id. The strings only name
 * the field in messages.
 */
public class AccountOrderItemAdapter$MyOrderViewHolder_ViewBinding<T extends AccountOrderItemAdapter.MyOrderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AccountOrderItemAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvNum'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goodsimg, "field 'ivGoods'", ImageView.class);
        target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tvGoodNo, "field 'tvHuohao'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tv_price'", TextView.class);
        target.tvHasPay = Utils.findRequiredViewAsType(source, R.id.tvHasPay, "field 'tvHasPay'", TextView.class);
        target.tvEndPay = Utils.findRequiredViewAsType(source, R.id.tvEndPay, "field 'tvEndPay'", TextView.class);
        target.tvHex = Utils.findRequiredViewAsType(source, R.id.tvHex, "field 'tvHex'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    }

    /**
     * Overrides must call super so these fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed. Calling it again throws, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears each view reference so the holder stops keeping the row's views.
        target.tvProductName = null;
        target.tvNum = null;
        target.ivGoods = null;
        target.tvHuohao = null;
        target.tv_price = null;
        target.tvHasPay = null;
        target.tvEndPay = null;
        target.tvHex = null;
        target.ivAdd = null;

        this.target = null;
    }
}
