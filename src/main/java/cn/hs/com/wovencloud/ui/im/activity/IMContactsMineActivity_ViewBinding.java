package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.e;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.ClearEditText;
import cn.hs.com.wovencloud.widget.WaveSideBar;

public class IMContactsMineActivity_ViewBinding<T extends IMContactsMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View viewClick2MineColleague;

    @UiThread
    public IMContactsMineActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mFilterEdit = e.b(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        target.mContactList = e.b(source, R.id.rvContactList, "field 'mContactList'", RecyclerView.class);
        target.mSideBar = e.b(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.tvCompleteOption = e.b(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        // The view is fetched once and used for both the field and the click handler. The handler
        // forwards clicks to click(View).
        View view = e.a(source, R.id.rlClick2MineColleague, "field 'rlClick2MineColleaguerl' and method 'click'");
        target.rlClick2MineColleaguerl = e.c(view, R.id.rlClick2MineColleague, "field 'rlClick2MineColleaguerl'", RelativeLayout.class);
        viewClick2MineColleague = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Take a local copy before super.unbind(), which may clear this.target.
        IMContactsMineActivity target = (IMContactsMineActivity) this.target;
        super.unbind();

        target.mFilterEdit = null;
        target.mContactList = null;
        target.mSideBar = null;
        target.tvCompleteOption = null;
        target.rlClick2MineColleaguerl = null;

        // The anonymous listener holds the activity. Removing it lets the activity be released
        // along with the view.
        viewClick2MineColleague.setOnClickListener(null);
        viewClick2MineColleague = null;

    }
}
