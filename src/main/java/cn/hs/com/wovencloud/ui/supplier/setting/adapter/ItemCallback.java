/*
 * Callback interface that receives one value together with its index.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

public interface ItemCallback<T> {
    void onItem(T value, int index);
}
