/*
 * Binds the history screen's single XRecyclerView field by id and clears it on unbind; a second
 * unbind throws because the target reference is dropped after the first.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMOrderHistoryActivity_ViewBinding<T extends IMOrderHistoryActivity>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public IMOrderHistoryActivity_ViewBinding(T target, View source)
  {
    this.target = target;
    // Throws if the layout has no view with this id or the view is not an XRecyclerView.
    target.imOrderHistoryRV = Utils.findRequiredViewAsType(source, R.id.imOrderHistoryRV, "field 'imOrderHistoryRV'", XRecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.imOrderHistoryRV = null;
    this.target = null;
  }
}
