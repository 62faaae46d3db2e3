/*
 * Finds the three views MyRushBuyFragment needs in its inflated layout and assigns them to its
 * fields, and unbind sets those fields to null again. findRequiredViewAsType throws when an id is
 * missing or has another view type, so the layout must contain productMyRV, layout_no_data and
 * tv_go.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class MyRushBuyFragment_ViewBinding<T extends MyRushBuyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyRushBuyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.productMyRV = Utils.findRequiredViewAsType(source, R.id.productMyRV, "field 'productMyRV'", XRecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", RelativeLayout.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is allowed only once. After the first call target is null, so a second call
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productMyRV = null;
        target.layoutNoData = null;
        target.tvGo = null;

        this.target = null;
    }
}
