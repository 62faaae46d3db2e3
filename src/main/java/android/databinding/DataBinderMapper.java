// 由数据绑定编译器按应用的 5 个绑定布局生成的 DataBinderMapper（布局 id -> 生成的 *Binding）
package android.databinding;

import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.databinding.AdapterStorageChildItemBinding;
import cn.hs.com.wovencloud.databinding.DialogProductSkuBinding;
import cn.hs.com.wovencloud.databinding.LayoutItemPopProductModelBinding;
import cn.hs.com.wovencloud.databinding.LayoutProductShoppingcartBinding;
import cn.hs.com.wovencloud.databinding.ShippingDepartBinding;

/**
 * Generated binding classes are looked up here by layout resource id.
 */
class DataBinderMapper {

    public DataBinderMapper() {
    }

    /**
     * layoutId is compared with each layout in turn, and view is bound with that layout's
     * generated class; bindingComponent is passed through unchanged. Any layout id not listed
     * falls through to null, so callers must check the result before using it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_shipping_depart) {
            return ShippingDepartBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.adapter_storage_child_item) {
            return AdapterStorageChildItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.dialog_product_sku) {
            return DialogProductSkuBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.layout_item_pop_product_model) {
            return LayoutItemPopProductModelBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.layout_product_shoppingcart) {
            return LayoutProductShoppingcartBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
