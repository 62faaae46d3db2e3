package cn.hs.com.wovencloud.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.receiver.AlarmReceiver;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A7: the hourly location update, started by the home after a login: read the last position, re-arm the alarm, and the alarm starts the update again. */
@RunWith(RobolectricTestRunner.class)
public class RunLocationUpdateServiceTest {

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void anUpdateReadsThePositionAndArmsTheNextOneAnHourLater() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        ShadowLocationManager locations = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(here);

        TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9")); // the home the login opens starts it
        Intent run = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RunLocationUpdateService.class.getName(), run.getComponent().getClassName());
        long before = SystemClock.elapsedRealtime();
        Robolectric.buildService(RunLocationUpdateService.class, run).create().startCommand(0, 1);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        assertEquals(30.27, LocationUpdateService.latitude, 1e-9);
        assertEquals(120.15, LocationUpdateService.longitude, 1e-9);

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 60 * 60 * 1000 && alarm.getTriggerAtMs() <= SystemClock.elapsedRealtime() + 60 * 60 * 1000);
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        new AlarmReceiver().onReceive(app, fired);
        assertEquals(RunLocationUpdateService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
