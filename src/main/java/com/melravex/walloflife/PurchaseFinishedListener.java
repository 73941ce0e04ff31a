/*
 * Handles the end of a billing purchase. A failed result and a false result from consumePurchase
 * each become an error message. A good purchase of one of the three quote packs is sent for async
 * consumption, with its bought flag set to 1. ConsumeFinishedListener reads those flags on a
 * successful consume, adds 20 quotes for each flagged pack and resets the flag to 0.
 */
package com.melravex.walloflife;

import com.melravex.walloflife.billing.IabResult;
import com.melravex.walloflife.billing.OnIabPurchaseFinishedListener;
import com.melravex.walloflife.billing.Purchase;

class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {


    final MainActivity activity;

    PurchaseFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase)

    {
        // Nothing to do without a billing helper.
        if (activity.iabHelper == null) return;

        // On failure the purchase argument is not touched.
        if (result.isFailure()) {
            activity.showError("Error purchasing: " + result);
        }

        else if (!activity.consumePurchase(purchase) ) {
            activity.showError("Error purchasing. Authenticity verification failed.");
        }


        else {

            // A SKU that matches none of the three constants is neither consumed nor flagged.
            if (purchase.getSku().equals(MainActivity.SKU_GQUOTES)) {
                activity.iabHelper.consumeAsync(purchase, activity.consumeListener);
                MainActivity.gquotesBought = 1;

            }

            else if (purchase.getSku().equals(MainActivity.SKU_WQUOTES)) {
                activity.iabHelper.consumeAsync(purchase, activity.consumeListener);
                MainActivity.wquotesBought = 1;
            } else if (purchase.getSku().equals(MainActivity.SKU_MQUOTES)) {
                MainActivity.mquotesBought = 1;
                activity.iabHelper.consumeAsync(purchase, activity.consumeListener);
            }



        }
    }
}
