/*
 * Helpers shared by the test classes. None keep state of their own, so each call reads the current
 * app preferences and the main looper.
 */
package com.melravex.walloflife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the main screen as Splash2 starts it, the app's preferences and the looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during startup before the caller checks the screen.
        idle();
        return activity;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity; reading the intent also takes it off
        // the queue.
        return shadowOf(activity).getNextStartedActivity();
    }
}
