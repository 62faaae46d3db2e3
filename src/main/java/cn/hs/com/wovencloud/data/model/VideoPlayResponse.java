/*
 * Video playback result: a list of PlayInfo entries, each holding one play URL string.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 视频播放信息
 */
public class VideoPlayResponse extends ApiResult {
    /**
     * The list is null until set and may hold several entries; nothing in this class picks which
     * URL to play.
     */
    private List<PlayInfo> playInfo;

    public List<PlayInfo> getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(List<PlayInfo> playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * 播放地址
     */
    public static class PlayInfo extends ApiResult {
        private String playURL;

        public String getPlayURL() {
            return playURL;
        }

        public void setPlayURL(String playURL) {
            this.playURL = playURL;
        }
    }
}
