/*
 * Wires each view field of SupplierMineActivity by looking its id up in the source view and
 * casting it to the field's type, and nulls those fields again on unbind. It extends the base
 * activity binding, so the parent's fields are bound first through super and released in
 * super.unbind before this class clears its own.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.ClearEditText;
import cn.hs.com.wovencloud.widget.WaveSideBar;

public class SupplierMineActivity_ViewBinding<T extends SupplierMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public SupplierMineActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted field name appears in that error.
        target.tvCompleteOption = Utils.findRequiredViewAsType(source, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", ClearEditText.class);
        target.mContactList = Utils.findRequiredViewAsType(source, R.id.rvContactList, "field 'mContactList'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.llBottomArea = Utils.findRequiredViewAsType(source, R.id.llBottomArea, "field 'llBottomArea'", LinearLayout.class);
        target.tvConfirmToAdd = Utils.findRequiredViewAsType(source, R.id.tvConfirmToAdd, "field 'tvConfirmToAdd'", TextView.class);
        target.llStaffApply = Utils.findRequiredViewAsType(source, R.id.llStaffApply, "field 'llStaffApply'", LinearLayout.class);
        target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tvApplyCount, "field 'tvApplyCount'", TextView.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedCount, "field 'tvSelectedCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so the fields can still be
        // nulled even if the base unbind drops its own reference.
        SupplierMineActivity target = this.target;

        super.unbind();

        // Nulling the fields lets the views be released once the activity no longer needs them.
        target.tvCompleteOption = null;
        target.mFilterEdit = null;
        target.mContactList = null;
        target.mSideBar = null;
        target.llBottomArea = null;
        target.tvConfirmToAdd = null;
        target.llStaffApply = null;
        target.tvApplyCount = null;
        target.tvSelectedCount = null;
    }
}
