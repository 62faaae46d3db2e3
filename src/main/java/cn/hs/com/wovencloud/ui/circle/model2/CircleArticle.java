/*
 * Holds one article: author fields, counters kept as text, an attached ArticleResource and a list
 * of DiscussReply entries, all filled through plain setters and read back through getters. Only
 * the description getters do any work. Each one wraps the stored raw text as the value of a "data"
 * key, parses it with org.json, and runs the decoded string through Commons Lang HTML unescaping.
 * The setters store their argument untouched, so getDescrption does not return what setDescrption
 * received when that text carries JSON quotes, escapes or entities. DiscussReply is a static
 * nested class, so a reflection-based parser can build it without an enclosing CircleArticle.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.framework.base.ApiResult;

public class CircleArticle extends ApiResult {
    private String share_count;
    private String is_like;
    private String is_collection;
    private ArticleResource resource;
    private String user_id;
    private String user_alias_name;
    private String logo_url;
    private String article_id;
    /**
     * Holds the raw, still-encoded form. It is read only through getDescrption, which parses it as
     * a JSON value, so it must be a complete literal including its own quotes, such as the text
     * "hi" with its double quotes.
     */
    private String descrption;
    private String circle_id;
    private String discuss_id;
    private String auser_id;
    private String create_time;
    /**
     * Counters such as like_count and reply_count arrive as text, so parse them before any
     * arithmetic: in Java, "9" + 1 gives "91".
     */
    private String like_count;
    private String reply_count;
    private String show_delete;
    /**
     * Stays null until set. The getter returns this same list, so items a caller adds or removes
     * show up in this object.
     */
    private List<DiscussReply> discuss_reply;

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

    /**
     * Example: the stored "Tom &amp; Jerry" (quotes included) first decodes to Tom &amp; Jerry and
     * then unescapes to Tom & Jerry.
     */
    public String getDescrption() {
        // Decode the JSON-encoded value, then unescape HTML entities
        String temp1 = "{\"data\":" + descrption + "}";
        String description = "";
        try {
            // JSONObject parses only objects, so the raw value is wrapped as the data member. The
            // parse also resolves JSON escapes, so a stored "line\tend" comes out with a real tab.
            JSONObject obj = new JSONObject(temp1);
            description = obj.getString("data");
        } catch (JSONException e) {
            // The failure is only printed, and description keeps its "" start value, so callers
            // get an empty string rather than null or an exception.
            e.printStackTrace();
        }
        // Unescaping must follow decoding. Done the other way round, an &quot; would turn into a
        // bare quote inside the JSON literal and break the parse.
        return StringEscapeUtils.unescapeHtml(description);
    }

    /**
     * Stores the encoded text as given, with no checking. A value that fails to parse only shows
     * up later as an empty getDescrption result and a printed stack trace.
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

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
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

    public List<DiscussReply> getDiscuss_reply() {
        return discuss_reply;
    }

    public void setDiscuss_reply(List<DiscussReply> discuss_reply) {
        this.discuss_reply = discuss_reply;
    }

    /**
     * One reply under the article. All its fields are Strings, so Java serialization of an
     * instance needs no other serializable class.
     */
    public static class DiscussReply implements Serializable {
        private String reply_type;
        private String user_id;
        private String user_alias_name;
        private String logo_url;
        private String reply_id;
        private String descrption;
        private String circle_id;
        private String auser_id;
        private String article_id;
        private String duser_id;
        private String discuss_id;
        private String create_time;
        private String like_count;
        private String show_delete;
        /**
         * The three t-prefixed fields mirror the user_id, user_alias_name and logo_url trio field
         * for field, and they are read and written independently of it.
         */
        private String tuser_id;
        private String tuser_alias_name;
        private String tlogo_url;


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
         * Decodes only this reply's own descrption. The enclosing article's text plays no part,
         * because the class is static and holds no link to a CircleArticle.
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
            // Keep unescapeHtml after the parse: a stored "say &quot;hi&quot;" parses to say
            // &quot;hi&quot;, and only this call turns it into say "hi".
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

        public String getShow_delete() {
            return show_delete;
        }

        public void setShow_delete(String show_delete) {
            this.show_delete = show_delete;
        }
    }
}
