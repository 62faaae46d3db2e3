/*
 * Shows a form with one shop's name and URL, used both to add a new shop and to edit an existing
 * one. When opened for editing, the form is prefilled from the intent extras. Save checks that
 * both fields are non-empty. It then returns the two values and the row position under
 * RESULT_CODE_SAVE_SHOP and finishes. If a field is empty, it shows a toast and stays open.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

public class PlatformShopEditActivity extends BaseSwipeBackActivity {

    /**
     * PlatformShopAddActivity checks for the literal 99, so this value and that check must change
     * together.
     */
    public static final int RESULT_CODE_SAVE_SHOP = 99;

    @BindView(R.id.etPlatformShopName)
    EditText etPlatformShopName;
    @BindView(R.id.etPlatformShopUrl)
    EditText etPlatformShopUrl;

    /**
     * Holds the index of the row being edited, and 0 when the form is opened for adding. It is
     * sent back unchanged.
     */
    private int shopPosition;

    @Override
    protected int initContentView() {
        return R.layout.activity_platform_shop_edit;
    }

    @Override
    protected void setToolBar(boolean isCanBack, String mTitle) {
        super.setToolBar(isCanBack, "编辑店铺");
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
        if (getIntent() != null) {
            // On the add path the intent has no extras. Name and URL are then null, setText(null)
            // leaves the fields empty, and the position defaults to 0.
            String name = getIntent().getStringExtra("vendor_shop_name");
            String url = getIntent().getStringExtra("vendor_shop_url");
            shopPosition = getIntent().getIntExtra("vendor_shop_pos", 0);
            etPlatformShopName.setText(name);
            etPlatformShopUrl.setText(url);
        }
    }

    @OnClick({R.id.tvAddPlatformShop})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvAddPlatformShop:
                String mEtShopName = etPlatformShopName.getText().toString();
                String mEtShopUrl = etPlatformShopUrl.getText().toString();
                // TextUtils.isEmpty treats only null or zero length as empty, so a name made only
                // of spaces passes. The name is checked first, so at most one toast appears.
                if (TextUtils.isEmpty(mEtShopName)) {
                    ToastUtils2.showToast("请输入店铺名称");
                } else if (TextUtils.isEmpty(mEtShopUrl)) {
                    ToastUtils2.showToast("请输入店铺链接");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("vendor_shop_name",mEtShopName);
                    intent.putExtra("vendor_shop_url",mEtShopUrl);
                    // The position is returned under vendor_shop_position, which is a different
                    // key from the vendor_shop_pos read at start.
                    intent.putExtra("vendor_shop_position",shopPosition);
                    setResult(RESULT_CODE_SAVE_SHOP,intent);
                    finish();
                }
                break;

        }
    }
}
