/*
 * Model holding the list of picture URLs for a publish request. The getter returns the stored list
 * itself, which is null until set.
 */
package cn.hs.com.wovencloud.ui.circle.article;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 发布动态的资源
 */
public class PublishCircleBody extends ApiResult {
    private List<String> picUrlList;

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }
}
