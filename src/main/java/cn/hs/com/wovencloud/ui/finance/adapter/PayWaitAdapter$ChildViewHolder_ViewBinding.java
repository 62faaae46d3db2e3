/*
 * Looks up the seven views of a PayWaitAdapter child row by id and assigns them to the
 * ChildViewHolder's fields, then nulls them all in unbind. Field names and ids do not always
 * match: tvNum comes from tvOrderTotal, tvHuohao from tvGoodNo and tv_price from tvPrice. A layout
 * change must keep those ids.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PayWaitAdapter$ChildViewHolder_ViewBinding<T extends PayWaitAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PayWaitAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field from the description string, when the id
        // is missing from source or the view is of another class.
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvNum'", TextView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goodsimg, "field 'ivGoods'", ImageView.class);
        target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tvGoodNo, "field 'tvHuohao'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tv_price'", TextView.class);
        target.tvHeX = Utils.findRequiredViewAsType(source, R.id.tvHeX, "field 'tvHeX'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding a second time throws instead of passing silently, because target is cleared at
        // the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvProductName = null;
            target.tvNum = null;
            target.layoutItem = null;
            target.ivGoods = null;
            target.tvHuohao = null;
            target.tv_price = null;
            target.tvHeX = null;
            this.target = null;
        }
    }
}
