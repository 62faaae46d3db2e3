/*
 * ButterKnife view binding for ShopOpenEditActivity, with the same field set, ids and view classes
 * as the ShopOpenActivity binding in this package. The constructor resolves each view by id
 * through Utils.findRequiredViewAsType and assigns it to the activity. That call throws with the
 * quoted field description if the view is absent or of another class. unbind lets the base binding
 * release its views first and then nulls every field declared here.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * T may be ShopOpenEditActivity or a subclass, and target keeps that concrete type.
 */
public class ShopOpenEditActivity_ViewBinding<T extends ShopOpenEditActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public ShopOpenEditActivity_ViewBinding(T target, View source) {
    // Base-class fields are bound before the form fields below.
    super(target, source);

    // The form rows are LinearLayout instances; a narrower field type would fail the class check
    // at bind time.
    target.llCreateShopLogo = Utils.findRequiredViewAsType(source, R.id.llCreateShopLogo, "field 'llCreateShopLogo'", LinearLayout.class);
    target.llCreateShopIntro = Utils.findRequiredViewAsType(source, R.id.llCreateShopIntro, "field 'llCreateShopIntro'", LinearLayout.class);
    target.llCreateManagementIndustry = Utils.findRequiredViewAsType(source, R.id.llCreateManagementIndustry, "field 'llCreateManagementIndustry'", LinearLayout.class);
    target.llNavViewIndustry = Utils.findRequiredViewAsType(source, R.id.llNavViewIndustry, "field 'llNavViewIndustry'", LinearLayout.class);
    target.llCreateCompanyAddress = Utils.findRequiredViewAsType(source, R.id.llCreateCompanyAddress, "field 'llCreateCompanyAddress'", LinearLayout.class);
    target.llCreateShopPlatform = Utils.findRequiredViewAsType(source, R.id.llCreateShopPlatform, "field 'llCreateShopPlatform'", LinearLayout.class);
    // identityCommit is bound as a plain TextView.
    target.identityCommit = Utils.findRequiredViewAsType(source, R.id.identityCommit, "field 'identityCommit'", TextView.class);
    // These two ids are bound as RelativeLayout, so their fields must be declared with that type
    // or a supertype.
    target.ivAddShopInfoPhoto = Utils.findRequiredViewAsType(source, R.id.ivAddShopInfoPhoto, "field 'ivAddShopInfoPhoto'", RelativeLayout.class);
    target.ivAddShopInfoVideoArrow1 = Utils.findRequiredViewAsType(source, R.id.ivAddShopInfoVideoArrow1, "field 'ivAddShopInfoVideoArrow1'", RelativeLayout.class);
    // The layout must use the project's CircleView for this id.
    target.cvShopLogo = Utils.findRequiredViewAsType(source, R.id.cvShopLogo, "field 'cvShopLogo'", CircleView.class);
    target.tvShopNameTitle = Utils.findRequiredViewAsType(source, R.id.tvShopNameTitle, "field 'tvShopNameTitle'", TextView.class);
    target.tvShopNameIntroduction = Utils.findRequiredViewAsType(source, R.id.tvShopNameIntroduction, "field 'tvShopNameIntroduction'", TextView.class);
    target.tvManagementIndustryTitle = Utils.findRequiredViewAsType(source, R.id.tvManagementIndustryTitle, "field 'tvManagementIndustryTitle'", TextView.class);
    target.tvShopStoreImagePhotoAdd = Utils.findRequiredViewAsType(source, R.id.tvShopStoreImagePhotoAdd, "field 'tvShopStoreImagePhotoAdd'", TextView.class);
    // The name and phone inputs are both EditText.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.etShopName, "field 'etShopName'", EditText.class);
    target.tvShopIntroContent = Utils.findRequiredViewAsType(source, R.id.tvShopIntroContent, "field 'tvShopIntroContent'", TextView.class);
    // This id must belong to the DrawerLayout itself.
    target.drawerLayoutShop = Utils.findRequiredViewAsType(source, R.id.drawerLayoutShop, "field 'drawerLayoutShop'", DrawerLayout.class);
    target.tvShowManagementIndustryName = Utils.findRequiredViewAsType(source, R.id.tvShowManagementIndustryName, "field 'tvShowManagementIndustryName'", TextView.class);
    target.tvShopPlatformName = Utils.findRequiredViewAsType(source, R.id.tvShopPlatformName, "field 'tvShopPlatformName'", TextView.class);
    target.tvCompanyAddressName = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddressName, "field 'tvCompanyAddressName'", TextView.class);
    // Only the RecyclerView is bound; no adapter or layout manager is set here.
    target.rvShopPicShowList = Utils.findRequiredViewAsType(source, R.id.rvShopPicShowList, "field 'rvShopPicShowList'", RecyclerView.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.etShopPhone, "field 'etShopPhone'", EditText.class);
    // Here tvDeleteImg is bound before rlShopVideoArea. The order has no effect because each
    // lookup is independent.
    target.tvDeleteImg = Utils.findRequiredViewAsType(source, R.id.tvDeleteImg, "field 'tvDeleteImg'", ImageView.class);
    target.rlShopVideoArea = Utils.findRequiredViewAsType(source, R.id.rlShopVideoArea, "field 'rlShopVideoArea'", RelativeLayout.class);
    // The field name differs from its id, nice_video_player.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind so the nulling below does not depend on the base's own
    // reference.
    T target = this.target;

    // Base fields are released before this class's fields.
    super.unbind();

    // Each field is cleared in the same set as the constructor assigned it, so the activity holds
    // no view after unbinding.
    target.llCreateShopLogo = null;
    target.llCreateShopIntro = null;
    target.llCreateManagementIndustry = null;
    target.llNavViewIndustry = null;
    target.llCreateCompanyAddress = null;
    target.llCreateShopPlatform = null;
    target.identityCommit = null;
    target.ivAddShopInfoPhoto = null;
    target.ivAddShopInfoVideoArrow1 = null;
    target.cvShopLogo = null;
    target.tvShopNameTitle = null;
    target.tvShopNameIntroduction = null;
    target.tvManagementIndustryTitle = null;
    target.tvShopStoreImagePhotoAdd = null;
    target.etShopName = null;
    target.tvShopIntroContent = null;
    target.drawerLayoutShop = null;
    target.tvShowManagementIndustryName = null;
    target.tvShopPlatformName = null;
    target.tvCompanyAddressName = null;
    target.rvShopPicShowList = null;
    target.etShopPhone = null;
    target.tvDeleteImg = null;
    target.rlShopVideoArea = null;
    // From here on, the activity reads null from every field listed above.
    target.mNiceVideoPlayer = null;
  }
}
