/*
 * Carries one item of the scrolling home feed as two parallel columns, each with a tag, content
 * and timeline string. It also holds several free-form strings for naming, imagery, linking and
 * notes, and a nested Product. Every field is a plain String with a getter and setter. No field is
 * derived from another or checked against another.
 */
package cn.hs.com.wovencloud.data.local.category;

import com.app.framework.base.ApiResult;
import java.io.Serializable;

/**
 * 首页滚动动态：一行两栏（1、2），每栏有标签、内容、时间和跳转用的 id
 */
public class AdvertBean extends ApiResult {
    /**
     * Column one. tag2, content2 and timeline2 below mirror it for column two.
     */
    private String tag1;
    private String content1;
    private String timeline1;
    private String name;
    private String image;
    private String type;
    private String extra;
    private String tag2;
    private String content2;
    private String timeline2;
    private String code;
    private String url;
    private String desc;
    private String remark;
    /**
     * Starts as an empty Product, so getProduct returns a non-null object unless setProduct(null)
     * is called. Its three fields stay null until set.
     */
    private Product product = new Product();

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getTimeline1() {
        return timeline1;
    }

    public void setTimeline1(String timeline1) {
        this.timeline1 = timeline1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getTimeline2() {
        return timeline2;
    }

    public void setTimeline2(String timeline2) {
        this.timeline2 = timeline2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Replaces the default instance. Passing null makes getProduct return null from then on.
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * 左栏为空时显示的默认内容
     */
    public static class Product implements Serializable {
        /**
         * Same three-string shape as one column. Product is Serializable, so it can be put into an
         * Intent or Bundle as a whole.
         */
        private String tag;
        private String content;
        private String timeline;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }
    }
}
