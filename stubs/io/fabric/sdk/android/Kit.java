// Stand-in for io.fabric.sdk.android.Kit (Fabric, not served here): one crash-reporting or other Fabric kit.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
