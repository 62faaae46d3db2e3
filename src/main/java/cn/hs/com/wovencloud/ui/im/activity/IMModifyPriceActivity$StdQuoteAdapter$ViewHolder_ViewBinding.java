/*
 * Connects the views of one StdQuoteAdapter row to its ViewHolder fields. The constructor finds
 * the model, price, stock and trend labels and the quantity input in the row view, and unbind
 * nulls them again. unbind may run once: it clears the stored target, so a repeat call throws.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IMModifyPriceActivity$StdQuoteAdapter$ViewHolder_ViewBinding<T extends IMModifyPriceActivity.StdQuoteAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IMModifyPriceActivity$StdQuoteAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, naming the quoted
        // field.
        target.tvLookModel = Utils.findRequiredViewAsType(source, R.id.tvLookModel, "field 'tvLookModel'", TextView.class);
        target.tvLookAmount = Utils.findRequiredViewAsType(source, R.id.tvLookAmount, "field 'tvLookAmount'", TextView.class);
        target.tvDisplayPrice_Cai = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice_Cai, "field 'tvDisplayPrice_Cai'", TextView.class);
        target.tvLookStock = Utils.findRequiredViewAsType(source, R.id.tvLookStock, "field 'tvLookStock'", TextView.class);
        target.etLookNum = Utils.findRequiredViewAsType(source, R.id.etLookNum, "field 'etLookNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.tvLookModel = null;
        target.tvLookAmount = null;
        target.tvDisplayPrice_Cai = null;
        target.tvLookStock = null;
        target.etLookNum = null;

        // Clearing the target is what marks the binding as already released.
        this.target = null;
    }
}
