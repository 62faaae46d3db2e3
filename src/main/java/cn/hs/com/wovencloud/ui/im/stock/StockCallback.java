/*
 * Receives the chosen stock entries, already converted to SkuInfo objects.
 */
package cn.hs.com.wovencloud.ui.im.stock;

import cn.hs.com.wovencloud.ui.im.cart.GoodsCartPage;

import java.util.List;

public interface StockCallback {
    void onStocksSelected( List<GoodsCartPage.GoodsItem.SkuInfo> stocks);
}
