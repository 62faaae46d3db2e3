/*
 * Binds the proof-detail screen's views. The constructor looks up each required view by id, stores
 * it on the activity, and wires the reject and confirm views to the activity's click method. The
 * two clickable views are also kept in this binding's own fields, so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class AliPayProofDetailActivity_ViewBinding<T extends AliPayProofDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public AliPayProofDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type, so layout and fields must stay in step.
        target.rvDisplayProofPicList = Utils.findRequiredViewAsType(source, R.id.rvDisplayProofPicList, "field 'rvDisplayProofPicList'", RecyclerView.class);
        target.tvPaybackAmount = Utils.findRequiredViewAsType(source, R.id.tvPaybackAmount, "field 'tvPaybackAmount'", TextView.class);
        target.tvPaybackRemark = Utils.findRequiredViewAsType(source, R.id.tvPaybackRemark, "field 'tvPaybackRemark'", TextView.class);
        target.tvPaybackCreateTime = Utils.findRequiredViewAsType(source, R.id.tvPaybackCreateTime, "field 'tvPaybackCreateTime'", TextView.class);
        target.llRoleDiffArea = Utils.findRequiredViewAsType(source, R.id.llRoleDiffArea, "field 'llRoleDiffArea'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvRejectOption, "field 'tvRejectOption' and method 'click'");
        target.tvRejectOption = Utils.castView(view, R.id.tvRejectOption, "field 'tvRejectOption'", TextView.class);
        tvRejectOptionView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the main thread
        // re-enables it, so a double tap does not open two dialogs or two confirm screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirmOption, "field 'tvConfirmOption' and method 'click'");
        target.tvConfirmOption = Utils.castView(view, R.id.tvConfirmOption, "field 'tvConfirmOption'", TextView.class);
        tvConfirmOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is captured first because the base unbind runs before the fields here are
        // cleared.
        super.unbind();
        target.rvDisplayProofPicList = null;
        target.tvPaybackAmount = null;
        target.tvPaybackRemark = null;
        target.tvPaybackCreateTime = null;
        target.llRoleDiffArea = null;
        target.tvRejectOption = null;
        target.tvConfirmOption = null;


        // Listeners are removed from the kept views so those views no longer call into the
        // activity.
        tvRejectOptionView.setOnClickListener(null);
        tvRejectOptionView = null;
        tvConfirmOptionView.setOnClickListener(null);
        tvConfirmOptionView = null;
    }

    private View tvRejectOptionView;
    private View tvConfirmOptionView;
}
