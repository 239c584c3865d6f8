/*
 * Read-only description of a blipp: its IDs, names, address, marker, tracking file URL, source
 * fields, and height and width.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

/**
 * The interface used to obtain information relating to a blipp.
 */
public interface BlippData {

    @NonNull
    String getId();

    @NonNull
    String getName();

    @NonNull
    String getDisplayName();

    @NonNull
    String getAddress();

    int getHeight();

    int getWidth();

    @NonNull
    String getMarkerName();

    @NonNull
    String getMarkerId();

    @NonNull
    String getTrackingFileUrl();

    @NonNull
    String getSourceAssociatedData();

    @NonNull
    String getSource();

}
