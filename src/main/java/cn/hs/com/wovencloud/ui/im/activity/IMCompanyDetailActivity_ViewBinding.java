package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.a.e;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

/**
 * Copies each company detail view from the given root view into the matching field of the target
 * activity.
 */
public class IMCompanyDetailActivity_ViewBinding<T extends IMCompanyDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Must run on the main thread. The superclass constructor runs first, so its bindings are in
     * place before these fields are assigned.
     */
    @UiThread
    public IMCompanyDetailActivity_ViewBinding(T t, View view) {
        super(t, view);
        t.ivCompanyLogo = e.b(view, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", CircleView.class);
        t.tvCompanyName = e.b(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        t.tvIndustryName = e.b(view, R.id.tvIndustryName, "field 'tvIndustryName'", TextView.class);
        t.tvCompanyType = e.b(view, R.id.tvCompanyType, "field 'tvCompanyType'", TextView.class);
        t.tvCompanySize = e.b(view, R.id.tvCompanySize, "field 'tvCompanySize'", TextView.class);
        t.tvCompanyAddress = e.b(view, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
        t.tvCompanyPhone = e.b(view, R.id.tvCompanyPhone, "field 'tvCompanyPhone'", TextView.class);
        t.tvCompanyEmail = e.b(view, R.id.tvCompanyEmail, "field 'tvCompanyEmail'", TextView.class);
        t.tvCompanyLegalPerson = e.b(view, R.id.tvCompanyLegalPerson, "field 'tvCompanyLegalPerson'", TextView.class);
        t.tvManagementChannel = e.b(view, R.id.tvManagementChannel, "field 'tvManagementChannel'", TextView.class);
        t.llPlatformShop = e.b(view, R.id.llPlatformShop, "field 'llPlatformShop'", LinearLayout.class);
        t.ivAuthDianpu = e.b(view, R.id.ivAuthDianpu, "field 'ivAuthDianpu'", ImageView.class);
        t.ivAuthShenfen = e.b(view, R.id.ivAuthShenfen, "field 'ivAuthShenfen'", ImageView.class);
        t.ivAuthQiYe = e.b(view, R.id.ivAuthQiYe, "field 'ivAuthQiYe'", ImageView.class);
        t.ivAuthWeixin = e.b(view, R.id.ivAuthWeixin, "field 'ivAuthWeixin'", ImageView.class);
        t.ivAuthNo = e.b(view, R.id.ivAuthNo, "field 'ivAuthNo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Keep a local reference before super.unbind(), which may stop this.target from pointing
        // at the activity, so the fields below can still be cleared.
        T t = this.target;
        super.unbind();
        // Clearing every field drops the references to the old layout. Any use after unbind fails
        // with a NullPointerException instead of touching stale views.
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
