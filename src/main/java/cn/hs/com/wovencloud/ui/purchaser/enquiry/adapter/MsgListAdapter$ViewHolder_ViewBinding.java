/*
 * Connects the fields of a MsgListAdapter.ViewHolder to views in its row. The constructor looks up
 * each id in source and assigns the view to target. unbind reverses this by nulling every field
 * and then the stored target.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MsgListAdapter$ViewHolder_ViewBinding<T extends MsgListAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    @UiThread
    public MsgListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field through the description string, if the
        // id is absent or the view has another type.
        target.msgListTimeTV = Utils.findRequiredViewAsType(source, R.id.msgListTimeTV, "field 'msgListTimeTV'", TextView.class);
        target.msgListTopTV = Utils.findRequiredViewAsType(source, R.id.msgListTopTV, "field 'msgListTopTV'", TextView.class);
        target.msgListButtomTV = Utils.findRequiredViewAsType(source, R.id.msgListButtomTV, "field 'msgListButtomTV'", TextView.class);
        target.itemClickLL = Utils.findRequiredViewAsType(source, R.id.itemClickLL, "field 'itemClickLL'", LinearLayout.class);
        target.msgReceptionTV = Utils.findRequiredViewAsType(source, R.id.msgReceptionTV, "field 'msgReceptionTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.msgListTimeTV = null;
        target.msgListTopTV = null;
        target.msgListButtomTV = null;
        target.itemClickLL = null;
        target.msgReceptionTV = null;

        this.target = null;
    }
}
