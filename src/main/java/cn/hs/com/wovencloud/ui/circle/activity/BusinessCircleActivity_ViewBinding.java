/*
 * Binds the business circle screen's toolbar, SuperRecyclerView list and its text and image views
 * to the activity's fields by id, and clears those fields again on unbind. The constructor runs
 * the base binding first and then looks up each view in source. A missing id, or a view of a
 * different type, makes the lookup throw with the quoted field name in its message. Unbinding
 * drops each reference so the activity no longer holds its views.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class BusinessCircleActivity_ViewBinding<T extends BusinessCircleActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public BusinessCircleActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.tvWishAddCircle = Utils.findRequiredViewAsType(source, R.id.tvWishAddCircle, "field 'tvWishAddCircle'", TextView.class);
    target.tvPublishCircle = Utils.findRequiredViewAsType(source, R.id.tvPublishCircle, "field 'tvPublishCircle'", TextView.class);
    target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
    // Bound as an ImageView despite the tv prefix, so the view with this id must be an ImageView
    // or the type check throws.
    target.tvBarAddGroupTag = Utils.findRequiredViewAsType(source, R.id.tvBarAddGroupTag, "field 'tvBarAddGroupTag'", ImageView.class);
    target.tvPageShowBar = Utils.findRequiredViewAsType(source, R.id.tvPageShowBar, "field 'tvPageShowBar'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, so the nulling below does not
    // rely on this.target after that call.
    T target = this.target;
    super.unbind();

    target.titleBar = null;
    target.recyclerView = null;
    target.tvWishAddCircle = null;
    target.tvPublishCircle = null;
    target.atvToolBarMainTitle = null;
    target.tvBarAddGroupTag = null;
    target.tvPageShowBar = null;
  }
}
