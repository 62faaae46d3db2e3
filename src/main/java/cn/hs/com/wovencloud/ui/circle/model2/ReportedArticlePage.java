/*
 * Holds one page of reported articles: paging numbers sit on the outer object and ReportedArticle
 * entries sit in a list. Each entry joins report data (report time, reason, view and deletion
 * flags, view time) to the article's own text, circle, author details and resource. Two getters,
 * getReport_reason and getDescrption, decode their stored values on each call: they wrap the value
 * in a JSON object, parse it and unescape HTML entities. Every other accessor only stores and
 * returns its field.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportedArticlePage extends ApiResult {

    /**
     * As on the article page, size and index are ints while the record count and time limit are
     * strings that a caller must parse.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    private String time_limit;
    /**
     * Stays null until setData is called, so callers must handle both null and an empty list.
     */
    private List<ReportedArticle> data;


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

    public List<ReportedArticle> getData() {
        return data;
    }

    public void setData(List<ReportedArticle> data) {
        this.data = data;
    }

    /**
     * Serializable, so serializing an entry also writes its non-null resource. That requires the
     * ArticleResource object to be serializable as well.
     */
    public static class ReportedArticle implements Serializable {

        /**
         * auser_id and user_id are independent fields. Nothing in this class links or compares
         * them.
         */
        private String auser_id;
        private String article_id;
        /**
         * The flag strings are stored as received. view_time is not cleared or checked against
         * is_view, and is_deleted does not stop the other getters from returning data.
         */
        private String is_view;
        private String is_deleted;
        private String view_time;
        private String report_time;
        private String report_reason;
        private String descrption;
        private String circle_id;
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        private ArticleResource resource;

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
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

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        /**
         * The stored reason must be a quoted JSON string, because it is wrapped in {"data": ...}
         * and parsed. A parse failure prints the error and yields "". HTML entities are unescaped
         * afterwards, so a stored "&lt;b&gt;" comes back as <b>.
         */
        public String getReport_reason() {
            // For example, a stored "spam" with its quotes becomes {"data":"spam"} and parses to
            // spam.
            String data = "{\"data\":" + report_reason + "}";
            // Starting from "" keeps the unescape below from receiving null when parsing throws.
            String d = "";
            try {
                d = new JSONObject(data).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entities are unescaped only after JSON decoding, so &lt; inside the parsed text
            // becomes <.
            return StringEscapeUtils.unescapeHtml(d);
        }

        public void setReport_reason(String report_reason) {
            this.report_reason = report_reason;
        }

        public String getIs_view() {
            return is_view;
        }

        public void setIs_view(String is_view) {
            this.is_view = is_view;
        }

        public String getView_time() {
            return view_time;
        }

        public void setView_time(String view_time) {
            this.view_time = view_time;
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

        public String getDescrption() {
            // Same decoding as getReport_reason, applied to the article text. A stored "x &gt; y"
            // with its quotes comes back as x > y.
            String data = "{\"data\":" + descrption + "}";
            String d = "";
            try {
                d = new JSONObject(data).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return StringEscapeUtils.unescapeHtml(d);
        }

        /**
         * Stores the raw JSON-quoted form. Only getDescrption decodes it.
         */
        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public ArticleResource getResource() {
            return resource;
        }

        public void setResource(ArticleResource resource) {
            this.resource = resource;
        }
    }
}
