/*
 * Assigns the month label, nested record list and amount text of a FinanceMonthSupplyAdapter row
 * to its holder, looking each one up by id in the row view. unbind nulls them and the target, so a
 * second unbind throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class FinanceMonthSupplyAdapter$ViewHolder_ViewBinding<T extends FinanceMonthSupplyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FinanceMonthSupplyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        // Required lookups throw when the id is missing or names a view of another type, and the
        // message quotes the field name.
        target.accountLV = Utils.findRequiredViewAsType(source, R.id.account_lv, "field 'accountLV'", RecyclerView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tv_select = null;
        target.accountLV = null;
        target.tv_money = null;
        this.target = null;
    }
}
