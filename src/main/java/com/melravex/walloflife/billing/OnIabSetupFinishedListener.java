/*
 * Receives only the result of billing setup, with no other data.
 */
package com.melravex.walloflife.billing;

/**
 * Called once billing setup ends.
 */
public interface OnIabSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
}
