/*
 * Cart reply that adds to ApiResult a state code, the cart's item total as text, a flag for
 * invalid items and a redirect address; nothing here reads or changes them.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class CartResponse extends ApiResult {

    /**
     * Stays 0 until set, as does is_delete.
     */
    private int returnState;
    private String cart_goods_count;    //	购物车内商品总数

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;    // 额度最大购物车清空地址跳转地址


    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }


    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    private int is_delete;             //	是否有失效宝贝

    public String getCart_goods_count() {
        return cart_goods_count;
    }

    public void setCart_goods_count(String cart_goods_count) {
        this.cart_goods_count = cart_goods_count;
    }


}
