/*
 * Describes one freight department returned by the API: id, name, address, contact mobile, a note
 * field named mome, and an is_default flag. It also has a selected boolean that only the app sets.
 * The reply data and the local selection state live in the same object.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

/**
 * 托运部信息
 */
public class ShippingInfoBean extends ApiResult {
    private String freight_department_id;
    private String freight_department_name;
    private String address;
    private String contact_mobile;
    private String mome;
    /**
     * is_default is text from the reply, while selected below is local state, so the two can
     * disagree.
     */
    private String is_default;
    /**
     * A primitive boolean, so a freshly built or freshly parsed object starts unselected (false)
     * until setSelected is called.
     */
    private boolean selected;

    public String getFreight_department_id() {
        return freight_department_id;
    }

    public void setFreight_department_id(String freight_department_id) {
        this.freight_department_id = freight_department_id;
    }

    public String getFreight_department_name() {
        return freight_department_name;
    }

    public void setFreight_department_name(String freight_department_name) {
        this.freight_department_name = freight_department_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getMome() {
        return mome;
    }

    public void setMome(String mome) {
        this.mome = mome;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
