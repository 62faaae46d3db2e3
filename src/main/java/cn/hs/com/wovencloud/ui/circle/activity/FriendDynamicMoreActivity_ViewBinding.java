/*
 * Binds the activity's XRecyclerView field to the view with id xrvMoreDynamicListView after the
 * base swipe-back bindings, and nulls the field again in unbind() once the base class has unbound.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class FriendDynamicMoreActivity_ViewBinding<T extends FriendDynamicMoreActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public FriendDynamicMoreActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.xrvMoreDynamicListView = Utils.findRequiredViewAsType(source, R.id.xrvMoreDynamicListView, "field 'xrvMoreDynamicListView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.xrvMoreDynamicListView = null;
    }
}
