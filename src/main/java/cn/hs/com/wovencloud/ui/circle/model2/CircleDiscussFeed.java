/*
 * Holds a two-part response: a list of FriendArticleItem records and a list of ArticleDiscussItem
 * records, each reached through its own getter and setter on the outer object. Both nested types
 * are static and Serializable, so they can be built without an outer instance. Encoded text is
 * decoded only when read. getDiscuss_descrption, getArticle_descrption and
 * FriendArticleItem.getDescrption each wrap the raw value as {"data": ...}, parse it with org.json
 * and HTML-unescape the string, returning "" on a parse failure. Every other field is stored and
 * returned as given.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.framework.base.ApiResult;

public class CircleDiscussFeed extends ApiResult {
    /**
     * Both lists stay null until set. The getters return the stored lists themselves, so callers
     * that add or remove items change this object.
     */
    private List<FriendArticleItem> friend_article;
    private List<ArticleDiscussItem> article_discuss;

    public List<FriendArticleItem> getFriend_article() {
        return friend_article;
    }

    public void setFriend_article(List<FriendArticleItem> friend_article) {
        this.friend_article = friend_article;
    }

    public List<ArticleDiscussItem> getArticle_discuss() {
        return article_discuss;
    }

    public void setArticle_discuss(List<ArticleDiscussItem> article_discuss) {
        this.article_discuss = article_discuss;
    }

    /**
     * One discussion entry that carries both its own text (discuss_descrption) and its article's
     * text (article_descrption). The two are decoded separately, so a failure in one leaves the
     * other unaffected.
     */
    public static class ArticleDiscussItem implements Serializable {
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
         * The deleted markers are kept as text with no parsing, so comparisons against them must
         * match the exact string the data carries.
         */
        private String article_deleted;
        private String discuss_time;
        private String discuss_like_count;
        private String discuss_reply_count;
        private String discuss_deleted;
        /**
         * Held as text like the counters, so convert it before arithmetic: "5" + 1 gives "51".
         */
        private String before_minute;

        /**
         * Pins the Gson key to article_resource, so renaming this Java field keeps reading the
         * same JSON key. The other fields depend on their names matching the keys.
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

        /**
         * Example: a stored "nice &amp; clear" (quotes included) parses to nice &amp; clear and
         * unescapes to nice & clear. When the parse throws, description stays "" and that empty
         * string is returned.
         */
        public String getDiscuss_descrption() {
            // Decode the JSON-encoded value, then unescape HTML entities
            String temp1 = "{\"data\":" + discuss_descrption + "}";
            String description = "";
            try {
                JSONObject obj = new JSONObject(temp1);
                description = obj.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unescaping comes after decoding. Reversed, &quot; would become a bare quote inside
            // the literal and break the parse.
            return StringEscapeUtils.unescapeHtml(description);
        }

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

        /**
         * Decodes article_descrption the same way but independently of discuss_descrption. A
         * malformed article text yields "" here even when the discussion text decodes fine.
         */
        public String getArticle_descrption() {
            // Decode the JSON-encoded value, then unescape HTML entities
            String temp1 = "{\"data\":" + article_descrption + "}";
            String description = "";
            try {
                JSONObject obj = new JSONObject(temp1);
                description = obj.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unescaping stays after the parse: for a stored "&lt;b&gt;" the parse gives
            // &lt;b&gt;, and only this call turns it into <b>.
            return StringEscapeUtils.unescapeHtml(description);
        }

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

    /**
     * One article from the friend feed. Its author is given by friend_uid, friend_name and
     * friend_logo_url rather than the user_ name and logo fields the other article records here
     * use, while user_id sits alongside them as a separate field.
     */
    public static class FriendArticleItem implements Serializable {
        private String share_count;
        private String is_like;
        private String is_collection;
        /**
         * The getter and setter hand this object back and replace it by reference, with no copy.
         */
        private ArticleResource resource;
        private String user_id;
        private String friend_uid;
        private String friend_name;
        private String friend_logo_url;
        private String article_id;
        /**
         * Raw encoded text that only getDescrption decodes, so setDescrption followed by
         * getDescrption returns the decoded form, not the argument.
         */
        private String descrption;
        private String circle_id;
        private String create_time;
        private String forward_count;
        private String discuss_count;
        private String like_count;
        private String before_minute;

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

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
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

        public String getFriend_uid() {
            return friend_uid;
        }

        public void setFriend_uid(String friend_uid) {
            this.friend_uid = friend_uid;
        }

        public String getFriend_name() {
            return friend_name;
        }

        public void setFriend_name(String friend_name) {
            this.friend_name = friend_name;
        }

        public String getFriend_logo_url() {
            return friend_logo_url;
        }

        public void setFriend_logo_url(String friend_logo_url) {
            this.friend_logo_url = friend_logo_url;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        /**
         * Returns descrption decoded as a JSON literal, then HTML-unescaped. For example, the
         * stored "x &amp; y" (quotes included) gives x & y. A parse failure yields "" and prints
         * the stack trace.
         */
        public String getDescrption() {
            // Decode the JSON-encoded value, then unescape HTML entities
            String temp1 = "{\"data\":" + descrption + "}";
            String description = "";
            try {
                // The parse resolves JSON escapes before any unescaping, so a stored "a\nb" yields
                // a real line break between a and b.
                JSONObject obj = new JSONObject(temp1);
                description = obj.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unescaping before parsing would turn &quot; into a bare quote inside the literal, so
            // this order must stay.
            return StringEscapeUtils.unescapeHtml(description);
        }

        /**
         * No checking happens here. A value that fails to parse only shows up when getDescrption
         * returns "".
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

        /**
         * Returned exactly as stored; no conversion to a number or a time happens in this class.
         */
        public String getBefore_minute() {
            return before_minute;
        }

        public void setBefore_minute(String before_minute) {
            this.before_minute = before_minute;
        }
    }
}
