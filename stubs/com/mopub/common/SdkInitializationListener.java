// Stand-in for com.mopub.common.SdkInitializationListener (MoPub SDK; ads are a service not rebuilt here).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
