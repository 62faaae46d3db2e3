/*
 * Connects ClientMessageActivity's annotated fields to views in the given source, looking each one
 * up by id with a required lookup and type check. The publish button's lookup also attaches a
 * debouncing click listener that forwards to target.click. unbind nulls the fields and detaches
 * that listener so the views no longer hold the activity.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ClientMessageActivity_ViewBinding<T extends ClientMessageActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View publishCommentView;

    @UiThread
    public ClientMessageActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.xrvClientVoiceListView = Utils.findRequiredViewAsType(source, R.id.xrvClientVoiceListView, "field 'xrvClientVoiceListView'", XRecyclerView.class);
        target.input_comment_container = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'input_comment_container'", LinearLayout.class);
        target.input_comment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'input_comment'", EditText.class);
        // A single lookup feeds both the button field and the click wiring, so its error text
        // names both.
        View view = Utils.findRequiredView(source, R.id.btn_publish_comment, "field 'btn_publish_comment' and method 'click'");
        target.btn_publish_comment = Utils.castView(view, R.id.btn_publish_comment, "field 'btn_publish_comment'", TextView.class);
        this.publishCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClientMessageActivity target = (ClientMessageActivity) this.target;
        super.unbind();

        target.xrvClientVoiceListView = null;
        target.input_comment_container = null;
        target.input_comment = null;
        target.btn_publish_comment = null;
        // Detaching the listener drops its reference to the target, which the listener captured
        // when it was created.
        publishCommentView.setOnClickListener(null);
        publishCommentView = null;
    }
}
