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

            if (MainActivity.gquotesBought == 1) {
                // A flagged pack gets 20 more, so gquotes 3 becomes 23, and its flag is reset so that
                // a later purchase of another pack does not credit it again.
                MainActivity.gquotesBought = 0;
                MainActivity.gquotesOwned = MainActivity.gquotesOwned + 20;
                activity.savePreference("ccg", MainActivity.gquotesOwned);

            }

            if (MainActivity.wquotesBought == 1) {
                MainActivity.wquotesBought = 0;
                MainActivity.wquotesOwned = MainActivity.wquotesOwned + 20;
                activity.savePreference("cci", MainActivity.wquotesOwned);

            }

            if (MainActivity.mquotesBought == 1) {
                MainActivity.mquotesBought = 0;
                MainActivity.mquotesOwned = MainActivity.mquotesOwned + 20;
                activity.savePreference("ccm", MainActivity.mquotesOwned);
            }

            activity.disableSoldOutButtons();

        } else {
            // On failure no counter changes and the sold-out buttons are not updated.
            activity.showError("Error while consuming: " + result);
        }
    }
}
