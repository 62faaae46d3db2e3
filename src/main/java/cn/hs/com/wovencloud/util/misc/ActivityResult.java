package cn.hs.com.wovencloud.util.misc;

import android.content.Intent;

/**
 * Pairs an Intent with its request code. The no-arg constructor leaves intent null and requestCode
 * 0.
 */
public class ActivityResult {

	private Intent intent;
	private int requestCode;

	public ActivityResult() {

	}

	public ActivityResult(Intent intent, int requestCode) {
		this.intent = intent;
		this.requestCode = requestCode;
	}

	/**
	 * @return the intent
	 */
	public Intent getIntent() {
		return intent;
	}

	/**
	 * @param intent
	 *            the intent to set
	 */
	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	/**
	 * @return the requestCode
	 */
	public int getRequestCode() {
		return requestCode;
	}

	/**
	 * @param requestCode
	 *            the requestCode to set
	 */
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

}
