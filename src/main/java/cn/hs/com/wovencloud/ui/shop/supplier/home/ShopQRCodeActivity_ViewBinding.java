/*
 * Butter Knife view binding for ShopQRCodeActivity: the constructor looks up the five views by id
 * and assigns them to the activity's fields, after the base class binds its own.
 * findRequiredViewAsType throws if a view is absent or of the wrong type. unbind clears the fields
 * after the base class unbinds, so the activity must not touch these views afterwards.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class ShopQRCodeActivity_ViewBinding<T extends ShopQRCodeActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public ShopQRCodeActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup checks the view's type; the quoted name is used in the error message when
        // the lookup fails.
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
        target.cvShopMasterAvatar = Utils.findRequiredViewAsType(source, R.id.cvShopMasterAvatar, "field 'cvShopMasterAvatar'", CircleView.class);
        target.tvShopMasterName = Utils.findRequiredViewAsType(source, R.id.tvShopMasterName, "field 'tvShopMasterName'", TextView.class);
        target.ivDisplayQrCode = Utils.findRequiredViewAsType(source, R.id.ivDisplayQrCode, "field 'ivDisplayQrCode'", ImageView.class);
        target.tvSaveShopQrCode = Utils.findRequiredViewAsType(source, R.id.tvSaveShopQrCode, "field 'tvSaveShopQrCode'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to the views.
        target.ivSwitchOption = null;
        target.cvShopMasterAvatar = null;
        target.tvShopMasterName = null;
        target.ivDisplayQrCode = null;
        target.tvSaveShopQrCode = null;
    }
}
