/*
 * Holds a list of per-customer finished-order counts: the outer object extends ApiResult and
 * carries the list in data, and each FinishedOrder entry gives a seller id, name, logo URL and the
 * count. The classes only store and return values, with no checks between fields.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 已完成订单按客户的统计
 */
public class FinishedOrderResponse extends ApiResult {

    /**
     * One entry per customer; like every object field here it stays null until something sets it,
     * so check before iterating.
     */
    private List<FinishedOrder> data;

    public List<FinishedOrder> getData() {
        return data;
    }

    public void setData(List<FinishedOrder> data) {
        this.data = data;
    }

    /**
     * 一个客户的已完成订单数
     */
    public static class FinishedOrder extends ApiResult {

        private String seller_id;
        private String seller_name;
        private String seller_logo_url;
        /**
         * The count is text, so parse it before any arithmetic; parsing fails on empty or
         * non-numeric text.
         */
        private String finished_count;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_logo_url() {
            return seller_logo_url;
        }

        public void setSeller_logo_url(String seller_logo_url) {
            this.seller_logo_url = seller_logo_url;
        }

        public String getFinished_count() {
            return finished_count;
        }

        public void setFinished_count(String finished_count) {
            this.finished_count = finished_count;
        }
    }
}
