/*
 * Opens a web page for one vendor shop, supplying its name and URL to BaseWebActivity. The shop
 * comes from the "vendor_info" extra that PlatformShopListActivity attaches to the row click.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.hs.com.wovencloud.base.me.activity.BaseWebActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;

public class PlatformShopWebViewActivity extends BaseWebActivity {
  SellerDetail.VendorShop vendorInfo;

  /**
   * The extra is read before super.onCreate, so vendorInfo is already set if base creation asks
   * for the name or URL.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    vendorInfo = (SellerDetail.VendorShop) getIntent().getSerializableExtra("vendor_info");
    super.onCreate(savedInstanceState);
  }

  @Override protected void initUiAndListener(Bundle savedInstanceState) {
    super.initUiAndListener(savedInstanceState);
  }

  @Override protected String getShopName() {
    return vendorInfo.getVendor_shop_name();
  }

  /**
   * Returns the vendor's shop URL unchanged, with no checks applied.
   */
  @Override public String getShopUrl() {
    return vendorInfo.getVendor_shop_url();
  }
}
