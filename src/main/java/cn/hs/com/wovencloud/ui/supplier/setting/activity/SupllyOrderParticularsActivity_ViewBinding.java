/*
 * Binds the order-detail activity's view fields to views found under a given root, and clears them
 * again later. The constructor looks up each id in source and assigns the cast view to the
 * matching field of target. It keeps target so that unbind can null every one of those same
 * fields. The binding is single-use: after unbind, target is null and a second unbind throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollListView;

public class SupllyOrderParticularsActivity_ViewBinding<T extends SupllyOrderParticularsActivity> implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and the guard in
     * unbind depends on that.
     */
    protected T target;

    /**
     * Must be called on the UI thread. Every listed id must exist under source with a compatible
     * class. findRequiredViewAsType throws otherwise, and the quoted text names the field in the
     * error message.
     */
    @UiThread
    public SupllyOrderParticularsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these assignments does not change the
        // result.
        target.addressUserNmaeTV = Utils.findRequiredViewAsType(source, R.id.addressUserNmaeTV, "field 'addressUserNmaeTV'", TextView.class);
        target.addressPhoneTV = Utils.findRequiredViewAsType(source, R.id.addressPhoneTV, "field 'addressPhoneTV'", TextView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.orderRemarkTV = Utils.findRequiredViewAsType(source, R.id.orderRemarkTV, "field 'orderRemarkTV'", TextView.class);
        // Looked up as NoScrollListView, so the layout view must be that class or a subclass for
        // the cast to succeed.
        target.unfinishedOrderParticularsLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsLV, "field 'unfinishedOrderParticularsLV'", NoScrollListView.class);
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
        target.orderNumberCopyTV = Utils.findRequiredViewAsType(source, R.id.orderNumberCopyTV, "field 'orderNumberCopyTV'", TextView.class);
        target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
        target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
        target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
        // Cast to CircleView, which the activity passes to ImageLoader to show the seller logo.
        target.unfinishedBottomSmallIV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomSmallIV, "field 'unfinishedBottomSmallIV'", CircleView.class);
        target.unfinishedBottomTitle = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomTitle, "field 'unfinishedBottomTitle'", TextView.class);
        target.unfinishedBottomContactTV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomContactTV, "field 'unfinishedBottomContactTV'", TextView.class);
        target.unfinishedOrderParticularsTitleTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsTitleTV, "field 'unfinishedOrderParticularsTitleTV'", TextView.class);
        target.orderParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderParticularsTV, "field 'orderParticularsTV'", TextView.class);
        target.orderBottomLL = Utils.findRequiredViewAsType(source, R.id.orderBottomLL, "field 'orderBottomLL'", LinearLayout.class);
        target.scrollViewLL = Utils.findRequiredViewAsType(source, R.id.scrollViewLL, "field 'scrollViewLL'", LinearLayout.class);
        target.orderSelfNameTV = Utils.findRequiredViewAsType(source, R.id.orderSelfNameTV, "field 'orderSelfNameTV'", TextView.class);
        target.orderSelfNameLL = Utils.findRequiredViewAsType(source, R.id.orderSelfNameLL, "field 'orderSelfNameLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping these references lets the views be released while the activity object is still
        // reachable.
        target.addressUserNmaeTV = null;
        target.addressPhoneTV = null;
        target.addressTV = null;
        target.orderRemarkTV = null;
        target.unfinishedOrderParticularsLV = null;
        target.orderNumberTV = null;
        target.orderNumberCopyTV = null;
        target.orderMoneyTV = null;
        target.orderQuantityTV = null;
        target.orderStartTime = null;
        target.unfinishedBottomSmallIV = null;
        target.unfinishedBottomTitle = null;
        target.unfinishedBottomContactTV = null;
        target.unfinishedOrderParticularsTitleTV = null;
        target.orderParticularsTV = null;
        target.orderBottomLL = null;
        target.scrollViewLL = null;
        target.orderSelfNameTV = null;
        target.orderSelfNameLL = null;

        // Cleared last so that the guard above detects any later call.
        this.target = null;
    }
}
