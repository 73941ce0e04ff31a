/*
 * Receives the result and the purchase made, in that order.
 */
package com.melravex.walloflife.billing;

/**
 * Called once a purchase flow ends; purchase is null when it failed.
 */
public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
