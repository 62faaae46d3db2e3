/*
 * Binds the single ImageView field of CompanyQrCodeActivity by id after the base binding, and
 * clears it after the base unbind. A missing or non-ImageView view under tvCompanyQrCode makes the
 * constructor throw.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CompanyQrCodeActivity_ViewBinding<T extends CompanyQrCodeActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CompanyQrCodeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvCompanyQrCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyQrCode, "field 'tvCompanyQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompanyQrCodeActivity target = this.target;
        super.unbind();

        target.tvCompanyQrCode = null;
    }
}
