/*
 * Callback that gets true to publish at once and false to save a draft.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

public interface PublishListener {

    void onPublish(Boolean isPublished);
}
