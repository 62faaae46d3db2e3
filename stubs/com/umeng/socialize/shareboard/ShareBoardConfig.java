// 替身：友盟分享的 ShareBoardConfig（分享面板样式；f(int) = 设置面板位置，d = 居中）
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int c = 2;
    public static final int d = 1;

    private int position = c;

    public ShareBoardConfig f(int position) {
        this.position = position;
        return this;
    }

    public int getShareboardPosition() {
        return position;
    }
}
