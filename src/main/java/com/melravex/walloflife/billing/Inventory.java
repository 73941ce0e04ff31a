/*
 * Looks up owned purchases by sku in the map given at construction; getPurchase returns null for a
 * sku the map lacks.
 */
package com.melravex.walloflife.billing;

import java.util.Map;

/**
 * The purchases that the store reports as owned, by sku.
 */
public class Inventory {
    private final Map<String, Purchase> purchases;

    public Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
