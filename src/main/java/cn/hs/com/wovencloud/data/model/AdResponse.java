package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 广告位
 */
public class AdResponse extends ApiResult {
    private AdConfig.PanelAdGroup HCB01;

    public AdConfig.PanelAdGroup getHCB01() {
        return HCB01;
    }

    public void setHCB01(AdConfig.PanelAdGroup HCB01) {
        this.HCB01 = HCB01;
    }
}
