/*
 * Wraps a GoogleApiClient built from a caller-supplied list of APIs and tracks its connection as
 * one of four integer states. The client reports connected, suspended and failed events back to
 * this object, which maps each one to a state through setState. setState logs the transition and
 * passes it to every registered GoogleServicesCallback, along with the client and the old and new
 * states. Building the client does not connect it, so state stays STATE_UNKNOWN until the client's
 * first callback.
 */
package com.renlano.ar.android.sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class GoogleAPI implements
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    static public interface GoogleServicesCallback {
        /**
         * Receives the client plus the old and new state codes, both taken from the STATE_
         * constants.
         */
        void onServiceStatusChange(GoogleApiClient googleApiClient, int oldServiceState, int newServiceState);
    }

    public final String logTag = GoogleAPI.class.getSimpleName();
    public GoogleApiClient googleApiClient;
    /**
     * Starts as STATE_UNKNOWN; within this class only setState changes it.
     */
    public int state = STATE_UNKNOWN;

    protected static final int STATE_UNKNOWN = 0;
    protected static final int STATE_UNCONNECTED = 1;
    protected static final int STATE_CONNECTED = 2;
    protected static final int STATE_SUSPENDED = 3;

    /**
     * Guarded by its own monitor in add, remove and the snapshot in setState; the same callback
     * can be added more than once.
     */
    public ArrayList<GoogleServicesCallback> callbacks = new ArrayList<>();

    /**
     * Maps a state code to a label for logs; for example, 3 gives Suspended, and any code outside
     * 0..3 gives Unknown state.
     */
    static public String stateName(final int state) {
        switch (state) {
            case STATE_UNKNOWN:
                return "Unknown";
            case STATE_UNCONNECTED:
                return "Unconnected";
            case STATE_CONNECTED:
                return "Connected";
            case STATE_SUSPENDED:
                return "Suspended";
            default:
                return "Unknown state";
        }
    }

    public void addCallback(@NonNull GoogleServicesCallback userCallback) {
        synchronized (callbacks) {
            callbacks.add(userCallback);
        }
    }

    public void removeCallback(@NonNull GoogleServicesCallback userCallback) {
        synchronized (callbacks) {
            // remove drops only the first matching entry, so a callback added twice stays
            // registered once.
            if (callbacks.contains(userCallback))
                callbacks.remove(userCallback);
        }
    }

    /**
     * Callbacks fire only on an actual change, so repeating the same state is silent. The loop
     * runs over a copy taken under the callbacks lock, so callbacks may be added or removed
     * during notification.
     */
    public final void setState(int state) {
        if (this.state != state) {
            final int oldState = this.state;
            this.state = state;
            BLog.i(logTag, ObjectHelper.newBuilder("Changing state from '")
                    .append(stateName(oldState)).append("' to state '")
                    .append(stateName(state)).append("'")
                    .toString());

            final ArrayList<GoogleServicesCallback> snapshot;
            synchronized (callbacks) {
                snapshot = new ArrayList<>(callbacks);
            }
            for (GoogleServicesCallback it : snapshot) {
                it.onServiceStatusChange(googleApiClient, oldState, state);
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        setState(STATE_CONNECTED);
    }

    @Override
    public void onConnectionSuspended(int i) {
        setState(STATE_SUSPENDED);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        setState(STATE_UNCONNECTED);
    }

    public GoogleAPI(final Context context, final List<Api<Api.ApiOptions.NoOptions>> apis) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this);
        // Each API is added with no options; an empty list yields a client with no APIs added.
        for (Api<Api.ApiOptions.NoOptions> it : apis) {
            builder = builder.addApi(it);
        }
        googleApiClient = builder.build();
    }
}
