/*
 * Holds one delivery address as nine Strings: user_id, deliver_addr_id, deliver_name, contact_tel,
 * contact_mobile, area_full_name, two address parts and a default marker. It is Serializable, so
 * it can be written with Java serialization. CartResponse.DeliverAddressInfo carries the same
 * fields in a separate nested type, so converting between the two means copying each field.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import java.io.Serializable;

/**
 * 收货地址
 */
public class DeliverAddress implements Serializable{
    private String user_id ;
    private String deliver_addr_id ;
    private String deliver_name ;
    private String contact_tel ;
    private String contact_mobile ;
    private String area_full_name ;
    private String address_part1 ;
    private String address_part2 ;
    /**
     * is_default_address is a String, so a default check must compare its text. Every field here
     * is null until its setter runs.
     */
    private String is_default_address ;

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
