/*
 * Declares one callback, onAction, taking nothing and returning nothing.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.listen;

/**
 * 进度监听
 */
public interface ProgressListener {
    void onAction();
}
