package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

/**
 * The interface used to obtain barcode data from a scanning operation.
 */
public interface BarcodeData {

    /**
     * Both values are required to be non-null, even when the scanner reports nothing.
     */
    @NonNull
    String getValue();

    @NonNull
    String getFormat();

}
