// 替身：QQ 互联 SDK 的 IUiListener（分享结果回调）
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
