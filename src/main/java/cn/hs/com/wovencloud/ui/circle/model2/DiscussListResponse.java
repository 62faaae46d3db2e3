/*
 * Holds one page of discussion entries: paging ints, a string record count, time_limit and a list
 * of DiscussListItem. Each item holds a comment together with details of its article, all as raw
 * strings plus an ArticleResource. getDiscuss_descrption and getArticle_descrption decode their
 * stored text on every call. They wrap it as {"data":...}, parse it with JSONObject so JSON
 * escapes resolve, then pass it through StringEscapeUtils.unescapeHtml. Every other accessor
 * returns or stores its field unchanged.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussListResponse extends ApiResult {

    /**
     * Ints, so they read 0 until set, while the String fields read null.
     */
    private int pagesize;
    private int pageindex;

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



    /**
     * recordcount is a string and must be parsed before any page arithmetic.
     */
    private String recordcount;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    private String time_limit;

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DiscussListItem> data;

    public List<DiscussListItem> getData() {
        return data;
    }

    public void setData(List<DiscussListItem> data) {
        this.data = data;
    }

    /**
     * Serializable; writing out an item with a non-null article_resource works only if
     * ArticleResource is serializable too.
     */
    public static class DiscussListItem implements Serializable {
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        private String discuss_id;
        private String discuss_descrption;
        private String circle_id;
        private String auser_id;
        private String article_id;
        private String article_descrption;
        /**
         * article_deleted and discuss_deleted are flags held as raw strings; this class does not
         * interpret them.
         */
        private String article_deleted;
        private String discuss_time;
        /**
         * Like and reply counts are strings; parse them before arithmetic.
         */
        private String discuss_like_count;
        private String discuss_reply_count;
        private String discuss_deleted;
        private String before_minute;
        /**
         * Names the Gson key explicitly, so renaming this field keeps the JSON mapping to
         * article_resource.
         */
        @SerializedName("article_resource")
        private ArticleResource article_resource;

        public ArticleResource getArticle_resource() {
            return article_resource;
        }

        public void setArticle_resource(ArticleResource article_resource) {
            this.article_resource = article_resource;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_alias_name() {
            return user_alias_name;
        }

        public void setUser_alias_name(String user_alias_name) {
            this.user_alias_name = user_alias_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(String discuss_id) {
            this.discuss_id = discuss_id;
        }

        public String getDiscuss_descrption() {
            // Example: stored text "a\"b&lt;c" (quotes included) is wrapped to
            // {"data":"a\"b&lt;c"}, JSON parsing gives a"b&lt;c, and unescapeHtml gives a"b<c.
            // JSON decoding comes first so an entity that unescapes to a quote cannot end the JSON
            // string early.
            String descrptionStr = "{\"data\":" + discuss_descrption + "}";
            String descr = "";
            try {
                JSONObject jsonObject = new JSONObject(descrptionStr);
                descr = jsonObject.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return StringEscapeUtils.unescapeHtml(descr);
        }

        /**
         * Expects the raw encoded text; storing the getter's decoded output would have it decoded
         * again on the next read.
         */
        public void setDiscuss_descrption(String discuss_descrption) {
            this.discuss_descrption = discuss_descrption;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public String getAuser_id() {
            return auser_id;
        }

        public void setAuser_id(String auser_id) {
            this.auser_id = auser_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle_descrption() {
            // Same two-step decoding as getDiscuss_descrption, applied to the article's text; a
            // parse failure likewise yields an empty string.
            String descrptionStr = "{\"data\":" + article_descrption + "}";
            String descr = "";
            try {
                JSONObject jsonObject = new JSONObject(descrptionStr);
                descr = jsonObject.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return StringEscapeUtils.unescapeHtml(descr);
        }

        /**
         * Like the other setters for decoded fields, this takes the raw encoded form, not the
         * getter's result.
         */
        public void setArticle_descrption(String article_descrption) {
            this.article_descrption = article_descrption;
        }

        public String getArticle_deleted() {
            return article_deleted;
        }

        public void setArticle_deleted(String article_deleted) {
            this.article_deleted = article_deleted;
        }

        public String getDiscuss_time() {
            return discuss_time;
        }

        public void setDiscuss_time(String discuss_time) {
            this.discuss_time = discuss_time;
        }

        public String getDiscuss_like_count() {
            return discuss_like_count;
        }

        public void setDiscuss_like_count(String discuss_like_count) {
            this.discuss_like_count = discuss_like_count;
        }

        public String getDiscuss_reply_count() {
            return discuss_reply_count;
        }

        public void setDiscuss_reply_count(String discuss_reply_count) {
            this.discuss_reply_count = discuss_reply_count;
        }

        public String getDiscuss_deleted() {
            return discuss_deleted;
        }

        public void setDiscuss_deleted(String discuss_deleted) {
            this.discuss_deleted = discuss_deleted;
        }

        public String getBefore_minute() {
            return before_minute;
        }

        public void setBefore_minute(String before_minute) {
            this.before_minute = before_minute;
        }


    }
}
