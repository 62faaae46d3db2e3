/*
 * Data holder for a reply with six string fields, each exposed by a plain getter and setter, none
 * of them decoded or validated.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;


public class ArticleReply extends ApiResult {
    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    /**
     * The reply, article and discuss ids are all kept as text, so any numeric comparison needs
     * parsing. Each field is null until it is set.
     */
    private String reply_id;
    private String article_id;
    /**
     * create_time is raw text; any formatting or parsing of it happens in callers.
     */
    private String create_time;
    private String user_alias_name;
    private String logo_url;
    private String discuss_id;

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
}
