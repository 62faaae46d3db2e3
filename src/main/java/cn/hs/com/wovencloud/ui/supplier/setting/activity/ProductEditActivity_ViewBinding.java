/*
 * Wires ProductEditActivity's Butter Knife fields and click handlers. The constructor looks up
 * each bound view by id in source and fails if one is missing or has the wrong type. It routes
 * clicks on the batch-setting row and on the type row to onViewClicked through a debouncing
 * listener. unbind reverses all of this and may run only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.MyRadioGroup;
import cn.hs.com.wovencloud.widget.SwitchButton;

public class ProductEditActivity_ViewBinding<T extends ProductEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the batch-setting row after the target's
   * field has been cleared.
   */
  private View viewProductBatchSettingLL;

  private View viewProductEditRL;

  @UiThread
  public ProductEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source. The description names both the field
    // and the method, so the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.productBatchSettingLL, "field 'productBatchSettingLL' and method 'onViewClicked'");
    target.productBatchSettingLL = Utils.castView(view, R.id.productBatchSettingLL, "field 'productBatchSettingLL'", LinearLayout.class);
    viewProductBatchSettingLL = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id. The
    // debouncing listener filters repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productEditRV = Utils.findRequiredViewAsType(source, R.id.productEditRV, "field 'productEditRV'", RecyclerView.class);
    target.productEditTypeTV = Utils.findRequiredViewAsType(source, R.id.productEditTypeTV, "field 'productEditTypeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.productEditRL, "field 'productEditRL' and method 'onViewClicked'");
    target.productEditRL = Utils.castView(view, R.id.productEditRL, "field 'productEditRL'", RelativeLayout.class);
    viewProductEditRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productUnitTV = Utils.findRequiredViewAsType(source, R.id.productUnitTV, "field 'productUnitTV'", TextView.class);
    target.productSupplyNumber = Utils.findRequiredViewAsType(source, R.id.productSupplyNumber, "field 'productSupplyNumber'", TextView.class);
    target.productTV = Utils.findRequiredViewAsType(source, R.id.productTV, "field 'productTV'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sbIsEnableExample, "field 'switchButton'", SwitchButton.class);
    target.mgrSupplyType = Utils.findRequiredViewAsType(source, R.id.mgrSupplyType, "field 'mgrSupplyType'", MyRadioGroup.class);
    target.tvCheckKuCunBtn = Utils.findRequiredViewAsType(source, R.id.tvCheckKuCunBtn, "field 'tvCheckKuCunBtn'", RadioButton.class);
    target.tvCheckTongHuoBtn = Utils.findRequiredViewAsType(source, R.id.tvCheckTongHuoBtn, "field 'tvCheckTongHuoBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productBatchSettingLL = null;
    target.productEditRV = null;
    target.productEditTypeTV = null;
    target.productEditRL = null;
    target.productUnitTV = null;
    target.productSupplyNumber = null;
    target.productTV = null;
    target.switchButton = null;
    target.mgrSupplyType = null;
    target.tvCheckKuCunBtn = null;
    target.tvCheckTongHuoBtn = null;

    // Listeners are removed through the saved views, since the target's own fields were nulled
    // above.
    viewProductBatchSettingLL.setOnClickListener(null);
    viewProductBatchSettingLL = null;
    viewProductEditRL.setOnClickListener(null);
    viewProductEditRL = null;

    this.target = null;
  }
}
