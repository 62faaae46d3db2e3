/*
 * Holds one video entry as three text fields, index_id, resource_url and videoImg_url, each stored
 * and returned unchanged.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class CircleVideo extends ApiResult {
    /**
     * Kept as text; no ordering or uniqueness is enforced here.
     */
    private String index_id;
    private String resource_url;
    private String videoImg_url;

    public String getIndex_id() {
        return index_id;
    }

    public void setIndex_id(String index_id) {
        this.index_id = index_id;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getVideoImg_url() {
        return videoImg_url;
    }

    public void setVideoImg_url(String videoImg_url) {
        this.videoImg_url = videoImg_url;
    }
}
