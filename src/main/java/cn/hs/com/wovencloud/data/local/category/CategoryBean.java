/*
 * Holds a user's subscriptions as two lists, supply and request. Each list contains first-level
 * categories with an id, an alias name and a list of second-level categories. CategoryNode and
 * ParentCategory have identical fields but are separate types, so one list's elements cannot go
 * into the other without copying. Both use CategoryItem for the second level. None of these
 * classes defines equals, so elements compare by identity.
 */
package cn.hs.com.wovencloud.data.local.category;

import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.util.List;

/**
 * 我的订阅：供应类目和求购类目
 */
public class CategoryBean extends ApiResult {
    /**
     * Both lists have no initializer and are null until set. Their element types differ even
     * though their fields match.
     */
    private List<CategoryNode> supply;
    private List<ParentCategory> request;

    public List<CategoryNode> getSupply() {
        return supply;
    }

    public void setSupply(List<CategoryNode> supply) {
        this.supply = supply;
    }

    public List<ParentCategory> getRequest() {
        return request;
    }

    public void setRequest(List<ParentCategory> request) {
        this.request = request;
    }

    /**
     * 供应订阅的一级类目
     */
    public static class CategoryNode implements Serializable {
        /**
         * Field and accessor names keep the underscore form, for example getCate_sys_name_alias.
         */
        private String cate_id;
        private String cate_sys_name_alias;
        /**
         * Null until set, because no default list is created.
         */
        private List<CategoryItem> sub_cate_info;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_sys_name_alias() {
            return cate_sys_name_alias;
        }

        public void setCate_sys_name_alias(String cate_sys_name_alias) {
            this.cate_sys_name_alias = cate_sys_name_alias;
        }

        public List<CategoryItem> getSub_cate_info() {
            return sub_cate_info;
        }

        public void setSub_cate_info(List<CategoryItem> sub_cate_info) {
            this.sub_cate_info = sub_cate_info;
        }
    }

    /**
     * 求购订阅的一级类目
     */
    public static class ParentCategory implements Serializable {
        private String cate_id;
        private String cate_sys_name_alias;
        /**
         * Same shape as CategoryNode.sub_cate_info and the same CategoryItem type.
         */
        private List<CategoryItem> sub_cate_info;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_sys_name_alias() {
            return cate_sys_name_alias;
        }

        public void setCate_sys_name_alias(String cate_sys_name_alias) {
            this.cate_sys_name_alias = cate_sys_name_alias;
        }

        public List<CategoryItem> getSub_cate_info() {
            return sub_cate_info;
        }

        public void setSub_cate_info(List<CategoryItem> sub_cate_info) {
            this.sub_cate_info = sub_cate_info;
        }
    }

    /**
     * 二级类目
     */
    public static class CategoryItem implements Serializable {
        /**
         * Second-level entries have only an id and an alias and no children, so the tree is two
         * levels deep.
         */
        private String cate_id;
        private String cate_sys_name_alias;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_sys_name_alias() {
            return cate_sys_name_alias;
        }

        public void setCate_sys_name_alias(String cate_sys_name_alias) {
            this.cate_sys_name_alias = cate_sys_name_alias;
        }
    }
}
