/*
 * Binds the search box, contact list, side bar, header text and colleague row of
 * IMContactsMineActivity, and routes clicks on the colleague row to the activity's click method.
 * unbind clears those fields and detaches the click listener.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.ClearEditText;
import cn.hs.com.wovencloud.widget.WaveSideBar;

public class IMContactsMineActivity_ViewBinding<T extends IMContactsMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the exact view it was set on.
     */
    private View viewClick2MineColleague;

    @UiThread
    public IMContactsMineActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        target.mContactList = Utils.findRequiredViewAsType(source, R.id.rvContactList, "field 'mContactList'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.tvCompleteOption = Utils.findRequiredViewAsType(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        // The view is found once and then cast, so the same instance serves as both the bound
        // field and the click source. A missing id fails here with a message naming both the field
        // and the method.
        View view = Utils.findRequiredView(source, R.id.rlClick2MineColleague, "field 'rlClick2MineColleaguerl' and method 'click'");
        target.rlClick2MineColleaguerl = Utils.castView(view, R.id.rlClick2MineColleague, "field 'rlClick2MineColleaguerl'", RelativeLayout.class);
        viewClick2MineColleague = view;
        // Butter Knife's debouncing listener drops a further click that arrives before the
        // previous one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IMContactsMineActivity target = (IMContactsMineActivity) this.target;
        super.unbind();

        target.mFilterEdit = null;
        target.mContactList = null;
        target.mSideBar = null;
        target.tvCompleteOption = null;
        target.rlClick2MineColleaguerl = null;

        // Removing the listener stops the view from keeping a reference to the target through the
        // anonymous listener.
        viewClick2MineColleague.setOnClickListener(null);
        viewClick2MineColleague = null;

    }
}
