/*
 * Result model built on ApiResult that holds an int min_supply_id and a list of SupplyItem
 * entries. SupplyItem is a flat bean of eighteen String fields with plain accessors. It does no
 * validation or conversion, so ids, quantities, flags and times all arrive and leave as text.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class SupplyList extends ApiResult {

    /**
     * An int, unlike the String supply_id in each item, so comparing the two requires parsing one
     * side.
     */
    private int min_supply_id;
    /**
     * Null until setData is called; callers should check before iterating.
     */
    private List<SupplyItem> data;

    public int getMin_supply_id() {
        return min_supply_id;
    }

    public void setMin_supply_id(int min_supply_id) {
        this.min_supply_id = min_supply_id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<SupplyItem> getData() {
        return data;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setData(List<SupplyItem> data) {
        this.data = data;
    }

    /**
     * Static nested class, so items can exist without an enclosing SupplyList. It also extends
     * ApiResult, so each item carries whatever fields ApiResult declares.
     */
    public static class SupplyItem extends ApiResult {

        private String image_url;
        /**
         * The seller and supply ids are Strings, and no numeric format is enforced here.
         */
        private String seller_id;
        private String supply_id;
        private String supply_no;
        private String supply_title;
        private String cate_sys_alias_id;
        private String cate_sys_alias_name;
        /**
         * Field and accessor names are used as written; renaming either changes the getter and
         * setter names that other code calls.
         */
        private String descrption;
        private String soure_addr;
        private String supply_type;
        /**
         * Quantity and unit are separate texts, so a display such as a quantity followed by a unit
         * has to join the two.
         */
        private String moq;
        private String unit_name;
        /**
         * The two validity fields are independent Strings; nothing here keeps them consistent.
         */
        private String validity_day;
        private String validity_time;
        private String receipt_type;
        /**
         * A status kept as text; any mapping to meaning happens elsewhere.
         */
        private String checked_status;
        private String check_time;
        /**
         * Stored as an unparsed String, so sorting or comparing by time needs parsing first.
         */
        private String create_time;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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

        public String getSoure_addr() {
            return soure_addr;
        }

        public void setSoure_addr(String soure_addr) {
            this.soure_addr = soure_addr;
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
         * Returns the raw text and may be null if it was never set.
         */
        public String getCreate_time() {
            return create_time;
        }

        /**
         * No format check is applied, so any string, including empty, is kept.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
