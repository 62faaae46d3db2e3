/*
 * Connects the views of one reply row to the fields of CircleResponseAdapter.ResponseViewHolder,
 * and later clears them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name and calls the constructor, which looks up each view by id and stores it in
 * the matching field. unbind() undoes that work once; the holder fields it clears are only read by
 * CircleResponseAdapter.onBindViewHolder.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class CircleResponseAdapter$ResponseViewHolder_ViewBinding<T extends CircleResponseAdapter.ResponseViewHolder> implements Unbinder {
  /**
   * Holder being filled in; it becomes null after unbind(), which is how a second unbind() is
   * detected.
   */
  protected T target;

  @UiThread
  public CircleResponseAdapter$ResponseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the field if the inflated row has no
    // view with that id, or if the view is not of the given class. A layout that drops or changes
    // any of these eleven views fails when the holder is created, not when the row is bound.
    target.cvResponseAvatar = Utils.findRequiredViewAsType(source, R.id.cvResponseAvatar, "field 'cvResponseAvatar'", CircleView.class);
    target.tvResponseName = Utils.findRequiredViewAsType(source, R.id.tvResponseName, "field 'tvResponseName'", TextView.class);
    target.tvReponseTimeline = Utils.findRequiredViewAsType(source, R.id.tvReponseTimeline, "field 'tvReponseTimeline'", TextView.class);
    target.tvResponseStatus = Utils.findRequiredViewAsType(source, R.id.tvResponseStatus, "field 'tvResponseStatus'", TextView.class);
    target.tvResponseContent = Utils.findRequiredViewAsType(source, R.id.tvResponseContent, "field 'tvResponseContent'", TextView.class);
    target.ivResponseArticleImg = Utils.findRequiredViewAsType(source, R.id.ivResponseArticleImg, "field 'ivResponseArticleImg'", ImageView.class);
    target.tvResponseTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvResponseTopicTitle, "field 'tvResponseTopicTitle'", TextView.class);
    target.tvResponseTopicContent = Utils.findRequiredViewAsType(source, R.id.tvResponseTopicContent, "field 'tvResponseTopicContent'", TextView.class);
    target.cvSkip2Detail = Utils.findRequiredViewAsType(source, R.id.cvSkip2Detail, "field 'cvSkip2Detail'", CardView.class);
    target.llSkip2Discuss = Utils.findRequiredViewAsType(source, R.id.llSkip2Discuss, "field 'llSkip2Discuss'", LinearLayout.class);
    target.llSkip2ArticleDetail = Utils.findRequiredViewAsType(source, R.id.llSkip2ArticleDetail, "field 'llSkip2ArticleDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() may run only once; a second call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvResponseAvatar = null;
    target.tvResponseName = null;
    target.tvReponseTimeline = null;
    target.tvResponseStatus = null;
    target.tvResponseContent = null;
    target.ivResponseArticleImg = null;
    target.tvResponseTopicTitle = null;
    target.tvResponseTopicContent = null;
    target.cvSkip2Detail = null;
    target.llSkip2Discuss = null;
    target.llSkip2ArticleDetail = null;

    // Releasing the holder lets it be garbage collected and makes any later unbind() call throw.
    this.target = null;
  }
}
