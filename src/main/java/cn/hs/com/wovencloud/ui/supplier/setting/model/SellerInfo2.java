/*
 * Holds one seller's profile as a flat mutable bean extending ApiResult. It carries identifiers
 * for the shop's seller, the user's own supplier, the user and a linked employee, along with
 * descriptive and status text and a list of VendorShop entries. Each accessor reads or writes one
 * field directly with no validation, so nulls and empty strings pass through unchanged.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail.VendorShop;

import java.util.List;

/**
 * VendorShop is imported from the purchaser-side SellerDetail in the model2 package, so a change
 * to that class changes the element type of vendor_shop_info here as well.
 */
public class SellerInfo2 extends ApiResult {

    /**
     * 店铺供应商ID
     */
    private String seller_id;


    /**
     * 用户对应 供应商ID
     */
    private String owner_supplier_id;

    /**
     * 用户ID
     */
    private String user_id;

    /**
     * 关联销售员Id
     */
    private String relationship_employee_id;

    /**
     * group_id has no descriptive comment. Like the other fields, it is free text that is stored
     * and returned as given.
     */
    private String group_id;

    /**
     * 供应商名称
     */
    private String name;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 联系人电话
     */
    private String mobile_no;

    /**
     * 供应商简介
     */
    private String description;

    /**
     * 供应商地址
     */
    private String address;

    /**
     * 系统行业分类别名汇总
     */
    private String cate_sys_name_alias;

    /**
     * 销售渠道名称
     */
    private String sale_channels_name;

    /**
     * 团队类型名称
     */
    private String team_type_name;

    /**
     * 供应商类型名称
     */
    private String seller_type_name;

    /**
     * 供应商认证状态
     */
    private String seller_auth_status;

    /**
     * 供应商LOGO
     */
    private String logo_url;

    /**
     * 用户认证状态
     */
    private String user_auth_status;

    /**
     * 供应商名称
     */
    private String seller_name;
    /**
     * 店铺信息
     */
    private List<VendorShop> vendor_shop_info;
    /**
     * is_good_contacts is a String, not a boolean; this class fixes no allowed values, so any
     * check against a particular value happens in the caller.
     */
    private String is_good_contacts;

    /**
     * The accessors do not follow the order in which the fields are declared, so find a field's
     * getter and setter by name rather than by position.
     */
    public String getOwner_supplier_id() {
        return owner_supplier_id;
    }

    public void setOwner_supplier_id(String owner_supplier_id) {
        this.owner_supplier_id = owner_supplier_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRelationship_employee_id() {
        return relationship_employee_id;
    }

    public void setRelationship_employee_id(String relationship_employee_id) {
        this.relationship_employee_id = relationship_employee_id;
    }

    /**
     * seller_name and name are separate fields, although both are documented as the supplier's
     * name. Setting one leaves the other unchanged, so display code must read whichever field the
     * data actually filled.
     */
    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getIs_good_contacts() {
        return is_good_contacts;
    }

    public void setIs_good_contacts(String is_good_contacts) {
        this.is_good_contacts = is_good_contacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public String getSale_channels_name() {
        return sale_channels_name;
    }

    public void setSale_channels_name(String sale_channels_name) {
        this.sale_channels_name = sale_channels_name;
    }

    public String getTeam_type_name() {
        return team_type_name;
    }

    public void setTeam_type_name(String team_type_name) {
        this.team_type_name = team_type_name;
    }

    public String getSeller_type_name() {
        return seller_type_name;
    }

    public void setSeller_type_name(String seller_type_name) {
        this.seller_type_name = seller_type_name;
    }

    public String getSeller_auth_status() {
        return seller_auth_status;
    }

    public void setSeller_auth_status(String seller_auth_status) {
        this.seller_auth_status = seller_auth_status;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setVendor_shop_info runs, and
     * edits made through the result change this object.
     */
    public List<VendorShop> getVendor_shop_info() {
        return vendor_shop_info;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are visible here; passing null
     * resets the field to null.
     */
    public void setVendor_shop_info(List<VendorShop> vendor_shop_info) {
        this.vendor_shop_info = vendor_shop_info;
    }
}
