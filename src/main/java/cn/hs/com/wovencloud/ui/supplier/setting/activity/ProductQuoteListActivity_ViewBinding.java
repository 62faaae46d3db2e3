/*
 * Connects the five view fields of ProductQuoteListActivity to views found by id inside a given
 * source view, then lets them be released again. The constructor looks up each view as required
 * and checks its type through Utils.findRequiredViewAsType, and unbind sets every field to null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ProductQuoteListActivity_ViewBinding<T extends ProductQuoteListActivity> implements Unbinder {
    /**
     * Held only until unbind; null afterwards.
     */
    protected T target;

    @UiThread
    public ProductQuoteListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.productQuoteRV = Utils.findRequiredViewAsType(source, R.id.productQuoteRV, "field 'productQuoteRV'", XRecyclerView.class);
        target.productQuoteIV = Utils.findRequiredViewAsType(source, R.id.productQuoteIV, "field 'productQuoteIV'", ImageView.class);
        target.productQuoteNoCheckTV = Utils.findRequiredViewAsType(source, R.id.productQuoteNoCheckTV, "field 'productQuoteNoCheckTV'", TextView.class);
        target.productLeftRL = Utils.findRequiredViewAsType(source, R.id.productLeftRL, "field 'productLeftRL'", RelativeLayout.class);
        target.productRightLL = Utils.findRequiredViewAsType(source, R.id.productRightLL, "field 'productRightLL'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productQuoteRV = null;
        target.productQuoteIV = null;
        target.productQuoteNoCheckTV = null;
        target.productLeftRL = null;
        target.productRightLL = null;

        // Dropping the reference lets the activity be freed and marks these bindings as already
        // cleared.
        this.target = null;
    }
}
