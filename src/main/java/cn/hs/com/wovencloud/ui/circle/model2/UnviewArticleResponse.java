/*
 * API result summarizing unviewed articles: the last article's text, an unviewed count and
 * now_time as strings, a list of UnviewUserItem entries and a list of logo strings. Only
 * getLast_article transforms its value, decoding the stored text on every call. Everything else
 * passes through unchanged.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UnviewArticleResponse extends ApiResult {
    private String last_article;
    private String unview_article_count;
    private String now_time;

    public String getLast_article() {
		// Same decoding as the list responses: wrap as {"data":...}, parse so JSON escapes
		// resolve, then unescape HTML entities. For example, stored "x&amp;y" (quotes included)
		// reads back as x&y.
		String descrptionStr = "{\"data\":"+last_article+"}";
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
     * Stores the raw encoded text; setting the getter's decoded output would decode it a second
     * time on read.
     */
    public void setLast_article(String last_article) {
        this.last_article = last_article;
    }

    /**
     * The count is a string; parse it before comparing or adding.
     */
    public String getUnview_article_count() {
        return unview_article_count;
    }

    public void setUnview_article_count(String unview_article_count) {
        this.unview_article_count = unview_article_count;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }


    /**
     * data and user_logos stay null until set, so check both before iterating.
     */
    private List<UnviewUserItem> data;
    public List<UnviewUserItem> getData() {
        return data;
    }

    public void setData(List<UnviewUserItem> data) {
        this.data = data;
    }

    public List<String> getUser_logos() {
        return user_logos;
    }

    public void setUser_logos(List<String> user_logos) {
        this.user_logos = user_logos;
    }

    /**
     * Declared after its accessors, which Java allows.
     */
    private List<String> user_logos;

    /**
     * Each entry is plain string fields, with max_id, max_type and max_time kept exactly as
     * received.
     */
    public static class UnviewUserItem implements Serializable{
        private String user_id;
        private String user_alias_name;
        private String seller_id;
        private String max_id;
        private String max_type;
        private String max_time;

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

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getMax_id() {
            return max_id;
        }

        public void setMax_id(String max_id) {
            this.max_id = max_id;
        }

        public String getMax_type() {
            return max_type;
        }

        public void setMax_type(String max_type) {
            this.max_type = max_type;
        }

        public String getMax_time() {
            return max_time;
        }

        public void setMax_time(String max_time) {
            this.max_time = max_time;
        }
    }
}
