/*
 * Handles the result of a billing inventory query for the activity. It stops if the activity has
 * already cleared its helper, and reports a failed query as an error alert. Otherwise, when a
 * purchase exists for the gquotes product and the activity accepts it, it starts an asynchronous
 * consume whose result goes to the activity's consume listener.
 */
package com.melravex.walloflife;

import com.melravex.walloflife.billing.IabResult;
import com.melravex.walloflife.billing.Inventory;
import com.melravex.walloflife.billing.InventoryListener;
import com.melravex.walloflife.billing.Purchase;

class InventoryQueryHandler implements InventoryListener {
	final MainActivity activity;
	InventoryQueryHandler(MainActivity activity){
	this.activity = activity;	
	}
    @Override
    public void onInventoryQueried(IabResult result, Inventory inventory) {
    	
        // Have we been disposed of in the meantime? If so, quit.
        if (activity.iabHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.showError("Failed to query inventory: " + result);
            return;
        }
        
        Purchase gquotesPurchase = inventory.getPurchase(activity.SKU_GQUOTES);
        if (gquotesPurchase != null && activity.consumePurchase(gquotesPurchase)) {
        		activity.iabHelper.consumeAsync(inventory.getPurchase(activity.SKU_GQUOTES), activity.consumeListener);
        }

    }
}
