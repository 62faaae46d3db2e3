/*
 * Holds one page of articles: paging numbers sit on the outer object and the articles sit in a
 * list of nested Article entries. Each Article keeps its identifiers, counters, flags and date
 * parts as strings exactly as set, plus an ArticleResource. Only the article text is transformed.
 * getDescrption rebuilds it on each call by parsing the stored value as JSON and then unescaping
 * HTML entities, so what a caller reads differs from what was stored.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePage extends ApiResult {

    /**
     * Page size and index are ints. Record count and time limit are strings, so a caller must
     * parse recordcount before doing any arithmetic with it.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    private String time_limit;
    /**
     * Articles on this page. The field stays null until setData is called, so code that iterates
     * getData() must allow for null as well as for an empty list.
     */
    private List<Article> data;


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

    public List<Article> getData() {
        return data;
    }

    public void setData(List<Article> data) {
        this.data = data;
    }

    /**
     * Because Article is Serializable, serializing it also writes its non-null fields, resource
     * included. That write only succeeds if the ArticleResource object is serializable too.
     */
    public static class Article implements Serializable {

        private String article_id;
        private String user_id;
        private String circle_id;
        private String descrption;
        private String create_time;
        /**
         * Counters stay strings as received: "12" stays "12" and an unset counter stays null.
         * Parse them before adding, for example when a like raises like_count by one.
         */
        private String forward_count;
        private String discuss_count;
        private String like_count;
        private String share_count;
        /**
         * Date parts are stored next to create_time. Nothing here derives them from create_time or
         * keeps the two in step.
         */
        private String now_today;
        private String now_year;
        private String now_month;
        private String now_day;
        /**
         * is_like and is_collection are flag strings that this class never interprets. Their
         * meaning is decided wherever they are read.
         */
        private String is_like;
        private String is_collection;
        private String circle_name;
        private ArticleResource resource;

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        /**
         * Returns decoded text, not the stored value. The stored value is placed into {"data":
         * ...} and parsed, so it must be a JSON string literal, quotes included. If parsing fails,
         * the error is printed and "" is returned. HTML entities are then unescaped, so a stored
         * "a &amp; b" (with its quotes) comes back as a & b.
         */
        public String getDescrption() {
            // The stored value becomes the single value of a one-key object. For example, a stored
            // "a\nb", quotes included, becomes {"data":"a\nb"}, and parsing turns the \n escape
            // into a real newline.
            String data = "{\"data\":" + descrption + "}";
            // Starting from "" means the unescape below still gets a non-null string when parsing
            // throws.
            String d = "";
            try {
                d = new JSONObject(data).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return StringEscapeUtils.unescapeHtml(d);
        }

        /**
         * The raw value is stored unchanged. Decoding happens only in the getter, so reading the
         * text back after setting it does not return the same string.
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

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getForward_count() {
            return forward_count;
        }

        public void setForward_count(String forward_count) {
            this.forward_count = forward_count;
        }

        public String getDiscuss_count() {
            return discuss_count;
        }

        public void setDiscuss_count(String discuss_count) {
            this.discuss_count = discuss_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getNow_today() {
            return now_today;
        }

        public void setNow_today(String now_today) {
            this.now_today = now_today;
        }

        public String getNow_year() {
            return now_year;
        }

        public void setNow_year(String now_year) {
            this.now_year = now_year;
        }

        public String getNow_month() {
            return now_month;
        }

        public void setNow_month(String now_month) {
            this.now_month = now_month;
        }

        public String getNow_day() {
            return now_day;
        }

        public void setNow_day(String now_day) {
            this.now_day = now_day;
        }

        public ArticleResource getResource() {
            return resource;
        }

        public void setResource(ArticleResource resource) {
            this.resource = resource;
        }
    }

}
