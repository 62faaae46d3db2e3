/*
 * Binds the view with id container to the target activity's mLinearLayout once the superclass
 * bindings are in place, and on unbind clears that field after the superclass releases its own
 * bindings.
 */
package cn.hs.com.wovencloud.base.me.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public BaseWebActivity_ViewBinding(T t, View source) {
        super(t, source);

        // If the layout has no view with this id, or it is not a LinearLayout, ButterKnife throws
        // here and the activity fails to start.
        t.mLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T t = target;

        super.unbind();

        t.mLinearLayout = null;
    }
}
