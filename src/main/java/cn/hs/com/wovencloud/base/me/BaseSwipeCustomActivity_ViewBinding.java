/*
 * Copies views from an activity's layout into that activity's fields, and later clears them. The
 * constructor looks up each view by id under the given root view and assigns it to the target.
 * unbind must follow once; a second call finds the target already dropped and throws.
 */
package cn.hs.com.wovencloud.base.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BaseSwipeCustomActivity_ViewBinding<T extends BaseSwipeCustomActivity> implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, so null means the bindings are already
     * cleared.
     */
    protected T target;

    @UiThread
    public BaseSwipeCustomActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches below source by id and casts the view to the given class. A missing
        // id or a wrong type fails here with the quoted field name in the message, so the layout
        // must contain every one of these ids.
        target.toolbar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llNavSearchHeader =  Utils.findRequiredViewAsType(source, R.id.llNavSearchHeader, "field 'llNavSearchHeader'", LinearLayout.class);

        // The left and right sides each get a horizontal and a vertical container, and each
        // container has its own icon and title.
        target.mLeftHorizonalOpt =  Utils.findRequiredViewAsType(source, R.id.allLeftHorizonalOpt, "field 'mLeftHorizonalOpt'", LinearLayout.class);
        target.mLeftVerticalOpt =  Utils.findRequiredViewAsType(source, R.id.allLeftVerticalOpt, "field 'mLeftVerticalOpt'", LinearLayout.class);
        target.ivLeftHorizonalIcon =  Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
        target.tvLeftHorizonalTitle =  Utils.findRequiredViewAsType(source, R.id.tvLeftHorizonalTitle, "field 'tvLeftHorizonalTitle'", TextView.class);
        target.ivLeftVerticalIcon =  Utils.findRequiredViewAsType(source, R.id.ivLeftVerticalIcon, "field 'ivLeftVerticalIcon'", ImageView.class);
        target.tvLeftVerticalTitle =  Utils.findRequiredViewAsType(source, R.id.tvLeftVerticalTitle, "field 'tvLeftVerticalTitle'", TextView.class);

        target.mRightHorizonalOpt =  Utils.findRequiredViewAsType(source, R.id.allRightHorizonalOpt, "field 'mRightHorizonalOpt'", LinearLayout.class);
        target.mRightVerticalOpt =  Utils.findRequiredViewAsType(source, R.id.allRightVerticalOpt, "field 'mRightVerticalOpt'", LinearLayout.class);
        target.ivRightHorizonalIcon =  Utils.findRequiredViewAsType(source, R.id.ivRightHorizonalIcon, "field 'ivRightHorizonalIcon'", ImageView.class);
        target.tvRightHorizonalTitle =  Utils.findRequiredViewAsType(source, R.id.tvRightHorizonalTitle, "field 'tvRightHorizonalTitle'", TextView.class);
        target.ivRightVerticalIcon =  Utils.findRequiredViewAsType(source, R.id.ivRightVerticalIcon, "field 'ivRightVerticalIcon'", ImageView.class);
        target.tvRightVerticalTitle =  Utils.findRequiredViewAsType(source, R.id.tvRightVerticalTitle, "field 'tvRightVerticalTitle'", TextView.class);
    }

    /**
     * Subclasses that override this must call the super version, as the CallSuper annotation
     * marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here because the last step below drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from still holding these views after unbinding.
        target.toolbar = null;
        target.llNavSearchHeader = null;

        target.mLeftHorizonalOpt = null;
        target.mLeftVerticalOpt = null;
        target.ivLeftHorizonalIcon = null;
        target.tvLeftHorizonalTitle = null;
        target.ivLeftVerticalIcon = null;
        target.tvLeftVerticalTitle = null;

        target.mRightHorizonalOpt = null;
        target.mRightVerticalOpt = null;
        target.ivRightHorizonalIcon = null;
        target.tvRightHorizonalTitle = null;
        target.ivRightVerticalIcon = null;
        target.tvRightVerticalTitle = null;

        this.target = null;
    }
}
