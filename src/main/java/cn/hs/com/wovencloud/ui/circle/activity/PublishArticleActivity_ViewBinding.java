/*
 * ButterKnife binding for PublishArticleActivity on top of the base swipe-back binding. The
 * constructor lets the base bind its views first, then looks up seven views in source and assigns
 * them to the activity's fields. unbind reverses this by nulling the same fields after the base
 * unbinds. findRequiredViewAsType throws when an id is missing from the layout or the view has
 * another type, so the layout must hold all seven ids.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PublishArticleActivity_ViewBinding<T extends PublishArticleActivity>
        extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public PublishArticleActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The description string names the field in the exception message if this lookup fails.
        target.etContentBody = Utils.findRequiredViewAsType(source, R.id.etContentBody, "field 'etContentBody'", EditText.class);
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridView.class);
        target.tvCountEdit = Utils.findRequiredViewAsType(source, R.id.tvCountEdit, "field 'tvCountEdit'", TextView.class);
        target.ivPublisherIcon = Utils.findRequiredViewAsType(source, R.id.ivPublisherIcon, "field 'ivPublisherIcon'", ImageView.class);
        target.tvPublisherTag = Utils.findRequiredViewAsType(source, R.id.tvPublisherTag, "field 'tvPublisherTag'", TextView.class);
        target.tvPublisherTag2 = Utils.findRequiredViewAsType(source, R.id.tvPublisherTag2, "field 'tvPublisherTag2'", TextView.class);
        target.llClickSwitch2 = Utils.findRequiredViewAsType(source, R.id.llClickSwitch2, "field 'llClickSwitch2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so the fields can still be cleared
        // through it afterwards.
        T target = this.target;
        super.unbind();

        target.etContentBody = null;
        target.gw = null;
        target.tvCountEdit = null;
        target.ivPublisherIcon = null;
        target.tvPublisherTag = null;
        target.tvPublisherTag2 = null;
        target.llClickSwitch2 = null;
    }
}
