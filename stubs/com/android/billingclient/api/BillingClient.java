// Stand-in for com.android.billingclient.api.BillingClient, Play Billing Library 1.x (not served here; the
// served 4.x has another API): the client of the Play store's billing service, which is not rebuilt. See
// BillingClientImpl: nothing was ever bought, so the purchase history is empty.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener);

    public abstract void consumeAsync(String purchaseToken, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClientImpl();
        }
    }
}
