/*
 * Binds the five row views of JoinArticleMoreListAdapter.DynamicViewHolder by id when
 * ButterKnife.bind runs in that holder, and releases them in unbind. The lookups and the clearing
 * cover the same field list, so adding a view to the holder needs a line in both places.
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
public class JoinArticleMoreListAdapter$DynamicViewHolder_ViewBinding<T extends JoinArticleMoreListAdapter.DynamicViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public JoinArticleMoreListAdapter$DynamicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is absent from source; the quoted text names the field in that error.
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
    // Makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCircleItem2Detail = null;
    target.ivCircleLogo = null;
    target.tvDiscussTitle = null;
    target.tvDiscussTime = null;
    target.tvArticleDesc = null;

    this.target = null;
  }
}
