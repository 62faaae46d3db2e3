/*
 * API result carrying a single reply_id string, exposed by a plain getter and setter.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class ReplyDetail extends ApiResult {
	private String reply_id;

	public String getReply_id() {
		return reply_id;
	}

	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}

}
