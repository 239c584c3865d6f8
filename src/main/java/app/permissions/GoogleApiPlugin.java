/*
 * Ties a Google API client, set up with the location services API, to a fragment's lifecycle. It
 * connects on start, disconnects on stop and removes any registered connection callback on
 * destroy.
 */
package app.permissions;

import android.content.Context;

import app.fragment.plugin.NoOpFragmentPlugin;

import com.renlano.ar.android.sdk.core.GoogleAPI;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

import java.util.Arrays;

public class GoogleApiPlugin extends NoOpFragmentPlugin {
    public final GoogleAPI googleApi;

    public GoogleAPI.GoogleServicesCallback connectionCallback = null;

    public GoogleApiPlugin(Context context) {
        // Uses the application context, so the client does not keep the fragment's own context.
        googleApi = new GoogleAPI(
                context.getApplicationContext(),
                Arrays.<Api<Api.ApiOptions.NoOptions>>asList(LocationServices.API));
    }

    @Override
    public void onDestroy() {
        if (connectionCallback != null) {
            googleApi.removeCallback(connectionCallback);
            // Clearing the field stops a second removal if onDestroy runs again.
            connectionCallback = null;
        }
    }

    @Override
    public void onStart() {
        googleApi.googleApiClient.connect();
    }

    @Override
    public void onStop() {
        // Updates the wrapper's state before the client disconnects.
        googleApi.setState(1);
        googleApi.googleApiClient.disconnect();
    }
}
