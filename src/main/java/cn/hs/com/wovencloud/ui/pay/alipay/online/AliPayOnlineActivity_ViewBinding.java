/*
 * Connects AliPayOnlineActivity's view fields and its click(View) handler to the views of an
 * inflated layout. The constructor looks up each view by id and assigns it to the target, and it
 * routes taps on tvNextStep2 to target.click. unbind reverses this by nulling the same fields and
 * detaching that listener. The two methods must stay in step: every field set in the constructor
 * is cleared in unbind.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class AliPayOnlineActivity_ViewBinding<T extends AliPayOnlineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public AliPayOnlineActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // With ButterKnife, findRequiredViewAsType throws when the id is missing or the view has
        // another type. The quoted string only names the field in that error.
        target.tvOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderPayAmount, "field 'tvOrderPayAmount'", TextView.class);
        target.rlSelectedPayType = Utils.findRequiredViewAsType(source, R.id.rlSelectedPayType, "field 'rlSelectedPayType'", RelativeLayout.class);
        target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tvPayWayTitle, "field 'tvPayWayTitle'", TextView.class);
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.ivPayIcon, "field 'ivPayIcon'", ImageView.class);
        target.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
        target.tvDetail=Utils.findRequiredViewAsType(source,R.id.tv_detail,"field 'tvDetail'",TextView.class);
        target.cbDabao=Utils.findRequiredViewAsType(source,R.id.cb_dabao,"field 'cbDabao'",CheckBox.class);
        View view2;
        // The tvNextStep2 view is kept in nextStepView so that unbind can remove the listener
        // attached below.
        view2 = Utils.findRequiredView(source, R.id.tvNextStep2, "method 'click'");
        nextStepView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }
    /**
     * The target is read into a local variable before super.unbind() runs. The fields below are
     * cleared through that local, whatever the superclass does with its own reference.
     */
    @Override
    public void unbind() {
        AliPayOnlineActivity target = (AliPayOnlineActivity)this.target;
        super.unbind();
        target.tvOrderPayAmount = null;
        target.rlSelectedPayType = null;
        target.tvPayWayTitle = null;
        target.ivPayIcon = null;
        target.ivLeftHorizonalIcon = null;
        target.tvDetail=null;
        target.cbDabao=null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
    /**
     * Set in the constructor and cleared in unbind. Between those two calls it holds the
     * tvNextStep2 view that carries the click listener.
     */
    private View nextStepView;
}
