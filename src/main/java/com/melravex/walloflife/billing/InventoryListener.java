/*
 * Receives the result of an inventory query and the inventory it produced.
 */
package com.melravex.walloflife.billing;

/**
 * Called once an inventory query ends.
 */
public interface InventoryListener {
    void onInventoryQueried(IabResult result, Inventory inventory);
}
