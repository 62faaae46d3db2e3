/*
 * Binds the fifteen views of the ProductSaveActivity layout into fields of the target activity,
 * and clears them again. The constructor looks up each view by its id inside the source view and
 * casts it to the field's declared type. unbind sets the same fields to null and drops the target,
 * so it can succeed only once for each binding instance.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;

public class ProductSaveActivity_ViewBinding<T extends ProductSaveActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. After that it is null, and that null value is the
   * signal that the bindings are already gone.
   */
  protected T target;

  /**
   * Each lookup throws, with a message that names the field, if the id is missing from source or
   * the view has a different type. The quoted string is used only in that message.
   */
  @UiThread
  public ProductSaveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.productNameET = Utils.findRequiredViewAsType(source, R.id.productNameET, "field 'productNameET'", EditText.class);
    target.productGoodsNumberET = Utils.findRequiredViewAsType(source, R.id.productGoodsNumberET, "field 'productGoodsNumberET'", EditText.class);
    target.productTypeLL = Utils.findRequiredViewAsType(source, R.id.productTypeLL, "field 'productTypeLL'", LinearLayout.class);
    target.productStandardLL = Utils.findRequiredViewAsType(source, R.id.productStandardLL, "field 'productStandardLL'", LinearLayout.class);
    target.productMoreLL = Utils.findRequiredViewAsType(source, R.id.productMoreLL, "field 'productMoreLL'", LinearLayout.class);
    target.productDescriptionET = Utils.findRequiredViewAsType(source, R.id.productDescriptionET, "field 'productDescriptionET'", EditText.class);
    target.productTypeTV = Utils.findRequiredViewAsType(source, R.id.productTypeTV, "field 'productTypeTV'", TextView.class);
    target.productStandardTV = Utils.findRequiredViewAsType(source, R.id.productStandardTV, "field 'productStandardTV'", TextView.class);
    target.productRequisiteLV = Utils.findRequiredViewAsType(source, R.id.productRequisiteLV, "field 'productRequisiteLV'", NoScrollListView.class);
    target.productSiziTV = Utils.findRequiredViewAsType(source, R.id.productSiziTV, "field 'productSiziTV'", TextView.class);
    target.productMoreTV = Utils.findRequiredViewAsType(source, R.id.productMoreTV, "field 'productMoreTV'", TextView.class);
    target.productEditGV = Utils.findRequiredViewAsType(source, R.id.productEditGV, "field 'productEditGV'", NoScrollGridView.class);
    target.productImgGV = Utils.findRequiredViewAsType(source, R.id.productImgGV, "field 'productImgGV'", RecyclerView.class);
    target.publishHeadIV = Utils.findRequiredViewAsType(source, R.id.publishHeadIV, "field 'publishHeadIV'", ImageView.class);
    target.addIMG = Utils.findRequiredViewAsType(source, R.id.addIMG, "field 'addIMG'", ImageView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version, so that these fields are cleared
   * too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check after the target was nulled, and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameET = null;
    target.productGoodsNumberET = null;
    target.productTypeLL = null;
    target.productStandardLL = null;
    target.productMoreLL = null;
    target.productDescriptionET = null;
    target.productTypeTV = null;
    target.productStandardTV = null;
    target.productRequisiteLV = null;
    target.productSiziTV = null;
    target.productMoreTV = null;
    target.productEditGV = null;
    target.productImgGV = null;
    target.publishHeadIV = null;
    target.addIMG = null;

    // Releasing the activity reference lets the activity be collected, even while this binding
    // object is still referenced.
    this.target = null;
  }
}
