/*
 * Fills CircleResponseActivity's view fields with the views found by id in the inflated layout,
 * and routes clicks on the publish button to the activity's click method. unbind first lets the
 * base binding unbind, then clears those fields and detaches the click listener.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class CircleResponseActivity_ViewBinding<T extends CircleResponseActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View publishButtonView;

  @UiThread
  public CircleResponseActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.xrvAllResponseList = Utils.findRequiredViewAsType(source, R.id.xrvAllResponseList, "field 'xrvAllResponseList'", XRecyclerView.class);
    target.input_comment_container = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'input_comment_container'", LinearLayout.class);
    target.input_comment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'input_comment'", EditText.class);
    View publishButton = Utils.findRequiredView(source, R.id.btn_publish_comment, "field 'btn_publish_comment' and method 'click'");
    target.btn_publish_comment = Utils.castView(publishButton, R.id.btn_publish_comment, "field 'btn_publish_comment'", TextView.class);
    publishButtonView = publishButton;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls click only once.
    publishButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.xrvAllResponseList = null;
    target.input_comment_container = null;
    target.input_comment = null;
    target.btn_publish_comment = null;
    // Removing the listener stops the view from calling back into the activity after unbinding.
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
  }
}
