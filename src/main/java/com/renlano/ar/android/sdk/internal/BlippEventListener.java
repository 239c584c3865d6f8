/*
 * A marker interface with no members; it only carries a lint suppression.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings("JniMissingFunction")
public interface BlippEventListener {
}
