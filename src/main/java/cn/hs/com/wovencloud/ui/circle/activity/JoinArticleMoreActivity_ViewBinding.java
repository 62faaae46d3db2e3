/*
 * Binds the activity's XRecyclerView field from the given root view after the base binding has
 * bound its own views, and on unbind lets the base release its bindings before clearing that
 * field, so the activity keeps no reference to the list afterward.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class JoinArticleMoreActivity_ViewBinding<T extends JoinArticleMoreActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
        @UiThread
    public JoinArticleMoreActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        activity.xrvMoreArticleListView = Utils.findRequiredViewAsType(view, R.id.xrvMoreArticleListView, "field 'xrvMoreArticleListView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T activity = this.target;
        super.unbind();
        activity.xrvMoreArticleListView = null;
    }
}
