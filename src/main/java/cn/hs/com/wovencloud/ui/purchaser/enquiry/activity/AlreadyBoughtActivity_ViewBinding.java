/*
 * Binds AlreadyBoughtActivity's annotated view fields to views in a source layout and clears them
 * again on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AlreadyBoughtActivity_ViewBinding<T extends AlreadyBoughtActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyBoughtActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.alreadyBoughtRV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtRV, "field 'alreadyBoughtRV'", XRecyclerView.class);
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
    target.ivHomeRightIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
    target.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
    target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alreadyBoughtRV = null;
    target.atvToolBarMainTitle = null;
    target.ivHomeRightIcon = null;
    target.ivLeftHorizonalIcon = null;
    target.tvHomeRightTitle = null;

    // Dropping the reference lets the activity be collected and marks this binding as used.
    this.target = null;
  }
}
