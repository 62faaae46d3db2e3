/*
 * Looks up each MoreViewHolder row view by its resource id inside the inflated item view and
 * stores it in the matching holder field, then clears those fields again on unbind. The
 * constructor must run on the UI thread with a source view that holds every listed id. unbind may
 * be called only once per binding object, because it drops the target reference after clearing the
 * fields.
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
import cn.hs.com.wovencloud.widget.CircleView;

public class MoreReplyListAdapter$MoreViewHolder_ViewBinding<T extends MoreReplyListAdapter.MoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoreReplyListAdapter$MoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws when the id is absent
    // from source or the view is not of the given class, naming the quoted field in the message.
    target.cvDiscussAvatar = Utils.findRequiredViewAsType(source, R.id.cvDiscussAvatar, "field 'cvDiscussAvatar'", CircleView.class);
    target.tvDiscussName = Utils.findRequiredViewAsType(source, R.id.tvDiscussName, "field 'tvDiscussName'", TextView.class);
    target.llLike2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llLike2TopicDetail, "field 'llLike2TopicDetail'", LinearLayout.class);
    target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    target.tvCircleDetailLikeNum = Utils.findRequiredViewAsType(source, R.id.tvCircleDetailLikeNum, "field 'tvCircleDetailLikeNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tvReplyBtn, "field 'tvReplyBtn'", TextView.class);
    target.tvReplyDiscussContent = Utils.findRequiredViewAsType(source, R.id.tvReplyDiscussContent, "field 'tvReplyDiscussContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvDiscussAvatar = null;
    target.tvDiscussName = null;
    target.llLike2TopicDetail = null;
    target.ivDianZan = null;
    target.tvCircleDetailLikeNum = null;
    target.tvCreateTime = null;
    target.tvReplyBtn = null;
    target.tvReplyDiscussContent = null;

    this.target = null;
  }
}
