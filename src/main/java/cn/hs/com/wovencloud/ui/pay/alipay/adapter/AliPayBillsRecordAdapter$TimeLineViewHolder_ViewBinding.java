/*
 * Wires the six view fields of a TimeLineViewHolder to views found by id inside the row's view,
 * and later clears them again. The constructor looks up each view in source and casts it to the
 * field's type. unbind nulls every field and then the target reference, so each binding can be
 * released only once.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

public class AliPayBillsRecordAdapter$TimeLineViewHolder_ViewBinding<T extends AliPayBillsRecordAdapter.TimeLineViewHolder> implements Unbinder {
    /**
     * Holder whose fields are filled in; it becomes null once unbind has run.
     */
    protected T target;

    @UiThread
    public AliPayBillsRecordAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given view type, and the quoted
        // field name appears only in the failure message.
        target.rlStartNewPay = Utils.findRequiredViewAsType(source, R.id.rlStartNewPay, "field 'rlStartNewPay'", RelativeLayout.class);
        target.tvStarter2PayTitle = Utils.findRequiredViewAsType(source, R.id.tvStarter2PayTitle, "field 'tvStarter2PayTitle'", TextView.class);
        target.tvSelectedPayStatus = Utils.findRequiredViewAsType(source, R.id.tvSelectedPayStatus, "field 'tvSelectedPayStatus'", SmoothCheckBox.class);
        target.tvCurrentPayTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayTime, "field 'tvCurrentPayTime'", TextView.class);
        target.mDisplayTimeLineList = Utils.findRequiredViewAsType(source, R.id.rvDisplayTimeLineList, "field 'mDisplayTimeLineList'", RecyclerView.class);
        target.llCheckSelected = Utils.findRequiredViewAsType(source, R.id.llCheckSelected, "field 'llCheckSelected'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlStartNewPay = null;
        target.tvStarter2PayTitle = null;
        target.tvSelectedPayStatus = null;
        target.tvCurrentPayTime = null;
        target.mDisplayTimeLineList = null;
        target.llCheckSelected = null;

        // Clearing the target last is what lets a repeated unbind detect the released state.
        this.target = null;
    }
}
