/*
 * One authentication attachment: a type code, comma-separated content types and comma-separated
 * file URLs, kept as plain Serializable fields.
 */
package cn.hs.com.wovencloud.data.request;

import java.io.Serializable;

public class AuthInfo implements Serializable{
	/** 1-3 对应发证机关，2-薪金证明，3-在职照，4-发证机关*/
	private int auth_type;
	/** 认证文件类型。各文件之间用逗号分隔*/
	private String auth_content_type_item;
	/** 企业证件文件. 图片的url，各文件之间用逗号分隔*/ 
	private String auth_file_url;
	
	
	
	/**
	 * 
	 * @param auth_type 1-3 对应发证机关，2-薪金证明，3-在职照，4-发证机关
	 */
	public void setAuth_type(int auth_type) {
		this.auth_type = auth_type;
	}
	/**
	 * A primitive int, so it reads 0 when never set, outside the values listed in the setter
	 * comment.
	 */
	public int getAuth_type()
	{
		return auth_type;
	}
		
	/**
	 * @param auth_content_type_item 认证文件类型。各文件之间用逗号分隔
	 */
	public void setAuth_content_type_item(String auth_content_type_item) {
		this.auth_content_type_item = auth_content_type_item;
	}
	public String getAuth_content_type_item()
	{
		return auth_content_type_item;
	}
	
	
	/**
	 * @param auth_file_url 企业证件文件. 图片的url，各文件之间用逗号分隔
	 */
	public void setAuth_file_url(String auth_file_url) {
		// The string is stored whole; nothing here splits it or checks that its entry count
		// matches auth_content_type_item.
		this.auth_file_url = auth_file_url;
	}
	public String getAuth_file_url()
	{
		return auth_file_url;
	}
	
	
	
}
