// 替身：NiceVideoPlayer 的 NiceVideoPlayerManager（记着当前播放器，换播放器或退出时释放它）
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer currentPlayer;

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releaseNiceVideoPlayer();
            currentPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /** 没有全屏/小窗，返回键不在这里消费 */
    public boolean onBackPressd() {
        // Always false in this stub; the library's manager exits the current player's full-screen
        // or tiny window and then returns true.
        return false;
    }
}
