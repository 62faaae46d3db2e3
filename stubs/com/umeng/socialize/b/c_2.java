// 替身：友盟分享的 SHARE_MEDIA（混淆名 com.umeng.socialize.b.c）
package com.umeng.socialize.b;

public enum c_2 {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SMS, EMAIL, EVERNOTE, FLICKR, FOURSQUARE, GOOGLEPLUS,
    INSTAGRAM, MORE, PINTEREST, POCKET, TUMBLR, YNOTE
}
