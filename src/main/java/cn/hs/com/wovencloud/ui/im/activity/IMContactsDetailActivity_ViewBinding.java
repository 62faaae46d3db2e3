/*
 * Binds the avatar and name views of the contact detail screen to an IMContactsDetailActivity,
 * failing at bind time if either id is missing or the view is of the wrong type.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class IMContactsDetailActivity_ViewBinding<T extends IMContactsDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public IMContactsDetailActivity_ViewBinding(T t, View view) {
        super(t, view);
        t.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", CircleView.class);
        t.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before the base unbind, so both fields are still nulled on
        // that object afterwards.
        T t = this.target;
        super.unbind();
        t.ivUserAvatar = null;
        t.tvContactName = null;
    }
}
