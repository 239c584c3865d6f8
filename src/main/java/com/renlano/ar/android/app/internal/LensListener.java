/*
 * Declares two no-argument callbacks, for a changed lens index and a failed lens index load.
 */
package com.renlano.ar.android.app.internal;

public interface LensListener {

  void onLensIndexChanged();

  void onLensIndexLoadFailed();

}
