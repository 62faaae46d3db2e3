package cn.hs.com.wovencloud.data.request;

import com.app.framework.base.ApiResult;

/**
 * 查询组织针对某组织对应的客服账号id
 */

public class DestUserInfo extends ApiResult {
    /*** 组织*/
    private String dest_seller_id;
    /*** 账号*/
    private String dest_user_id;

    //region 发送

	public String getDest_seller_id() {
		return dest_seller_id;
	}

	/**
	 * Setters store values as given; there is no check that the user id belongs to the seller id.
	 */
	public void setDest_seller_id(String dest_seller_id) {
		this.dest_seller_id = dest_seller_id;
	}

	public String getDest_user_id() {
		return dest_user_id;
	}

	public void setDest_user_id(String dest_user_id) {
		this.dest_user_id = dest_user_id;
	}

    //endregion

}
