/*
 * Checked exception whose message and detailMessage are both the string value of an ErrorCode.
 */
package cn.hs.com.wovencloud.util.misc;

public class ServiceException extends Exception {

	String detailMessage;

	public ServiceException(ErrorCode error) {
		super(error.getStringValue());
		this.detailMessage = error.getStringValue();
	}

	public String getDetailMessage() {
		return detailMessage;
	}

}
