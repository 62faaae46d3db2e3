/*
 * Binds IMEnquiryActivity's single list field to its view and clears it again on unbind.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMEnquiryActivity_ViewBinding<T extends IMEnquiryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IMEnquiryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.imEnquiryRV = Utils.findRequiredViewAsType(source, R.id.imEnquiryRV, "field 'imEnquiryRV'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was set to null by the first. The field is cleared
        // before the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imEnquiryRV = null;

        this.target = null;
    }
}
