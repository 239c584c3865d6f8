/*
 * Fetches the device advertising ID on a background thread, then on the main thread passes it to
 * the SDK unless the user limits ad tracking. The background step first checks Play Services
 * through PlayServicesHelper, which can also reset the stored prompt count. It returns null when
 * Play Services are unavailable, and onPostExecute logs null as an error.
 */
package renlano.services.ads;

import android.os.AsyncTask;

import renlano.services.PlayServicesHelper;
import renlano.services.adid.AdvertisingIdInfo;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdLoader {
    public static final String TAG = "AdvertisingIdLoader";

    public static final class AdvertisingIdTask extends AsyncTask<Void, Integer, AdvertisingIdInfo> {
        @Override
        public AdvertisingIdInfo doInBackground(Void[] params) {
            AdvertisingIdInfo adInfoObj = null;
            if (PlayServicesHelper.isPlayServicesAvailable(RenlanoApplication.instance.getApplicationContext())) {
                Thread.currentThread().setName("GetAdvertisingIdClient");
                adInfoObj = new AdvertisingIdInfo();
                try {
                    // AdvertisingIdClient.getAdvertisingIdInfo blocks and is not allowed on the
                    // main thread, which is why it runs in doInBackground.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(RenlanoApplication.instance.getApplicationContext());
                    adInfoObj.advertisingId = adInfo.getId();
                    adInfoObj.limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                    return adInfoObj;
                } catch (Exception e) {
                    return adInfoObj;
                }
            }
            BLog.telnet().tag(AdvertisingIdLoader.TAG).e("GetAdvertisingIdClientAsyncTask.doInBackground(): ERROR: google play services unavailable!");
            return null;
        }

        @Override
        public void onPostExecute(AdvertisingIdInfo advertisingIdInfo) {
            AdvertisingIdInfo adInfoObj = advertisingIdInfo;
            if (adInfoObj != null) {
                // Runs on the main thread; the ID reaches the SDK only when the user has not
                // limited ad tracking.
                if (!adInfoObj.limitAdTrackingEnabled) {
                    Renlano.getSDK().setAdvertisingId(adInfoObj.advertisingId);
                } else {
                    BLog.d(AdvertisingIdLoader.TAG, "GetAdvertisingIdClientAsyncTask.onPostExecute(): will not use advertising ID (user has opted out of interested-based ads)");
                }
            } else {
                BLog.telnet().tag(AdvertisingIdLoader.TAG).e("GetAdvertisingIdClientAsyncTask.onPostExecute(): ERROR: null AAID obj!");
            }
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Integer[] values) {
            Integer[] progress = values;
        }
    }
}
