/*
 * Starts LocationUpdateService and then schedules this service's own follow-up. A background
 * thread waits five seconds, then copies the location service's static longitude and latitude into
 * preferences. Separately, an alarm is set to broadcast to AlarmReceiver one hour later. The
 * service returns no binder, so it can only be started, not bound.
 */
package cn.hs.com.wovencloud.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.receiver.AlarmReceiver;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

import java.util.Date;

public class RunLocationUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, LocationUpdateService.class));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The pause lets the location service started above run before its static
                    // fields are read; whatever they hold after five seconds is what gets stored.
                    Thread.sleep(5000);
                    // Coordinates are saved as strings, so readers must parse them back to
                    // numbers.
                    PreferenceHelper.getInstance(AppContext.getContext()).put(ParamKeys.LONGITUDE, String.valueOf(LocationUpdateService.longitude));
                    PreferenceHelper.getInstance(AppContext.getContext()).put(ParamKeys.LATITUDE, String.valueOf(LocationUpdateService.latitude));
                    Log.d("LongRunningService", "executed at " + new Date().
                            toString() + "  long: " + String.valueOf(LocationUpdateService.longitude) + "  lat:  " + String.valueOf(LocationUpdateService.latitude));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }).start();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int anHour = 60 * 60 * 1000; // 这是1小时的毫秒数 60 * 60 * 1000
        // The trigger uses time since boot, matching ELAPSED_REALTIME_WAKEUP below; for example,
        // at 1,000,000 ms since boot the alarm fires at 4,600,000 ms.
        long triggerAtTime = SystemClock.elapsedRealtime() + anHour;
        Intent i = new Intent(this, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        // Each start reuses the same PendingIntent, so a new alarm replaces any pending one rather
        // than stacking up.
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }
}
