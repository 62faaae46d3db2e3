package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleComment extends ApiResult {

    private String discuss_id;//评论标识
    private String descrption;//评论内容
    private String circle_id;//圈子标识
    private String user_id;//用户标识
    private String user_alias_name;//用户昵称
    private String logo_url;//用户头像
    private String auser_id;
    private String article_id;//文章标识
    private String create_time;//评论时间
    private String like_count;//点赞数量
    private String is_like;//当前用户是否点过赞
    private String reply_count;//回复数量
    private String show_delete;//是否显示删除评论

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
     * Returns decoded comment text. The stored value must be a JSON string literal with its
     * quotes, since it is parsed inside {"data": ...}. If parsing fails, the error is printed and
     * "" is returned, so an empty result can mean bad input as well as an empty comment. HTML
     * entities are unescaped last: a stored "1 &lt; 2" becomes 1 < 2.
     */
    public String getDescrption() {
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
     * Stores the raw text. Passing in the decoded getter result will fail to parse on the next
     * read.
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

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getShow_delete() {
        return show_delete;
    }

    public void setShow_delete(String show_delete) {
        this.show_delete = show_delete;
    }
}
