/*
 * Bundles one recommendation response: an AdConfig for the ad theme plus lists of demand items,
 * supply items and goods groups. Demand and supply share the MessageItem type and are told apart
 * only by which field holds them.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 获取供应、求购、商品的 列表
 *
 */

public class AdThemeRecommend extends ApiResult {
    /*** 广告主题*/
    private AdConfig get_adtheme_info;
    /*** 求购*/
    private List<MessageItem> recommend_request_info;
    /*** 供应*/
    private List<MessageItem> recommend_supply_info;
    /*** 商品 */
    private List<CateGoodsGroup> recommend_goods_info;

    //region 返回值定义

    public AdConfig getGet_adtheme_info() {
        return get_adtheme_info;
    }

    public void setGet_adtheme_info(AdConfig get_adtheme_info) {
        this.get_adtheme_info = get_adtheme_info;
    }

    /**
     * Each list stays null until its setter runs, and getters hand back the stored list itself, so
     * changes made through it are seen by this object.
     */
    public List<MessageItem> getRecommend_request_info() {
        return recommend_request_info;
    }

    public void setRecommend_request_info(List<MessageItem> recommend_request_info) {
        this.recommend_request_info = recommend_request_info;
    }

    public List<MessageItem> getRecommend_supply_info() {
        return recommend_supply_info;
    }

    public void setRecommend_supply_info(List<MessageItem> recommend_supply_info) {
        this.recommend_supply_info = recommend_supply_info;
    }

    public List<CateGoodsGroup> getRecommend_goods_info() {
        return recommend_goods_info;
    }

    public void setRecommend_goods_info(List<CateGoodsGroup> recommend_goods_info) {
        this.recommend_goods_info = recommend_goods_info;
    }
    //endregion
}
