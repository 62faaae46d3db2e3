/*
 * Binds PublishSaveDraftActivity's three action text views by id in the constructor, and sets them
 * back to null in unbind. No clicks are wired here; the activity attaches its own listeners. Each
 * lookup throws if the id is missing or the view is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PublishSaveDraftActivity_ViewBinding<T extends PublishSaveDraftActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishSaveDraftActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.publishSaveLookTV = Utils.findRequiredViewAsType(source, R.id.publishSaveLookTV, "field 'publishSaveLookTV'", TextView.class);
    target.publishSavePublishTV = Utils.findRequiredViewAsType(source, R.id.publishSavePublishTV, "field 'publishSavePublishTV'", TextView.class);
    target.publishSaveBackTV = Utils.findRequiredViewAsType(source, R.id.publishSaveBackTV, "field 'publishSaveBackTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publishSaveLookTV = null;
    target.publishSavePublishTV = null;
    target.publishSaveBackTV = null;

    this.target = null;
  }
}
