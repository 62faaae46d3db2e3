/*
 * Holds the header data of a circle: its id, name, logo, admin name, a placard text with its
 * placard_time, several counters as text, a join status, a list of member logo URLs and a
 * DiscussSummary. Every accessor reads or writes its field unchanged, with no parsing or checking.
 * DiscussSummary is a static nested Serializable class of three text fields. It is stored here
 * under the name discuss_reply, which in CircleArticle holds a list of replies instead.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import java.io.Serializable;
import java.util.List;

import com.app.framework.base.ApiResult;

public class CircleHeadInfo extends ApiResult {
    private String circle_id;
    private String admin_name;
    private String circle_logo_url;
    private String circle_name;
    private String agent_seller_id;


    private String placard;
    private String placard_time;

    /**
     * enter_count, article_count, discuss_count and member_count are text, so parse them before
     * arithmetic: "3" + 1 gives "31".
     */
    private String enter_count;
    private String article_count;
    private String discuss_count;
    private String member_count;
    private String join_status;
    /**
     * Null until set. The getter returns this same list, so edits by a caller change this object.
     */
    private List<String> member_logos;
    private DiscussSummary discuss_reply;

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getCircle_logo_url() {
        return circle_logo_url;
    }

    public void setCircle_logo_url(String circle_logo_url) {
        this.circle_logo_url = circle_logo_url;
    }

    public String getPlacard() {
        return placard;
    }

    public void setPlacard(String placard) {
        this.placard = placard;
    }

    public String getPlacard_time() {
        return placard_time;
    }

    public void setPlacard_time(String placard_time) {
        this.placard_time = placard_time;
    }

    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getEnter_count() {
        return enter_count;
    }

    public void setEnter_count(String enter_count) {
        this.enter_count = enter_count;
    }


    public String getArticle_count() {
        return article_count;
    }

    public void setArticle_count(String article_count) {
        this.article_count = article_count;
    }


    public String getDiscuss_count() {
        return discuss_count;
    }

    public void setDiscuss_count(String discuss_count) {
        this.discuss_count = discuss_count;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getJoin_status() {
        return join_status;
    }

    public void setJoin_status(String join_status) {
        this.join_status = join_status;
    }

    public List<String> getMember_logos() {
        return member_logos;
    }

    public void setMember_logos(List<String> member_logos) {
        this.member_logos = member_logos;
    }

    public DiscussSummary getDiscuss_reply() {
        return discuss_reply;
    }

    public void setDiscuss_reply(DiscussSummary discuss_reply) {
        this.discuss_reply = discuss_reply;
    }

    /**
     * All three fields are Strings, so Java serialization of a DiscussSummary needs no other
     * serializable class.
     */
    public static class DiscussSummary implements Serializable{
        /**
         * last_insert_id and last_read_id are strings, so ordering them needs parsing first:
         * compared as text, "10" sorts before "9".
         */
        private String last_insert_id;
        private String last_read_id;
        /**
         * Returned exactly as set; nothing here derives it from the two ids.
         */
        private String count;

        public String getLast_insert_id() {
            return last_insert_id;
        }

        public void setLast_insert_id(String last_insert_id) {
            this.last_insert_id = last_insert_id;
        }

        public String getLast_read_id() {
            return last_read_id;
        }

        public void setLast_read_id(String last_read_id) {
            this.last_read_id = last_read_id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
