/*
 * Finds the four MyInfoViewHolder views (row container, avatar, name and introduction) by id
 * inside the item view and assigns them to the holder's fields; unbind clears the same fields and
 * the target reference. Every lookup is required, so a layout that lacks one of these ids, or
 * holds one as a different view class, fails in the constructor.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MyCircleFansAdapter$MyInfoViewHolder_ViewBinding<T extends MyCircleFansAdapter.MyInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCircleFansAdapter$MyInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlSkip2RelativePerson = Utils.findRequiredViewAsType(source, R.id.rlSkip2RelativePerson, "field 'rlSkip2RelativePerson'", LinearLayout.class);
    target.circleAvatarIV = Utils.findRequiredViewAsType(source, R.id.circleAvatarIV, "field 'circleAvatarIV'", ImageView.class);
    target.circleFriendName = Utils.findRequiredViewAsType(source, R.id.circleFriendName, "field 'circleFriendName'", TextView.class);
    target.circleFriendIntroduce = Utils.findRequiredViewAsType(source, R.id.circleFriendIntroduce, "field 'circleFriendIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSkip2RelativePerson = null;
    target.circleAvatarIV = null;
    target.circleFriendName = null;
    target.circleFriendIntroduce = null;

    this.target = null;
  }
}
