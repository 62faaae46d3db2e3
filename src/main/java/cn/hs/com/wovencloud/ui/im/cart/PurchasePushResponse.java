/*
 * Adds no fields to ApiResult; it is the enclosing type for PurchasePushItem, which PurchaseList
 * uses as its page element. PurchasePushItem is a Serializable holder of Strings with getters and
 * setters and no logic, and every field is null until set.
 */
package cn.hs.com.wovencloud.ui.im.cart;

import com.app.framework.base.ApiResult;

import java.io.Serializable;

/**
 * 采购需求推送
 */
public class PurchasePushResponse extends ApiResult {

    /**
     * 一条推送的采购需求
     */
    public static class PurchasePushItem implements Serializable {

        private String recommend_id;
        private String request_id;
        private String request_title;
        private String cate_sys_alias_name;
        /**
         * The field name descrption stands as spelled, and getDescrption and setDescrption carry
         * the same spelling; renaming one changes every caller and any mapping keyed on the name.
         */
        private String descrption;
        private String image_url;
        /**
         * create_time is an unparsed String; ordering items by it compares text unless it is
         * parsed first.
         */
        private String create_time;

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getRequest_title() {
            return request_title;
        }

        public void setRequest_title(String request_title) {
            this.request_title = request_title;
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
