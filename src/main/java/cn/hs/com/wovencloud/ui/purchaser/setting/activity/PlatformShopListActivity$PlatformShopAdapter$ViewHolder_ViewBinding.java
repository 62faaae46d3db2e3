/*
 * Binds the four views of one platform-shop list row onto a row holder's fields, and clears them
 * again on unbind. The constructor looks up each view by id in the row's root view and stores it
 * on the holder; unbind nulls those fields and drops the holder.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * The holder type is a parameter, so any subclass of the row holder can be bound. The only state
 * is the target, which unbind sets back to null.
 */
public class PlatformShopListActivity$PlatformShopAdapter$ViewHolder_ViewBinding<T extends PlatformShopListActivity.PlatformShopAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if its id is missing from the row layout or the view has the wrong type. The
   * quoted field name goes into that failure message.
   */
  @UiThread
  public PlatformShopListActivity$PlatformShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSkipShopDetailUrl =
        Utils.findRequiredViewAsType(source, R.id.llSkipShopDetailUrl, "field 'llSkipShopDetailUrl'",
            LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopUrl = Utils.findRequiredViewAsType(source, R.id.tvShopUrl, "field 'tvShopUrl'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSkipShopDetailUrl = null;
    target.tvShopName = null;
    target.ivShopLogo = null;
    target.tvShopUrl = null;

    this.target = null;
  }
}
