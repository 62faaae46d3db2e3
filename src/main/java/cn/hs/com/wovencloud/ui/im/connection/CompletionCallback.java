/*
 * Declares a single no-argument hook that is called when some work finishes.
 */
package cn.hs.com.wovencloud.ui.im.connection;

public interface CompletionCallback {
    void onComplete();
}
