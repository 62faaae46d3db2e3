/*
 * Holds one article entry of a feed: author name and logo, counters and flags as text, an
 * ArticleResource and a raw description. Apart from getDescrption, which JSON-decodes and
 * HTML-unescapes the stored text, every accessor reads or writes its field unchanged. Its author
 * fields are user_name and user_logo_url, unlike the user_alias_name and logo_url of
 * CircleArticle. A parser that maps keys to field names therefore fills them only from user_name
 * and user_logo_url keys.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.framework.base.ApiResult;

public class CircleFeedItem extends ApiResult {
    private String share_count;
    private String is_like;
    private String is_collection;
    private ArticleResource resource;
    private String user_id;
    private String user_name;
    private String user_logo_url;
    private String article_id;
    private String descrption;
    private String circle_id;
    private String create_time;
    private String forward_count;
    private String discuss_count;
    /**
     * forward_count, discuss_count and like_count are text, so parse them before adding: "10" + 1
     * yields "101".
     */
    private String like_count;
    private String before_minute;
    private String show_delete;
    /**
     * Kept as text like is_like and is_collection. Compare it against the exact string the data
     * carries, since nothing here turns it into a boolean.
     */
    private String is_attention;

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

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

    public String getUser_logo_url() {
        return user_logo_url;
    }

    public void setUser_logo_url(String user_logo_url) {
        this.user_logo_url = user_logo_url;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    /**
     * Treats descrption as a JSON literal, then unescapes HTML entities in the result. For
     * example, the stored "a &lt; b" (quotes included) yields a < b. On a parse failure it prints
     * the stack trace and returns "".
     */
    public String getDescrption() {
        // Decode the JSON-encoded value, then unescape HTML entities
        String temp1 = "{\"data\":" + descrption + "}";
        String description = "";
        try {
            // The raw value becomes the data member of a wrapper object because JSONObject parses
            // only objects. A stored "x\"y" (with its outer quotes) comes out as x"y.
            JSONObject obj = new JSONObject(temp1);
            description = obj.getString("data");
        } catch (JSONException e) {
            // Because description keeps its "" start value, callers cannot tell a failed parse
            // from a stored empty string, which also decodes to "".
            e.printStackTrace();
        }
        // Unescaping must follow decoding. The other way round, an &quot; would become a bare
        // quote inside the literal and the parse would fail.
        return StringEscapeUtils.unescapeHtml(description);
    }

    /**
     * Takes the encoded form as given, so getDescrption after this call returns the decoded text,
     * not this argument.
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

    public String getBefore_minute() {
        return before_minute;
    }

    public void setBefore_minute(String before_minute) {
        this.before_minute = before_minute;
    }

    public String getShow_delete() {
        return show_delete;
    }

    public void setShow_delete(String show_delete) {
        this.show_delete = show_delete;
    }

    public ArticleResource getResource() {
        return resource;
    }

    public void setResource(ArticleResource resource) {
        this.resource = resource;
    }
}
