/*
 * Displays a company QR code image. Its URL arrives in the intent extra company_qrcode_url and is
 * handed to ImageLoader once the view is bound. The toolbar title is fixed, whatever the caller
 * passes.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;

import com.app.framework.utils.image.ImageLoader;

public class CompanyQrCodeActivity extends BaseSwipeBackActivity {


    @BindView(R.id.tvCompanyQrCode)
    ImageView tvCompanyQrCode;
    @Override
    protected int initContentView() {
        return R.layout.activity_company_qr_code;
    }

    /**
     * The title argument is ignored, and the fixed string is passed to the base instead.
     */
    @Override
    protected void setToolBar(boolean needToolBar, String title) {
        super.setToolBar(needToolBar, "公司二维码");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and that null goes straight to
        // loadImage.
        String companyQrCodeUrl = getIntent().getStringExtra("company_qrcode_url");
        ImageLoader.getInstance().loadImage(this,tvCompanyQrCode,companyQrCodeUrl);

    }
}
