// 替身：友盟分享的 ShareBoardConfig（混淆名 com.umeng.socialize.shareboard.c）
package com.umeng.socialize.shareboard;

public class c_2 extends ShareBoardConfig {
}
