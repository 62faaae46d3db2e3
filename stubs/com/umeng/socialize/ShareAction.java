// 替身：友盟分享的 ShareAction（弹出分享面板，点中的平台交给面板回调）
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<String> displayList = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList.clear();
        for (SHARE_MEDIA media : list) {
            displayList.add(media.name());
        }
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.size()];
        for (int n = 0; n < labels.length; n++) {
            labels[n] = labelOf(displayList.get(n));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = displayList.get(which);
                        SnsPlatform platform = new SnsPlatform();
                        platform.mKeyword = name.toLowerCase();
                        platform.mShowWord = labelOf(name);
                        platform.mPlatform = SHARE_MEDIA.valueOf(name);
                        // A tap only reaches the board listener; with none set it does nothing,
                        // unlike Umeng, which then shares the set content to the chosen platform.
                        if (boardListener != null) {
                            boardListener.onclick(platform, SHARE_MEDIA.valueOf(name));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(config.getShareboardPosition() == ShareBoardConfig.SHAREBOARD_POSITION_CENTER ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.show();
    }

    private static String labelOf(String name) {
        switch (name) {
            case "WEIXIN":
                return "微信";
            case "WEIXIN_CIRCLE":
                return "朋友圈";
            case "WEIXIN_FAVORITE":
                return "微信收藏";
            case "QQ":
                return "QQ";
            case "QZONE":
                return "QQ空间";
            case "SMS":
                return "短信";
            case "EMAIL":
                return "邮件";
            default:
                return name;
        }
    }
}
