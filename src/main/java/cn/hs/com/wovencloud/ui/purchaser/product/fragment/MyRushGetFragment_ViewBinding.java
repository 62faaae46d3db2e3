/*
 * Finds the four views MyRushGetFragment needs in its inflated layout and assigns them to its
 * fields: the order list, the empty-state text, the empty-state panel and the go button. unbind
 * sets these fields to null again. tvNoget is looked up under the tv_1 id. If any of the ids is
 * missing from the layout, or has another view type, construction throws.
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

public class MyRushGetFragment_ViewBinding<T extends MyRushGetFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyRushGetFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.xrvMyOrderListView = Utils.findRequiredViewAsType(source, R.id.xrvMyOrderListView, "field 'xrvMyOrderListView'", XRecyclerView.class);
        target.tvNoget = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvNoget'", TextView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", RelativeLayout.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrvMyOrderListView = null;
        target.tvNoget = null;
        target.layoutNoData = null;
        target.tvGo = null;

        this.target = null;
    }
}
