package com.renlano.ar.android.sdk.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.renlano.ar.android.sdk.BLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes one latitude/longitude pair and reports the outcome through the ResultReceiver
 * passed in the intent.
 */
public class FetchAddressIntentService extends IntentService {
    public final String tag = FetchAddressIntentService.class.getSimpleName();

    public Geocoder geocoder;

    public static boolean initialized;
    public static String receiverExtra = ".RECEIVER";
    public static String resultDataKey = ".RESULT_DATA_KEY";
    public static String latitudeExtra = ".LOCATION_DATA_LATITUDE_EXTRA";
    public static String longitudeExtra = ".LOCATION_DATA_LONGITUDE_EXTRA";

    public ResultReceiver receiver;

    /**
     * Prefixes each key with the package name once per process; the flag makes repeat calls
     * no-ops, so keys are never double-prefixed.
     */
    public static void initExtraKeys(Context context) {
        if (!initialized) {
            initialized = true;
            String packageName = context.getPackageName();
            receiverExtra = packageName + receiverExtra;
            resultDataKey = packageName + resultDataKey;
            latitudeExtra = packageName + latitudeExtra;
            longitudeExtra = packageName + longitudeExtra;
        }
    }

    /**
     * This constructor is required, and calls the super IntentService(String)
     * constructor with the name for a worker thread.
     */
    public FetchAddressIntentService() {
        // Use the class name to name the worker thread.
        super(FetchAddressIntentService.class.getSimpleName());
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        FetchAddressIntentService.initExtraKeys(getApplicationContext());
        geocoder = new Geocoder(this, Locale.getDefault());
        FetchAddressIntentService.initExtraKeys(getApplicationContext());
        if (receiverExtra == null) {
            BLog.remote().tag(tag).e("Fetch address intent service receiver is null!");
            return;
        }

        if (intent == null) {
            BLog.remote().tag(tag).e("Null intent");
            return;
        }
        FetchAddressIntentService.initExtraKeys(getApplicationContext());
        // The receiver is also kept in a field, so later steps in this call reply through it.
        receiver = intent.getParcelableExtra(receiverExtra);
        if (receiver == null) {
            BLog.remote().tag(tag).e("Null receiver encountered - ignoring request!");
            return;
        }

        // Get the location passed to this service through an extra.
        FetchAddressIntentService.initExtraKeys(getApplicationContext());
        // A missing extra yields -1, so a genuine coordinate of exactly -1 is treated as absent
        // and the request is dropped.
        double latitude = intent.getDoubleExtra(latitudeExtra, -1);
        FetchAddressIntentService.initExtraKeys(getApplicationContext());
        double longitude = intent.getDoubleExtra(longitudeExtra, -1);

        if (latitude == -1 || longitude == -1) {
            BLog.remote().tag(tag).e("Longitude or latitude not passed to intent receiver");
            return;
        }

        // This returns, at most, a single address.
        List<Address> addresses = null;

        try {
            // Asks for at most one result; on any caught exception addresses stays null and falls
            // through to the failure reply.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            BLog.tag(tag).e("onHandleIntent(): IOException reading user location", ioException);

        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            BLog.tag(tag).e("onHandleIntent()", illegalArgumentException);

        } catch (RuntimeException e) {
            BLog.tag(tag).e("onHandleIntent()", e);
        }

        // An empty or failed lookup still replies, with code 1 and a null address, so the receiver
        // is never left waiting.
        if (addresses == null || addresses.size() == 0) {
            Bundle msgBundle = new Bundle();
            FetchAddressIntentService.initExtraKeys(getApplicationContext());
            msgBundle.putParcelable(resultDataKey, null);
            receiver.send(1, msgBundle);
        } else {
            Address address = addresses.get(0);
            BLog.i(tag, "Received geocoder address: " + address);
            Bundle msgBundle = new Bundle();
            FetchAddressIntentService.initExtraKeys(getApplicationContext());
            msgBundle.putParcelable(resultDataKey, address);
            // Code 0 means success, and the bundle carries the first address under resultDataKey.
            receiver.send(0, msgBundle);
        }
    }
}
