/*
 * Holds one page of supply records: the page size and index as ints, a total record count kept as
 * text, and the records as a list of SupplyItem. Accessors store and return references unchanged.
 * Nothing here checks that the list length matches pagesize or that pageindex is in range.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class SupplyPage extends ApiResult {
    /**
     * Both paging values default to 0 when unset, which cannot be told apart from an explicit 0;
     * this class does not fix whether the index counts from 0 or 1.
     */
    private int pagesize;
    private int pageindex;
    /**
     * Unlike pagesize and pageindex this is a String, so computing a page count needs parsing
     * first. With recordcount "45" and pagesize 10, (45 + 10 - 1) / 10 gives 5 pages, while
     * integer division by a pagesize of 0 throws ArithmeticException.
     */
    private String recordcount;
    private List<SupplyItem> data;


    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself, which is null when no records were set, so callers should
     * treat null and an empty list alike.
     */
    public List<SupplyItem> getData() {
        return data;
    }

    public void setData(List<SupplyItem> data) {
        this.data = data;
    }

    /**
     * Has the same field set as ShopDetail.SupplyInfo but the types are unrelated, so an item from
     * this page cannot be stored in a ShopDetail's supply_info without copying.
     */
    public static class SupplyItem implements Serializable{
        private String seller_id;
        private String supply_id;
        private String supply_no;
        private String supply_title;
        private String cate_sys_alias_id;
        private String cate_sys_alias_name;
        private String image_url;
        private String descrption;
        private String soure_addr;
        /** 供求类型 */
        private String supply_type;
        /** 最小起订量 */
        private String moq;
        /** MOQ的计量单位 */
        private String unit_name;
        /** 信息有效期（天） */
        private String validity_day;
        /** 有效期过期时间 */
        private String validity_time;
        /** 被关注数量 */
        private String follow_count;
        /** 被浏览数量 */
        private String browse_count;
        /** 初步联系方式提交方式 */
        private String receipt_type;
        /** 开放状态指针 */
        private String checked_status;
        /** 开放状态改成的时间点 */
        private String check_time;
        /** 此编码信息的新建时间 */
        private String create_time;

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

        /**
         * Returned as text, so parse it before comparing quantities: "100" parses to 100, and null
         * or blank must be treated as absent.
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

        /**
         * Not derived from validity_day; the two must be set separately to stay consistent.
         */
        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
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

        /**
         * Changing the status does not touch check_time; a caller recording a new status must set
         * the time as well.
         */
        public void setChecked_status(String checked_status) {
            this.checked_status = checked_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

}
