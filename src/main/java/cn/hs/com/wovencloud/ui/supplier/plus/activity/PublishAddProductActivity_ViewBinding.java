/*
 * Connects PublishAddProductActivity's annotated fields to views in the layout, and routes five
 * click targets to onViewClicked. The constructor looks up each id in source and casts it to the
 * field's declared type. It also keeps its own references to the clickable views, so unbind can
 * detach their listeners later. unbind clears the fields, removes the listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class PublishAddProductActivity_ViewBinding<T extends PublishAddProductActivity> implements Unbinder {
  protected T target;

  /**
   * These five views are held apart from the target's fields, so unbind can still reach them after
   * nulling those fields.
   */
  private View addProductView;

  private View seekView;

  private View scanView;

  private View productMyHotView;

  private View productMyRankView;

  /**
   * Every lookup is required: a missing id or a view of another type makes Utils throw, with the
   * quoted text naming the field and the method.
   */
  @UiThread
  public PublishAddProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.publishAddProductRV = Utils.findRequiredViewAsType(source, R.id.publishAddProductRV, "field 'publishAddProductRV'", XRecyclerView.class);
    target.addSelectedNumberTV = Utils.findRequiredViewAsType(source, R.id.addSelectedNumberTV, "field 'addSelectedNumberTV'", TextView.class);
    // One view variable is reused for each id in turn: find it, cast it into the field, keep it
    // for unbind, then attach its listener.
    view = Utils.findRequiredView(source, R.id.addProductTV, "field 'addProductTV' and method 'onViewClicked'");
    target.addProductTV = Utils.castView(view, R.id.addProductTV, "field 'addProductTV'", TextView.class);
    addProductView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
    target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
    seekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
    target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productMyHotTV, "field 'productMyHotTV' and method 'onViewClicked'");
    target.productMyHotTV = Utils.castView(view, R.id.productMyHotTV, "field 'productMyHotTV'", TextView.class);
    productMyHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productMyRankTV, "field 'productMyRankTV' and method 'onViewClicked'");
    target.productMyRankTV = Utils.castView(view, R.id.productMyRankTV, "field 'productMyRankTV'", TextView.class);
    productMyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are only bound and get no click handler.
    target.addSelectedVehicleTV = Utils.findRequiredViewAsType(source, R.id.addSelectedVehicleTV, "field 'addSelectedVehicleTV'", TextView.class);
    target.addSelectedNumberLL = Utils.findRequiredViewAsType(source, R.id.addSelectedNumberLL, "field 'addSelectedNumberLL'", RelativeLayout.class);
  }

  /**
   * Fields are nulled before the listeners are detached; this works because the held views are
   * separate references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared only at the very end, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publishAddProductRV = null;
    target.addSelectedNumberTV = null;
    target.addProductTV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.productMyHotTV = null;
    target.productMyRankTV = null;
    target.addSelectedVehicleTV = null;
    target.addSelectedNumberLL = null;

    addProductView.setOnClickListener(null);
    addProductView = null;
    seekView.setOnClickListener(null);
    seekView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    productMyHotView.setOnClickListener(null);
    productMyHotView = null;
    productMyRankView.setOnClickListener(null);
    productMyRankView = null;

    this.target = null;
  }
}
