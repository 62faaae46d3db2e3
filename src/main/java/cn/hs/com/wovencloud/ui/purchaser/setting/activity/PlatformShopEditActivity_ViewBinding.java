/*
 * Connects the two input fields to the edit activity and sends taps on the save button to its
 * click method. unbind clears the fields and removes the listener.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PlatformShopEditActivity_ViewBinding<T extends PlatformShopEditActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  private View viewAddPlatformShop;

  @UiThread
  public PlatformShopEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etPlatformShopName = Utils.findRequiredViewAsType(source, R.id.etPlatformShopName, "field 'etPlatformShopName'", EditText.class);
    target.etPlatformShopUrl = Utils.findRequiredViewAsType(source, R.id.etPlatformShopUrl, "field 'etPlatformShopUrl'", EditText.class);
    // In this layout tvAddPlatformShop is the save button, so click handles it as the save action.
    view = Utils.findRequiredView(source, R.id.tvAddPlatformShop, "method 'click'");
    viewAddPlatformShop = view;
    // Debouncing stops a double tap from calling click twice, which would call setResult and
    // finish a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base unbind runs before these fields are cleared through the saved target.
    super.unbind();

    target.etPlatformShopName = null;
    target.etPlatformShopUrl = null;

    viewAddPlatformShop.setOnClickListener(null);
    viewAddPlatformShop = null;
  }
}
