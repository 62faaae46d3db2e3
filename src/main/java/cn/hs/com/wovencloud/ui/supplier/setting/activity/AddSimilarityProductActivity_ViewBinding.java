/*
 * Connects the add-similar-product screen's fields to its layout views. The constructor looks up
 * fifteen views by resource id inside the given source view and assigns each to the matching field
 * of the target. unbind() later sets the same fields back to null. The target reference doubles as
 * the state flag: it is set on construction and cleared on unbind, so a second unbind is rejected.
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

public class AddSimilarityProductActivity_ViewBinding<T extends AddSimilarityProductActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() tests it for null to detect a repeat
   * call.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup is required: if an id is absent from source or the view
   * is not of the given class, the lookup fails and reports the quoted field description.
   */
  @UiThread
  public AddSimilarityProductActivity_ViewBinding(T target, View source) {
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
    // The field is bound as a RecyclerView, so the target's declared type must be RecyclerView or
    // a supertype, or the assignment will not compile.
    target.productImgGV = Utils.findRequiredViewAsType(source, R.id.productImgGV, "field 'productImgGV'", RecyclerView.class);
    target.addIMG = Utils.findRequiredViewAsType(source, R.id.addIMG, "field 'addIMG'", ImageView.class);
    target.publishHeadIV = Utils.findRequiredViewAsType(source, R.id.publishHeadIV, "field 'publishHeadIV'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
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
    target.addIMG = null;
    target.publishHeadIV = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
