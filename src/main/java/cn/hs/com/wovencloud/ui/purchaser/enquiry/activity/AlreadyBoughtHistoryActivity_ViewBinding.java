package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AlreadyBoughtHistoryActivity_ViewBinding<T extends AlreadyBoughtHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyBoughtHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.alreadyBoughtAddRV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtAddRV, "field 'alreadyBoughtAddRV'", XRecyclerView.class);
    target.alreadyBoughtAddTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtAddTV, "field 'alreadyBoughtAddTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alreadyBoughtAddRV = null;
    target.alreadyBoughtAddTV = null;

    this.target = null;
  }
}
