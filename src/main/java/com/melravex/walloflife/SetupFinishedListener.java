/*
 * Reacts to billing setup completion. A failed setup shows an error and stops there. A successful
 * one starts an async inventory query through the activity's inventory listener, but only if the
 * billing helper is not null.
 */
package com.melravex.walloflife;

import com.melravex.walloflife.billing.IabResult;
import com.melravex.walloflife.billing.OnIabSetupFinishedListener;

class SetupFinishedListener implements OnIabSetupFinishedListener {

    final MainActivity activity;

    SetupFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            activity.showError("Problem setting up in-app billing: " + result);
            return;
        }

        // Query the inventory once the billing helper is set up.
        if (activity.iabHelper != null) activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
    }
}
