/*
 * Binds the fragment's XRecyclerView from the inflated layout in the constructor and clears it in
 * unbind. A missing view makes findRequiredViewAsType fail during binding rather than leaving the
 * field null.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class MineCircleInfoFragment_ViewBinding<T extends MineCircleInfoFragment> implements Unbinder {

    protected T target;

	@UiThread
    public MineCircleInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.xrvMyCircleListView = Utils.findRequiredViewAsType(source, R.id.xrvMyCircleListView, "field 'xrvMyCircleListView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
	public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.xrvMyCircleListView = null;
        this.target = null;
    }

}
