/*
 * Binds the participant list's XRecyclerView to CircleGroupManagerActivity by its id and clears
 * the reference on unbind. The lookup throws if the view is missing or is not an XRecyclerView,
 * and the base binding runs before this class's own work in both directions.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class CircleGroupManagerActivity_ViewBinding<T extends CircleGroupManagerActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public CircleGroupManagerActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.xrvTopicJoinersList = Utils.findRequiredViewAsType(source, R.id.xrvTopicJoinersList, "field 'xrvTopicJoinersList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.xrvTopicJoinersList = null;
  }
}
