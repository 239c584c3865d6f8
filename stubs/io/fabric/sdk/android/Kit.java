// Stand-in for Fabric's io.fabric.sdk.android.Kit (crash-report service, not served): the type of
// the kits handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
