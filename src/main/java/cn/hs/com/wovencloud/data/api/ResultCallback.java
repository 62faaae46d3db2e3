/*
 * Another name for JsonCallback, and its only constructor just passes the activity up.
 */
package cn.hs.com.wovencloud.data.api;

import android.app.Activity;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class ResultCallback<T> extends JsonCallback<T> {

    public ResultCallback(Activity activity) {
        super(activity);
    }
}
