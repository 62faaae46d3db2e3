/*
 * Assembles a merchant's publish request: logged-in seller and user ids, one RequestInfo and a
 * list of RequestPicInfo images. RequestInfo carries two category ids, request type, description,
 * validity, payment type, minimum order quantity, unit, destination and delivery time. Callers
 * fill everything through setters in any order; nothing is validated or derived. Primitive int
 * fields default to 0, so an unset request_type reads as futures demand and an unset payment_type
 * as payment before delivery, per the field comments.
 */
package cn.hs.com.wovencloud.data.request;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商家发布求购 商机、行情、询价
 */

public class PublishRequest extends ApiResult {
    private String login_seller_id;
    private String login_user_id;

    /**
     * Both the request body and the picture list are null until set, and a null list differs from
     * an empty one.
     */
    private RequestInfo request_info;
    private List<RequestPicInfo> request_pic_info;

    //region 发送
    public String getLogin_seller_id() {
        return login_seller_id;
    }

    public void setLogin_seller_id(String login_seller_id) {
        this.login_seller_id = login_seller_id;
    }

    public String getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(String login_user_id) {
        this.login_user_id = login_user_id;
    }

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public void setRequest_info(RequestInfo request_info) {
        this.request_info = request_info;
    }

    public List<RequestPicInfo> getRequest_pic_info() {
        return request_pic_info;
    }

    public void setRequest_pic_info(List<RequestPicInfo> request_pic_info) {
        this.request_pic_info = request_pic_info;
    }

    //endregion

    //region 请求类
    public static class RequestInfo implements Serializable{

        /*** 激活ID 分类ID*/
        private String scate_sys_alias_id;
        /*** 一级分类 */
        private String cate_sys_alias_id;
        /** 行情类型。0-期货求购；1-现货供应*/
        private int request_type;
        /**商机描述*/
        private String descrption;
        /**有效期：天数 */
        private int validity_day;
        /**有效期：数量 */
        private int validity_num;
        /**支付方式。0-款到发货；1-货到付款。*/
        private int payment_type;

        /**
         * Minimum order quantity as an int; 0 when unset, and no lower bound is checked.
         */
        private int moq;

        /**
         * unit_id is an int here, while unit_name is a free String; nothing checks that they
         * match.
         */
        private int unit_id;

        private String unit_name;

        /**
         * Destination address and delivery time are free-form Strings with no format enforced.
         */
        private String destin_addr;

        private String delivery_time;

        public String getCate_sys_alias_id() {
            return cate_sys_alias_id;
        }

        public void setCate_sys_alias_id(String cate_sys_alias_id) {
            this.cate_sys_alias_id = cate_sys_alias_id;
        }

        public String getScate_sys_alias_id() {
            return scate_sys_alias_id;
        }

        public void setScate_sys_alias_id(String scate_sys_alias_id) {
            this.scate_sys_alias_id = scate_sys_alias_id;
        }

        public int getRequest_type() {
            return request_type;
        }

        public void setRequest_type(int request_type) {
            this.request_type = request_type;
        }

        /**
         * The accessor names follow the field spelling descrption as it stands.
         */
        public String getDescrption() {
            return descrption;
        }

        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        /**
         * Validity days and validity count are independent ints; nothing here says which one
         * applies or rejects negative values.
         */
        public int getValidity_day() {
            return validity_day;
        }

        public void setValidity_day(int validity_day) {
            this.validity_day = validity_day;
        }

        public int getValidity_num() {
            return validity_num;
        }

        public void setValidity_num(int validity_num) {
            this.validity_num = validity_num;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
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

        public String getDestin_addr() {
            return destin_addr;
        }

        public void setDestin_addr(String destin_addr) {
            this.destin_addr = destin_addr;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }
    }

    /**
     * One attached picture with its URL, name and description, each a plain String with no checks.
     */
    public static class RequestPicInfo implements Serializable {
        /**
         * 图片地址
         */
        private String image_url;

        /**
         * 图片名称
         */
        private String image_name;
        /**
         * 图片描述
         */
        private String image_tips;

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
    }

    //endregion
}
