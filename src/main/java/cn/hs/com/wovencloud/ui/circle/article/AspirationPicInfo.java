/*
 * Response model carrying a single image URL in img_url, which stays null until set.
 */
package cn.hs.com.wovencloud.ui.circle.article;

import com.app.framework.base.ApiResult;

/**
 * 心声图片
 */
public class AspirationPicInfo extends ApiResult {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
