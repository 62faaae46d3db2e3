/*
 * Connects the activity's list, toolbar button and back icon to its fields, and sends taps on the
 * toolbar button and the add-shop button to the activity's click method. The constructor calls the
 * base binding first so that its fields are set before these ones. It keeps references to both
 * clickable views so unbind can remove their listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PlatformShopAddActivity_ViewBinding<T extends PlatformShopAddActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  private View viewCompleteOption;
  private View viewAddPlatformShop;

  @UiThread
  public PlatformShopAddActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and keeps the target that unbind later reads.
    super(target, source);

    View view;
    target.rvPlatformListView = Utils.findRequiredViewAsType(source, R.id.rvPlatformListView, "field 'rvPlatformListView'", RecyclerView.class);
    // The view is fetched as a plain View because it serves as both a field and a click source.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
    target.tvCompleteOption = Utils.castView(view, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
    viewCompleteOption = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivNavBackIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivNavBackIcon'", ImageView.class);
    // The add button gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.tvAddPlatformShop, "method 'click'");
    viewAddPlatformShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of the target before super.unbind runs, then clears this class's fields
    // through that copy.
    T target = this.target;
    super.unbind();

    target.rvPlatformListView = null;
    target.tvCompleteOption = null;
    target.ivNavBackIcon = null;

    // Removing the listeners stops them from keeping a reference to the activity after it is
    // unbound.
    viewCompleteOption.setOnClickListener(null);
    viewCompleteOption = null;
    viewAddPlatformShop.setOnClickListener(null);
    viewAddPlatformShop = null;
  }
}
