/*
 * Holds the full record of one request: identity, category, quantity, unit, delivery and payment
 * settings, plus a list of RequestPicInfo images. Scalars mix String and int with no validation or
 * conversion, so each field reads exactly as last set; unset ints read 0, and unset Strings and
 * the list read null. RequestPicInfo is a static, Serializable nested class that repeats
 * request_id and seller_id, and nothing here keeps those in step with the outer record.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class RequestDetail extends ApiResult {

    private String seller_id;
    private String request_id;
    private String request_no;
    private String request_title;
    private String cate_sys_alias_id;
    /**
     * request_type and payment_type are bare ints with no named constants here, so their meaning
     * lives in the code that sets and reads them. An unset value reads 0.
     */
    private int request_type;
    private String descrption;
    private String destin_addr;
    /**
     * moq is an int, so an absent quantity and a quantity of zero both read 0.
     */
    private int moq;
    private int unit_id;
    private String unit_name;
    /**
     * validity_day and validity_num are independent ints. Nothing here derives one from the other
     * or checks that they agree.
     */
    private int validity_day;
    private int delivery_time;
    private int payment_type;
    private int validity_num;

    /**
     * Null until set. The getter returns the stored list, not a copy, so changes through it show
     * up in this record.
     */
    private List<RequestPicInfo> request_pic_info;

    public int getValidity_num() {
        return validity_num;
    }

    public void setValidity_num(int validity_num) {
        this.validity_num = validity_num;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRequest_no() {
        return request_no;
    }

    public void setRequest_no(String request_no) {
        this.request_no = request_no;
    }

    public String getRequest_title() {
        return request_title;
    }

    public void setRequest_title(String request_title) {
        this.request_title = request_title;
    }

    public String getCate_sys_alias_id() {
        return cate_sys_alias_id;
    }

    public void setCate_sys_alias_id(String cate_sys_alias_id) {
        this.cate_sys_alias_id = cate_sys_alias_id;
    }

    public int getRequest_type() {
        return request_type;
    }

    public void setRequest_type(int request_type) {
        this.request_type = request_type;
    }

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getDestin_addr() {
        return destin_addr;
    }

    public void setDestin_addr(String destin_addr) {
        this.destin_addr = destin_addr;
    }

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(int validity_day) {
        this.validity_day = validity_day;
    }

    public int getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(int delivery_time) {
        this.delivery_time = delivery_time;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public List<RequestPicInfo> getRequest_pic_info() {
        return request_pic_info;
    }

    public void setRequest_pic_info(List<RequestPicInfo> request_pic_info) {
        this.request_pic_info = request_pic_info;
    }

    public static class RequestPicInfo implements Serializable {
        /**
         * request_id and seller_id repeat the outer record's keys, and the outer setters never
         * push new values down to these entries.
         */
        private String request_id;
        private String seller_id;
        /**
         * pics_index is a String, so sorting images by it compares text: "10" sorts before "2"
         * unless callers parse it to a number first.
         */
        private String pics_index;
        private String image_url;
        private String image_name;
        private String image_tips;
        /**
         * is_main_image is a String rather than a boolean, and nothing here stops several entries
         * in the list from being marked as main.
         */
        private String is_main_image;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getPics_index() {
            return pics_index;
        }

        public void setPics_index(String pics_index) {
            this.pics_index = pics_index;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getImage_tips() {
            return image_tips;
        }

        public void setImage_tips(String image_tips) {
            this.image_tips = image_tips;
        }

        public String getIs_main_image() {
            return is_main_image;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }
    }
}
