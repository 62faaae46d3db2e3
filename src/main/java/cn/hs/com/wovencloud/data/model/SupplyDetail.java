/*
 * Holds the full record of one supply listing: identity, text, category, quantities, validity,
 * counters, review state, follow flags and contact details. It also carries two lists,
 * SupplyPicInfo images and SupplyGoodsInfo goods lines. Setters store values as given and getters
 * return them unchanged, so no field is derived from another and nothing checks that nested
 * supply_id and seller_id match the outer record. Most scalars are Strings, counts and times
 * included; validity_day, status and is_public are the only ints.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SupplyDetail extends ApiResult {

    /**
     * create_time and check_time are Strings with no enforced format, so turning them into dates
     * depends on what the setter was given.
     */
    private String create_time;
    private String seller_id;
    private String seller_name;
    private String seller_logo_url;
    private String supply_id;
    private String supply_no;
    private String supply_title;
    private String cate_sys_alias_id;
    private String cate_sys_alias_name;
    private String descrption;
    private String supply_type;
    /**
     * moq is a String here while RequestDetail keeps its moq as an int, so code that handles both
     * must convert one side.
     */
    private String moq;
    private String unit_name;
    private String soure_addr;
    /**
     * validity_day is the only int at this level and reads 0 when unset. validity_time is a
     * separate String, and nothing here derives one from the other.
     */
    private int validity_day;
    private String validity_time;
    private String receipt_type;
    /**
     * browse_count and follow_count are Strings, so a local increment means parse, add and format
     * back: "41" becomes 41, then 42, then "42".
     */
    private String browse_count;
    private String follow_count;
    /**
     * goods_number is a String that is not tied to the size of supply_goods_info, so the two can
     * differ.
     */
    private String goods_number;
    private String check_time;
    /**
     * checked_status is a String, and no allowed values are defined here.
     */
    private String checked_status;
    /**
     * Both lists stay null until set, and their getters return the stored reference. Code that
     * iterates them must handle null, and any change to a returned list changes this record.
     */
    private List<SupplyPicInfo> supply_pic_info;
    private List<SupplyGoodsInfo> supply_goods_info;
    /**
     * is_sellerfollow and is_supplyfollow are separate String flags. Setting either never changes
     * the other or follow_count.
     */
    private String is_sellerfollow;
    private String is_supplyfollow;
    /**
     * user_id, user_name and mobile_no sit beside seller_id and seller_name, and nothing links
     * them.
     */
    private String user_id;
    private String user_name;
    private String mobile_no;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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

    public String getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_no() {
        return supply_no;
    }

    public void setSupply_no(String supply_no) {
        this.supply_no = supply_no;
    }

    public String getSupply_title() {
        return supply_title;
    }

    public void setSupply_title(String supply_title) {
        this.supply_title = supply_title;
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

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(String supply_type) {
        this.supply_type = supply_type;
    }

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

    public String getSoure_addr() {
        return soure_addr;
    }

    public void setSoure_addr(String soure_addr) {
        this.soure_addr = soure_addr;
    }

    public int getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(int validity_day) {
        this.validity_day = validity_day;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getChecked_status() {
        return checked_status;
    }

    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getIs_sellerfollow() {
        return is_sellerfollow;
    }

    public void setIs_sellerfollow(String is_sellerfollow) {
        this.is_sellerfollow = is_sellerfollow;
    }

    public String getIs_supplyfollow() {
        return is_supplyfollow;
    }

    public void setIs_supplyfollow(String is_supplyfollow) {
        this.is_supplyfollow = is_supplyfollow;
    }

    public List<SupplyGoodsInfo> getSupply_goods_info() {
        return supply_goods_info;
    }

    public void setSupply_goods_info(List<SupplyGoodsInfo> supply_goods_info) {
        this.supply_goods_info = supply_goods_info;
    }

    public List<SupplyPicInfo> getSupply_pic_info() {
        return supply_pic_info;
    }

    public void setSupply_pic_info(List<SupplyPicInfo> supply_pic_info) {
        this.supply_pic_info = supply_pic_info;
    }

    /**
     * Static nested goods line that repeats supply_id and seller_id from the outer record; nothing
     * here keeps them equal.
     */
    public static class SupplyGoodsInfo implements Serializable {

        private String supply_id;
        private String seller_id;
        private String goods_id;
        /**
         * goods_no is kept apart from goods_id. Both are Strings, and either reads null when
         * unset.
         */
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;
        private String unit_name;
        /**
         * moq, offer_qty and the two tally fields below are Strings, so comparing offer_qty
         * against moq needs both parsed; as text, "9" compares greater than "10".
         */
        private String moq;
        private String offer_qty;
        private String grand_number;//累计询报
        private String in_inquiry;//询报中
        /**
         * min_price is a String, so finding the lowest price across lines means parsing each value
         * rather than comparing text.
         */
        private String min_price;
        /**
         * status is an int that reads 0 when never set, so a line whose status was never supplied
         * looks the same as one set to 0.
         */
        private int status;
        /**
         * Starts at -1 rather than Java's default 0, so a line whose is_public was never set can
         * be told apart from one explicitly set to 0.
         */
        private int is_public = -1;

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getMoq() {
            return moq;
        }

        public void setMoq(String moq) {
            this.moq = moq;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }

        public String getOffer_qty() {
            return offer_qty;
        }

        public void setOffer_qty(String offer_qty) {
            this.offer_qty = offer_qty;
        }

        public String getGrand_number() {
            return grand_number;
        }

        public void setGrand_number(String grand_number) {
            this.grand_number = grand_number;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getIn_inquiry() {
            return in_inquiry;
        }

        public void setIn_inquiry(String in_inquiry) {
            this.in_inquiry = in_inquiry;
        }

        public int getIs_public() {
            return is_public;
        }

        public void setIs_public(int is_public) {
            this.is_public = is_public;
        }
    }

    /**
     * Same shape as RequestDetail.RequestPicInfo but keyed by supply_id instead of request_id. The
     * two types are unrelated, so one cannot be passed where the other is expected.
     */
    public static class SupplyPicInfo implements Serializable {
        private String seller_id;
        private String supply_id;
        /**
         * pics_index is a String, so ordering images needs a numeric parse; in text order "10"
         * comes before "2".
         */
        private String pics_index;
        private String image_url;
        private String image_name;
        private String image_tips;
        /**
         * is_main_image is a String flag, and nothing here stops several images, or none, from
         * being marked as main.
         */
        private String is_main_image;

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
