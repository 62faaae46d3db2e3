/*
 * Holds no state or behavior; it has only a no-argument constructor.
 */
package cn.hs.com.wovencloud.widget.view;

/**
 * 商品详情页的播放辅助（详情页只创建它）
 */
public class VodPlayerHelper {

    public VodPlayerHelper() {
    }
}
