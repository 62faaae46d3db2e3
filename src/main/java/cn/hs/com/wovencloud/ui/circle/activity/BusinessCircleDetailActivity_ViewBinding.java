/*
 * Wires the circle post detail screen's views to the activity's fields. These include the author
 * header, the expandable content text, the like and comment rows, the comment and praise lists,
 * the input box and the refresh layout. Two of the views also get click handlers that forward to
 * the activity's single click(View) method. The constructor runs the base binding, then does a
 * required lookup per id, which throws on a missing or mistyped view. unbind clears every field
 * and removes both click listeners, so nothing keeps the activity reachable through its views.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.friendcircle.CommentListView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.PraiseListView;
import cn.hs.com.wovencloud.widget.refresh.TwinklingRefreshLayout;

public class BusinessCircleDetailActivity_ViewBinding<T extends BusinessCircleDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Holds the favourite icon view so unbind can detach its click listener; it is set only in the
   * constructor.
   */
  private View favoriteCircleView;

  /**
   * Holds the publish-comment button so unbind can detach its click listener, the same way as the
   * favourite icon.
   */
  private View publishCommentView;

  @UiThread
  public BusinessCircleDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'nicknameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.contentFullTv = Utils.findRequiredViewAsType(source, R.id.contentFullTv, "field 'contentFullTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.llUp2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llUp2TopicDetail, "field 'llUp2TopicDetail'", LinearLayout.class);
    target.llComment2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llComment2TopicDetail, "field 'llComment2TopicDetail'", LinearLayout.class);
    target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
    target.tvDianZanCount = Utils.findRequiredViewAsType(source, R.id.tvDianZanCount, "field 'tvDianZanCount'", TextView.class);
    target.rvCircleCommentListView = Utils.findRequiredViewAsType(source, R.id.rvCircleCommentListView, "field 'rvCircleCommentListView'", RecyclerView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.tvNoDiscussArea = Utils.findRequiredViewAsType(source, R.id.tvNoDiscussArea, "field 'tvNoDiscussArea'", TextView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.snsBtn = Utils.findRequiredViewAsType(source, R.id.snsBtn, "field 'snsBtn'", ImageView.class);
    // Bound as a plain View with no type check, so any view type under lin_dig is accepted.
    target.digLine = Utils.findRequiredView(source, R.id.lin_dig, "field 'digLine'");
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    // Only the ViewStub placeholder is bound here; any view it inflates later is not tracked by
    // this binding.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvCircleDetailDiscussNum = Utils.findRequiredViewAsType(source, R.id.tvCircleDetailDiscussNum, "field 'tvCircleDetailDiscussNum'", TextView.class);
    target.tvCircleDetailShareNum = Utils.findRequiredViewAsType(source, R.id.tvCircleDetailShareNum, "field 'tvCircleDetailShareNum'", TextView.class);
    // The field and the click handler share one lookup: the view is found once, checked as an
    // ImageView, kept for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.ivFavoriteCircle, "field 'ivFavoriteCircle' and method 'click'");
    target.ivFavoriteCircle = Utils.castView(view, R.id.ivFavoriteCircle, "field 'ivFavoriteCircle'", ImageView.class);
    favoriteCircleView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not favourite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers call the same target.click, so the activity must tell the favourite icon
        // and the publish button apart by the id of v.
        target.click(v);
      }
    });
    target.input_comment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'input_comment'", EditText.class);
    // The same find, cast, keep and listen sequence as the favourite icon, so a quick double tap
    // cannot send the comment twice.
    view = Utils.findRequiredView(source, R.id.btn_publish_comment, "field 'btn_publish_comment' and method 'click'");
    target.btn_publish_comment = Utils.castView(view, R.id.btn_publish_comment, "field 'btn_publish_comment'", TextView.class);
    publishCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.llDiscuss2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llDiscuss2TopicDetail, "field 'llDiscuss2TopicDetail'", LinearLayout.class);
    target.llShare2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llShare2TopicDetail, "field 'llShare2TopicDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind for the same reason as in the other bindings, because the
    // target is still needed to clear the fields below.
    T target = this.target;
    super.unbind();

    target.headIv = null;
    target.nameTv = null;
    target.nicknameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.contentFullTv = null;
    target.deleteBtn = null;
    target.llUp2TopicDetail = null;
    target.llComment2TopicDetail = null;
    target.ivDianZan = null;
    target.tvDianZanCount = null;
    target.rvCircleCommentListView = null;
    target.commentList = null;
    target.tvNoDiscussArea = null;
    target.praiseListView = null;
    target.snsBtn = null;
    target.digLine = null;
    target.digCommentBody = null;
    target.viewStub = null;
    target.ivSwitchOption = null;
    target.scrollView = null;
    target.tvCircleDetailDiscussNum = null;
    target.tvCircleDetailShareNum = null;
    target.ivFavoriteCircle = null;
    target.input_comment = null;
    target.btn_publish_comment = null;
    target.refreshLayout = null;
    target.llDiscuss2TopicDetail = null;
    target.llShare2TopicDetail = null;

    // Both listeners are removed before the saved views are dropped, since a listener left on a
    // view would keep a reference to the unbound target.
    favoriteCircleView.setOnClickListener(null);
    favoriteCircleView = null;
    publishCommentView.setOnClickListener(null);
    publishCommentView = null;
  }
}
