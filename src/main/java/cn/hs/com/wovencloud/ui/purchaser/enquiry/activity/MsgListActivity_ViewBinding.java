/*
 * Binds and unbinds the message list of a MsgListActivity: the constructor looks up the required
 * XRecyclerView in the source view and stores it on the activity, and unbind clears that field and
 * the held target.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class MsgListActivity_ViewBinding<T extends MsgListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msgListRV = Utils.findRequiredViewAsType(source, R.id.msgListRV, "field 'msgListRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgListRV = null;

    this.target = null;
  }
}
