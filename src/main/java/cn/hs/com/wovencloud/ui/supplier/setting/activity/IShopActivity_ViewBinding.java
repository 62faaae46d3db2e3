package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

/**
 * Binds the shop screen's seven views by id; each is required, so a layout lacking one fails at
 * binding time rather than on first use.
 */
public class IShopActivity_ViewBinding<T extends IShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.productManageLL = Utils.findRequiredViewAsType(source, R.id.productManageLL, "field 'productManageLL'", LinearLayout.class);
    target.supplyManageLL = Utils.findRequiredViewAsType(source, R.id.supplyManageLL, "field 'supplyManageLL'", LinearLayout.class);
    target.offerManageLL = Utils.findRequiredViewAsType(source, R.id.offerManageLL, "field 'offerManageLL'", LinearLayout.class);
    target.clientManageLL = Utils.findRequiredViewAsType(source, R.id.clientManageLL, "field 'clientManageLL'", LinearLayout.class);
    target.clientMessageLL = Utils.findRequiredViewAsType(source, R.id.clientMessageLL, "field 'clientMessageLL'", LinearLayout.class);
    target.tvOpenShop = Utils.findRequiredViewAsType(source, R.id.tvOpenShop, "field 'tvOpenShop'", TextView.class);
    target.tvUnReadVoiceCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadVoiceCount, "field 'tvUnReadVoiceCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; afterwards every view field on the activity is null, so
    // callbacks that touch views must not run after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productManageLL = null;
    target.supplyManageLL = null;
    target.offerManageLL = null;
    target.clientManageLL = null;
    target.clientMessageLL = null;
    target.tvOpenShop = null;
    target.tvUnReadVoiceCount = null;

    this.target = null;
  }
}
