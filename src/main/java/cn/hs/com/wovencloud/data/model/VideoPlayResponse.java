package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 视频播放信息
 */
public class VideoPlayResponse extends ApiResult {
    private String playInfo;

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }
}
