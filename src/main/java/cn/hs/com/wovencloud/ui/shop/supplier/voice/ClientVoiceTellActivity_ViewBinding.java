/*
 * Binds the activity's six view fields to views found by id in the source view, and sets them to
 * null on unbind, after the base binding has handled its own fields.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.StarView;

public class ClientVoiceTellActivity_ViewBinding<T extends ClientVoiceTellActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public ClientVoiceTellActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when an id is missing or has the wrong view type, so the
        // layout must contain all six views.
        target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", StarView.class);
        target.tvStarText = Utils.findRequiredViewAsType(source, R.id.tvStarText, "field 'tvStarText'", TextView.class);
        target.etContentBody = Utils.findRequiredViewAsType(source, R.id.etContentBody, "field 'etContentBody'", EditText.class);
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", GridView.class);
        target.tvCountEdit = Utils.findRequiredViewAsType(source, R.id.tvCountEdit, "field 'tvCountEdit'", TextView.class);
        target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.ivShopAvatar, "field 'ivShopAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the nulling below does not depend on what the
        // base unbind does to this.target.
        T target = this.target;

        super.unbind();

        // Nulls each field so the activity holds no views after unbind.
        target.mStarView = null;
        target.tvStarText = null;
        target.etContentBody = null;
        target.gw = null;
        target.tvCountEdit = null;
        target.ivShopAvatar = null;
    }
}
