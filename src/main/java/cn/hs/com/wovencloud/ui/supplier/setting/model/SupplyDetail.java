/*
 * Holds a supply listing's detail as a tree of mutable beans. The top-level object carries the
 * listing's attributes, counts, validity, review status and three lists: recipients (typed by
 * DestUserInfo from the purchaser-side RequestDetail), goods entries and pictures. SupplyGoodsInfo
 * and SupplyPicInfo describe the list elements. SupplySellerUser separately groups seller and user
 * names and ids. Every accessor reads or writes its field with no checks, and the lists are held
 * by reference and start as null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail.DestUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 供应单详情
 */
public class SupplyDetail extends ApiResult {

    /**
     * browse_count and follow_count are ints here, whereas the matching fields in this package's
     * RequestDetail are Strings. An unset count reads as 0, and code that handles both detail
     * types must convert one form to the other.
     */
    private int browse_count;
    private int follow_count;
    private String create_time;
    private String seller_id;
    private String supply_id;
    private String supply_no;
    private String supply_title;
    private String cate_sys_alias_id;
    private String cate_sys_alias_name;
    /**
     * The spellings descrption and soure_addr are kept in getDescrption, setDescrption,
     * getSoure_addr and setSoure_addr, so renaming a field means renaming its accessors too.
     */
    private String descrption;
    private String supply_type;
    /**
     * moq is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    private int moq;
    private String unit_name;
    private String soure_addr;
    private String validity_day;
    private String validity_time;
    private String receipt_type;
    /**
     * goods_number is a String set on its own and is not derived from the size of
     * supply_goods_info. Nothing keeps the two in step, so a listing with three goods entries can
     * report any goods_number.
     */
    private String goods_number;
    private String check_time;
    private String checked_status;

    /** 选中的卖家收到的用户数据 */
    private List<DestUserInfo> dest_user_info;

    /**
     * Both lists stay null until their setters run, so iterate only after a null check.
     */
    private List<SupplyGoodsInfo> supply_goods_info;
    private List<SupplyPicInfo> supply_pic_info;

    /**
     * DestUserInfo comes from purchaser.setting.model.RequestDetail, not from the RequestDetail in
     * this package, which defines no such type. The stored list is returned itself, not a copy.
     */
    public List<DestUserInfo> getDest_user_info() {
        return dest_user_info;
    }

    public void setDest_user_info(List<DestUserInfo> dest_user_info) {
        this.dest_user_info = dest_user_info;
    }

    /**
     * Returns the raw int, so a never-set instance yields 0.
     */
    public int getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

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

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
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

    public String getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(String receipt_type) {
        this.receipt_type = receipt_type;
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

    /**
     * Returns the stored list reference, so adding or removing goods through the result changes
     * this object.
     */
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
     * Unlike the other classes here, this one implements Serializable directly instead of
     * extending ApiResult. It declares no serialVersionUID, so the JVM derives one from the
     * class's shape; adding or removing a field changes that value and stops previously serialized
     * instances from being read back.
     */
    public static class SupplySellerUser implements Serializable {

        private String seller_id;

        private String seller_name;
        private String user_id;
        private String user_name;
        private String user_logo_url;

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

        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }
    }

    /**
     * Describes one goods entry of a supply listing. Unlike RequestGoodsInfo, it has neither an
     * isOpen flag nor a nested list of specification rows.
     */
    public static class SupplyGoodsInfo extends ApiResult {

        private String seller_id;
        private String supply_id;
        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;
        /**
         * offer_qty and grand_number are both text, and this class computes neither from the
         * other, so any total has to be parsed and worked out by the caller.
         */
        private String offer_qty;
        private String grand_number;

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
    }

    /**
     * Matches RequestPicInfo field for field, except that supply_id takes the place of request_id.
     * The two are still distinct types, so a list of one cannot be assigned to a field expecting
     * the other.
     */
    public static class SupplyPicInfo extends ApiResult {

        private String seller_id;
        private String supply_id;
        /**
         * pics_index is text, so as a String "10" sorts before "2"; parse it first if numeric
         * order matters.
         */
        private String pics_index;
        private String image_url;
        private String image_name;
        private String image_tips;
        /**
         * is_main_image is a String, and nothing here ensures that only one picture in a listing
         * is marked as the main image.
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
