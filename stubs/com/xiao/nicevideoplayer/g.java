// 替身：NiceVideoPlayer 的 NiceVideoPlayerManager（混淆名 g：a() = instance，e() = 释放当前播放器，f() = onBackPressd）
package com.xiao.nicevideoplayer;

public class g {
    private static g instance;
    private NiceVideoPlayer currentPlayer;

    public static synchronized g a() {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            e();
            currentPlayer = player;
        }
    }

    public void e() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /** 没有全屏/小窗，返回键不在这里消费 */
    public boolean f() {
        return false;
    }
}
