/*
 * Binds the invitation activity's three text views and routes clicks on btnLogin to the activity's
 * click method through Butter Knife's debouncing listener. The clicked view is kept in a field so
 * unbind can detach its listener as well as clear the text view fields.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CircleInvitationActivity_ViewBinding<T extends CircleInvitationActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  private View loginButton;

  @UiThread
  public CircleInvitationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvCircleTheme = Utils.findRequiredViewAsType(source, R.id.tvCircleTheme, "field 'tvCircleTheme'", TextView.class);
    target.tvInvitedPhone = Utils.findRequiredViewAsType(source, R.id.tvInvitedPhone, "field 'tvInvitedPhone'", TextView.class);
    target.tvInvitedName = Utils.findRequiredViewAsType(source, R.id.tvInvitedName, "field 'tvInvitedName'", TextView.class);
    View view;
    // The description names the method rather than a field, so a missing btnLogin id makes the
    // lookup throw an error that points at click.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'click'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CircleInvitationActivity target = (CircleInvitationActivity) this.target;

    super.unbind();

    target.tvCircleTheme = null;
    target.tvInvitedPhone = null;
    target.tvInvitedName = null;

    // Detaching the listener drops the anonymous class's hold on the target before the view
    // reference itself is released.
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
