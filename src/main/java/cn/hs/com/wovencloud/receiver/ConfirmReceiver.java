/*
 * Finishes the activity that registered this receiver when the broadcast arrives.
 */
package cn.hs.com.wovencloud.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订单确认广播：确认后关闭注册它的下单页
 */
public class ConfirmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a receiver registered through an activity gets that activity as its context; with
        // any other context, nothing happens.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
