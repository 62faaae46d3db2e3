/*
 * Holds a user profile: alias name, logo URL, introduction, the counts for fans, attention,
 * collection and articles, an is_fans flag and the user id. Every field is a String with a plain
 * getter and setter, and none of them is validated or converted. Counts therefore need parsing
 * before arithmetic, and a field that was never set stays null.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class UserProfile extends ApiResult {

    private String user_alias_name;
    private String logo_url;
    private String introduction;
    /**
     * The counts arrive and stay as strings, for example "0" or "37". A caller that shows a
     * change, such as one more fan after following, must parse, add and store the new string
     * itself.
     */
    private String fans_count;
    private String attention_count;
    private String collection_count;
    private String article_count;
    /**
     * is_fans is a flag string that this class never interprets. Updating it does not change
     * fans_count, so the two must be updated together by whoever changes one.
     */
    private String is_fans;
    private String user_id;

    public String getArticle_count() {
        return article_count;
    }

    public void setArticle_count(String article_count) {
        this.article_count = article_count;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(String attention_count) {
        this.attention_count = attention_count;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(String is_fans) {
        this.is_fans = is_fans;
    }

}
