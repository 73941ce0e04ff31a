/*
 * Receives the consumed purchase together with the result of consuming it.
 */
package com.melravex.walloflife.billing;

/**
 * Called once a consume call ends.
 */
public interface ConsumeListener {
    void onConsumeFinished(Purchase purchase, IabResult result);
}
