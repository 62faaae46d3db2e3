/*
 * Adds StarContactSettingActivity's four view fields on top of the bindings made by the
 * BaseSwipeBackActivity binding it extends. The constructor lets the superclass bind first, then
 * looks up each required view by id and assigns it; unbind releases them in turn.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

import com.kyleduo.switchbutton.SwitchButton;

public class StarContactSettingActivity_ViewBinding<T extends StarContactSettingActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public StarContactSettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.cvContactLogo = Utils.findRequiredViewAsType(source, R.id.cvContactLogo, "field 'cvContactLogo'", CircleView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvClickClearRecord = Utils.findRequiredViewAsType(source, R.id.tvClickClearRecord, "field 'tvClickClearRecord'", TextView.class);
        target.sbSettingStar = Utils.findRequiredViewAsType(source, R.id.sbSettingStar, "field 'sbSettingStar'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind, so the fields below can still be
        // nulled through that reference.
        T target = this.target;

        super.unbind();

        target.cvContactLogo = null;
        target.tvContactName = null;
        target.tvClickClearRecord = null;
        target.sbSettingStar = null;
    }
}
