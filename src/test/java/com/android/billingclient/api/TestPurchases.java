package com.android.billingclient.api;

/** For tests only: makes the billing stand-in report owned purchases (paid), and clears them again. */
public final class TestPurchases {
    private TestPurchases() {
    }

    public static void own(Purchase purchase) {
        BillingClient.owned.add(purchase);
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
