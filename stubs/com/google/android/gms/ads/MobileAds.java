// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads; ads are a service not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
