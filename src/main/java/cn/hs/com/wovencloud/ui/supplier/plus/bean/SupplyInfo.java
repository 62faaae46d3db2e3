/*
 * A data holder for one supply listing, split into three parts: the goods rows, the core listing
 * details and the picture list. The outer class and all three nested types extend ApiResult. The
 * outer fields and the SupplyDetail fields are public and also have getters and setters, so a
 * value set either way reads back the same. The GoodsInfo and PicInfo fields are private and
 * reachable only through their accessors. No method here checks or converts a value: every field
 * is a String or a list and starts null, except receipt_type.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.bean;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * The two login ids sit beside the listing parts. A caller fills the ids and the three parts
 * separately, and nothing here ties them to each other.
 */
public class SupplyInfo extends ApiResult {

    /**
     * Kept as a String, like every id in this bean.
     */
    public String login_seller_id;
    public String login_user_id;
    public List<GoodsInfo> supply_goods_info; //货源商品信息
    public SupplyDetail supply_info;//货源原始信息
    public List<PicInfo> supply_pic_info;//货源图片信息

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

    public SupplyDetail getSupply_info() {
        return supply_info;
    }

    public void setSupply_info(SupplyDetail supply_info) {
        this.supply_info = supply_info;
    }

    public List<PicInfo> getSupply_pic_info() {
        return supply_pic_info;
    }

    public void setSupply_pic_info(List<PicInfo> supply_pic_info) {
        this.supply_pic_info = supply_pic_info;
    }

    public List<GoodsInfo> getSupply_goods_info() {
        return supply_goods_info;
    }

    public void setSupply_goods_info(List<GoodsInfo> supply_goods_info) {
        this.supply_goods_info = supply_goods_info;
    }

    /**
     * One goods row of the listing. It has an id, a quantity and a picture address, all held as
     * Strings, so a quantity is not parsed here.
     */
    public static class GoodsInfo extends ApiResult {
        private String goods_id;
        private String offer_qty;
        private String goods_pic_url;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        /**
         * Returns the quantity text exactly as stored. Any numeric check is left to the caller.
         */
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
    }

    /**
     * One picture entry: its address, its name and a tips text. All three are plain Strings with
     * no checks.
     */
    public static class PicInfo extends ApiResult {
        private String image_url;
        private String image_name;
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

    /**
     * The core details of the listing. The minimum quantity moq is paired with a unit id and a
     * unit name, all kept as text.
     */
    public static class SupplyDetail extends ApiResult {
        public String cate_sys_alias_id;
        public String supply_type;
        public String descrption;
        public String validity_day;
        /**
         * Only this field has a default. A newly built SupplyDetail reports "0" here until it is
         * replaced, while every other field starts null.
         */
        public String receipt_type = "0";
        public String moq;
        public String unit_id;
        public String unit_name;
        public String soure_addr;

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

        public String getValidity_day() {
            return validity_day;
        }

        public void setValidity_day(String validity_day) {
            this.validity_day = validity_day;
        }

        public String getReceipt_type() {
            return receipt_type;
        }

        /**
         * Accepts any value, including null, which replaces the "0" default.
         */
        public void setReceipt_type(String receipt_type) {
            this.receipt_type = receipt_type;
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

        public String getSoure_addr() {
            return soure_addr;
        }

        public void setSoure_addr(String soure_addr) {
            this.soure_addr = soure_addr;
        }
    }
}
