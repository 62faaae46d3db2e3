/*
 * Extends the base swipe-back binding with this screen's two expandable lists, two empty labels
 * and the top-right option view. The constructor binds the base first, then looks up each view and
 * routes clicks on the option through a DebouncingOnClickListener to the activity's click method.
 * The option view is also kept in a field so unbind can detach that listener after clearing the
 * activity's fields.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CustomExpandableListView;

public class MessageSubscribeMineActivity_ViewBinding<T extends MessageSubscribeMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Held only so unbind can remove the click listener; it is set to null once that is done.
     */
    private View completeOptionView;

    @UiThread
    public MessageSubscribeMineActivity_ViewBinding(T target, View view) {
        super(target, view);

        target.elvSubscribeSupplyList = Utils.findRequiredViewAsType(view, R.id.elvSubscribeSupplyList, "field 'elvSubscribeSupplyList'", CustomExpandableListView.class);
        target.elvSubscribeRequestList = Utils.findRequiredViewAsType(view, R.id.elvSubscribeRequestList, "field 'elvSubscribeRequestList'", CustomExpandableListView.class);
        // The option view is found without a type first because it serves both as a field and as a
        // click source; castView then checks it is a TextView.
        View completeOptionView = Utils.findRequiredView(view, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
        target.tvCompleteOption = Utils.castView(completeOptionView, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        this.completeOptionView = completeOptionView;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the first has
        // been handled.
        completeOptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        target.tvSupplyEmptyData = Utils.findRequiredViewAsType(view, R.id.tvSupplyEmptyData, "field 'tvSupplyEmptyData'", TextView.class);
        target.tvRequestEmptyData = Utils.findRequiredViewAsType(view, R.id.tvRequestEmptyData, "field 'tvRequestEmptyData'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the fields below are cleared through this
        // reference whatever the base unbind does to its own.
        MessageSubscribeMineActivity target = (MessageSubscribeMineActivity) this.target;

        super.unbind();

        target.elvSubscribeSupplyList = null;
        target.elvSubscribeRequestList = null;
        target.tvCompleteOption = null;

        target.tvSupplyEmptyData = null;
        target.tvRequestEmptyData = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        completeOptionView.setOnClickListener(null);
        completeOptionView = null;
    }
}
