/*
 * Binds MainActivity's view fields from its inflated layout and later releases them. The
 * constructor looks up each view by id and casts it to the field's type, so a missing id or wrong
 * type fails right at binding time. unbind nulls every field so the activity no longer holds its
 * views, and it can run only once per binding.
 */
package cn.hs.com.wovencloud.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.MenuReboundBar;

import com.app.framework.widget.bottomnav.BottomBarItem;
import com.app.framework.widget.bottomnav.BottomBarLayout;
import com.app.framework.widget.tablayout.LazyViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when the id is
        // missing or the view has another type.
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", LazyViewPager.class);
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'mBottomBarLayout'", BottomBarLayout.class);
        target.mPopupMenuBar = Utils.findRequiredViewAsType(source, R.id.mrbPopupMenu, "field 'mPopupMenuBar'", MenuReboundBar.class);
        // mViewMask is bound as a plain View, so no type check is done.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        target.bbiChooseProductClick = Utils.findRequiredViewAsType(source, R.id.bbiChooseProductClick, "field 'bbiChooseProductClick'", BottomBarItem.class);
        target.bbiChatPriceClick = Utils.findRequiredViewAsType(source, R.id.bbiChatPriceClick, "field 'bbiChatPriceClick'", BottomBarItem.class);
        target.bbiPurchaseProgressClick = Utils.findRequiredViewAsType(source, R.id.bbiPurchaseProgressClick, "field 'bbiPurchaseProgressClick'", BottomBarItem.class);
        target.bbiMineClick = Utils.findRequiredViewAsType(source, R.id.bbiMineClick, "field 'bbiMineClick'", BottomBarItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mVpContent = null;
        target.mBottomBarLayout = null;
        target.mPopupMenuBar = null;
        target.mViewMask = null;
        target.bbiChooseProductClick = null;
        target.bbiChatPriceClick = null;
        target.bbiPurchaseProgressClick = null;
        target.bbiMineClick = null;

        // Dropping the target makes this binding object single-use.
        this.target = null;
    }
}
