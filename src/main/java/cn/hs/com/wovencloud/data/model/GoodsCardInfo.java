/*
 * Holds goods_no, goods_name and image_url as three independent Strings on top of ApiResult; each
 * stays null until set, and nothing here checks their content.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 商品卡片
 */
public class GoodsCardInfo extends ApiResult {
    private String goods_no;
    private String goods_name;
    private String image_url;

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
}
