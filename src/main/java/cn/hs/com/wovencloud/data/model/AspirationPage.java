/*
 * Carries one page of aspiration entries plus paging values, on top of whatever ApiResult
 * supplies. AspirationPage keeps a page size, a page index, a record count, a max id and a list of
 * AspirationComment. Each AspirationComment keeps text, star, counters, flags, times, ids and a
 * list of CommentImage. Every member is a private field whose getter and setter store or return it
 * as given, with no checks, conversion or derived values, so the only order needed is to set a
 * value before reading it.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ApiResult, so a page object also carries whatever ApiResult defines; only the
 * page-specific values live here.
 */
public class AspirationPage extends ApiResult {

    /**
     * Paging numbers are plain ints that stay 0 until set; nothing here checks that they are
     * positive or that they match the list size.
     */
    private int pagesize;
    private int pageindex;
    /**
     * Unlike the two ints above, the record count is kept as text, so a caller who needs a number
     * must parse it and handle null or non-numeric values.
     */
    private String recordcount;
    private String max_aspirations_id;
    /**
     * Stays null until setData is called, so readers must allow for both null and an empty list.
     */
    private List<AspirationComment> data;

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

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getMax_aspirations_id() {
        return max_aspirations_id;
    }

    public void setMax_aspirations_id(String max_aspirations_id) {
        this.max_aspirations_id = max_aspirations_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this page.
     */
    public List<AspirationComment> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null.
     */
    public void setData(List<AspirationComment> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built without an enclosing AspirationPage. It is
     * Serializable, and so is its image element type, CommentImage.
     */
    public static class AspirationComment implements Serializable {

        private String aspirations_id;
        private String user_name;

        private String aspirations_text;
        private String aspirations_star;
        /**
         * These counters and flags are Strings, not numbers or booleans, so the caller must parse
         * them before any arithmetic or test.
         */
        private String discuss_count;
        private String is_reply;
        private String like_count;

        private String comment_id;

        private String comment_role;
        private String comment_text;
        private String comment_type;

        /**
         * Both times are held as raw strings with no format enforced here.
         */
        private String create_time;
        private String comment_time;

        private String logo_url;
        private String is_like;
        /**
         * Stays null until set, and getImg_info returns this same list rather than a copy.
         */
        private List<CommentImage> img_info;

        private String shop_id;
        private String seller_id;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getAspirations_id() {
            return aspirations_id;
        }

        public void setAspirations_id(String aspirations_id) {
            this.aspirations_id = aspirations_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAspirations_text() {
            return aspirations_text;
        }

        public void setAspirations_text(String aspirations_text) {
            this.aspirations_text = aspirations_text;
        }

        public String getAspirations_star() {
            return aspirations_star;
        }

        public void setAspirations_star(String aspirations_star) {
            this.aspirations_star = aspirations_star;
        }

        public String getDiscuss_count() {
            return discuss_count;
        }

        public void setDiscuss_count(String discuss_count) {
            this.discuss_count = discuss_count;
        }

        public String getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(String is_reply) {
            this.is_reply = is_reply;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_role() {
            return comment_role;
        }

        public void setComment_role(String comment_role) {
            this.comment_role = comment_role;
        }

        public String getComment_text() {
            return comment_text;
        }

        public void setComment_text(String comment_text) {
            this.comment_text = comment_text;
        }

        public String getComment_type() {
            return comment_type;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public List<CommentImage> getImg_info() {
            return img_info;
        }

        public void setImg_info(List<CommentImage> img_info) {
            this.img_info = img_info;
        }

        /**
         * Holds one image of a comment as an index and a URL, both strings; the index is not
         * checked against the image's position in img_info.
         */
        public static class CommentImage implements Serializable{

            private String img_index;
            private String img_url;

            public String getImg_index() {
                return img_index;
            }

            public void setImg_index(String img_index) {
                this.img_index = img_index;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
