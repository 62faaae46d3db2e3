/*
 * Wires the reply-list screen's views into a MoreReplyListActivity. The constructor lets the base
 * binding run first, then looks up fifteen views by id under the given root and stores each one,
 * cast to its widget type, in the matching activity field. unbind does the reverse: it nulls the
 * same fields so the activity no longer holds the view tree. The constructor must have run before
 * any of these fields are read, and after unbind they are null again.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.AdjustScrollView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.refresh.TwinklingRefreshLayout;

public class MoreReplyListActivity_ViewBinding<T extends MoreReplyListActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public MoreReplyListActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so the fields it owns are set before this class does its own
    // lookups; if the base throws, none of the lookups below happen.
    super(target, source);

    // Each lookup finds the id under source and casts the view to the given class. A missing view
    // or a different type raises an exception whose message quotes the field description, so a
    // layout that drops or retypes one of these ids fails here rather than later with a null
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AdjustScrollView.class);
    target.llLike2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llLike2TopicDetail, "field 'llLike2TopicDetail'", LinearLayout.class);
    target.tvCircleDetailLikeNum = Utils.findRequiredViewAsType(source, R.id.tvCircleDetailLikeNum, "field 'tvCircleDetailLikeNum'", TextView.class);
    target.llDiffArea = Utils.findRequiredViewAsType(source, R.id.llDiffArea, "field 'llDiffArea'", LinearLayout.class);
    target.llComment2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llComment2TopicDetail, "field 'llComment2TopicDetail'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentFullTv = Utils.findRequiredViewAsType(source, R.id.contentFullTv, "field 'contentFullTv'", TextView.class);
    // contentTv is cast to ExpandTextView, while contentFullTv is a plain TextView, so the layout
    // must declare the custom widget under this id for the cast to succeed.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.rvArticleCommentListView = Utils.findRequiredViewAsType(source, R.id.rvArticleCommentListView, "field 'rvArticleCommentListView'", RecyclerView.class);
    target.input_comment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'input_comment'", EditText.class);
    target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    target.btn_publish_comment = Utils.findRequiredViewAsType(source, R.id.btn_publish_comment, "field 'btn_publish_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the nulling below still reaches
    // the activity even if the base clears its own reference.
    T target = this.target;
    super.unbind();

    // This list must name the same fields as the constructor; a field bound above but missing here
    // keeps its view alive after unbind.
    target.refreshLayout = null;
    target.scrollView = null;
    target.llLike2TopicDetail = null;
    target.tvCircleDetailLikeNum = null;
    target.llDiffArea = null;
    target.llComment2TopicDetail = null;
    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentFullTv = null;
    target.contentTv = null;
    target.rvArticleCommentListView = null;
    target.input_comment = null;
    target.ivDianZan = null;
    target.btn_publish_comment = null;
  }
}
