/*
 * Binds the six row views of JoinersAdapter.JoinersViewHolder, including the CircleView avatar,
 * when ButterKnife.bind runs in the holder, and sets them back to null in unbind. Each lookup
 * checks both that the id exists in source and that the view has the declared type.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class JoinersAdapter$JoinersViewHolder_ViewBinding<T extends JoinersAdapter.JoinersViewHolder> implements Unbinder {
  /**
   * Holder whose fields are assigned; null after unbind.
   */
  protected T target;

  @UiThread
  public JoinersAdapter$JoinersViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when source lacks the id or the view found is not a CircleView.
    target.cvTopicAvatar = Utils.findRequiredViewAsType(source, R.id.cvTopicAvatar, "field 'cvTopicAvatar'", CircleView.class);
    target.tvJoinerNickName = Utils.findRequiredViewAsType(source, R.id.tvJoinerNickName, "field 'tvJoinerNickName'", TextView.class);
    target.tvJoinerUserName = Utils.findRequiredViewAsType(source, R.id.tvJoinerUserName, "field 'tvJoinerUserName'", TextView.class);
    target.tvJoinerIsManager = Utils.findRequiredViewAsType(source, R.id.tvJoinerIsManager, "field 'tvJoinerIsManager'", TextView.class);
    target.tvPayAttentionJoiner = Utils.findRequiredViewAsType(source, R.id.tvPayAttentionJoiner, "field 'tvPayAttentionJoiner'", TextView.class);
    target.llJoinItem = Utils.findRequiredViewAsType(source, R.id.llJoinItem, "field 'llJoinItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvTopicAvatar = null;
    target.tvJoinerNickName = null;
    target.tvJoinerUserName = null;
    target.tvJoinerIsManager = null;
    target.tvPayAttentionJoiner = null;
    target.llJoinItem = null;

    this.target = null;
  }
}
