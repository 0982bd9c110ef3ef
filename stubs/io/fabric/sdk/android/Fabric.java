// Stand-in for io.fabric.sdk.android.Fabric (not served here): crash reporting is not rebuilt; with() takes the
// kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) singleton = new Fabric();
        return singleton;
    }
}
