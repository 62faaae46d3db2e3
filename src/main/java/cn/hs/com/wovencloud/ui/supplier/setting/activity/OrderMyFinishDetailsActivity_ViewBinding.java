/*
 * Binds OrderMyFinishDetailsActivity's list, avatar, name, amount and contact label to the views
 * under source, and clears them in unbind. No listeners are set here; the activity attaches its
 * own listener to lxTV in onLoadData.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class OrderMyFinishDetailsActivity_ViewBinding<T extends OrderMyFinishDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderMyFinishDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type. The RecyclerView must therefore be the support-library class
        // imported here.
        target.orderMyFinishDetailsRV = Utils.findRequiredViewAsType(source, R.id.orderMyFinishDetailsRV, "field 'orderMyFinishDetailsRV'", RecyclerView.class);
        target.finishUserIconIV = Utils.findRequiredViewAsType(source, R.id.finishUserIconIV, "field 'finishUserIconIV'", ImageView.class);
        target.finishUsernameTV = Utils.findRequiredViewAsType(source, R.id.finishUsernameTV, "field 'finishUsernameTV'", TextView.class);
        target.finishUsernameMoenyTV = Utils.findRequiredViewAsType(source, R.id.finishUsernameMoenyTV, "field 'finishUsernameMoenyTV'", TextView.class);
        target.lxTV = Utils.findRequiredViewAsType(source, R.id.lxTV, "field 'lxTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields drops the activity's references to the old views; the activity's
        // callbacks then find them null.
        target.orderMyFinishDetailsRV = null;
        target.finishUserIconIV = null;
        target.finishUsernameTV = null;
        target.finishUsernameMoenyTV = null;
        target.lxTV = null;

        this.target = null;
    }
}
