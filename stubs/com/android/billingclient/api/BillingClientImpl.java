// Stand-in for com.android.billingclient.api.BillingClientImpl, Play Billing Library 1.x (not served here):
// the store is not rebuilt. Setup always succeeds; the purchase history is the package-visible list
// `purchases`, which stays empty: only code among the tests (in this package) may put a purchase in it.
// Answers reach the listeners on the main thread, as the real library's do.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

final class BillingClientImpl extends BillingClient {

    /** What the account has bought from the store. */
    static final List<Purchase> purchases = new ArrayList<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean ready;

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onPurchaseHistoryResponse(BillingResponse.SERVICE_DISCONNECTED, null);
                    return;
                }
                List<Purchase> history = new ArrayList<>();
                if (SkuType.INAPP.equals(skuType)) {
                    synchronized (purchases) {
                        history.addAll(purchases);
                    }
                }
                listener.onPurchaseHistoryResponse(BillingResponse.OK, history);
            }
        });
    }

    @Override
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onConsumeResponse(BillingResponse.SERVICE_DISCONNECTED, purchaseToken);
                    return;
                }
                boolean owned = false;
                synchronized (purchases) {
                    for (Purchase purchase : purchases) {
                        owned |= purchase.getPurchaseToken().equals(purchaseToken);
                    }
                }
                listener.onConsumeResponse(owned ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED, purchaseToken);
            }
        });
    }
}
