// 替身：友盟分享的 ShareBoardConfig（分享面板样式；setShareboardPostion = 设置面板位置）
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 2;
    public static final int SHAREBOARD_POSITION_CENTER = 1;

    private int position = SHAREBOARD_POSITION_BOTTOM;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public int getShareboardPosition() {
        return position;
    }
}
