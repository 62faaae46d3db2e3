// 替身：Banner 1.4 的 OnBannerListener（混淆名 com.youth.banner.a.b）
package com.youth.banner.a;

public interface b_2 {
    void OnBannerClick(int position);
}
