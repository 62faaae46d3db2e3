/*
 * Fills the eight view fields of a PayWaitAdapter group row from the row view and clears them on
 * unbind. tvOrderno is read from tv_product_name, the same id the child rows read for their
 * product name field, so both row layouts must define that id.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PayWaitAdapter$GroupViewHolder_ViewBinding<T extends PayWaitAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PayWaitAdapter$GroupViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent or the view is not of the requested class, so
        // item_wait_pay must contain all eight views.
        target.cbarrow = Utils.findRequiredViewAsType(source, R.id.cb_arrow, "field 'cbarrow'", CheckBox.class);
        target.layout_order = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layout_order'", LinearLayout.class);
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvOrderno'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.ivDanbao = Utils.findRequiredViewAsType(source, R.id.ivDanbao, "field 'ivDanbao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared last, which makes any later unbind throw and keeps release to one call
        // per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.cbarrow = null;
            target.layout_order = null;
            target.tvOrderno = null;
            target.tvTime = null;
            target.tvMoney = null;
            target.cbCheck = null;
            target.tv_month = null;
            target.ivDanbao = null;
            this.target = null;
        }
    }
}
