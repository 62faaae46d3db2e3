/*
 * Binds the payment record list view. The constructor looks up the required XRecyclerView by id
 * and stores it on the activity, failing if it is missing, and unbind clears that field after the
 * base unbind.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AliPayRecordActivity_ViewBinding<T extends AliPayRecordActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public AliPayRecordActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.xrvPayRecordList = Utils.findRequiredViewAsType(source, R.id.xrvPayRecordList, "field 'xrvPayRecordList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.xrvPayRecordList = null;
    }
}
