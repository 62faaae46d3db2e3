/*
 * Binds StaffInfoActivity's profile views and routes clicks from the contact, reject and approve
 * buttons to its click method, then undoes both on unbind. The constructor first lets the base
 * binding run, then looks each view up by id. For the three buttons it installs a listener that
 * forwards the clicked view. unbind clears the fields and removes those listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class StaffInfoActivity_ViewBinding<T extends StaffInfoActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * The three clickable views are held here because the reject and approve buttons have no field
   * on the activity, and unbind needs them to detach the listeners.
   */
  private View contactStaffView;
  private View disallowView;
  private View allowView;

  @UiThread
  public StaffInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.ivStaffAvatar = Utils.findRequiredViewAsType(source, R.id.ivStaffAvatar, "field 'ivStaffAvatar'", CircleView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tvStaffName, "field 'tvStaffName'", TextView.class);
    target.tvStaffBirthday = Utils.findRequiredViewAsType(source, R.id.tvStaffBirthday, "field 'tvStaffBirthday'", TextView.class);
    target.personalBirthdayLL = Utils.findRequiredViewAsType(source, R.id.personalBirthdayLL, "field 'personalBirthdayLL'", LinearLayout.class);
    target.tvStaffSex = Utils.findRequiredViewAsType(source, R.id.tvStaffSex, "field 'tvStaffSex'", TextView.class);
    target.tvStaffMobilePhone = Utils.findRequiredViewAsType(source, R.id.tvStaffMobilePhone, "field 'tvStaffMobilePhone'", TextView.class);
    target.tvStaffEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvStaffEmailAddress, "field 'tvStaffEmailAddress'", TextView.class);
    target.llClickArea = Utils.findRequiredViewAsType(source, R.id.llClickArea, "field 'llClickArea'", LinearLayout.class);
    // This view serves both as a field and as a click source, so it is found untyped first and
    // then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tvContact2Staff, "field 'tvContact2Staff' and method 'click'");
    target.tvContact2Staff = Utils.castView(view, R.id.tvContact2Staff, "field 'tvContact2Staff'", TextView.class);
    contactStaffView = view;
    // ButterKnife's debouncing listener ignores further clicks from any bound view until the main
    // thread's next frame, so quick double taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuditDisallow, "method 'click'");
    disallowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuditAllow, "method 'click'");
    allowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ivStaffAvatar = null;
    target.tvStaffName = null;
    target.tvStaffBirthday = null;
    target.personalBirthdayLL = null;
    target.tvStaffSex = null;
    target.tvStaffMobilePhone = null;
    target.tvStaffEmailAddress = null;
    target.llClickArea = null;
    target.tvContact2Staff = null;

    // Clearing the listeners drops their reference to the activity; this relies on the constructor
    // having set all three views.
    contactStaffView.setOnClickListener(null);
    contactStaffView = null;
    disallowView.setOnClickListener(null);
    disallowView = null;
    allowView.setOnClickListener(null);
    allowView = null;
  }
}
