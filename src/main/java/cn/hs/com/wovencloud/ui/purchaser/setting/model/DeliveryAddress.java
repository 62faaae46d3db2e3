/*
 * Holds one delivery address as plain String fields, with a getter and setter for each. Nothing is
 * validated, derived or combined, so every value reads back exactly as it was set. It extends
 * ApiResult, so an instance also carries whatever ApiResult defines alongside these fields.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

/**
 * 收货地址实体bean
 */

public class DeliveryAddress extends ApiResult {
    /**
     * Every field is a String and stays null until its setter runs, including the id fields.
     */
    private String user_id; //	用户id
    private String deliver_addr_id; //	收货地址id
    private String deliver_name; //	收货人姓名
    private String contact_tel; //	联系电话
    /**
     * contact_tel and contact_mobile are independent, so setting one leaves the other unchanged.
     */
    private String contact_mobile; //	联系手机号
    private String contact; //	联系人
    private String area_full_name; //	省市区
    /**
     * address_part1 and address_part2 share the same note, but the class never joins them. A
     * caller showing a full address must concatenate them itself.
     */
    private String address_part1; //	详细地址
    private String address_part2; //	详细地址
    /**
     * Held as a String, not a boolean, and never interpreted here, so callers decide which value
     * marks the default.
     */
    private String is_default_address;//是否为默认地址


    //getter and setter
    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDeliver_addr_id() {
        return deliver_addr_id;
    }

    public void setDeliver_addr_id(String deliver_addr_id) {
        this.deliver_addr_id = deliver_addr_id;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getAddress_part1() {
        return address_part1;
    }

    public void setAddress_part1(String address_part1) {
        this.address_part1 = address_part1;
    }

    public String getAddress_part2() {
        return address_part2;
    }

    public void setAddress_part2(String address_part2) {
        this.address_part2 = address_part2;
    }

    public String getIs_default_address() {
        return is_default_address;
    }

    public void setIs_default_address(String is_default_address) {
        this.is_default_address = is_default_address;
    }
}
