/*
 * Holds the full record of one supply: its scalar values, all kept as strings, plus a list of
 * goods entries and a list of picture entries, each nested type extending ApiResult like the outer
 * class. Accessors only store and return values; no field is validated, converted or derived from
 * another. Seller and supply ids appear on the outer record and again on every goods and picture
 * entry, and nothing here keeps those copies in agreement.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class SupplyDetail extends ApiResult {
    private String receipt_type;
    private String cate_sys_alias_id;
    /**
     * Stored as text like every other value here, as is moq; a caller needing a number has to
     * parse it and handle null or non-numeric content.
     */
    private String validity_day;
    private String supply_title;
    private String soure_addr;
    private String descrption;
    private String supply_id;
    private String seller_id;
    /**
     * unit_id and unit_name are separate fields, so setting one leaves the other unchanged, and
     * each goods entry holds its own pair.
     */
    private String unit_id;
    private String moq;
    private String supply_no;
    private String supply_type;
    private String unit_name;
    /**
     * Both lists start null and are stored by reference, so the getters return null when nothing
     * was set.
     */
    private List<ProductListResponse> supply_goods_info;
    private List<PicInfo> supply_pic_info;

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

    public String getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(String supply_type) {
        this.supply_type = supply_type;
    }

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getSoure_addr() {
        return soure_addr;
    }

    public void setSoure_addr(String soure_addr) {
        this.soure_addr = soure_addr;
    }

    public String getMoq() {
        return moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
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

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<ProductListResponse> getSupply_goods_info() {
        return supply_goods_info;
    }

    /**
     * Keeps the caller's list rather than a copy; later changes to that list are seen here.
     */
    public void setSupply_goods_info(List<ProductListResponse> supply_goods_info) {
        this.supply_goods_info = supply_goods_info;
    }

    public List<PicInfo> getSupply_pic_info() {
        return supply_pic_info;
    }

    public void setSupply_pic_info(List<PicInfo> supply_pic_info) {
        this.supply_pic_info = supply_pic_info;
    }


    /**
     * One goods entry within the supply. Besides its own ids, name, unit and picture link, it
     * repeats seller_id and supply_id, which nothing here checks against the outer record.
     */
    public static class ProductListResponse extends ApiResult {
        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String unit_id;
        private String unit_name;
        /**
         * offer_qty is text, not a number; any arithmetic on it needs parsing by the caller.
         */
        private String offer_qty;
        private String goods_pic_url;
        private String seller_id;
        private String supply_id;
        /**
         * A string flag rather than a boolean; this class does not fix which values it may hold.
         */
        private String is_contain_std;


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

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getOffer_qty() {
            return offer_qty;
        }

        public void setOffer_qty(String offer_qty) {
            this.offer_qty = offer_qty;
        }

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }

        public String getIs_contain_std() {
            return is_contain_std;
        }

        public void setIs_contain_std(String is_contain_std) {
            this.is_contain_std = is_contain_std;
        }
    }


    /**
     * One picture entry of the supply, with link, name, tip text, main-image flag and position,
     * all as strings.
     */
    public static class PicInfo extends ApiResult {
        private String image_url;
        private String image_name;
        /**
         * is_main_image is a string, and nothing stops several entries, or none, from being marked
         * main.
         */
        private String is_main_image;
        /**
         * pics_index is text, so sorting on it compares characters unless the caller parses it
         * first; for example "10" sorts before "2".
         */
        private String pics_index;
        private String supply_id;
        private String seller_id;
        private String image_tips;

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
