/*
 * Binds the views of one comment row into the fields of a
 * CircleCommentAdapter.CircleCommentViewHolder and clears them again. The constructor looks up
 * eleven views by id under the row's root and stores each in the holder, and unbind later sets the
 * same eleven fields back to null. The holder's constructor calls ButterKnife.bind, which creates
 * this binding, so the fields are filled before the adapter's onBindViewHolder reads them.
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
import cn.hs.com.wovencloud.widget.friendcircle.CommentListView;

/**
 * The type parameter lets the binding fill any holder that is this class or a subclass, since it
 * writes straight into the holder's package-visible fields.
 */
public class CircleCommentAdapter$CircleCommentViewHolder_ViewBinding<T extends CircleCommentAdapter.CircleCommentViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, which sets it to null and so marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public CircleCommentAdapter$CircleCommentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class,
    // so a layout change that drops or retypes one of these views fails when the row is created.
    target.llDiscussReplyArea = Utils.findRequiredViewAsType(source, R.id.llDiscussReplyArea, "field 'llDiscussReplyArea'", LinearLayout.class);
    target.llReply2Creator = Utils.findRequiredViewAsType(source, R.id.llReply2Creator, "field 'llReply2Creator'", LinearLayout.class);
    target.ivCircleDetailDisAvatar = Utils.findRequiredViewAsType(source, R.id.ivCircleDetailDisAvatar, "field 'ivCircleDetailDisAvatar'", CircleView.class);
    target.tvCommentPublisher = Utils.findRequiredViewAsType(source, R.id.tvCommentPublisher, "field 'tvCommentPublisher'", TextView.class);
    target.tvCommentPublishDiscuss = Utils.findRequiredViewAsType(source, R.id.tvCommentPublishDiscuss, "field 'tvCommentPublishDiscuss'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.llUp2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llUp2TopicDetail, "field 'llUp2TopicDetail'", LinearLayout.class);
    target.llComment2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llComment2TopicDetail, "field 'llComment2TopicDetail'", LinearLayout.class);
    target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    target.tvDianZanCount = Utils.findRequiredViewAsType(source, R.id.tvDianZanCount, "field 'tvDianZanCount'", TextView.class);
    target.tvReplyTimeLine = Utils.findRequiredViewAsType(source, R.id.tvReplyTimeLine, "field 'tvReplyTimeLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDiscussReplyArea = null;
    target.llReply2Creator = null;
    target.ivCircleDetailDisAvatar = null;
    target.tvCommentPublisher = null;
    target.tvCommentPublishDiscuss = null;
    target.commentList = null;
    target.llUp2TopicDetail = null;
    target.llComment2TopicDetail = null;
    target.ivDianZan = null;
    target.tvDianZanCount = null;
    target.tvReplyTimeLine = null;

    // Clearing target last means a repeat call hits the check above.
    this.target = null;
  }
}
