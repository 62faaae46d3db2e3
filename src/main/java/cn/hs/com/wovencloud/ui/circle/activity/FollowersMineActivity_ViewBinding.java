/*
 * Binds the activity's tab layout and lazy view pager onto its fields, after the base swipe-back
 * binding has done its own lookups, and clears both fields again in unbind().
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;

import com.app.framework.widget.tablayout.LazyViewPager;

public class FollowersMineActivity_ViewBinding<T extends FollowersMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public FollowersMineActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ctlOrderState = Utils.findRequiredViewAsType(source, R.id.ctlOrderState, "field 'ctlOrderState'",
                CommonTabLayout.class);
        // The field vpMineInfoPageView is filled from the view with id vpStatePageView, so the
        // field name and the layout id must be changed together.
        target.vpMineInfoPageView = Utils.findRequiredViewAsType(source, R.id.vpStatePageView, "field 'vpMineInfoPageView'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.ctlOrderState = null;
        target.vpMineInfoPageView = null;
    }
}
