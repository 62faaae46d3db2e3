/*
 * Connects the fragment's view fields to its layout. The constructor looks up each required view
 * by id in the source view and assigns it, cast to the field's type. unbind sets every field and
 * the target to null, so calling it a second time throws IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PublishStatusNewFragment_ViewBinding<T extends PublishStatusNewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PublishStatusNewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when a required view is
        // missing or has another type.
        target.etContentBody = Utils.findRequiredViewAsType(source,R.id.etContentBody,"field 'etContentBody'",EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source,R.id.gw,"field 'gw'",GridView.class);
        target.tvCountEdit = Utils.findRequiredViewAsType(source,R.id.tvCountEdit,"field 'tvCountEdit'",TextView.class);

        target.ivPublisherIcon = Utils.findRequiredViewAsType(source,R.id.ivPublisherIcon,"field 'ivPublisherIcon'",ImageView.class);
        target.tvPublisherTag = Utils.findRequiredViewAsType(source,R.id.tvPublisherTag,"field 'tvPublisherTag'",TextView.class);
        target.tvPublisherTag2 = Utils.findRequiredViewAsType(source,R.id.tvPublisherTag2,"field 'tvPublisherTag2'",TextView.class);
        target.llClickSwitch2 = Utils.findRequiredViewAsType(source,R.id.llClickSwitch2,"field 'llClickSwitch2'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so this check rejects any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContentBody = null;
        target.gridView = null;
        target.tvCountEdit = null;
        target.ivPublisherIcon = null;
        target.tvPublisherTag = null;
        target.tvPublisherTag2 = null;
        target.llClickSwitch2 = null;

        this.target = null;
    }
}
