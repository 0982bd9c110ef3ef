// Stand-in for com.crashlytics.android.core.CrashlyticsCore (not served here): the core crash-reporting kit,
// which reports nothing.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit<Void> {

    private CrashlyticsCore() {
    }

    public static class Builder {
        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
