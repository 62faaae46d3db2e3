/*
 * Shows the agreement page in the shared web screen, with a fixed page title and a fixed page
 * address and no extra views or listeners to set up.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.os.Bundle;

import cn.hs.com.wovencloud.base.me.activity.BaseWebActivity;

public class AgreementActivity extends BaseWebActivity {


    @Override
    protected String getPageTitle() {
        return "平台协议";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

    }

    @Override
    public String getUrl() {
        return "http://www.trade-portal.example/agreement.html";
    }
}
