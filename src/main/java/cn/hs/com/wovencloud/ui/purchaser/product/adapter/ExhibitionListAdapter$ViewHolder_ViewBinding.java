/*
 * Binds the six views of an ExhibitionListAdapter row holder by resource id: the detail link area,
 * logo, name, category, booth number and chat icon. It clears them again in unbind. The lookups
 * run in the constructor and fail there if a view is missing or has another type, so the row
 * layout must contain all six ids. After unbind the target reference is null, and a second unbind
 * throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ExhibitionListAdapter$ViewHolder_ViewBinding<T extends ExhibitionListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExhibitionListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSkip2Detail = Utils.findRequiredViewAsType(source, R.id.llSkip2Detail, "field 'llSkip2Detail'", LinearLayout.class);
    target.ivDisplayCompLogo = Utils.findRequiredViewAsType(source, R.id.ivDisplayCompLogo, "field 'ivDisplayCompLogo'", ImageView.class);
    target.tvDisplayCompanyName = Utils.findRequiredViewAsType(source, R.id.tvDisplayCompanyName, "field 'tvDisplayCompanyName'", TextView.class);
    target.tvDisplayCompanyCate = Utils.findRequiredViewAsType(source, R.id.tvDisplayCompanyCate, "field 'tvDisplayCompanyCate'", TextView.class);
    target.tvDisplayCompanyNo = Utils.findRequiredViewAsType(source, R.id.tvDisplayCompanyNo, "field 'tvDisplayCompanyNo'", TextView.class);
    target.tvChatContact = Utils.findRequiredViewAsType(source, R.id.tvChatContact, "field 'tvChatContact'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSkip2Detail = null;
    target.ivDisplayCompLogo = null;
    target.tvDisplayCompanyName = null;
    target.tvDisplayCompanyCate = null;
    target.tvDisplayCompanyNo = null;
    target.tvChatContact = null;

    this.target = null;
  }
}
