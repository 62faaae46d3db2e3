/*
 * Carries a single quote id string, which stays null until setQuote_id is called.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 报价单号
 */
public class QuoteRef extends ApiResult {
    private String quote_id;

    public String getQuote_id() {
        return quote_id;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }
}
