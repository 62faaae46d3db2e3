/*
 * API result carrying a single placard_id string through a plain getter and setter.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class PlacardDetail extends ApiResult {
	private String placard_id;

	public String getPlacard_id() {
		return placard_id;
	}

	public void setPlacard_id(String placard_id) {
		this.placard_id = placard_id;
	}

}
