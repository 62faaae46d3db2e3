/*
 * Callback that receives the child label a user taps in the category popup.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.pop;

import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData;

/**
 * 选择商品分类之后，回调接口
 */
public interface OnCategorySelectListener {

    void onCategorySelected(ProductCategoryData.CateInfo.LabelInfo info);
}
