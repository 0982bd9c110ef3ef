// Stand-in for com.android.billingclient.api.BillingFlowParams, Play Billing Library 1.x (not served here): the
// builder of a purchase flow's parameters (which product, of which type); no flow is ever launched here.
package com.android.billingclient.api;

public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }
    }
}
