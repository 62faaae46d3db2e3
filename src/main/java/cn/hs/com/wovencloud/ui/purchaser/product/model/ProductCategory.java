/*
 * Holds one selectable category with an id, a name, a serial number, a picture for display and a
 * checked flag that views can toggle.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 商品分类（标签）：id、名称、编号、图片和选中状态
 */
public class ProductCategory implements Serializable {

    private String id;
    private String name;
    private String serial_no;
    // 图片只在本地显示用，不参与序列化
    private transient Drawable pic;
    /**
     * Unlike pic, this flag survives serialization, so a copy passed between screens keeps its
     * selection while pic comes back null and must be set again.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public Drawable getPic() {
        return pic;
    }

    public void setPic(Drawable pic) {
        this.pic = pic;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
