/*
 * Connects the company detail screen's logo, text rows, platform shop row and authentication icons
 * to the fields of an IMCompanyDetailActivity, and releases them again on unbind. The constructor
 * lets the base binding run first, then looks up each view by id in the given root view. unbind
 * clears the same fields after the base unbind has run.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

/**
 * Generic over T, so any subclass of IMCompanyDetailActivity can be bound through the same base
 * binding class.
 */
public class IMCompanyDetailActivity_ViewBinding<T extends IMCompanyDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public IMCompanyDetailActivity_ViewBinding(T t, View view) {
        super(t, view);
        // Each lookup is required: Butter Knife throws at bind time if the id is absent from the
        // layout or the view is not of the named class. The quoted field name appears in that
        // error message.
        t.ivCompanyLogo = Utils.findRequiredViewAsType(view, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
        t.tvCompanyName = Utils.findRequiredViewAsType(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        t.tvIndustryName = Utils.findRequiredViewAsType(view, R.id.tvIndustryName, "field 'tvIndustryName'", TextView.class);
        t.tvCompanyType = Utils.findRequiredViewAsType(view, R.id.tvCompanyType, "field 'tvCompanyType'", TextView.class);
        t.tvCompanySize = Utils.findRequiredViewAsType(view, R.id.tvCompanySize, "field 'tvCompanySize'", TextView.class);
        t.tvCompanyAddress = Utils.findRequiredViewAsType(view, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
        t.tvCompanyPhone = Utils.findRequiredViewAsType(view, R.id.tvCompanyPhone, "field 'tvCompanyPhone'", TextView.class);
        t.tvCompanyEmail = Utils.findRequiredViewAsType(view, R.id.tvCompanyEmail, "field 'tvCompanyEmail'", TextView.class);
        t.tvCompanyLegalPerson = Utils.findRequiredViewAsType(view, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", TextView.class);
        t.tvManagementChannel = Utils.findRequiredViewAsType(view, R.id.tvManagementChannel, "field 'tvManagementChannel'", TextView.class);
        t.llPlatformShop = Utils.findRequiredViewAsType(view, R.id.llPlatformShop, "field 'llPlatformShop'", LinearLayout.class);
        t.ivAuthDianpu = Utils.findRequiredViewAsType(view, R.id.ivAuthDianpu, "field 'ivAuthDianpu'", ImageView.class);
        t.ivAuthShenfen = Utils.findRequiredViewAsType(view, R.id.ivAuthShenfen, "field 'ivAuthShenfen'", ImageView.class);
        t.ivAuthQiYe = Utils.findRequiredViewAsType(view, R.id.ivAuthQiYe, "field 'ivAuthQiYe'", ImageView.class);
        t.ivAuthWeixin = Utils.findRequiredViewAsType(view, R.id.ivAuthWeixin, "field 'ivAuthWeixin'", ImageView.class);
        t.ivAuthNo = Utils.findRequiredViewAsType(view, R.id.ivAuthNo, "field 'ivAuthNo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the fields below are cleared on
        // the same object whatever the base unbind does with its own reference.
        T t = this.target;
        super.unbind();
        // Nulling each reference means the activity no longer holds these views once unbinding is
        // done.
        t.ivCompanyLogo = null;
        t.tvCompanyName = null;
        t.tvIndustryName = null;
        t.tvCompanyType = null;
        t.tvCompanySize = null;
        t.tvCompanyAddress = null;
        t.tvCompanyPhone = null;
        t.tvCompanyEmail = null;
        t.tvCompanyLegalPerson = null;
        t.tvManagementChannel = null;
        t.llPlatformShop = null;
        t.ivAuthDianpu = null;
        t.ivAuthShenfen = null;
        t.ivAuthQiYe = null;
        t.ivAuthWeixin = null;
        t.ivAuthNo = null;
    }
}
