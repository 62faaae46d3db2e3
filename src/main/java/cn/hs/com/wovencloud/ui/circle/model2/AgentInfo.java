/*
 * API result carrying a single agent_seller_id string through a plain getter and setter.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class AgentInfo extends ApiResult {
	private String agent_seller_id;

	public String getAgent_seller_id() {
		return agent_seller_id;
	}

	public void setAgent_seller_id(String agent_seller_id) {
		this.agent_seller_id = agent_seller_id;
	}

}
