/*
 * One message entry of the supply and demand feeds: publisher ids and display name, message id,
 * title, digest, picture and time, counters, a list of MessageAuthType qualifications and a
 * MessageTarget that says where opening the entry leads. MessageTarget.view_id picks the
 * destination (1 business opportunity, 2 my community, 3 demand detail per its comment), and its
 * id fields supply the ids for that destination. Both nested classes are inner, not static, so
 * creating one with new needs an enclosing MessageItem instance.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 获取供应 接口的 实体 MessageItem
 */

public class MessageItem  extends ApiResult {
    /**伪用户，现货的用户*/
    private String user_id;
    /**伪商铺，现货的商铺*/
    private String agent_seller_id;
    /**最新求购主目录*/
    private String max_no;
    /**0-商机；1-行情*/
    private String checked_status;
    /**二级分类名称*/
    private String cate_sys_alias_name;
    /**求购ID*/
    private String msg_id;
    /**求购标题*/
    private String msg_title;
    /**求购描述*/
    private String msg_digest;
    /**求购创建时间*/
    private String create_time;
    /**资历认证列表*/
    private List<MessageAuthType> auth_type_info;
    /**发布者名称*/
    private String user_name;
    /**发布者头像*/
    private String user_logo_url;
    private String old_msg_id;
    /**求购图片*/
    private String msg_pic_url;
    /**商机浏览数*/
    private String browse_count;
    /**商机关注数*/
    private String follow_count;
    /**1-前往商机 2-前往我的社区 3求购详情*/
    private MessageTarget detail_url;



    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }
    public String getAgent_seller_id() {
        return agent_seller_id;
    }


    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
    public String getMsg_id() {
        return msg_id;
    }


    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getUser_id() {
        return user_id;
    }


    public void setOld_msg_id(String old_msg_id) {
        this.old_msg_id = old_msg_id;
    }
    public String getOld_msg_id() {
        return old_msg_id;
    }


    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    public String getUser_name() {
        return user_name;
    }


    public void setUser_logo_url(String user_logo_url) {
        this.user_logo_url = user_logo_url;
    }
    public String getUser_logo_url() {
        return user_logo_url;
    }


    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public String getCreate_time() {
        return create_time;
    }


    /**
     * Per the field comment "0" marks a business opportunity and "1" a market quote; the value is
     * a String, so compare against those literals.
     */
    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }
    public String getChecked_status() {
        return checked_status;
    }


    public void setCate_sys_alias_name(String cate_sys_alias_name) {
        this.cate_sys_alias_name = cate_sys_alias_name;
    }
    public String getCate_sys_alias_name() {
        return cate_sys_alias_name;
    }


    public void setMax_no(String max_no) {
        this.max_no = max_no;
    }
    public String getMax_no() {
        return max_no;
    }


    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }
    public String getMsg_title() {
        return msg_title;
    }


    public void setMsg_digest(String msg_digest) {
        this.msg_digest = msg_digest;
    }
    public String getMsg_digest() {
        return msg_digest;
    }


    public void setMsg_pic_url(String msg_pic_url) {
        this.msg_pic_url = msg_pic_url;
    }
    public String getMsg_pic_url() {
        return msg_pic_url;
    }


    /**
     * Null until set, so callers check it before reading view_id or any target id.
     */
    public void setDetail_url(MessageTarget detail_url) {
        this.detail_url = detail_url;
    }
    public MessageTarget getDetail_url() {
        return detail_url;
    }

    /**
     * Each entry pairs a type code with its display name; the list is null until set.
     */
    public List<MessageAuthType> getAuth_type_info() {
        return auth_type_info;
    }

    public void setAuth_type_info(List<MessageAuthType> auth_type_info) {
        this.auth_type_info = auth_type_info;
    }

    /**
     * Browse and follow counts are Strings and must be parsed before arithmetic.
     */
    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }
    //region 返回值定义

    public class MessageTarget implements Serializable
    {
        /**
         * All target ids are optional Strings; which of them a caller reads depends on view_id.
         */
        private String seller_id;
        private String user_id;
        private String supply_id;
        private String agent_seller_id;
        private String request_id;

        /**1-前往商机 2-前往我的社区 3求购详情*/
        private int view_id;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setAgent_seller_id(String agent_seller_id) {
            this.agent_seller_id = agent_seller_id;
        }
        public String getAgent_seller_id() {
            return agent_seller_id;
        }


        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }
        public String getSeller_id() {
            return seller_id;
        }


        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
        public String getUser_id() {
            return user_id;
        }


        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }
        public String getSupply_id() {
            return supply_id;
        }


        /*** 1-前往商机 2-前往我的社区 3求购详情 */
        public void setView_id(int view_id) {
            this.view_id = view_id;
        }
        /**
         * view_id is a primitive int, so a target whose setter never ran reports 0, outside the
         * documented 1 to 3 range.
         */
        public int getView_id() {
            return view_id;
        }


    }

    /**
     * Pairs a qualification type code with its display name; both are plain Strings with no check
     * on the code.
     */
    public class MessageAuthType implements Serializable
    {

        private String auth_type;
        private String auth_type_name;

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }
        public String getAuth_type() {
            return auth_type;
        }


        public void setAuth_type_name(String auth_type_name) {
            this.auth_type_name = auth_type_name;
        }
        public String getAuth_type_name() {
            return auth_type_name;
        }


    }
    //endregion
}
