/*
 * Declares what a location provider must implement: starting, suspending and resuming a search,
 * and reverse-geocoding a coordinate.
 */
package com.renlano.ar.android.sdk.internal;

public interface LocationHandler {
  public void startLocationSearch(LocationSearchMode searchSpeed);
  public void startReverseGeocode(float latitude, float longitude, String locale_lang_code);
  public void suspendLocationSearch();
  public void resumeLocationSearch();
}
