/*
 * Picks a wallpaper on a schedule: setAlarm registers a repeating broadcast to this receiver at
 * the interval stored under key, cancelAlarm removes it, and each broadcast runs onReceive.
 * onReceive gathers the owned images of every category whose ww flag is 1, as
 * MyGallery.ownedImages lists them, and sets one of them at random. Both alarm methods build their
 * PendingIntent through alarmIntent, so the cancel matches what was registered.
 */
package com.melravex.walloflife;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Sets a quote of the checked categories as the wallpaper each time the repeating alarm fires.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Index i holds the flag for category i + 1; a value of 1 means the category is checked.
     */
    private static final String[] CHECK_KEYS = {"ww", "ww2", "ww3", "ww4"};

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        List<Integer> images = new ArrayList<Integer>();
        for (int i = 0; i < CHECK_KEYS.length; i++) {
            if (preferences.getLong(CHECK_KEYS[i], 0) == 1) {
                images.addAll(MyGallery.ownedImages(context, i + 1));
            }
        }
        // If nothing is checked, or the checked categories own no images, the wallpaper stays as
        // it is.
        if (images.isEmpty()) return;
        try {
            WallpaperManager.getInstance(context).setResource(images.get(new Random().nextInt(images.size())));
        } catch (IOException e) {
            Log.e("AlarmReceiver", "Could not set the wallpaper", e);
        }
    }

    public void setAlarm(Context context) {
        // The preference holds seconds, so 15 becomes 15000 ms; that value is both the first delay
        // and the period.
        long interval = PreferenceManager.getDefaultSharedPreferences(context).getLong("key", 0) * 1000;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, alarmIntent(context));
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context));
    }

    private PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }
}
