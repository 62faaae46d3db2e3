/*
 * Binds AliPayCommonCodeActivity's three view fields to their views by resource id when the layout
 * is attached, and sets them back to null on unbind so the activity no longer holds them.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class AliPayCommonCodeActivity_ViewBinding<T extends AliPayCommonCodeActivity>
    extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public AliPayCommonCodeActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name is used in that error.
        target.tvSkip2SetCode = Utils.findRequiredViewAsType(source, R.id.tvSkip2SetCode, "field 'tvSkip2SetCode'", TextView.class);
        target.ivDisplayCommonCode = Utils.findRequiredViewAsType(source, R.id.ivDisplayCommonCode, "field 'ivDisplayCommonCode'", ImageView.class);
        target.tvUploadPayCode = Utils.findRequiredViewAsType(source, R.id.tvUploadPayCode, "field 'tvUploadPayCode'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Clearing the fields drops the activity's references to its views once it is unbound.
        target.tvSkip2SetCode = null;
        target.ivDisplayCommonCode = null;
        target.tvUploadPayCode = null;
    }
}
