/*
 * Looks up the list, the side bar and the search box by id and stores them in the activity's
 * fields, after the base binding has run; unbind sets the same fields back to null.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;
import cn.hs.com.wovencloud.widget.indexbar.WaveSideBarView;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ShopShareContactActivity_ViewBinding<T extends ShopShareContactActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public ShopShareContactActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws IllegalStateException if the layout has no view with that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvContactListView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mWaveSideBarView'", WaveSideBarView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mSearchEditText'", SearchEditText.class);
  }

  @Override
  public void unbind() {
    // Takes the typed target before super.unbind, so the nulling below does not depend on what the
    // base does to its own target field.
    ShopShareContactActivity target = (ShopShareContactActivity) this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mWaveSideBarView = null;
    target.mSearchEditText = null;
  }
}
