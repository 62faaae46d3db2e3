package cn.hs.com.wovencloud.widget.smartrefresh.api;

/**
 * 刷新头部：下拉时由刷新布局通知移动
 */
public interface RefreshHeader {

    /**
     * 头部移动
     *
     * @param isDragging    是否手指拖动中
     * @param percent       下拉距离与头部高度的比例
     * @param offset        下拉距离
     * @param headerHeight  头部高度
     * @param maxDragHeight 最大拖动高度
     */
    void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
