/*
 * Pins down the rate prompt. It stays hidden until both three launches and three days have passed
 * since the first launch, and only "No, thanks" stops it from showing on later launches. Each
 * launch restarts MainActivity, and time is moved by rewriting the stored first-launch time rather
 * than by advancing a clock.
 */
package com.melravex.walloflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AppRaterTest extends AppTestSupport {

    // Starts the app once and returns the rate prompt that this start showed, if any
    static Dialog launch() {
        // Counting the dialogs first means a prompt left over from an earlier launch is not
        // returned again.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    // Moves the first launch three days back, as if that time had passed
    static void threeDaysPass() {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // A missing first-launch time reads as 0. Subtracting 3 days of milliseconds, 259200000,
        // makes the stored launch look that much older.
        rater.edit().putLong("date_firstlaunch", rater.getLong("date_firstlaunch", 0) - Duration.ofDays(3).toMillis()).commit();
    }

    static void tap(Dialog prompt, String label) {
        // Assumes the prompt's content holds one ViewGroup whose children include the buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) child.performClick();
        }
        // Each button must also dismiss the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void promptWaitsForThreeLaunchesAndThreeDays() {
        assertNull(launch());
        assertNull(launch());
        assertNull(launch());
        threeDaysPass();
        assertTrue(launch().isShowing());
    }

    @Test
    public void promptButtonsRateRemindLaterAndNoThanks() {
        launch();
        threeDaysPass();
        // Only two launches have happened so far, so the elapsed days alone do not show the
        // prompt.
        assertNull(launch());

        tap(launch(), "Remind me later");

        tap(launch(), "Rate Wall of Life");
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.melravex.walloflife", store.getDataString());

        tap(launch(), "No, thanks");
        assertNull(launch());
    }
}
