/*
 * Receives a price, a minimum quantity and a stock value as strings in one call.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

/**
 * 批量改价回调：价格、起订量、可供量
 */
public interface OnPriceSetListener {
    void onPriceSet(String price, String minQuantity, String stock);
}
