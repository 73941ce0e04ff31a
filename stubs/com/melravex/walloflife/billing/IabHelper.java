/*
 * STAND-IN for Google Play's in-app billing service, which can't be had here. It keeps the store's
 * owned purchases for the life of the process and answers each call later on the main looper, never
 * inside the call, and not at all after dispose(). It answers unpaid: launchPurchaseFlow only starts
 * a purchase screen for result, and nothing but a test's own call returning RESULT_OK to that screen
 * makes a purchase go through.
 */
package com.melravex.walloflife.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
    private static final String ACTION_PURCHASE = "com.melravex.walloflife.billing.PURCHASE";

    private static final Map<String, Purchase> owned = new HashMap<String, Purchase>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;
    private int requestCode;
    private String sku;
    private String payload;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The public key is ignored in this stub, unlike the IabHelper sample, which keeps it to check
     * each purchase's signature.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        answer(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
    }

    public void queryInventoryAsync(final InventoryListener listener) {
        final Inventory inventory = new Inventory(new HashMap<String, Purchase>(owned));
        answer(() -> listener.onInventoryQueried(new IabResult(0, "Inventory refresh successful."), inventory));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        this.requestCode = requestCode;
        this.sku = sku;
        this.payload = extraData;
        this.purchaseListener = listener;
        act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        final OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        // A RESULT_OK alone makes the purchase go through here, with no signature check and no
        // reading of the result Intent. The IabHelper sample verifies the returned purchase data
        // against the public key before reporting success.
        if (resultCode == Activity.RESULT_OK) {
            final Purchase purchase = new Purchase(sku, payload);
            owned.put(sku, purchase);
            answer(() -> listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase));
        } else {
            answer(() -> listener.onIabPurchaseFinished(new IabResult(1, "User canceled."), null));
        }
        return true;
    }

    public void consumeAsync(final Purchase purchase, final ConsumeListener listener) {
        final IabResult result = owned.remove(purchase.getSku()) != null
                ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                : new IabResult(8, "Item not owned: " + purchase.getSku());
        answer(() -> listener.onConsumeFinished(purchase, result));
    }

    public void dispose() {
        disposed = true;
    }

    private void answer(final Runnable call) {
        handler.post(() -> {
            if (!disposed) call.run();
        });
    }
}
