package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CircleSelectCompActivity_ViewBinding<T extends CircleSelectCompActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public CircleSelectCompActivity_ViewBinding(T target, View source) {
    super(target, source);
    // Fails if the layout has no view with this id or if the view is not a RecyclerView.
    target.rvMyCompanyList = Utils.findRequiredViewAsType(source, R.id.rvMyCompanyList, "field 'rvMyCompanyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of the target before the base class unbinds, then clears the list field
    // on that copy.
    T target = this.target;
    super.unbind();
    target.rvMyCompanyList = null;
  }
}
