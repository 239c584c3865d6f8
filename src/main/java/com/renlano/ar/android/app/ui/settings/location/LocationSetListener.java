/*
 * Callback with one method, called to signal that a location has been set.
 */
package com.renlano.ar.android.app.ui.settings.location;

public interface LocationSetListener {
    void onLocationSet();
}
