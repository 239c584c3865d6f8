/*
 * Lets a LocationHandler be used where a JNILocationHandler is expected. Each of the four location
 * calls goes unchanged to the handler given at construction, and equality and hashing follow that
 * handler, so two wrappers around equal handlers are equal.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.JNILocationHandler;
import com.renlano.ar.android.sdk.internal.LocationHandler;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;

public class LocationHandlerWrapper extends JNILocationHandler implements LocationHandler {

    public final LocationHandler handler;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;

        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a plain wrapper.
        if (obj == null || LocationHandlerWrapper.class != obj.getClass()) {
            return false;
        }
        LocationHandlerWrapper locationHandlerWrapper = (LocationHandlerWrapper) obj;
        if (this.handler != null) {
            return this.handler.equals(locationHandlerWrapper.handler);
        }
        if (locationHandlerWrapper.handler != null) {
            return false;
        }
        // This line is reached only when both handlers are null, and that case counts as equal.
        return z;
    }

    @Override
    public int hashCode() {
        if (this.handler != null) {
            return this.handler.hashCode();
        }
        // Returning zero for a null handler keeps hashCode consistent with equals, which treats
        // two null handlers as equal.
        return 0;
    }

    @Override
    public void resumeLocationSearch() {
        // None of the forwarding methods checks for null, so a wrapper built with null throws
        // NullPointerException on any of them.
        this.handler.resumeLocationSearch();
    }

    @Override
    public void startLocationSearch(LocationSearchMode locationSearchMode) {
        this.handler.startLocationSearch(locationSearchMode);
    }

    @Override
    public void startReverseGeocode(float latitude, float longitude, String viewID) {
        this.handler.startReverseGeocode(latitude, longitude, viewID);
    }

    @Override
    public void suspendLocationSearch() {
        this.handler.suspendLocationSearch();
    }

    public LocationHandlerWrapper(LocationHandler locationHandler) {
        this.handler = locationHandler;
    }
}
