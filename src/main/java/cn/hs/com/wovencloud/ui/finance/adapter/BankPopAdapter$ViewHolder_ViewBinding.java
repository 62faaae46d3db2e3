/*
 * Binds the three views of a BankPopAdapter.ViewHolder row. The constructor looks each one up by
 * id in the row view and stores it in the holder, and unbind clears them. unbind nulls target, so
 * a second call throws.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BankPopAdapter$ViewHolder_ViewBinding<T extends BankPopAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankPopAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // A missing id makes the required lookup throw, and the error message quotes the field
        // name.
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvPayType = null;
        target.ivBank = null;
        target.ivRight = null;
        this.target = null;
    }
}
