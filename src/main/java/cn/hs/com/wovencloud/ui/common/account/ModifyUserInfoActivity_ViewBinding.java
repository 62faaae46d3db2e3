/*
 * Binds the avatar image, nickname field and commit button of ModifyUserInfoActivity onto its
 * fields, after the base swipe-back binding has run. The constructor fills those fields, and
 * unbind() clears them again once the base class has unbound.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class ModifyUserInfoActivity_ViewBinding<T extends ModifyUserInfoActivity>
        extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public ModifyUserInfoActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time.
        activity.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        activity.etNickName = Utils.findRequiredViewAsType(view, R.id.etNickName, "field 'etNickName'", EditText.class);
        activity.btnCommitUserInfo = Utils.findRequiredViewAsType(view, R.id.btnCommitUserInfo, "field 'btnCommitUserInfo'", Button.class);
    }

    @Override
    public void unbind() {
        // The typed target is read into a local before super.unbind() runs, so the fields below
        // can still be cleared afterwards.
        ModifyUserInfoActivity target = ((ModifyUserInfoActivity) this.target);
        super.unbind();

        // Nulling the fields stops the activity from holding views after unbind.
        target.ivUserAvatar = null;
        target.etNickName = null;
        target.btnCommitUserInfo = null;
    }
}
