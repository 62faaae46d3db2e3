/*
 * Carries one seller identifier as an ApiResult subtype, read and written only through its getter
 * and setter.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

public class AgentSeller extends ApiResult {

    private String agent_seller_id;

    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }
}
