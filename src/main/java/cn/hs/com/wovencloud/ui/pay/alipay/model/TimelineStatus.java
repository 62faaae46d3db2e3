package cn.hs.com.wovencloud.ui.pay.alipay.model;

/**
 * 时间轴节点状态
 */
public enum TimelineStatus
{
    /**
     * 已完成
     */
    COMPLETED,
    /**
     * 进行中
     */
    ACTIVE,
    /**
     * 未开始
     */
    INACTIVE;
}
