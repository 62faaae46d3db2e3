/*
 * Looks up the top navigation bar, back icon and title text in the source view and assigns them to
 * fields of the target activity. unbind() nulls those fields and the target reference, so a second
 * unbind() throws IllegalStateException.
 */
package cn.hs.com.wovencloud.base.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class BaseConversationSwipeBackActivity_ViewBinding<T extends BaseConversationSwipeBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseConversationSwipeBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llTopNav = Utils.findRequiredViewAsType(source, R.id.llTopNav, "field 'llTopNav'", LinearLayout.class);
    // Here the field name and the view id differ: ivNavBack is filled from the view with id
    // ivLeftHorizonalIcon.
    target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivNavBack'", ImageView.class);
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks an earlier unbind, so calling unbind twice fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTopNav = null;
    target.ivNavBack = null;
    target.atvToolBarMainTitle = null;

    this.target = null;
  }
}
