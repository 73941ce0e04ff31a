/*
 * Covers the scheduling path. Activate saves the checked categories as ww flags and st, then asks
 * for MyServices; the test starts that service itself, and the service schedules the alarm at key
 * seconds. Firing the alarm runs AlarmReceiver, and Deactivate followed by the service's destroy
 * removes the alarm. The alarm manager's shadow is read to see what is scheduled.
 */
package com.melravex.walloflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class WallpaperTest extends AppTestSupport {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One shadow per test instance, used to inspect, fire and check for removal of the scheduled
     * alarm.
     */
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    // Checks cb2 and taps Activate, then starts the service that it asked for, as Android would
    ServiceController<MyServices> activateCategoryTwo(MainActivity activity) {
        ((CheckBox) activity.findViewById(R.id.cb2)).setChecked(true);
        click(activity, R.id.act);
        // Robolectric records a started service but does not run it, so its intent is taken here.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyServices.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        return Robolectric.buildService(MyServices.class, service).create().startCommand(0, 1);
    }

    @Test
    public void activateSavesTheCategoriesAndStartsTheAlarm() {
        MainActivity activity = start();
        click(activity, R.id.act);
        assertEquals("Please choose at least one category", ShadowToast.getTextOfLatestToast());
        // With nothing checked, neither st nor any ww key is written.
        assertFalse(prefs().contains("st") || prefs().contains("ww"));
        assertNull(shadowOf(app).getNextStartedService());

        activateCategoryTwo(activity);

        assertEquals(0, prefs().getLong("ww", -1));
        assertEquals(1, prefs().getLong("ww2", -1));
        assertEquals(0, prefs().getLong("ww3", -1));
        assertEquals(0, prefs().getLong("ww4", -1));
        assertEquals(1, prefs().getLong("st", -1));
        // key defaults to 15 seconds, so 15 x 1000 = 15000 ms.
        assertEquals(15000, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void activateTakesTheUnlockedFourthCategoryAlone() {
        prefs().edit().putLong("unlock", 1).commit();
        MainActivity activity = start();
        ((CheckBox) activity.findViewById(R.id.cb4)).setChecked(true);
        click(activity, R.id.act);

        // Category 4 alone counts as a choice once unlock is 1.
        assertEquals(1, prefs().getLong("ww4", -1));
        assertEquals(1, prefs().getLong("st", -1));
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void alarmSetsAQuoteOfACheckedCategory() {
        activateCategoryTwo(start());

        // Firing the alarm runs AlarmReceiver.onReceive, and idle lets any posted work finish.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();

        WallpaperManager wallpaper = WallpaperManager.getInstance(app);
        boolean set = false;
        for (int category = 1; category <= 4; category++) {
            for (int image : MyGallery.ownedImages(app, category)) {
                // Images outside category 2 must never be the wallpaper.
                assertTrue(category == 2 || !wallpaper.hasResourceWallpaper(image));
                set |= wallpaper.hasResourceWallpaper(image);
            }
        }
        // At least one category 2 image was set.
        assertTrue(set);
    }

    @Test
    public void deactivateStopsTheServiceWhichCancelsTheAlarm() {
        MainActivity activity = start();
        ServiceController<MyServices> service = activateCategoryTwo(activity);

        click(activity, R.id.deact);
        assertEquals(0, prefs().getLong("st", -1));
        assertEquals(MyServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service is what removes the alarm here.
        service.destroy();
        assertNull(alarms.peekNextScheduledAlarm());

        // A restart of the service sets the alarm again only while st is 1
        Robolectric.buildService(MyServices.class).create().startCommand(0, 2);
        // st is 0 now, so a fresh start schedules nothing.
        assertNull(alarms.peekNextScheduledAlarm());
        prefs().edit().putLong("st", 1).commit();
        Robolectric.buildService(MyServices.class).create().startCommand(0, 3);
        assertNotNull(alarms.peekNextScheduledAlarm());
    }
}
