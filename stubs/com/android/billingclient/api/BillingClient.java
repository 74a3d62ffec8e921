// Stand-in for Google Play Billing's client: connects at once, answers product queries with the
// products asked for and reports no purchases (unpaid). Only code among the tests, in this package,
// can hand it owned purchases (the package-private list below).
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.billing.ProductInfo;
import billing.BillingOutcome;
import billing.BillingResponseInfo;
import billing.BillingStateListener;
import billing.ProductDetailsListener;
import billing.ProductDetailsQuery;
import billing.PurchaseQueryListener;
import billing.PurchaseUpdateListener;
import billing.PurchasesQueryListener;
import billing.PurchasesReceivedListener;
import common.ProductQueryBuilder;

public final class BillingClient {
    /** Purchases the store reports as owned; empty outside tests. */
    static final List<Purchase> owned = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object updateListener;
    private boolean ready;

    public BillingClient(Context context, PurchaseUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public BillingClient(Context context, PurchasesQueryListener updateListener) {
        this.updateListener = updateListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingStateListener listener) {
        ready = true;
        main.post(() -> listener.onSetupFinished(new BillingOutcome(0, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetails(ProductDetailsQuery query, ProductDetailsListener listener) {
        List<ProductInfo> found = new ArrayList<>();
        for (ProductQueryBuilder.Product product : query.getProducts()) {
            found.add(new ProductInfo(product.getProductId(), product.getProductType()));
        }
        main.post(() -> listener.onProductDetails(new BillingOutcome(0, ""), found));
    }

    public void queryPurchases(String productType, PurchaseQueryListener listener) {
        List<Purchase> list = new ArrayList<>(owned);
        main.post(() -> listener.onPurchasesQueried(new BillingOutcome(0, ""), list));
    }

    public void queryPurchases(String productType, PurchasesReceivedListener listener) {
        List<Purchase> list = new ArrayList<>(owned);
        main.post(() -> listener.onPurchasesReceived(new BillingResponseInfo(0, ""), list));
    }

    /** The store's purchase screen: here nothing can be bought, so the flow ends as cancelled (1). */
    public BillingOutcome launchBillingFlow(android.app.Activity activity, ProductInfo product) {
        BillingResponseInfo cancelled = new BillingResponseInfo(1, "Purchases are not available");
        if (updateListener instanceof PurchaseUpdateListener) {
            main.post(() -> ((PurchaseUpdateListener) updateListener).onPurchasesChanged(cancelled, null));
        } else if (updateListener instanceof PurchasesQueryListener) {
            main.post(() -> ((PurchasesQueryListener) updateListener).onPurchasesQueried(cancelled, new ArrayList<>()));
        }
        return cancelled;
    }
}
