/*
 * Connects the seven menu rows under the given root view to CircleMineActivity's fields and clears
 * them again on unbind. Each lookup fails at bind time if the id is missing or the view is not a
 * LinearLayout, so layout and field types must stay in step. No listeners are bound here; the
 * activity sets its own in initUiAndListener.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CircleMineActivity_ViewBinding<T extends CircleMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CircleMineActivity_ViewBinding(T target, View view) {
        super(target, view);
        // The quoted string only names the field in the error raised when the lookup fails; it has
        // no effect on binding.
        target.llLookMyCircle = Utils.findRequiredViewAsType(view, R.id.llLookMyCircle, "field 'llLookMyCircle'", LinearLayout.class);
        target.llReceiveResponse = Utils.findRequiredViewAsType(view, R.id.llReceiveResponse, "field 'llReceiveResponse'", LinearLayout.class);
        target.llMineHomePage = Utils.findRequiredViewAsType(view, R.id.llMineHomePage, "field 'llMineHomePage'", LinearLayout.class);
        target.llGroupManager = Utils.findRequiredViewAsType(view, R.id.llGroupManager, "field 'llGroupManager'", LinearLayout.class);
        target.llReceiveReport = Utils.findRequiredViewAsType(view, R.id.llReceiveReport, "field 'llReceiveReport'", LinearLayout.class);
        target.llAnnouncement = Utils.findRequiredViewAsType(view, R.id.llAnnouncement, "field 'llAnnouncement'", LinearLayout.class);
        target.llSkip2PromoteCircle = Utils.findRequiredViewAsType(view, R.id.llSkip2PromoteCircle, "field 'llSkip2PromoteCircle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind so the seven fields can still be set to null afterwards.
        T target = this.target;

        super.unbind();
        target.llLookMyCircle = null;
        target.llReceiveResponse = null;
        target.llMineHomePage = null;
        target.llGroupManager = null;
        target.llReceiveReport = null;
        target.llAnnouncement = null;
        target.llSkip2PromoteCircle = null;

    }
}
