/*
 * Connects the four view fields of MyCircleFollowersAdapter.MyInfoViewHolder to views in an item
 * layout. The constructor finds each required view by id inside source, checks it has the expected
 * type, and assigns it to target. unbind sets those fields and the stored target back to null.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyCircleFollowersAdapter$MyInfoViewHolder_ViewBinding<T extends MyCircleFollowersAdapter.MyInfoViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyCircleFollowersAdapter$MyInfoViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names are passed along so that a failed lookup can name the field it
        // was filling.
        target.rlSkip2RelativePerson = Utils.findRequiredViewAsType(source, R.id.rlSkip2RelativePerson, "field 'rlSkip2RelativePerson'", LinearLayout.class);
        target.circleAvatarIV = Utils.findRequiredViewAsType(source, R.id.circleAvatarIV, "field 'circleAvatarIV'", ImageView.class);
        target.circleFriendName = Utils.findRequiredViewAsType(source, R.id.circleFriendName, "field 'circleFriendName'", TextView.class);
        target.circleFriendIntroduce = Utils.findRequiredViewAsType(source, R.id.circleFriendIntroduce, "field 'circleFriendIntroduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so each binding can
        // be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlSkip2RelativePerson = null;
        target.circleAvatarIV = null;
        target.circleFriendName = null;
        target.circleFriendIntroduce = null;

        this.target = null;
    }
}
