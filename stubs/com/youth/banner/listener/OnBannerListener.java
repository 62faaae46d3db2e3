// 替身：Banner 1.4 的 OnBannerListener（点击第几张图）
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
