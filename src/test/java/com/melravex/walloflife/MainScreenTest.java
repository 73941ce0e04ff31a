/*
 * Checks the main screen itself: the launcher path through both splashes, the interval spinner,
 * and the panels that cover the main controls.
 */
package com.melravex.walloflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

public class MainScreenTest extends AppTestSupport {

    @Test
    public void launcherGoesThroughTheSplashesToTheMainScreen() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals(10, ((Spinner) activity.findViewById(R.id.spinner)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.deact).getVisibility());
    }

    @Test
    public void spinnerSavesTheIntervalInSeconds() {
        MainActivity activity = start();
        // When nothing has been chosen, key is saved as 15 seconds.
        assertEquals(15, prefs().getLong("key", 0));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(7);
        idle();

        // Entry 7 saves 10800 seconds, which is three hours.
        assertEquals(10800, prefs().getLong("key", 0));
    }

    @Test
    public void eachPanelOpensOverTheMainScreenAndClosesBack() {
        MainActivity activity = start();
        // Each pair holds the button that opens a panel and the panel view, which also closes
        // itself when tapped.
        int[][] panels = {{R.id.btnquote, R.id.ex}, {R.id.btninfo, R.id.exinfo}, {R.id.btnfaq, R.id.exhelp}, {R.id.sh, R.id.exearn}};
        for (int[] panel : panels) {
            click(activity, panel[0]);
            assertTrue(activity.findViewById(panel[1]).isShown());
            // act is hidden while a panel is open.
            assertFalse(activity.findViewById(R.id.act).isShown());

            click(activity, panel[1]);
            assertFalse(activity.findViewById(panel[1]).isShown());
            // Closing the panel brings back both act and the spinner.
            assertTrue(activity.findViewById(R.id.act).isShown());
            assertTrue(activity.findViewById(R.id.spinner).isShown());
        }
    }
}
