/*
 * Butter Knife view binding for WebCommonActivity. After the base class binding runs, it looks up
 * the container view as a LinearLayout and stores it in mLinearLayout. unbind runs the base unbind
 * and then clears that field.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.web;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class WebCommonActivity_ViewBinding<T extends WebCommonActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public WebCommonActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mLinearLayout = null;
    }
}
