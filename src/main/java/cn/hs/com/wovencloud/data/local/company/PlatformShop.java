/*
 * A shop entry with a position, a shop URL and a shop name, the same name and URL fields that
 * SellerInfo.VendorShop carries, plus a toString that prints all three.
 */
package cn.hs.com.wovencloud.data.local.company;

import com.app.framework.base.ApiResult;

public class PlatformShop extends ApiResult {

    /**
     * The int position defaults to 0, while the URL and name stay null until set.
     */
    private int position;
    private String vendor_shop_url;
    private String vendor_shop_name;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getVendor_shop_url() {
        return vendor_shop_url;
    }

    public void setVendor_shop_url(String vendor_shop_url) {
        this.vendor_shop_url = vendor_shop_url;
    }

    public String getVendor_shop_name() {
        return vendor_shop_name;
    }

    public void setVendor_shop_name(String vendor_shop_name) {
        this.vendor_shop_name = vendor_shop_name;
    }

    /**
     * Concatenates position, URL and name in that order, with the two strings wrapped in single
     * quotes, so an unset URL renders as vendor_shop_url='null'.
     */
    @Override
    public String toString() {
        return "PlatformBean{" +
                "position=" + position +
                ", vendor_shop_url='" + vendor_shop_url + '\'' +
                ", vendor_shop_name='" + vendor_shop_name + '\'' +
                '}';
    }
}
