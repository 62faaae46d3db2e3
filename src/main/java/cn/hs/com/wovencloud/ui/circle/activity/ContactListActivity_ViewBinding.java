/*
 * Butter Knife binding for ContactListActivity. The constructor finds the recycler view, side
 * index bar and search field in the source view and assigns them to the activity's fields. It
 * fails at once if any is missing or has another type. unbind sets the three fields back to null
 * after the base unbind.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;
import cn.hs.com.wovencloud.widget.indexbar.WaveSideBarView;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ContactListActivity_ViewBinding<T extends ContactListActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

  @UiThread
  public ContactListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvContactListView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mWaveSideBarView'", WaveSideBarView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mSearchEditText'", SearchEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base binding's unbind runs first, and only then are this class's three fields cleared.
    super.unbind();

    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
    target.mSearchEditText = null;
  }
}
