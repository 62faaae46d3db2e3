/*
 * ButterKnife binding for the introduction editor. The constructor looks up the input and the
 * counter by id and writes them into the activity's fields. unbind lets the base binding release
 * its own views first, then nulls both fields.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class ShopEditIntroductionActivity_ViewBinding<T extends ShopEditIntroductionActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public ShopEditIntroductionActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is absent or the view has a different class, so layout and
        // field types must match.
        target.etContentBody = Utils.findRequiredViewAsType(source, R.id.etContentBody, "field 'etContentBody'", EditText.class);
        target.tvCountEdit = Utils.findRequiredViewAsType(source, R.id.tvCountEdit, "field 'tvCountEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before the base unbind runs, and the nulling below uses that
        // local.
        T target = this.target;

        super.unbind();

        target.etContentBody = null;
        target.tvCountEdit = null;
    }
}
