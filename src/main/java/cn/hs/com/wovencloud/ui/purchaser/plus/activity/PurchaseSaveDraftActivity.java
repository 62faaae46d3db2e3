/*
 * Shows one of two result layouts, chosen by the boolean Intent extra "release_success", which is
 * false when absent. The flag sets the toolbar title, the icon and the text of the bound views. In
 * the draft case it also colours part of the message. Each of the three bound buttons opens
 * another screen and closes this one. Swipe-back is always off.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.LookingProgressActiviy;

public class PurchaseSaveDraftActivity extends BaseSwipeBackActivity {
    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    @BindView(R.id.tvPurchaseSaveSuccess)
    TextView tvPurchaseSaveSuccess;
    @BindView(R.id.tvPurchaseReleaseSuccessHint)
    TextView tvPurchaseReleaseSuccessHint;
    @BindView(R.id.tvBackToPosition)
    TextView tvBackToPosition;
    @BindView(R.id.ivReleaseIcon)
    ImageView ivReleaseIcon;
    /**
     * Value of the "release_success" extra; false unless the starting Intent set it to true.
     */
    private boolean releaseSuccess;

    @Override
    protected int initContentView() {
        return R.layout.activity_publish_purchase_save_draft;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Both arguments are ignored: the title depends only on the extra, and there is never a back
     * arrow. The extra is read here as well as in initUiAndListener, so the title does not rely on
     * which of the two the base class calls first.
     */
    @Override
    protected void setToolBar(boolean isBack, String title) {
        releaseSuccess = getIntent().getBooleanExtra("release_success", false);
        if (releaseSuccess) {
            super.setToolBar(false, "发布成功");
        } else {
            super.setToolBar(false, "保存草稿");
        }
    }

    /**
     * Any caller's value is replaced by false, so swiping back can never be turned on for this
     * screen.
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        super.setSwipeBackEnable(false);
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        releaseSuccess = getIntent().getBooleanExtra("release_success", false);
        // Only the release case shows the extra hint line and changes the back-button text.
        if (releaseSuccess) {
            ivReleaseIcon.setImageResource(R.drawable.icon_fabu);
            tvPurchaseSaveSuccess.setText(R.string.string_purchase_success_hint_text);
            tvPurchaseReleaseSuccessHint.setVisibility(View.VISIBLE);
            tvBackToPosition.setText(R.string.string_purchase_backapp_hint_text);
        } else {
            ivReleaseIcon.setImageResource(R.drawable.icon_check_circle_green);
            tvPurchaseSaveSuccess.setText(R.string.string_purchase_hint_text);
            // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift
            // between the two cases.
            tvPurchaseReleaseSuccessHint.setVisibility(View.INVISIBLE);
            SpannableStringBuilder style = new SpannableStringBuilder(tvPurchaseSaveSuccess.getText().toString());
            // Colours the characters at indexes 8, 9 and 10 of the draft message, because the end
            // index 11 is exclusive. The string resource must be at least 11 characters long, or
            // setSpan throws.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7)), 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPurchaseSaveSuccess.setText(style);
        }
    }

    @OnClick({R.id.tvPublishSaveLook, R.id.tvPublishSavePurchase, R.id.tvPublishSaveBack})
    void click(View v) {
        // Every branch starts its destination and then calls finish, so pressing Back there does
        // not return to this screen. The back button also passes "is_switch_role" = true to
        // MainActivity.
        switch (v.getId()) {
            case R.id.tvPublishSaveLook:
                startActivity(new Intent(this, LookingProgressActiviy.class));
                finish();
                break;
            case R.id.tvPublishSavePurchase:
                startActivity(new Intent(this, PublishNeedsNewActivity.class));
                finish();
                break;
            case R.id.tvPublishSaveBack:
                startActivity(new Intent(this, MainActivity.class).putExtra("is_switch_role", true));
                finish();
                break;
        }
    }
}
