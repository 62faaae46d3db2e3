/*
 * Carries one notice as a level, a link and content text; msg_level is an int and reads 0 when
 * never set, while msg_url and msg_content read null.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 系统通知
 */
public class MessageNotice extends ApiResult {
    private int msg_level;
    private String msg_url;
    private String msg_content;

    public int getMsg_level() {
        return msg_level;
    }

    public void setMsg_level(int msg_level) {
        this.msg_level = msg_level;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
