/*
 * Holds one page of articles as a list of FriendArticleItem, next to paging ints, a string record
 * count and time_limit. Items carry article text, the author's alias and logo, counters, string
 * flags and an ArticleResource, all stored as received. Only getDescrption transforms its field,
 * and it redoes the decoding on each call; all other accessors pass values straight through.
 * Unlike ArticleListResponse items, these carry is_deleted, user_alias_name and logo_url instead
 * of friend_* fields and before_minute.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendArticleListResponse extends ApiResult {


    /**
     * Ints read 0 until set; the String fields read null.
     */
    private int pagesize;
    private int pageindex;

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


    /**
     * recordcount is a string, so parse it before any page arithmetic.
     */
    private String recordcount;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    private String time_limit;

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<FriendArticleItem> data;

    public List<FriendArticleItem> getData() {
        return data;
    }

    public void setData(List<FriendArticleItem> data) {
        this.data = data;
    }


    /**
     * Serializable; writing an item out also needs a non-null resource to be serializable.
     */
    public static class FriendArticleItem implements Serializable {
        private String article_id;
        private String descrption;
        private String user_id;
        private String auser_id;
        private String circle_id;
        private String create_time;
        /**
         * Counters are strings and need parsing before arithmetic.
         */
        private String forward_count;
        private String discuss_count;
        private String like_count;
        /**
         * is_deleted is a flag held as a raw string; this class does not interpret it.
         */
        private String is_deleted;
        private String user_alias_name;
        private String logo_url;
        private ArticleResource resource;
        /**
         * is_like and is_collection are also raw string flags with no interpretation here.
         */
        private String is_like;
        private String is_collection;
        private String share_count;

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
         * Decodes the raw value: it is wrapped as {"data":...}, parsed so JSON escapes resolve,
         * then HTML-unescaped. For example, the raw "R&amp;D\n" (quotes included) gives R&D and a
         * newline. JSON runs first so a decoded &quot; cannot end the string early.
         */
        public String getDescrption() {

            // A null field is concatenated as the text null, giving {"data":null}; otherwise the
            // raw value must already be valid JSON, such as a quoted string.
            String descrptionStr = "{\"data\":"+descrption+"}";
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
         * Takes the raw encoded form; passing in the getter's decoded result would have it decoded
         * again on the next read.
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

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }




    }
}
