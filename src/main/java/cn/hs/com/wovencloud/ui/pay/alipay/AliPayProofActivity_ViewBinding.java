/*
 * Binds the twelve views of AliPayProofActivity to its fields by id when the screen is built, and
 * sets the same fields back to null on unbind. findRequiredViewAsType fails with a message naming
 * the field when a view is missing or has another type, so each id must exist in
 * activity_ali_pay_proof. Base class bindings run first in the constructor, and they are released
 * before these fields are cleared.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class AliPayProofActivity_ViewBinding<T extends AliPayProofActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public AliPayProofActivity_ViewBinding(T target, View source) {
        super(target, source);

        // etPayAmount is bound as a TextView, which matches its declared field type even though
        // its name suggests an edit field.
        target.ivProofDemoPic = Utils.findRequiredViewAsType(source, R.id.ivProofDemoPic, "field 'ivProofDemoPic'", ImageView.class);
        target.rvUploadPayListView = Utils.findRequiredViewAsType(source, R.id.rvUploadPayListView, "field 'rvUploadPayListView'", RecyclerView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.etInputPayRemark = Utils.findRequiredViewAsType(source, R.id.etInputPayRemark, "field 'etInputPayRemark'", EditText.class);
        target.tvCountEdit = Utils.findRequiredViewAsType(source, R.id.tvCountEdit, "field 'tvCountEdit'", TextView.class);
        target.llSkip2ChooseRecord = Utils.findRequiredViewAsType(source, R.id.llSkip2ChooseRecord, "field 'llSkip2ChooseRecord'", LinearLayout.class);
        target.tvChoosePayRecordRemark = Utils.findRequiredViewAsType(source, R.id.tvChoosePayRecordRemark, "field 'tvChoosePayRecordRemark'", TextView.class);
        target.etPayAmount = Utils.findRequiredViewAsType(source, R.id.etPayAmount, "field 'etPayAmount'", TextView.class);
        target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvPayAmountTitle, "field 'tvPayAmountTitle'", TextView.class);
        target.tvUploadPayProof = Utils.findRequiredViewAsType(source, R.id.tvUploadPayProof, "field 'tvUploadPayProof'", TextView.class);
        target.tvClickPayStyle = Utils.findRequiredViewAsType(source, R.id.tvClickPayStyle, "field 'tvClickPayStyle'", TextView.class);
        target.tvUploadPayCode = Utils.findRequiredViewAsType(source, R.id.tvUploadPayCode, "field 'tvUploadPayCode'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Clearing each field drops the activity's references to its views once binding ends.
        target.ivProofDemoPic = null;
        target.rvUploadPayListView = null;
        target.ll_parent = null;
        target.etInputPayRemark = null;
        target.tvCountEdit = null;
        target.llSkip2ChooseRecord = null;
        target.tvChoosePayRecordRemark = null;
        target.etPayAmount = null;
        target.tvPayAmountTitle = null;
        target.tvUploadPayProof = null;
        target.tvClickPayStyle = null;
        target.tvUploadPayCode = null;
    }
}
