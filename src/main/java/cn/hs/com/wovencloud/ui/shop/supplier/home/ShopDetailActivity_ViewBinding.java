/*
 * Wires ShopDetailActivity's fields to views in the inflated layout and clears them again on
 * unbind. The constructor runs the parent binding first, then finds each of the fifteen views by
 * id and casts it to the field's type through Utils.findRequiredViewAsType. The description string
 * names the field in the error raised when a required view is missing or has another type. unbind
 * lets the parent unbind run, then nulls every field this constructor set.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Must run on the UI thread, and source is the view tree that is searched. The activity's
     * fields are package-private so that this class, in the same package, can assign them
     * directly.
     */
    @UiThread
    public ShopDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The order of these lookups does not matter. Each one is independent and fails on its own
        // id if that view is absent from activity_shop_detail.
        target.rcvShopScrollView = Utils.findRequiredViewAsType(source, R.id.rcvShopScrollView, "field 'rcvShopScrollView'", RecyclerScrollView.class);
        target.tvShopOwner = Utils.findRequiredViewAsType(source, R.id.tvShopOwner, "field 'tvShopOwner'", TextView.class);
        target.tvShopManageMode = Utils.findRequiredViewAsType(source, R.id.tvShopManageMode, "field 'tvShopManageMode'", TextView.class);
        target.tvShopIntroduction = Utils.findRequiredViewAsType(source, R.id.tvShopIntroduction, "field 'tvShopIntroduction'", TextView.class);
        target.tvShopManageSize = Utils.findRequiredViewAsType(source, R.id.tvShopManageSize, "field 'tvShopManageSize'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
        target.tvShopMobileNo = Utils.findRequiredViewAsType(source, R.id.tvShopMobileNo, "field 'tvShopMobileNo'", TextView.class);
        target.tvShopEmail = Utils.findRequiredViewAsType(source, R.id.tvShopEmail, "field 'tvShopEmail'", TextView.class);
        target.tvShopContact = Utils.findRequiredViewAsType(source, R.id.tvShopContact, "field 'tvShopContact'", TextView.class);
        target.tvShopManager = Utils.findRequiredViewAsType(source, R.id.tvShopManager, "field 'tvShopManager'", TextView.class);
        target.rvShopThirdPlatform = Utils.findRequiredViewAsType(source, R.id.rvShopThirdPlatform, "field 'rvShopThirdPlatform'", RecyclerView.class);
        target.llExpandShopIntro = Utils.findRequiredViewAsType(source, R.id.llExpandShopIntro, "field 'llExpandShopIntro'", LinearLayout.class);
        target.llExpandShopAddr = Utils.findRequiredViewAsType(source, R.id.llExpandShopAddr, "field 'llExpandShopAddr'", LinearLayout.class);
        target.llExpandShopManager = Utils.findRequiredViewAsType(source, R.id.llExpandShopManager, "field 'llExpandShopManager'", LinearLayout.class);
        target.llExpandShopThirdPlatform = Utils.findRequiredViewAsType(source, R.id.llExpandShopThirdPlatform, "field 'llExpandShopThirdPlatform'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is copied into a local first. The nulling below then uses this local rather
        // than this.target after the parent's unbind has run.
        T target = this.target;
        super.unbind();

        // This drops the activity's references to its views. Any code that reads a field such as
        // tvShopIntroduction after unbind will see null.
        target.rcvShopScrollView = null;
        target.tvShopOwner = null;
        target.tvShopManageMode = null;
        target.tvShopIntroduction = null;
        target.tvShopManageSize = null;
        target.tvShopAddress = null;
        target.tvShopMobileNo = null;
        target.tvShopEmail = null;
        target.tvShopContact = null;
        target.tvShopManager = null;
        target.rvShopThirdPlatform = null;
        target.llExpandShopIntro = null;
        target.llExpandShopAddr = null;
        target.llExpandShopManager = null;
        target.llExpandShopThirdPlatform = null;
    }
}
