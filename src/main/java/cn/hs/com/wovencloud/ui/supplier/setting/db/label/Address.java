/*
 * Flat holder for one row of the address library. A row can describe a country or a province, city
 * and district, with each level's name in its own field. Every value, ids and level included, is a
 * String, so comparisons are string comparisons, and nothing is checked or converted here.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.label;

import com.app.framework.base.ApiResult;

/**
 * 地址库里的一行：国家或省、市、区
 */
public class Address extends ApiResult {
    private String address_id;//地址id
    private String area_1;//省
    private String area_2;//市
    private String area_3;//区
    /**
     * pid_1 and pid_2 are stored as given; nothing in this class links them to the area fields.
     */
    private String pid_1;
    private String pid_2;
    private String level;//级别
    /**
     * Country fields sit beside the area fields in the same row rather than in a separate object.
     */
    private String country_id;//国家id
    private String country_name;//国家名
    /**
     * Code fields are kept as received; none is parsed or validated.
     */
    private String country_area_code;
    private String country_code;
    private String area_code;
    private String country_shortname;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getArea_1() {
        return area_1;
    }

    public void setArea_1(String area_1) {
        this.area_1 = area_1;
    }

    public String getArea_2() {
        return area_2;
    }

    public void setArea_2(String area_2) {
        this.area_2 = area_2;
    }

    public String getArea_3() {
        return area_3;
    }

    public void setArea_3(String area_3) {
        this.area_3 = area_3;
    }

    public void setPid_1(String pid_1) {
        this.pid_1 = pid_1;
    }

    public void setPid_2(String pid_2) {
        this.pid_2 = pid_2;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setCountry_area_code(String country_area_code) {
        this.country_area_code = country_area_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCountry_shortname(String country_shortname) {
        this.country_shortname = country_shortname;
    }
}
