package cn.hs.com.wovencloud.base.callback;

/** 消息回调接口 */
public interface MessageCallback {

	/**
	 * 消息成功情况下的回调
	 */
	void onMessage(String callbackMsg);

	/**
	 * 消息错误情况下的回调
	 */
	void onError(String callbackMsg);

	/**
	 * 重试的回调
	 */
	void onRetry();
}
