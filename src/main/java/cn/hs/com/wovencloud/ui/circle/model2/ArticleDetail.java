/*
 * Holds one article record: string identifiers and times, a nested ArticleResource, and three text
 * fields that are stored raw and decoded only when read. The getters for descrption,
 * article_descrption and discuss_descrption decode the same way. Each wraps the raw text in a
 * one-key JSON object, lets org.json parse it, and passes the resulting string through
 * commons-lang HTML unescaping. Nothing is cached, so every call parses again, and the setters
 * never decode.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;


public class ArticleDetail extends ApiResult {
    /**
     * Identifiers, type codes and the creation time are all kept as strings, so comparing them or
     * doing arithmetic with them needs parsing by the caller.
     */
    private String max_type;
    private String create_time;
    private String descrption;
    private String user_id;
    private String user_alias_name;
    private String logo_url;
    private String circle_id;
    private String article_id;
    private String muser_id;
    private String auser_id;
    private String max_id;

    //动态
    private String article_descrption;
    /**
     * The annotation pins the JSON key to article_resource even if a Gson naming policy would
     * rename the field. The nested value is one object of numbered media lists, not a list itself.
     */
    @SerializedName(value = "article_resource")
    private ArticleResource article_resource;



    private String duser_id;
    private String discuss_id;


    private String discuss_descrption;
    private String discuss_user_name;
    private String discuss_logo_url;

    public String getDiscuss_user_name() {
        return discuss_user_name;
    }

    public void setDiscuss_user_name(String discuss_user_name) {
        this.discuss_user_name = discuss_user_name;
    }

    public String getDiscuss_logo_url() {
        return discuss_logo_url;
    }

    public void setDiscuss_logo_url(String discuss_logo_url) {
        this.discuss_logo_url = discuss_logo_url;
    }

    public String getDiscuss_descrption() {
        // The JSONObject constructor only accepts an object, so a lone JSON string value is
        // wrapped under a data key before parsing. Example: a stored "x\ty", quotes included,
        // parses to x, a tab character, then y.
        String jsonString = "{\"data\":" + discuss_descrption + "}";
        // This stays empty when parsing throws, so a malformed value reads back as an empty string
        // instead of an exception. The caught exception's trace is only printed.
        String string = "";
        try {
            string = new org.json.JSONObject(jsonString).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return StringEscapeUtils.unescapeHtml(string);
    }

    public void setDiscuss_descrption(String discuss_descrption) {
        this.discuss_descrption = discuss_descrption;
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

    public String getMuser_id() {
        return muser_id;
    }

    public void setMuser_id(String muser_id) {
        this.muser_id = muser_id;
    }

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public String getArticle_descrption() {
        // Decoding works as in the other text getters. Example: a stored "&#39;hi&#39;", with its
        // quotes, parses to &#39;hi&#39; and then unescapes to 'hi'.
        String jsonString = "{\"data\":" + article_descrption + "}";
        String string = "";
        try {
            string = new org.json.JSONObject(jsonString).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return StringEscapeUtils.unescapeHtml(string);
    }

    /**
     * Stores the text undecoded. If a getter's decoded result is fed back in here, the next read
     * parses it as JSON again, which can change it or empty it.
     */
    public void setArticle_descrption(String article_descrption) {
        this.article_descrption = article_descrption;
    }

    public String getMax_type() {
        return max_type;
    }

    public void setMax_type(String max_type) {
        this.max_type = max_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The raw value is read as a JSON value, and then HTML entities are unescaped. Example: a
     * stored "Tom &amp; Jerry\n", quotes included, yields Tom & Jerry followed by a real newline.
     * The setter stores text as given; only this getter decodes it.
     */
    public String getDescrption() {
        String jsonString = "{\"data\":" + descrption + "}";
        String string = "";
        try {
            string = new org.json.JSONObject(jsonString).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return StringEscapeUtils.unescapeHtml(string);
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

}
