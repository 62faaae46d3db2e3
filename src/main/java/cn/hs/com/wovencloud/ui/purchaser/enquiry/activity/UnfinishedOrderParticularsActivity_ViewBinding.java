/*
 * Connects the activity's view fields to the inflated layout and later releases them. The
 * constructor looks up each required view in source by id and casts it to its field's type. unbind
 * sets every one of those fields back to null and drops the target. A binding is used once: after
 * unbind, a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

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

public class UnfinishedOrderParticularsActivity_ViewBinding<T extends UnfinishedOrderParticularsActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled, until unbind clears it.
     */
    protected T target;

    /**
     * Runs on the UI thread, since it reads views out of the inflated hierarchy.
     */
    @UiThread
    public UnfinishedOrderParticularsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field description is used in the error message Butter Knife raises when the
        // id is missing or the view has the wrong type.
        target.addressUserNmaeTV = Utils.findRequiredViewAsType(source, R.id.addressUserNmaeTV, "field 'addressUserNmaeTV'", TextView.class);
        target.addressPhoneTV = Utils.findRequiredViewAsType(source, R.id.addressPhoneTV, "field 'addressPhoneTV'", TextView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.orderRemarkTV = Utils.findRequiredViewAsType(source, R.id.orderRemarkTV, "field 'orderRemarkTV'", TextView.class);
        target.unfinishedOrderParticularsLV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsLV, "field 'unfinishedOrderParticularsLV'", NoScrollListView.class);
        target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
        target.orderNumberCopyTV = Utils.findRequiredViewAsType(source, R.id.orderNumberCopyTV, "field 'orderNumberCopyTV'", TextView.class);
        target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
        target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
        target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
        target.unfinishedBottomSmallIV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomSmallIV, "field 'unfinishedBottomSmallIV'", CircleView.class);
        target.unfinishedBottomTitle = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomTitle, "field 'unfinishedBottomTitle'", TextView.class);
        target.unfinishedBottomContactTV = Utils.findRequiredViewAsType(source, R.id.unfinishedBottomContactTV, "field 'unfinishedBottomContactTV'", TextView.class);
        target.unfinishedOrderParticularsTitleTV = Utils.findRequiredViewAsType(source, R.id.unfinishedOrderParticularsTitleTV, "field 'unfinishedOrderParticularsTitleTV'", TextView.class);
        target.orderParticularsTV = Utils.findRequiredViewAsType(source, R.id.orderParticularsTV, "field 'orderParticularsTV'", TextView.class);
        target.scrollViewLL = Utils.findRequiredViewAsType(source, R.id.scrollViewLL, "field 'scrollViewLL'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call the super method so the fields here are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end, a repeated unbind fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding its view hierarchy after unbinding.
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
        target.scrollViewLL = null;

        // Clearing the reference marks this binding as used, which the guard above relies on.
        this.target = null;
    }
}
