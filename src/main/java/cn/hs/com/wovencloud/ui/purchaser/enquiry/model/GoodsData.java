/*
 * Five string fields with getters and setters and no other logic; nothing fills them at
 * construction, so each stays null until set and readers must check them, goods_id and seller_id
 * included.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

/**
 * 商品详情（发送询价消息用）
 */
public class GoodsData extends ApiResult {

    private String goods_id;
    private String goods_no;
    private String goods_name;
    /**
     * Only a single image_url is kept, unlike the goods_pic_url name used by the other models
     * here.
     */
    private String image_url;
    private String seller_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }
}
