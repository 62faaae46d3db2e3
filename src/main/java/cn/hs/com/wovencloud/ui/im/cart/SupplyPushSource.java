/*
 * Holds one page of supply pushes as recordcount plus a list of SupplyPushItem, the supply-side
 * counterpart of PurchasePushResponse.PurchasePushItem: the same fields except that supply_id and
 * supply_title replace request_id and request_title. Nothing is computed; all item fields are
 * Strings and stay null when unset.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 供应推送列表（一页）
 */
public class SupplyPushSource extends ApiResult {

    /**
     * Primitive int, 0 until set, not derived from data.
     */
    private int recordcount;
    /**
     * Null until set and returned by reference.
     */
    private List<SupplyPushItem> data;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<SupplyPushItem> getData() {
        return data;
    }

    public void setData(List<SupplyPushItem> data) {
        this.data = data;
    }

    /**
     * 一条推送的供应信息
     */
    public static class SupplyPushItem implements Serializable {

        private String recommend_id;
        private String supply_id;
        private String supply_title;
        private String cate_sys_alias_name;
        /**
         * Spelled descrption, as in PurchasePushItem, and its accessors keep that spelling.
         */
        private String descrption;
        private String image_url;
        /**
         * create_time stays a String; sorting or comparing items needs it parsed first.
         */
        private String create_time;

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public String getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }

        public String getSupply_title() {
            return supply_title;
        }

        public void setSupply_title(String supply_title) {
            this.supply_title = supply_title;
        }

        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }

        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getDescrption() {
            return descrption;
        }

        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
