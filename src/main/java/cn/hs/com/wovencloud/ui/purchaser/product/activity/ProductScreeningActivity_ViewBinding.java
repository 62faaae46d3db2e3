/*
 * Connects ProductScreeningActivity to its layout: the constructor finds four required views by id
 * and stores them in the activity's fields, then routes clicks on the reset and confirm views to
 * the activity's click method. The two click views are kept in fields so unbind can detach their
 * listeners and drop every reference it set.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tag.FlowTagLayout;

import com.app.framework.widget.listView.NoScrollListView;

public class ProductScreeningActivity_ViewBinding<T extends ProductScreeningActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listener from the reset view; the next field does
     * the same for the confirm view.
     */
    private View view2131756196;
    private View view2131756195;

    @UiThread
    public ProductScreeningActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.selectTypeTag = Utils.findRequiredViewAsType(source, R.id.ftlProductType, "field 'selectTypeTag'", FlowTagLayout.class);
        target.etPriceFloor = Utils.findRequiredViewAsType(source, R.id.etPriceFloor, "field 'etPriceFloor'", EditText.class);
        target.etPriceCeil = Utils.findRequiredViewAsType(source, R.id.etPriceCeil, "field 'etPriceCeil'", EditText.class);
        target.selectList = Utils.findRequiredViewAsType(source, R.id.selectAttrFrameLV, "field 'selectList'", NoScrollListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvScreeningReset, "method 'click'");
        view2131756196 = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so rapid
        // taps do not call click repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScreeningConfirm, "method 'click'");
        view2131756195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captures target in a local before super.unbind() so the field clearing below still has
        // the activity.
        T target = this.target;

        super.unbind();
        target.selectTypeTag = null;
        target.etPriceFloor = null;
        target.etPriceCeil = null;
        target.selectList = null;

        view2131756196.setOnClickListener(null);
        view2131756196 = null;
        view2131756195.setOnClickListener(null);
        view2131756195 = null;
    }
}
