/*
 * Serializable tag model. The display text is fixed at construction, and the select flag stays
 * false until setSelect changes it.
 */
package cn.hs.com.wovencloud.widget.tag.model;

import java.io.Serializable;

/**
 * 标签项：文字和选中状态
 */
public class TagItem implements Serializable {

    private String text;
    private boolean select;
    private boolean checked;

    public TagItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isChecked() {
        return checked;
    }
}
