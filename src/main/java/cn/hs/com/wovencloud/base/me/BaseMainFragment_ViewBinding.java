/*
 * Finds the required home title panel by id in the source view and assigns it to the target
 * fragment. unbind() nulls that field and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.base.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BaseMainFragment_ViewBinding<T extends BaseMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    target.layout_title_home = Utils.findRequiredViewAsType(source, R.id.layout_title_home, "field 'layout_title_home'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_title_home = null;

    this.target = null;
  }
}
