/*
 * Binds the comment list screen's views onto a CircleMessageListActivity and sends clicks on the
 * publish button to the activity's click method; unbind undoes both. The constructor looks up each
 * view by id under the given root view. Butterknife's required lookups fail at bind time if a view
 * is missing or has the wrong type. Unbind must follow construction, and it clears the fields and
 * the listener so the activity no longer holds the views.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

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

public class CircleMessageListActivity_ViewBinding<T extends CircleMessageListActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Keeps its own reference to the publish button so unbind can still remove the click listener
     * after the activity's field has been set to null.
     */
    private View publishCommentView;

    @UiThread
    public CircleMessageListActivity_ViewBinding(final T target, View view) {
        super(target, view);

        target.xrvAllResponseList = Utils.findRequiredViewAsType(view, R.id.xrvAllResponseList, "field 'xrvAllResponseList'", XRecyclerView.class);
        target.input_comment_container = Utils.findRequiredViewAsType(view, R.id.input_comment_container, "field 'input_comment_container'", LinearLayout.class);
        target.input_comment = Utils.findRequiredViewAsType(view, R.id.input_comment, "field 'input_comment'", EditText.class);
        // Looked up as a plain View and cast on the next line because this one view is both a
        // bound field and a click source; the reused view variable refers to the button from here
        // on.
        view = Utils.findRequiredView(view, R.id.btn_publish_comment, "field 'btn_publish_comment' and method 'click'");
        target.btn_publish_comment = Utils.castView(view, R.id.btn_publish_comment, "field 'btn_publish_comment'", TextView.class);
        publishCommentView = view;
        // Butterknife's debouncing listener ignores taps that arrive while an earlier click is
        // still being handled, so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied first so the fields can still be cleared after super.unbind has run.
        T target = this.target;

        super.unbind();
        target.xrvAllResponseList = null;
        target.input_comment_container = null;
        target.input_comment = null;
        target.btn_publish_comment = null;

        publishCommentView.setOnClickListener(null);
        publishCommentView = null;

    }
}
