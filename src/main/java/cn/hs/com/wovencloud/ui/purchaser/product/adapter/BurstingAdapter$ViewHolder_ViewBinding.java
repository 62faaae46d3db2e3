/*
 * Connects a BurstingAdapter card holder to its views. The constructor finds ten views in source
 * by id and assigns them to the holder's fields; each view must exist and have the stated type.
 * unbind sets those ten fields and the target back to null. ButterKnife.bind in the holder finds
 * this class by its name.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.hs.com.wovencloud.R;

public class BurstingAdapter$ViewHolder_ViewBinding<T extends BurstingAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  protected T target;

  @UiThread
  public BurstingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlProductArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlProductArea, "field 'rlProductArea'", RelativeLayout.class);
    target.tvBigProductTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBigProductTitle, "field 'tvBigProductTitle'", TextView.class);
    target.dayStock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dayStock, "field 'dayStock'", TextView.class);
    target.tvRemain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.tvBigProductPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvBigProductPrice, "field 'tvBigProductPrice'", TextView.class);
    // The cover field is looked up under the id product_cover_small rather than an id matching its
    // own name, so a change to that layout id has to be made both here and in the @BindView
    // annotation.
    target.ivBigProductCover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.product_cover_small, "field 'ivBigProductCover'", ImageView.class);
    target.ivColumnOption = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivColumnOption, "field 'ivColumnOption'", ImageView.class);
    target.rlSkip2Dialog = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlSkip2Dialog, "field 'rlSkip2Dialog'", RelativeLayout.class);
    target.tvOption = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvLook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view reference is cleared so the holder no longer points at the item views after
    // unbinding.
    target.rlProductArea = null;
    target.tvBigProductTitle = null;
    target.dayStock = null;
    target.tvRemain = null;
    target.tvBigProductPrice = null;
    target.ivBigProductCover = null;
    target.ivColumnOption = null;
    target.rlSkip2Dialog = null;
    target.tvOption = null;
    target.tvLook = null;

    this.target = null;
  }
}
