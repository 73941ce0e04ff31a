package com.melravex.walloflife;

import com.melravex.walloflife.billing.ConsumeListener;
import com.melravex.walloflife.billing.IabResult;
import com.melravex.walloflife.billing.Purchase;

/**
 * Credits quote packs after a consume call completes.
 */
class ConsumeFinishedListener implements ConsumeListener {

    final MainActivity activity;

    ConsumeFinishedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        if (activity.iabHelper == null) return;

        if (result.isSuccess()) {
            // Consumed: credit the quotes of every pack flagged as bought

            if (MainActivity.spareLong1 == 1) {
                // A flagged pack gets 20 more, so gold 3 becomes 23, and its flag is reset so that
                // a later purchase of another pack does not credit it again.
                MainActivity.spareLong1 = 0;
                MainActivity.goldPurchases = MainActivity.goldPurchases + 20;
                activity.savePreference("ccg", MainActivity.goldPurchases);

            }

            if (MainActivity.spareLong2 == 1) {
                MainActivity.spareLong2 = 0;
                MainActivity.coinPurchases = MainActivity.coinPurchases + 20;
                activity.savePreference("cci", MainActivity.coinPurchases);

            }

            if (MainActivity.spareLong3 == 1) {
                MainActivity.spareLong3 = 0;
                MainActivity.megaPurchases = MainActivity.megaPurchases + 20;
                activity.savePreference("ccm", MainActivity.megaPurchases);
            }

            activity.disableSoldOutButtons();

        } else {
            // On failure no counter changes and the sold-out buttons are not updated.
            activity.showError("Error while consuming: " + result);
        }
    }
}
