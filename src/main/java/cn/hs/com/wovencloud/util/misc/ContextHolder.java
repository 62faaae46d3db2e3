/*
 * Holds an Activity or a support Fragment for code that may need either one. When built from a
 * fragment, it also stores fragment.getActivity() as returned at that moment, which is null if the
 * fragment is not attached. Later setFragment calls do not update the stored activity.
 */
package cn.hs.com.wovencloud.util.misc;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class ContextHolder {

	private Activity activity;
	private Fragment fragment;

	public static ContextHolder of(Activity activity) {
		return new ContextHolder(activity);
	}

	public static ContextHolder of(Fragment fragment) {
		return new ContextHolder(fragment);
	}

	private ContextHolder(Activity activity) {
		this.activity = activity;
	}

	private ContextHolder(Fragment fragment) {
		this.fragment = fragment;
		this.activity = fragment.getActivity();
	}

	/**
	 * @return the activity
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * @param activity
	 *            the activity to set
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @return the fragment
	 */
	public Fragment getFragment() {
		return fragment;
	}

	/**
	 * @param fragment
	 *            the fragment to set
	 */
	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

}
