// Stand-in for com.mopub.common.SdkConfiguration (MoPub SDK; ads are a service not rebuilt here).
package com.mopub.common;

public class SdkConfiguration {

    private SdkConfiguration() {
    }

    public static class Builder {

        /** The ad unit is not kept: no ad is ever served. */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
