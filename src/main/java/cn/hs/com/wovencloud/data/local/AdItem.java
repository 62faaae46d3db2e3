/*
 * Holds one advert entry as three strings, tag, content and timeline, with plain getters and
 * setters. timeline is kept as a String, so no date parsing happens here.
 */
package cn.hs.com.wovencloud.data.local;

import com.app.framework.base.ApiResult;

/**
 * 广告条目
 */
public class AdItem extends ApiResult {
    private String tag;
    private String content;
    private String timeline;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }
}
