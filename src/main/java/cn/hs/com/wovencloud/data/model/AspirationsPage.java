/*
 * Models one page of comment entries: the outer class adds paging numbers and a list of
 * AspirationComment to ApiResult, and each AspirationComment holds its text, author, counters and
 * a list of CommentImage. All three types are plain holders. Every getter returns the field as
 * stored and every setter overwrites it, with no checks, parsing or copying. Every count and ID
 * except pagesize and pageindex is kept as a String, so callers parse them themselves and must
 * allow for null on any field that was never set.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

//留言
public class AspirationsPage extends ApiResult {

    /**
     * Page size and page number are ints, so they read 0 until set, and that cannot be told apart
     * from an explicit 0.
     */
    private int pagesize;
    private int pageindex;
    /**
     * Total record count is kept as text, unlike the int paging fields, so it must be parsed
     * before any arithmetic and may be null.
     */
    private String recordcount;
    /**
     * Highest entry ID, held as text; nothing here compares or updates it, so it is whatever was
     * last set.
     */
    private String max_aspirations_id;
    /**
     * Entries of this page; null until setData is called, and the getter hands back the same list
     * object, so changes made to it show through this page.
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

    public List<AspirationComment> getData() {
        return data;
    }

    public void setData(List<AspirationComment> data) {
        this.data = data;
    }

    /**
     * One entry; static, so it can be built without an AspirationsPage. Because it is
     * Serializable, the list placed in img_info must itself be serializable, as ArrayList is.
     */
    public static class AspirationComment implements Serializable {
        private String aspirations_id;
        private String comment_role;
        private String comment_type;
        private String comment_text;
        private String create_time;
        private String comment_id;
        private String comment_time;
        private String logo_url;
        private String is_like;
        private String seller_id;
        private String shop_id;
        /**
         * Discussion count as text; like like_count further down, it must be parsed before use and
         * may be null.
         */
        private String discuss_count;
        /**
         * The only field with a default: a new instance reads true until setIs_comment(false) is
         * called, so any instance meant as something other than a whole entry must have it cleared
         * explicitly.
         */
        private boolean is_comment = true;//是否是评论整体

        public boolean is_comment() {
            return is_comment;
        }

        public void setIs_comment(boolean is_comment) {
            this.is_comment = is_comment;
        }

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

        /**
         * Declared between methods; in Java, field order has no effect here, so these later fields
         * behave like those declared above.
         */
        private String user_name;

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

        /**
         * Text, star rating, reply flag and like count are all Strings, so a star value such as
         * "4" must be parsed before it can be compared or summed.
         */
        private String aspirations_text;
        private String aspirations_star;
        private String is_reply;
        private String like_count;

        /**
         * Images attached to the entry; null until set, and the getter returns the stored list
         * itself rather than a copy.
         */
        private List<CommentImage> img_info;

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
         * One attached image, holding its position and its address. img_index is a String, so
         * sorting by it as text puts "10" before "2" unless it is parsed first.
         */
        public static class CommentImage implements Serializable {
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
