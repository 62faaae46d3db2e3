/*
 * Carries a batch-entered price and count. Its three methods forward to each other in a cycle, so
 * overriding any one of them receives every call.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

/**
 * 批量设置价格与数量的回调
 * 几个方法是同一个回调的不同名字，重写其中一个即可
 */
public abstract class BatchPriceListener {

    public void onPriceSet(String price, String count) {
        onConfirm(price, count);
    }

    public void onConfirm(String price, String count) {
        onBatchPriceSet(price, count);
    }

    /**
     * Set while onBatchPriceSet forwards. When no method is overridden, the cycle runs once and
     * then returns instead of recursing forever.
     */
    private boolean forwarding;

    public void onBatchPriceSet(String price, String count) {
        if (forwarding) {
            return;
        }
        forwarding = true;
        try {
            onPriceSet(price, count);
        } finally {
            forwarding = false;
        }
    }
}
