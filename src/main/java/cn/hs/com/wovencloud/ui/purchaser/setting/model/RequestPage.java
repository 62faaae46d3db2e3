/*
 * Carries one page of request summaries: a list of RequestSummary rows plus min_request_id, an int
 * stored next to the list. Every RequestSummary field is a String, counts and days included. Every
 * accessor stores or returns its value directly, with no parsing, checks or copying. Nothing in
 * the class computes min_request_id from the rows; it holds whatever the setter last stored, or 0
 * if it was never set.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import java.io.Serializable;
import java.util.List;

/**
 * 需求列表分页
 */

public class RequestPage implements Serializable {
    /**
     * min_request_id is an int while each request_id is a String, so comparing them needs
     * conversion. For ids "105" and "98", a text sort puts "105" first and a numeric sort puts 98
     * first.
     */
    private int min_request_id;//	最小需求ID
    /**
     * data defaults to null, not an empty list, so a page whose list was never set must be checked
     * before iterating.
     */
    private List<RequestSummary> data;


    public int getMin_request_id() {
        return min_request_id;
    }

    public void setMin_request_id(int min_request_id) {
        this.min_request_id = min_request_id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this page.
     */
    public List<RequestSummary> getData() {
        return data;
    }

    public void setData(List<RequestSummary> data) {
        this.data = data;
    }

    /**
     * A lighter counterpart of RequestDetail with only String fields and no picture, seller or
     * user lists; it holds a single image_url instead.
     */
    public static class RequestSummary implements Serializable {
        private String request_id;//需求ID
        private String request_no;//	需求编号
        private String request_title;//需求名称
        private String cate_sys_alias_id;//所属分类ID
        private String cate_sys_alias_name;//所属分类名称
        private String image_url;//	需求封面图片
        private String descrption;//	商品描述
        private String destin_addr;//	目的地
        /**
         * request_type, moq and validity_day are Strings here but ints in RequestDetail, so a
         * value such as "100" must be parsed before it is used as a number.
         */
        private String request_type;//	需求类型
        private String moq;//	（起订数量）
        private String unit_name;//单位
        /**
         * validity_day and validity_time are separate fields, and neither is derived from the
         * other.
         */
        private String validity_day;//有效期天数
        private String validity_time;//有效期日期
        private String payment_type;//付款方式
        private String delivery_time;//交货期限
        /**
         * checked_status and check_time are both text and are set independently.
         */
        private String checked_status;// 状态
        private String check_time;//审核时间
        private String create_time;//	发布时间
        private String seller_id;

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

        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }

        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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

        public String getRequest_type() {
            return request_type;
        }

        public void setRequest_type(String request_type) {
            this.request_type = request_type;
        }

        /**
         * Returns moq as text, or null if it was never set, unlike RequestDetail's int, which
         * reads 0.
         */
        public String getMoq() {
            return moq;
        }

        public void setMoq(String moq) {
            this.moq = moq;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getValidity_day() {
            return validity_day;
        }

        public void setValidity_day(String validity_day) {
            this.validity_day = validity_day;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getChecked_status() {
            return checked_status;
        }

        public void setChecked_status(String checked_status) {
            this.checked_status = checked_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        /**
         * create_time is text, so sorting summaries by it compares characters and gives date order
         * only when every value uses the same fixed-width format.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }


}
