/*
 * Binds SupplyDetailsActivity's views on top of the swipe-back base binding. The constructor first
 * lets BaseSwipeBackActivity_ViewBinding bind its own fields, then looks up each of this screen's
 * views by id in source and assigns it to the target. unbind runs the base unbind first and then
 * nulls every field this class set, so the constructor and unbind must cover the same field set.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.youth.banner.Banner;

/**
 * Extends the base binding instead of implementing Unbinder directly, so target and the base
 * fields come from the superclass.
 */
public class SupplyDetailsActivity_ViewBinding<T extends SupplyDetailsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public SupplyDetailsActivity_ViewBinding(T target, View source) {
        // The super call comes first, as Java requires, so the base fields are bound before any
        // field below.
        super(target, source);

        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class, so the layout must contain every id listed here with a matching
        // widget type.
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);

        target.llSupplierSide = Utils.findRequiredViewAsType(source, R.id.llSupplierSide, "field 'llSupplierSide'", LinearLayout.class);
        target.llCustomerSide = Utils.findRequiredViewAsType(source, R.id.llCustomerSide, "field 'llCustomerSide'", LinearLayout.class);

        target.supplyDetailsTopTypeTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTopTypeTV, "field 'supplyDetailsTopTypeTV'", TextView.class);
        target.supplyDetailsTopTitleTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTopTitleTV, "field 'supplyDetailsTopTitleTV'", TextView.class);
        target.supplyDetailsIVV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsIVV, "field 'supplyDetailsIVV'", ImageView.class);
        // supplyDetailsIV is bound as a Banner while supplyDetailsIVV is the ImageView. The class
        // passed has to match each field's declared type, or the assignment fails.
        target.supplyDetailsIV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsIV, "field 'supplyDetailsIV'", Banner.class);
        target.supplyDetailsNumberTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsNumberTV, "field 'supplyDetailsNumberTV'", TextView.class);
        target.supplyDetailsCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsCreateTimeTV, "field 'supplyDetailsCreateTimeTV'", TextView.class);
        target.supplyDetailsTitleTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTitleTV, "field 'supplyDetailsTitleTV'", TextView.class);
        target.supplyDetailsOrderNumberLL = Utils.findRequiredViewAsType(source, R.id.supplyDetailsOrderNumberLL, "field 'supplyDetailsOrderNumberLL'", LinearLayout.class);
        target.supplyDetailsOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsOrderNumberTV, "field 'supplyDetailsOrderNumberTV'", TextView.class);
        target.supplyDetailsTypeTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsTypeTV, "field 'supplyDetailsTypeTV'", TextView.class);
        target.supplyDetailsSourceLL = Utils.findRequiredViewAsType(source, R.id.supplyDetailsSourceLL, "field 'supplyDetailsSourceLL'", LinearLayout.class);
        target.supplyDetailsSourceTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsSourceTV, "field 'supplyDetailsSourceTV'", TextView.class);
        target.supplyStopTimeTV = Utils.findRequiredViewAsType(source, R.id.supplyStopTimeTV, "field 'supplyStopTimeTV'", TextView.class);
        // The grid, the list and the nominator list further down need exactly NoScrollGridView,
        // NoScrollListView and RecyclerView in the layout.
        target.supplyDetailsGV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsGV, "field 'supplyDetailsGV'", NoScrollGridView.class);
        target.supplyDetailsLV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsLV, "field 'supplyDetailsLV'", NoScrollListView.class);
        target.supplyDetailsLeftButtonTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsLeftButtonTV, "field 'supplyDetailsLeftButtonTV'", TextView.class);
        target.supplyDetailsRightButtonTV = Utils.findRequiredViewAsType(source, R.id.supplyDetailsRightButtonTV, "field 'supplyDetailsRightButtonTV'", TextView.class);
        target.supplyIconLL = Utils.findRequiredViewAsType(source, R.id.supplyIconLL, "field 'supplyIconLL'", LinearLayout.class);
        target.supplyInfoLL = Utils.findRequiredViewAsType(source, R.id.supplyInfoLL, "field 'supplyInfoLL'", LinearLayout.class);
        target.supplyPageViewTV = Utils.findRequiredViewAsType(source, R.id.supplyPageViewTV, "field 'supplyPageViewTV'", TextView.class);
        target.supplyNumberTV = Utils.findRequiredViewAsType(source, R.id.supplyNumberTV, "field 'supplyNumberTV'", TextView.class);

        target.nominatorLL = Utils.findRequiredViewAsType(source, R.id.nominatorLL, "field 'nominatorLL'", LinearLayout.class);
        target.nominatorLV = Utils.findRequiredViewAsType(source, R.id.nominatorLV, "field 'nominatorLV'", RecyclerView.class);
        target.nominatorTV = Utils.findRequiredViewAsType(source, R.id.nominatorTV, "field 'nominatorTV'", TextView.class);
        target.pushTV = Utils.findRequiredViewAsType(source, R.id.pushTV, "field 'pushTV'", TextView.class);
        // Last field bound here. unbind clears this same set of fields.
        target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tvValidateTime, "field 'tvValidateTime'", TextView.class);
    }

    /**
     * Clears the base bindings through super.unbind, then this class's own fields.
     */
    @Override
    public void unbind() {
        // target is copied to a local before super.unbind, so the clearing below still reaches the
        // activity even if the base unbind nulls its own target field.
        T target = this.target;
        // Runs before any field here is cleared. If it throws, none of this class's fields get
        // nulled.
        super.unbind();

        // This nulling list mirrors the constructor one for one, so a field added to the
        // constructor needs a matching line here.
        target.ivSwitchOption = null;

        target.llSupplierSide = null;
        target.llCustomerSide = null;

        target.supplyDetailsTopTypeTV = null;
        target.supplyDetailsTopTitleTV = null;
        target.supplyDetailsIVV = null;
        target.supplyDetailsIV = null;
        target.supplyDetailsNumberTV = null;
        target.supplyDetailsCreateTimeTV = null;
        target.supplyDetailsTitleTV = null;
        target.supplyDetailsOrderNumberLL = null;
        target.supplyDetailsOrderNumberTV = null;
        target.supplyDetailsTypeTV = null;
        target.supplyDetailsSourceLL = null;
        target.supplyDetailsSourceTV = null;
        target.supplyStopTimeTV = null;
        target.supplyDetailsGV = null;
        target.supplyDetailsLV = null;
        target.supplyDetailsLeftButtonTV = null;
        target.supplyDetailsRightButtonTV = null;
        target.supplyIconLL = null;
        target.supplyInfoLL = null;
        target.supplyPageViewTV = null;
        target.supplyNumberTV = null;

        // The nominator views are released last, in the same order the constructor bound them.
        target.nominatorLL = null;
        target.nominatorLV = null;
        target.nominatorTV = null;
        target.pushTV = null;
        target.tvValidateTime = null;
    }
}
