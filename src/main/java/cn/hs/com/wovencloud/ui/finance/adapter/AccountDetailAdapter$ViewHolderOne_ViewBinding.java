/*
 * Connects all nineteen annotated fields of AccountDetailAdapter.ViewHolderOne to views in the
 * header row. AccountDetailAdapter inflates that row from item_account_detail_head for view type
 * 0. The constructor runs when ButterKnife.bind is called in the holder's constructor. It looks up
 * every id in source and writes the matching view into the holder. unbind nulls the same fields
 * and detaches the holder, so the binding can be released only once.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class AccountDetailAdapter$ViewHolderOne_ViewBinding<T extends AccountDetailAdapter.ViewHolderOne> implements Unbinder {
    protected T target;

    @UiThread
    public AccountDetailAdapter$ViewHolderOne_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later clear the same holder's fields.
        this.target = target;

        // Each lookup throws at bind time if the header layout lacks the id or holds another view
        // class. A broken layout therefore fails when the row is created, not later when the
        // adapter calls setText.
        target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
        // The lookup requires the view to be the app's CircleView, not just any ImageView.
        target.accountIconIV = Utils.findRequiredViewAsType(source, R.id.accountIconIV, "field 'accountIconIV'", CircleView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.layoutFee = Utils.findRequiredViewAsType(source, R.id.layoutFee, "field 'layoutFee'", LinearLayout.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
        target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        target.flowNo = Utils.findRequiredViewAsType(source, R.id.flowNo, "field 'flowNo'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: target is null only after a successful unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutPay = null;
        target.accountIconIV = null;
        target.tvCompany = null;
        target.tvPrice = null;
        target.tvState = null;
        target.tvReason = null;
        target.layoutState = null;
        target.tvPayState = null;
        target.ivStatus = null;
        target.layoutFee = null;
        target.tvFee = null;
        target.ivPayWay = null;
        target.tvPayWay = null;
        target.tvAddress = null;
        target.accountType = null;
        target.flowNo = null;
        target.orderTime = null;
        target.payTime = null;
        target.ivArrow = null;

        // Dropping the reference lets the holder and its views be collected, and it arms the guard
        // for any later call.
        this.target = null;
    }
}
