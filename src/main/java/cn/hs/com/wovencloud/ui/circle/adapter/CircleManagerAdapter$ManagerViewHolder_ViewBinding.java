/*
 * Links a manager row's avatar, name and mute views to the holder's fields and clears those links
 * again. The constructor finds each view in the source by id, casts it to the field's type and
 * stores it on the target; unbind nulls the same three fields and then drops the target.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class CircleManagerAdapter$ManagerViewHolder_ViewBinding<T extends CircleManagerAdapter.ManagerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CircleManagerAdapter$ManagerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cvTopicJoiner = Utils.findRequiredViewAsType(source, R.id.cvTopicJoiner, "field 'cvTopicJoiner'", CircleView.class);
    target.tvTopicJoinerName = Utils.findRequiredViewAsType(source, R.id.tvTopicJoinerName, "field 'tvTopicJoinerName'", TextView.class);
    target.tvTopicJoinerForbid = Utils.findRequiredViewAsType(source, R.id.tvTopicJoinerForbid, "field 'tvTopicJoinerForbid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvTopicJoiner = null;
    target.tvTopicJoinerName = null;
    target.tvTopicJoinerForbid = null;

    this.target = null;
  }
}
