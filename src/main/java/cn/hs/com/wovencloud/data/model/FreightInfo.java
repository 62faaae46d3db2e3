/*
 * Adds a single String, the freight department ID, to ApiResult, with a plain getter and setter.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

//运费计算
public class FreightInfo extends ApiResult{

	private String freight_department_id;
	
	/**
	 * 运费部门ID
	 */
	public String getFreight_department_id() {
		return freight_department_id;
	}

	public void setFreight_department_id(String freight_department_id) {
		this.freight_department_id = freight_department_id;
	}

}
