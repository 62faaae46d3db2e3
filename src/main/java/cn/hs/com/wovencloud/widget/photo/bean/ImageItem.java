/*
 * Serializable holder for one image path, so a list of them can be carried in intent extras.
 */
package cn.hs.com.wovencloud.widget.photo.bean;

import java.io.Serializable;

/**
 * 选中的图片（本地路径或网络地址）
 */
public class ImageItem implements Serializable {

    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
