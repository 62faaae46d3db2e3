/*
 * Holds one page of reported items: paging numbers sit on the outer object and ReportedItem
 * entries sit in a list. Besides article and report fields, each item carries max_id, report_type,
 * create_time and two sets of user fields, one r-prefixed and one not. getReport_reason and
 * getDescrption decode their stored values on each call by wrapping the value as {"data":...},
 * parsing it with org.json and unescaping HTML entities. Every other accessor only stores and
 * returns its field.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportedItemPage extends ApiResult {

    /**
     * Size and index are ints. The record count and time limit are strings that a caller must
     * parse before using them as numbers.
     */
    private int pagesize;
    private int pageindex;
    private String recordcount;
    private String time_limit;
    /**
     * Stays null until setData is called, so callers must allow for null as well as an empty list.
     */
    private List<ReportedItem> data;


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

    public List<ReportedItem> getData() {
        return data;
    }

    public void setData(List<ReportedItem> data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a String, so serializing an item writes plain strings only.
     */
    public static class ReportedItem implements Serializable {

        /**
         * max_id and report_type are stored and returned unchanged. This class does not compare or
         * interpret them.
         */
        private String max_id;
        private String report_type;
        private String auser_id;
        private String article_id;
        private String is_view;
        private String is_deleted;
        private String view_time;
        private String report_time;
        private String report_reason;
        private String descrption;
        private String circle_id;
        private String create_time;//创建时间

        /**
         * Two user sets are kept: ruser_id, ruser_alias_name and rlogo_url, and the unprefixed
         * user_id, user_alias_name and logo_url. They are filled separately, and nothing here
         * picks between them or keeps them consistent.
         */
        private String ruser_id;
        private String ruser_alias_name;
        private String rlogo_url;
        private String user_id;
        private String user_alias_name;
        private String logo_url;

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

        public String getRuser_id() {
            return ruser_id;
        }

        public void setRuser_id(String ruser_id) {
            this.ruser_id = ruser_id;
        }

        public String getRuser_alias_name() {
            return ruser_alias_name;
        }

        public void setRuser_alias_name(String ruser_alias_name) {
            this.ruser_alias_name = ruser_alias_name;
        }

        public String getRlogo_url() {
            return rlogo_url;
        }

        public void setRlogo_url(String rlogo_url) {
            this.rlogo_url = rlogo_url;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public String getMax_id() {
            return max_id;
        }

        public void setMax_id(String max_id) {
            this.max_id = max_id;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public String getReport_reason() {
            // The stored reason must parse as the value of a one-key JSON object. A stored "rude"
            // with its quotes becomes {"data":"rude"}, and getString then returns rude.
            String data = "{\"data\":" + report_reason + "}";
            // Starting from "" keeps the unescape below from receiving null when parsing throws.
            String d = "";
            try {
                d = new JSONObject(data).getString("data");
            } catch (JSONException e) {
                // The error is only printed and not rethrown. The method then returns "", so
                // callers cannot tell a parse failure from an empty reason.
                e.printStackTrace();
            }
            // HTML unescaping runs after JSON decoding, so a parsed "&quot;ok&quot;" ends up as
            // "ok" with real quote marks.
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
            // Decodes the item text the same way as getReport_reason: wrap, parse, then unescape.
            // A parse failure prints the error and yields "".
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
         * Stores the raw, still-encoded text. Only getDescrption decodes it.
         */
        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }
    }
}
