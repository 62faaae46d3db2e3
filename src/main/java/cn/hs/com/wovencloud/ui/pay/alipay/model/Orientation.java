package cn.hs.com.wovencloud.ui.pay.alipay.model;

/**
 * 方向
 */
public enum Orientation
{
    /**
     * 竖
     */
    VERTICAL,
    /**
     * 横
     */
    HORIZONTAL;
}
