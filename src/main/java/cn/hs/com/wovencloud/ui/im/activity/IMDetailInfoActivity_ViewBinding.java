/*
 * Connects IMDetailInfoActivity's fields to the views in its layout and releases them again. The
 * constructor runs the base binding first, then looks up each of the fourteen views by id and
 * casts it to the field's type. unbind runs the base unbind and then sets every one of those
 * fields back to null. No listeners are attached here; the activity adds its own once seller data
 * arrives.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class IMDetailInfoActivity_ViewBinding<T extends IMDetailInfoActivity> extends BaseSwipeBackActivity_ViewBinding<T> {


    @UiThread
    public IMDetailInfoActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws an exception naming the field if the view is missing or has another
        // type, so the layout must contain every id used here.
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
        // tvCompanyName takes the view whose id is tvCompanySellerName, and tvCompanySellerName
        // below takes the id tvCompanyName; keep this pairing in step with the activity's
        // annotations.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanySellerName, "field 'tvCompanyName'", TextView.class);
        target.tvIndustryName = Utils.findRequiredViewAsType(source, R.id.tvIndustryName, "field 'tvIndustryName'", TextView.class);
        target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tvCompanyType, "field 'tvCompanyType'", TextView.class);
        target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tvCompanySize, "field 'tvCompanySize'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
        target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tvCompanyPhone, "field 'tvCompanyPhone'", TextView.class);
        target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tvCompanyEmail, "field 'tvCompanyEmail'", TextView.class);
        target.tvCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", TextView.class);
        target.tvManagementChannel = Utils.findRequiredViewAsType(source, R.id.tvManagementChannel, "field 'tvManagementChannel'", TextView.class);
        target.llPlatformShop = Utils.findRequiredViewAsType(source, R.id.llPlatformShop, "field 'llPlatformShop'", LinearLayout.class);
        target.tvCompanySellerName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanySellerName'", TextView.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tvSendMessage, "field 'tvSendMessage'", TextView.class);
        target.llCompanyLogo = Utils.findRequiredViewAsType(source, R.id.llCompanyLogo, "field 'llCompanyLogo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so clearing the fields below does
        // not depend on what the base does with its own target reference.
        IMDetailInfoActivity target = (IMDetailInfoActivity) this.target;

        super.unbind();

        // After this point the activity's view fields are null, so any later access through them
        // throws NullPointerException.
        target.ivCompanyLogo = null;
        target.tvCompanyName = null;
        target.tvIndustryName = null;
        target.tvCompanyType = null;
        target.tvCompanySize = null;
        target.tvCompanyAddress = null;
        target.tvCompanyPhone = null;
        target.tvCompanyEmail = null;
        target.tvCompanyLegalPerson = null;
        target.tvManagementChannel = null;
        target.llPlatformShop = null;
        target.tvCompanySellerName = null;
        target.tvSendMessage = null;
        target.llCompanyLogo = null;
    }
}
