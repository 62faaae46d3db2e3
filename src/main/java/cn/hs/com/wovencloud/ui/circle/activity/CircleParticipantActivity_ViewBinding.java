/*
 * Binds the member list view onto CircleParticipantActivity by id and clears it on unbind. The
 * lookup fails at bind time if the view is missing or is not an XRecyclerView. Unbind casts the
 * stored target to the activity type before super.unbind so the field can still be cleared
 * afterwards.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class CircleParticipantActivity_ViewBinding<T extends CircleParticipantActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CircleParticipantActivity_ViewBinding(T target, View view) {
        super(target, view);
        target.xrvTopicJoinersList = Utils.findRequiredViewAsType(view, R.id.xrvTopicJoinersList, "field 'xrvTopicJoinersList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleParticipantActivity target = (CircleParticipantActivity)this.target;

        super.unbind();
        target.xrvTopicJoinersList = null;
    }
}
