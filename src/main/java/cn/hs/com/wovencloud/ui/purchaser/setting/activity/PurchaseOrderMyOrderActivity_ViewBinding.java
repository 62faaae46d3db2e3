/*
 * Butter Knife view binding for the my-orders screen. It looks up the required tab layout and
 * pager views and stores them in the activity's fields, and unbind clears both after the base
 * binding unbinds.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;

import com.app.framework.widget.tablayout.LazyViewPager;

public class PurchaseOrderMyOrderActivity_ViewBinding<T extends PurchaseOrderMyOrderActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public PurchaseOrderMyOrderActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ctlOrderState = Utils.findRequiredViewAsType(source, R.id.ctlOrderState, "field 'ctlOrderState'", CommonTabLayout.class);
        target.vpStatePageView = Utils.findRequiredViewAsType(source, R.id.vpStatePageView, "field 'vpStatePageView'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local so that both fields can be cleared after super.unbind.
        PurchaseOrderMyOrderActivity target = (PurchaseOrderMyOrderActivity) this.target;
        super.unbind();

        target.ctlOrderState = null;
        target.vpStatePageView = null;
    }
}
