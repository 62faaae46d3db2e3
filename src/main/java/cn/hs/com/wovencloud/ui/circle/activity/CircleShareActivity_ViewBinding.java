/*
 * Butter Knife binding for CircleShareActivity. The constructor looks up the search field and
 * contact list and assigns them to the activity's fields. It also sends clicks on both share rows
 * to the activity's click method through debouncing listeners. unbind clears those fields and
 * removes the listeners.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CircleShareActivity_ViewBinding<T extends CircleShareActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  /**
   * Keeps the WeChat row so unbind can detach its listener; the next field does the same for the
   * contacts row.
   */
  private View view2131755570;
  private View view2131755571;

  @UiThread
  public CircleShareActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has another type, so
    // a layout change fails at bind time.
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.rvCommonContactList = Utils.findRequiredViewAsType(source, R.id.rvCommonContactList, "field 'rvCommonContactList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llShare2WeChat, "method 'click'");
    view2131755570 = view;
    // The debouncing listener drops a further click that arrives in the same frame, so a double
    // tap opens the board or permission flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare2Contacts, "method 'click'");
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.seekEV = null;
    target.rvCommonContactList = null;

    // Removing the listeners keeps the released rows from calling into the activity after
    // unbinding.
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
