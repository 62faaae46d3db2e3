/*
 * Holds a condensed article record: author fields, counters as text, an ArticleResource and a raw
 * description, all set and read through plain accessors. getDescrption is the one method with
 * logic. It wraps the raw text as a JSON value, parses it with org.json and HTML-unescapes the
 * result, returning "" when the parse fails. The user-name accessors are named user_alias_name,
 * while the field behind them is user_name.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.framework.base.ApiResult;

public class CircleArticleSummary extends ApiResult {
    private String share_count;
    private String is_like;
    private String is_collection;
    private ArticleResource resource;
    private String user_id;
    private String user_name;
    private String logo_url;
    private String article_id;
    /**
     * Kept in encoded form. setDescrption stores text as given and only getDescrption decodes it,
     * so the two are not inverses.
     */
    private String descrption;
    private String circle_id;
    private String create_time;
    /**
     * forward_count and discuss_count sit beside like_count as text. Parse them before summing,
     * since "2" + "3" concatenates to "23".
     */
    private String forward_count;
    private String discuss_count;
    private String like_count;
    private String show_delete;

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public ArticleResource getResource() {
        return resource;
    }

    public void setResource(ArticleResource resource) {
        this.resource = resource;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Backed by user_name. Anything that maps by field name sees user_name, while anything that
     * goes through these accessors sees user_alias_name.
     */
    public String getUser_alias_name() {
        return user_name;
    }

    public void setUser_alias_name(String user_alias_name) {
        this.user_name = user_alias_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    /**
     * With a stored "5 &gt; 3" (quotes included), the parse gives 5 &gt; 3 and unescaping gives 5
     * > 3. A malformed value leaves description at "" and only prints a trace.
     */
    public String getDescrption() {
        // Decode the JSON-encoded value, then unescape HTML entities
        String temp1 = "{\"data\":" + descrption + "}";
        String description = "";
        try {
            JSONObject obj = new JSONObject(temp1);
            description = obj.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Decoding must come first; unescaping &quot; beforehand would put a bare quote inside the
        // literal and the parse would fail.
        return StringEscapeUtils.unescapeHtml(description);
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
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

    public String getShow_delete() {
        return show_delete;
    }

    public void setShow_delete(String show_delete) {
        this.show_delete = show_delete;
    }
}
