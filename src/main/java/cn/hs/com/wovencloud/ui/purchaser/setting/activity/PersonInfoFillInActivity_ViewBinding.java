/*
 * Fills the profile form's three required-field labels, avatar and five value labels into the
 * activity's fields, on top of the swipe-back base binding, and wires the commit button to the
 * activity's click method. The commit button is held only in this binding, not on the activity, so
 * unbind can detach its listener. unbind captures the target, runs the base unbind, then nulls
 * each field and clears the listener.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class PersonInfoFillInActivity_ViewBinding<T extends PersonInfoFillInActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public PersonInfoFillInActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted text names the field in that error.
        target.tvRequiredName = Utils.findRequiredViewAsType(source, R.id.tvRequiredName, "field 'tvRequiredName'", TextView.class);
        target.tvRequiredSex = Utils.findRequiredViewAsType(source, R.id.tvRequiredSex, "field 'tvRequiredSex'", TextView.class);
        target.tvRequiredPhone = Utils.findRequiredViewAsType(source, R.id.tvRequiredPhone, "field 'tvRequiredPhone'", TextView.class);
        // The avatar is bound as a CircleView, so the layout must use that widget for this id or
        // the lookup throws.
        target.ivFillInAvatar = Utils.findRequiredViewAsType(source, R.id.ivFillInAvatar, "field 'ivFillInAvatar'", CircleView.class);
        target.tvUserNameShow = Utils.findRequiredViewAsType(source, R.id.tvUserNameShow, "field 'tvUserNameShow'", TextView.class);
        target.tvBirthdayShow = Utils.findRequiredViewAsType(source, R.id.tvBirthdayShow, "field 'tvBirthdayShow'", TextView.class);
        target.tvUserSexShow = Utils.findRequiredViewAsType(source, R.id.tvUserSexShow, "field 'tvUserSexShow'", TextView.class);
        target.tvUserPhoneShow = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneShow, "field 'tvUserPhoneShow'", TextView.class);
        target.tvUserEmailShow = Utils.findRequiredViewAsType(source, R.id.tvUserEmailShow, "field 'tvUserEmailShow'", TextView.class);
        // The error text names only the method, because no activity field holds this view.
        viewTvCommitInfo = Utils.findRequiredView(source, R.id.tvCommitInfo, "method 'click'");
        viewTvCommitInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields below can still be cleared whatever the
        // base does with its own reference.
        T target = (T) this.target;

        super.unbind();

        target.tvRequiredName = null;
        target.tvRequiredSex = null;
        target.tvRequiredPhone = null;
        target.ivFillInAvatar = null;
        target.tvUserNameShow = null;
        target.tvBirthdayShow = null;
        target.tvUserSexShow = null;
        target.tvUserPhoneShow = null;
        target.tvUserEmailShow = null;

        // Detaching drops the anonymous listener, which holds the target, so the view no longer
        // reaches the activity.
        viewTvCommitInfo.setOnClickListener(null);
        viewTvCommitInfo = null;
    }

    private View viewTvCommitInfo;
}
