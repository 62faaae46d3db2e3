/*
 * Looks up the month label, the nested record list and the amount text in a FinanceAccountAdapter
 * row, and assigns them to the holder's fields. unbind clears all three and target, so calling it
 * twice throws IllegalStateException.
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

public class FinanceAccountAdapter$ViewHolder_ViewBinding<T extends FinanceAccountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FinanceAccountAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        // The nested list is typed as a RecyclerView. A missing id makes the required lookup
        // throw, quoting the field name.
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
