/*
 * Drives the three quote packs through the store flow. A buy button starts a purchase screen, the
 * test answers it with a result code, and the looper is idled so the credit and consume steps run.
 * Counters start at 5, a paid pack adds 20, a pack at 45 is out of stock, and following a page
 * adds 3 once. storeInventory asks a fresh IabHelper what the store still holds as owned.
 */
package com.melravex.walloflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.melravex.walloflife.billing.IabHelper;
import com.melravex.walloflife.billing.Inventory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class BillingTest extends AppTestSupport {
    /**
     * Same order as COUNTERS: buybtn1 credits ccg, buybtn3 credits cci, and buybtn5 credits ccm.
     */
    static final int[] BUY_BUTTONS = {R.id.buybtn1, R.id.buybtn3, R.id.buybtn5};
    static final String[] COUNTERS = {"ccg", "cci", "ccm"};

    // Taps a buy button and answers the purchase screen that it starts, as the store would
    static void buy(Activity activity, int button, int resultCode) {
        activity.findViewById(button).performClick();
        // This is null, and the next line fails, if the tap started no purchase screen.
        ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers resultCode with an empty data intent to the activity as the purchase screen's
        // answer.
        shadowOf(activity).receiveResult(purchase.intent, resultCode, new Intent());
    }

    static Inventory storeInventory() {
        Inventory[] inventory = new Inventory[1];
        // The one-slot array lets the lambda store the queried inventory; the slot stays null
        // until idle runs the callback.
        new IabHelper(RuntimeEnvironment.getApplication(), "").queryInventoryAsync((result, queried) -> inventory[0] = queried);
        idle();
        return inventory[0];
    }

    @Test
    public void paidPurchaseAddsTwentyToItsOwnPackOnly() {
        MainActivity activity = start();
        for (int pack = 0; pack < 3; pack++) {
            buy(activity, BUY_BUTTONS[pack], Activity.RESULT_OK);
            idle();
            for (int other = 0; other < 3; other++) {
                // Packs up to the one just bought read 25 and later ones still read 5. For
                // example, after pack 1, ccg and cci are 25 and ccm is 5.
                assertEquals(other <= pack ? 25 : 5, prefs().getLong(COUNTERS[other], 0));
            }
        }
        // The bought mquotes is no longer owned, so the purchase was consumed.
        assertNull(storeInventory().getPurchase("mquotes"));
    }

    @Test
    public void packAboveFortyFourIsOutOfStock() {
        // cci at 45 is already out of stock; ccg at 25 is one paid pack away from it.
        prefs().edit().putLong("ccg", 25).putLong("cci", 45).commit();
        MainActivity activity = start();
        Button gquotes = (Button) activity.findViewById(R.id.buybtn1);
        Button wquotes = (Button) activity.findViewById(R.id.buybtn3);
        assertEquals("Out of stock!", wquotes.getText().toString().trim());
        assertFalse(wquotes.isEnabled());
        assertTrue(gquotes.isEnabled());

        buy(activity, R.id.buybtn1, Activity.RESULT_OK);
        idle();

        // 25 + 20 = 45, which disables the gquotes button as well.
        assertEquals(45, prefs().getLong("ccg", 0));
        assertEquals("Out of stock!", gquotes.getText().toString().trim());
        assertFalse(gquotes.isEnabled());
    }

    @Test
    public void cancelledPurchaseAlertsAndCreditsNothing() {
        MainActivity activity = start();
        buy(activity, R.id.buybtn3, Activity.RESULT_CANCELED);
        idle();

        String alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Passing the alert text as the assertion message shows it when the prefix differs.
        assertTrue(alert, alert.startsWith("Error: Error purchasing"));
        assertEquals(5, prefs().getLong("cci", 0));
        assertNull(storeInventory().getPurchase("wquotes"));
    }

    @Test
    public void setupConsumesAnOwnedGquotesPurchase() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        buy(first.get(), R.id.buybtn1, Activity.RESULT_OK);
        // The activity is destroyed without idling the looper, so the purchase is still owned.
        first.destroy();
        assertNotNull(storeInventory().getPurchase("gquotes"));

        start();

        // Setup of the next start consumed it.
        assertNull(storeInventory().getPurchase("gquotes"));
    }

    @Test
    public void followingAPageEarnsThreeQuotesOnce() {
        MainActivity activity = start();
        int[] earnButtons = {R.id.btnfb, R.id.btntw, R.id.btnwall};
        for (int i = 0; i < 3; i++) {
            Intent page = click(activity, earnButtons[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Each page adds 3 to its own counter: 5 + 3 = 8.
            assertEquals(8, prefs().getLong(COUNTERS[i], 0));
            assertFalse(activity.findViewById(earnButtons[i]).isEnabled());
        }

        activity = start();
        for (int i = 0; i < 3; i++) {
            Button button = (Button) activity.findViewById(earnButtons[i]);
            assertEquals("Already Earned.", button.getText().toString());
            assertFalse(button.isEnabled());
            // A second start shows the button as earned and does not credit again.
            assertEquals(8, prefs().getLong(COUNTERS[i], 0));
        }
    }
}
