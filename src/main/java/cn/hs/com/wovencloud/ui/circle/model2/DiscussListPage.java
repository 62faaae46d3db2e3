/*
 * Holds one page of discussion entries: paging fields, a time_limit string and a list of
 * DiscussItem rows. DiscussItem is a static nested class, so it needs no outer instance. It
 * implements Serializable, and every field it declares is a String. Its descrption getter decodes
 * on read the same way the article models do, while every other accessor returns the stored value
 * untouched.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;


public class DiscussListPage extends ApiResult {

    /**
     * The paging ints read 0 until set; recordcount and time_limit stay as text.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    private String time_limit;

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

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public List<DiscussItem> getData() {
        return data;
    }

    public void setData(List<DiscussItem> data) {
        this.data = data;
    }

    /**
     * The list is null until set, and it holds the rows defined just below.
     */
    private List<DiscussItem> data;

    /**
     * Unlike the other models here, this class does not extend ApiResult, so it carries only the
     * fields below. Being Serializable allows a single row to go through Java serialization
     * without its page.
     */
    public static class DiscussItem implements Serializable {

        /**
         * reply_type is a raw code string; nothing in this class interprets it.
         */
        private String reply_type;
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        /**
         * tuser_id, tuser_alias_name and tlogo_url are stored and returned independently of
         * user_id, user_alias_name and logo_url; no accessor links them.
         */
        private String tuser_id;
        private String tuser_alias_name;
        private String tlogo_url;
        private String reply_id;
        private String descrption;
        private String circle_id;
        private String auser_id;
        private String article_id;
        private String duser_id;
        private String discuss_id;
        private String create_time;
        /**
         * like_count, is_like and show_delete are all strings. A caller needing a number or a flag
         * must parse them, and an unset field is null, not 0 or false.
         */
        private String like_count;
        private String is_like;
        private String show_delete;

        public String getReply_type() {
            return reply_type;
        }

        public void setReply_type(String reply_type) {
            this.reply_type = reply_type;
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

        public String getTuser_id() {
            return tuser_id;
        }

        public void setTuser_id(String tuser_id) {
            this.tuser_id = tuser_id;
        }

        public String getTuser_alias_name() {
            return tuser_alias_name;
        }

        public void setTuser_alias_name(String tuser_alias_name) {
            this.tuser_alias_name = tuser_alias_name;
        }

        public String getTlogo_url() {
            return tlogo_url;
        }

        public void setTlogo_url(String tlogo_url) {
            this.tlogo_url = tlogo_url;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        /**
         * Same decoding as the article models: the raw text is read as a JSON value, and then HTML
         * entities are unescaped. Example: a stored "&quot;ok&quot;", with outer quotes, gives
         * "ok" with literal double quotes. A parse failure prints its trace and yields "".
         */
        public String getDescrption() {
            // The wrapper makes the raw value parseable by the JSONObject constructor. Example: a
            // stored "tab\there" gives tab, a tab character, then here.
            String jsonString = "{\"data\":" + descrption + "}";
            String string = "";
            try {
                string = new org.json.JSONObject(jsonString).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return StringEscapeUtils.unescapeHtml(string);
        }

        /**
         * Stores raw JSON string text. Because the getter decodes on every read, nothing here is
         * cached or precomputed.
         */
        public void setDescrption(String descrption) {
            this.descrption = descrption;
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

        public String getDuser_id() {
            return duser_id;
        }

        public void setDuser_id(String duser_id) {
            this.duser_id = duser_id;
        }

        public String getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(String discuss_id) {
            this.discuss_id = discuss_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }



        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }



        /**
         * show_delete is returned exactly as stored; any comparison against a flag value happens
         * in callers.
         */
        public String getShow_delete() {
            return show_delete;
        }

        public void setShow_delete(String show_delete) {
            this.show_delete = show_delete;
        }

    }
}
