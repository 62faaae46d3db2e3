/*
 * Connects the six views of one shop row to the fields of the adapter's ViewHolder, and later
 * disconnects them. The constructor finds each view by id inside the row and checks that it has
 * the field's type. unbind clears every field and then the held target, so each binding can be
 * unbound only once.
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
 * The type parameter lets the same binding fill the fields of any ViewHolder subclass.
 */
public class PlatformShopAddActivity$ShopAdapter$ViewHolder_ViewBinding<T extends PlatformShopAddActivity.ShopAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public PlatformShopAddActivity$ShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the row, or its view has another type, the lookup throws an
    // exception that names the field. The item layout must therefore contain all six ids.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopUrl = Utils.findRequiredViewAsType(source, R.id.tvShopUrl, "field 'tvShopUrl'", TextView.class);
    target.llExtraArea = Utils.findRequiredViewAsType(source, R.id.llExtraArea, "field 'llExtraArea'", LinearLayout.class);
    target.ivAngleRight = Utils.findRequiredViewAsType(source, R.id.ivAngleRight, "field 'ivAngleRight'", ImageView.class);
    target.tvEditShop = Utils.findRequiredViewAsType(source, R.id.tvEditShop, "field 'tvEditShop'", TextView.class);
    target.tvDeleteShop = Utils.findRequiredViewAsType(source, R.id.tvDeleteShop, "field 'tvDeleteShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShopName = null;
    target.tvShopUrl = null;
    target.llExtraArea = null;
    target.ivAngleRight = null;
    target.tvEditShop = null;
    target.tvDeleteShop = null;

    // Dropping the reference is what makes the null check above catch a repeated unbind.
    this.target = null;
  }
}
