/*
 * Carries the single value identify_barcode_url from an ApiResult response; the getter returns it
 * as given, or null when it is absent.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class IdentifyBarcode extends ApiResult{
    private String identify_barcode_url;

    public String getIdentify_barcode_url() {
        return identify_barcode_url;
    }

    public void setIdentify_barcode_url(String identify_barcode_url) {
        this.identify_barcode_url = identify_barcode_url;
    }
}
