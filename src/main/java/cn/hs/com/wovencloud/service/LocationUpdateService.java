/*
 * One-shot service that reads the last known location from the enabled providers, stores it in two
 * static fields for other code to read, and then stops itself.
 */
package cn.hs.com.wovencloud.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * 定位更新：取最近一次的位置，存到静态的经纬度里
 */
public class LocationUpdateService extends Service {

    /**
     * These fields are static and read 0.0 until a location is found; a run that finds nothing
     * leaves the previous values in place.
     */
    public static double latitude;
    public static double longitude;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are tried, in the order of the returned list, and the first
            // non-null last-known fix wins.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    break;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
