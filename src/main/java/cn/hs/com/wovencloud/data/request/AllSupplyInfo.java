/*
 * Holds a broadcast message text and an optional recipient id string, both unchecked.
 */
package cn.hs.com.wovencloud.data.request;

import com.app.framework.base.ApiResult;

public class AllSupplyInfo extends ApiResult {
    //广播消息
    private String allSupplyMsg;
    //（可选广播用户id）,不传广播给所有人；多选传1,1,1,1；单选传1
    private String max_user_id;


    public String getAllSupplyMsg() {
        return allSupplyMsg;
    }

    public void setAllSupplyMsg(String allSupplyMsg) {
        this.allSupplyMsg = allSupplyMsg;
    }

    /**
     * Per the field comment, leaving it unset broadcasts to everyone and several ids are joined
     * with commas; nothing here splits or validates them.
     */
    public String getMax_user_id() {
        return max_user_id;
    }

    public void setMax_user_id(String max_user_id) {
        this.max_user_id = max_user_id;
    }
}
