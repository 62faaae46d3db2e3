/*
 * Holds one labelled group of product categories: type is the group label and list holds the
 * categories under it. Both are mutable and may be null.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import java.io.Serializable;
import java.util.List;

/**
 * 右侧分类组：组名（type）和组内的分类
 */
public class CateGroup implements Serializable {

    private String type;
    private List<ProductCategory> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ProductCategory> getList() {
        return list;
    }

    public void setList(List<ProductCategory> list) {
        this.list = list;
    }
}
