/*
 * Holds one top-level category entry with an id, a title and the groups beneath it, so a full tree
 * runs CateSection, then CateGroup, then ProductCategory. Because it is Serializable, every nested
 * group and category must stay Serializable too.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.model;

import java.io.Serializable;
import java.util.List;

/**
 * 左侧一级分类：标题、id 和它下面的分类组
 */
public class CateSection implements Serializable {

    private String id;
    private String title;
    private List<CateGroup> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CateGroup> getList() {
        return list;
    }

    public void setList(List<CateGroup> list) {
        this.list = list;
    }
}
