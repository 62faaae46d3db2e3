/*
 * Starts RunLocationUpdateService on every broadcast it receives; it keeps no state and reads
 * nothing from the intent.
 */
package cn.hs.com.wovencloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.hs.com.wovencloud.service.RunLocationUpdateService;

/**
 * 定时闹钟：每小时重新启动定位更新服务
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, RunLocationUpdateService.class));
    }
}
