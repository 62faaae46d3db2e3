/*
 * Push payload with a numeric user-type value, a sound string and a nested DetailUrl that carries
 * eight identifier strings, and each accessor reads or writes one field directly. The identifiers
 * sit one level down, so callers must get detail_url, which can be null, before reading any of
 * them.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;

public class OrderPushMessage extends ApiResult {

    /**
     * An int with a capitalized name. It reads 0 until set, and the setter assigns it without a
     * this prefix because the parameter name differs in case.
     */
    private int MessageUserType;
    private String sound;

    /**
     * Null until set; it holds the identifiers as one group.
     */
    private DetailUrl detail_url;


    public DetailUrl getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(DetailUrl detail_url) {
        this.detail_url = detail_url;
    }

    public int getMessageUserType() {
        return MessageUserType;
    }

    public void setMessageUserType(int messageUserType) {
        MessageUserType = messageUserType;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * A non-static inner class, so each DetailUrl holds a reference to an enclosing
     * OrderPushMessage. Code outside this class can only create one through an existing instance,
     * as outer.new DetailUrl().
     */
    public class DetailUrl implements Serializable {
        /**
         * The identifiers are kept as text, with no format checks.
         */
        private String activity_id;
        private String period_id;
        private String customer_id;
        private String request_id;
        private String goods_id;
        private String view_id;
        private String seller_id;
        private String supply_id;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getPeriod_id() {
            return period_id;
        }

        public void setPeriod_id(String period_id) {
            this.period_id = period_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getView_id() {
            return view_id;
        }

        public void setView_id(String view_id) {
            this.view_id = view_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }
    }



}
