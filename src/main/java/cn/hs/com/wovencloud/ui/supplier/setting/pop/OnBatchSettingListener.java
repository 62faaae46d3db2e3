/*
 * Receives the price, minimum order quantity and available quantity entered in BatchSettingPop.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

/**
 * 批量设置回调：价格、起订量、可供量
 */
public interface OnBatchSettingListener {
    void onBatchSetting(String price, String minCount, String count);
}
