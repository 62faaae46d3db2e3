/*
 * Binds the five row views of JoinArticleListAdapter.DynamicViewHolder from an inflated item view
 * and clears them again. ButterKnife.bind in the holder reaches this class by its name, and the
 * constructor fills each holder field with the view of the matching id.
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

/**
 * @describe 给 RecyclerView 中的布局文件绑定 ButterKnife View
 */
public class JoinArticleListAdapter$DynamicViewHolder_ViewBinding<T extends JoinArticleListAdapter.DynamicViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public JoinArticleListAdapter$DynamicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id, and the quoted field name appears
    // in the error.
    target.llCircleItem2Detail = Utils.findRequiredViewAsType(source, R.id.llCircleItem2Detail, "field 'llCircleItem2Detail'", LinearLayout.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.ivCircleLogo, "field 'ivCircleLogo'", ImageView.class);
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscussTitle, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tvDiscussTime, "field 'tvDiscussTime'", TextView.class);
    target.tvArticleDesc = Utils.findRequiredViewAsType(source, R.id.tvArticleDesc, "field 'tvArticleDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCircleItem2Detail = null;
    target.ivCircleLogo = null;
    target.tvDiscussTitle = null;
    target.tvDiscussTime = null;
    target.tvArticleDesc = null;

    this.target = null;
  }
}
