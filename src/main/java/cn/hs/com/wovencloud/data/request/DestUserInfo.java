/*
 * Identifies a customer-service account by organisation id and account id, and defines equality on
 * both so a selection list can find and remove a matching newly built instance.
 */
package cn.hs.com.wovencloud.data.request;

import android.text.TextUtils;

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

	public void setDest_seller_id(String dest_seller_id) {
		this.dest_seller_id = dest_seller_id;
	}

	public String getDest_user_id() {
		return dest_user_id;
	}

	public void setDest_user_id(String dest_user_id) {
		this.dest_user_id = dest_user_id;
	}

	/*** 同一组织的同一账号即同一负责人：每次点选新建的对象也能从已选列表中移除*/
	@Override
	public boolean equals(Object o) {
		// TextUtils.equals treats two nulls as equal, so two objects with both ids null compare
		// equal.
		return o instanceof DestUserInfo && TextUtils.equals(dest_user_id, ((DestUserInfo) o).dest_user_id)
				&& TextUtils.equals(dest_seller_id, ((DestUserInfo) o).dest_seller_id);
	}

	@Override
	public int hashCode() {
		// Hashes only dest_user_id; equal objects share that id, so the hash contract holds, while
		// one user under different sellers simply collides.
		return dest_user_id == null ? 0 : dest_user_id.hashCode();
	}

    //endregion

}
