/*
 * Shows the operation manual as a web page, with its URL and page title supplied to
 * BaseWebActivity. The toolbar's left area shows a text label instead of an icon, and tapping it
 * closes the page. The three toolbar fields are filled by OptionsActivity_ViewBinding.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.activity.BaseWebActivity;

import com.app.framework.listener.SafeClickListener;

public class OptionsActivity extends BaseWebActivity {
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.tvLeftHorizonalTitle)
    TextView tvLeftHorizonalTitle;
    @BindView(R.id.llNavBackToPre)
    LinearLayout llNavBackToPre;

    @Override
    protected String getPageTitle() {
        // The page title is a fixed string, handed to the base web activity.
        return "操作手册";
    }

    // The toolbar title is always hidden on this page
    @Override
    protected void setToolBar(boolean mHasTitle, String title) {
        // Whatever flag the caller passes is replaced with false, but the title itself is still
        // forwarded.
        super.setToolBar(false, title);
    }

    @Override
    public String getUrl() {
        // The base activity loads the page from this fixed address.
        return "http://www.manual-site.example/manual.html";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The base setup runs first, and the toolbar views are only changed after it.
        super.initUiAndListener(savedInstanceState);
        // The icon is hidden and the text label is shown in its place.
        ivLeftHorizonalIcon.setVisibility(View.GONE);
        tvLeftHorizonalTitle.setVisibility(View.VISIBLE);
        tvLeftHorizonalTitle.setText("返回设置");
        // A tap on the whole back area, not only the label, closes this page.
        llNavBackToPre.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }
}
