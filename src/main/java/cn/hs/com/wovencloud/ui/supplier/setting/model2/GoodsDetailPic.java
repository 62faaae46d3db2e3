/*
 * One picture of a goods detail with its image URL, sort position and main-image flag; the
 * two-argument constructor leaves is_main_image null.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import com.app.framework.base.ApiResult;

/**
 * 商品详情图片
 */
public class GoodsDetailPic extends ApiResult {
    public String image_url;
    public int sort;
    public String is_main_image; //是否主图 "1"/"0"

    public GoodsDetailPic() {
    }

    public GoodsDetailPic(String image_url, int sort) {
        this.image_url = image_url;
        this.sort = sort;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getSort() {
        return sort;
    }
}
