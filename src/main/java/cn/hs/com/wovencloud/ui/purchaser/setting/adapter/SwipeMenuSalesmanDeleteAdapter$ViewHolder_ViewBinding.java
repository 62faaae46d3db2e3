/*
 * Finds the seven views of a salesman row by resource ID and assigns them to the fields of a
 * SwipeMenuSalesmanDeleteAdapter.ViewHolder, then sets them back to null on unbind. It matches the
 * contact-row binding except that no company-name view is looked up. Unbind works once per
 * binding: it clears target, so a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

public class SwipeMenuSalesmanDeleteAdapter$ViewHolder_ViewBinding<T extends SwipeMenuSalesmanDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SwipeMenuSalesmanDeleteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.llSalesItem = Utils.findRequiredViewAsType(source, R.id.llSalesItem, "field 'llSalesItem'", LinearLayout.class);
    target.llSalesContent = Utils.findRequiredViewAsType(source, R.id.llSalesContent, "field 'llSalesContent'", LinearLayout.class);
    target.smilRoot = Utils.findRequiredViewAsType(source, R.id.smil_root, "field 'smilRoot'", SwipeMenuItemLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tvSalesName, "field 'tvSalesName'", TextView.class);
    target.llDeleteSales = Utils.findRequiredViewAsType(source, R.id.llDeleteSales, "field 'llDeleteSales'", LinearLayout.class);
    target.tvDeleteSalesman = Utils.findRequiredViewAsType(source, R.id.tvDeleteSalesman, "field 'tvDeleteSalesman'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after a previous unbind, so this marks a repeated call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.llSalesItem = null;
    target.llSalesContent = null;
    target.smilRoot = null;
    target.ivUserAvatar = null;
    target.tvSalesName = null;
    target.llDeleteSales = null;
    target.tvDeleteSalesman = null;

    this.target = null;
  }
}
