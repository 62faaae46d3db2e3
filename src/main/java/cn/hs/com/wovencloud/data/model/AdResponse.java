package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 广告位
 */
public class AdResponse extends ApiResult {
    private List<AdConfig> HCB01;

    public List<AdConfig> getHCB01() {
        return HCB01;
    }

    public void setHCB01(List<AdConfig> HCB01) {
        this.HCB01 = HCB01;
    }
}
