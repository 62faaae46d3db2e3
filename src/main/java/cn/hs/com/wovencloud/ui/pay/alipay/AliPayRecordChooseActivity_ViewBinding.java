/*
 * Binds the record chooser's list view. The constructor looks up the required XRecyclerView by id
 * and assigns it to the activity, failing if the layout lacks it, and unbind clears the field
 * after the base unbind.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AliPayRecordChooseActivity_ViewBinding<T extends AliPayRecordChooseActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public AliPayRecordChooseActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.xrAliPayRecordList = Utils.findRequiredViewAsType(source, R.id.xrAliPayRecordList, "field 'xrAliPayRecordList'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.xrAliPayRecordList = null;
    }
}
