/*
 * Models one page of request records: three paging numbers plus the list of records on that page.
 * Each record holds its own list of goods rows, so data is nested two levels deep. All members are
 * plain fields with getters and setters that store and return values as given. Nothing here
 * computes or checks the paging numbers against the list contents.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

public class RequestPage extends ApiResult {

    /**
     * The paging ints default to 0 and are stored as given. The page count is not derived here;
     * dividing recordcount by pagesize in integer arithmetic throws ArithmeticException when
     * pagesize is still the default 0. With recordcount 45 and pagesize 20, a ceiling division
     * gives 3 pages.
     */
    private int pagesize;
    private int pageindex;
    private int recordcount;

    /**
     * Null until set. Its size is not checked against pagesize, so a page can hold any number of
     * items.
     */
    private List<RequestItem> data;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<RequestItem> getData() {
        return data;
    }

    public void setData(List<RequestItem> data) {
        this.data = data;
    }

    /**
     * One request record. Fields and accessors are interleaved, and each field has one getter and
     * one setter that pass the value through unchanged.
     */
    public static class RequestItem extends ApiResult {
        private String request_id;
        private String request_no;
        /**
         * This seller id belongs to the request; each goods row below has its own seller_id, and
         * nothing here keeps the two equal.
         */
        private String seller_id;

        public int getIs_old() {
            return is_old;
        }

        public void setIs_old(int is_old) {
            this.is_old = is_old;
        }

        /**
         * Defaults to 0 when never set, which reads the same as an explicit 0.
         */
        private int is_old;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        private String user_id;
        private String user_name;
        private String cate_sys_alias_name;
        private String logo_url;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getRequest_no() {
            return request_no;
        }

        public void setRequest_no(String request_no) {
            this.request_no = request_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCate_sys_alias_name() {
            return cate_sys_alias_name;
        }

        public void setCate_sys_alias_name(String cate_sys_alias_name) {
            this.cate_sys_alias_name = cate_sys_alias_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getRequest_title() {
            return request_title;
        }

        public void setRequest_title(String request_title) {
            this.request_title = request_title;
        }

        /**
         * The accessor spelling matches the field name descrption; renaming one without the others
         * breaks the getter and setter pairing.
         */
        public String getDescrption() {
            return descrption;
        }

        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public int getChecked_status() {
            return checked_status;
        }

        public void setChecked_status(int checked_status) {
            this.checked_status = checked_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        /**
         * The browse, follow and quote counts are Strings, so numeric sorting or summing needs a
         * conversion and must handle null.
         */
        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public String getQuotet_count() {
            return quotet_count;
        }

        public void setQuotet_count(String quotet_count) {
            this.quotet_count = quotet_count;
        }

        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }

        private String request_title;
        private String descrption;
        /**
         * checked_status is an int defaulting to 0, while check_time is text; nothing here checks
         * that a time exists when a status is set.
         */
        private int checked_status;
        private String check_time;
        private String browse_count;
        private String follow_count;
        private String quotet_count;
        private String user_logo_url;

        /**
         * Null until set, so a request record can carry no goods list at all.
         */
        private List<RequestGoods> goods_info;

        public List<RequestGoods> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<RequestGoods> goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * One goods row inside a request record. It has its own check_time, seller_id and
         * quotes_id, all held apart from the same-named values on the enclosing record.
         */
        public static class RequestGoods extends ApiResult {
            private String goods_id;
            private String goods_no;
            private String goods_name;
            private String goods_pic_url;
            private String update_time;
            private String check_time;
            private String seller_id;
            /**
             * Null until set, with no link enforced to any quote count on the enclosing record.
             */
            private String quotes_id;

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getQuotes_id() {
                return quotes_id;
            }

            public void setQuotes_id(String quotes_id) {
                this.quotes_id = quotes_id;
            }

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

            public String getGoods_pic_url() {
                return goods_pic_url;
            }

            public void setGoods_pic_url(String goods_pic_url) {
                this.goods_pic_url = goods_pic_url;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }
        }
    }
}
