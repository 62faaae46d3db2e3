/*
 * Connects the views of one StdAdapter price-edit row to its ViewHolder fields. The constructor
 * finds the delete icon, model label, price and amount inputs and price indicator in the row view
 * and assigns them. unbind sets those fields back to null. One binding supports one unbind: the
 * target is cleared at its end, so a second call throws.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IMModifyPriceActivity$StdAdapter$ViewHolder_ViewBinding<T extends IMModifyPriceActivity.StdAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IMModifyPriceActivity$StdAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row view lacks the id or holds a view of another class. The
        // quoted field name goes into that error.
        target.ivEnquiryDelete = Utils.findRequiredViewAsType(source, R.id.ivEnquiryDelete, "field 'ivEnquiryDelete'", ImageView.class);
        target.tvIMModel = Utils.findRequiredViewAsType(source, R.id.tvIMModel, "field 'tvIMModel'", TextView.class);
        target.etModifyPrice = Utils.findRequiredViewAsType(source, R.id.etModifyPrice, "field 'etModifyPrice'", EditText.class);
        target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tvDisplayPrice'", TextView.class);
        target.etModifyAmount = Utils.findRequiredViewAsType(source, R.id.etModifyAmount, "field 'etModifyAmount'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivEnquiryDelete = null;
        target.tvIMModel = null;
        target.etModifyPrice = null;
        target.tvDisplayPrice = null;
        target.etModifyAmount = null;

        this.target = null;
    }
}
