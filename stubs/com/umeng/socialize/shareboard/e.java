// 替身：友盟分享的 SnsPlatform（混淆名 com.umeng.socialize.shareboard.e）
package com.umeng.socialize.shareboard;

public class e extends SnsPlatform {
}
