/*
 * Assigns the contact RecyclerView to DesignatedContactActivity's field after the parent binding
 * runs, and clears the field on unbind. A missing or wrongly typed view makes the lookup throw
 * when the screen is bound.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class DesignatedContactActivity_ViewBinding<T extends DesignatedContactActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public DesignatedContactActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rvDestContactsList = Utils.findRequiredViewAsType(source, R.id.rvDestContactsList, "field 'rvDestContactsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rvDestContactsList = null;
  }
}
