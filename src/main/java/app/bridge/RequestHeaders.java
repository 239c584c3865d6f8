/*
 * Builds the map of HTTP request headers for one call from a bit mask. Each set bit adds one or a
 * few headers, with names from AppSupportValues and values from preferences, the SDK, native
 * session and server calls, build info, hardware info, sensors and the clock. Accept-Language is
 * added for every mask. The location, SDK version and Authorization headers need an initialised
 * SDK, and orientation needs an SDK core. The accelerometer and gyro headers read the static
 * arrays that SensorListener fills.
 */
package app.bridge;

import android.os.Build;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.SensorManager;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.EngineJNI;
import com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI;
import com.renlano.ar.android.sdk.utilities.HardwareInfo;
import com.renlano.ar.android.sdk.utilities.NetworkUtils;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;
import com.renlano.ar.android.sdk.utilities.Utils;

import app.listeners.AppUtils;
import app.support.bridge.AppSupportValues;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class RequestHeaders {

    public static final String LOG_TAG = "RequestHeaders";

    /**
     * Created when the class is first loaded, so AppUtils.appContext must already be set by then.
     * It is shared by every buildHeaders call.
     */
    public static final PreferencesManager preferences = new PreferencesManager(AppUtils.appContext);

    /**
     * Returns a new map on each call. For example, mask 0x21 yields the session id header, the
     * four device headers and Accept-Language, while mask 0 yields only Accept-Language.
     */
    public static HashMap<String, String> buildHeaders(final int mask) {
        HashMap<String, String> headers = new HashMap<>();

        if((mask & 0x1) != 0) {
            String sessionHeaderKey = AppSupportValues.getSessionHeader();
            headers.put(sessionHeaderKey, AppSupportJNI.AppSession_getSessionId());
        }

        // Both location headers are skipped unless the SDK is initialised and location is enabled.
        // The values come from stored preferences, not a live fix, and are joined as
        // "latitude,longitude".
        if((mask & 0x2) != 0) {
            // GPS location
            if(Renlano.getSDK().isInitialised() && Renlano.getInternalSDK().isLocationEnabled()) {
                final String latLong = RequestHeaders.preferences.getLatitude() + "," + RequestHeaders.preferences.getLongitude();
                headers.put(AppSupportValues.getLocationHeader(), latLong);
                headers.put(AppSupportValues.getLocationAccuracyHeader(), RequestHeaders.preferences.getLocationAccuracy());
            }
        }

        if((mask & 0x4) != 0) {
            String debug;
            boolean isSdkDebug = false;
            // The SDK's debug flag is read only when both the SDK and its core exist; otherwise it
            // counts as off.
            if (Renlano.getSDK().isInitialised() && AppUtils.hasSdkCore()) {
                isSdkDebug = AppUtils.getSdkCore().isDebugModeEnabled();
            }
            if (AppUtils.isInternalDistribution() || isSdkDebug) {
                debug = "debug";
            }
            else {
                // The header is still sent, with an empty value, so the filter key is present
                // whenever this bit is set.
                debug = "";
            }
            headers.put(AppSupportValues.getDebugDBFilter(), debug);
        }

        if((mask & 0x10) != 0) {
            headers.put(AppSupportValues.getRegionHeader(), RequestHeaders.preferences.getRegion());
        }

        if((mask & 0x20) != 0) {
            headers.put(AppSupportValues.getDeviceTypeHeader(), "android");
            // Manufacturer and model are joined with a double underscore.
            headers.put(AppSupportValues.getDeviceHeader(), Build.MANUFACTURER + "__" + Build.MODEL);
            headers.put(AppSupportValues.getOsHeader(), Build.VERSION.RELEASE);
            headers.put(AppSupportValues.getOsSdkIntHeader(), String.valueOf(Build.VERSION.SDK_INT));
        }

        if((mask & 0x40) != 0) {
            String version = Renlano.getInternalSDK().getAppVersion();
            // The app version header goes out only in app mode. The SDK app version and engine
            // version are sent for this bit in every mode.
            if(PrivilegesManagerJNI.Privileges_isRenlanoAppMode()) {
                headers.put(AppSupportValues.getAppVersionHeader(), version);
            }
            headers.put(AppSupportValues.getSdkAppVersionHeader(), version);
            // Locale.UK fixes the digit formatting regardless of the device locale.
            headers.put(AppSupportValues.getEngineVersionHeader(), String.format(Locale.UK, "%d", EngineJNI.getVersion()));
        }

        // Accept-Lang - lang code, sent with every request
        headers.put(AppSupportValues.getAcceptLanguageHeader(), Utils.getDeviceLanguageLocale(AppUtils.appContext));

        if((mask & 0x100) != 0) {
            headers.put(AppSupportValues.getLanguageHeader(), Utils.getDeviceLanguageDialectScript(AppUtils.appContext));
        }

        if((mask & 0x200) != 0) {
            headers.put(AppSupportValues.getUniqueIDHeader(), RequestHeaders.preferences.getUniqueID());
        }

        if((mask & 0x400) != 0) {
            headers.put("Accept-encoding", "gzip");
        }

        if((mask & 0x800) != 0) {
            String regionForHttpHeader = preferences.getRegion();
            // when in ACode, use the last region
            if (preferences.isInACode()) {
                regionForHttpHeader = preferences.getLastRegion();
            }
            headers.put(AppSupportValues.getGeoRegionHeader(), regionForHttpHeader);
        }

        if((mask & 0x1000) != 0) {
            // The header is skipped entirely when no SDK core exists; otherwise the orientation
            // integer is sent in decimal.
            if (AppUtils.hasSdkCore()) {
                int orientationValue = AppUtils.getSdkCore().getDeviceOrientation();
                String orientation = String.format(Locale.UK, "%d", orientationValue);
                headers.put(AppSupportValues.getDeviceOrientationHeader(), orientation);
            }
        }

        if ((mask & 0x2000) != 0) {
            // The pattern gives local date, time and a numeric zone offset such as +0100.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.UK);
            final String currentTimeAndDate = sdf.format(new Date());
            headers.put(AppSupportValues.getDeviceLocalTimeHeader(), currentTimeAndDate);
        }

        if ((mask & 0x4000) != 0) {
            // Formats the three gravity-derived values written by SensorListener with two
            // decimals, comma separated. For example, 0.1234, 9.8 and -0.5 become "0.12, 9.80,
            // -0.50".
            String accValue = String.format(Locale.UK, "%3.2f, %3.2f, %3.2f", SensorManager.accelerometer[0], SensorManager.accelerometer[1], SensorManager.accelerometer[2]);
            headers.put(AppSupportValues.getDeviceAccelerometer(), accValue);
        }

        if ((mask & 0x8000) != 0) {
            // The gyro array holds the latest calibrated angular rates stored by SensorListener,
            // formatted the same way as the accelerometer.
            String accValue = String.format(Locale.UK, "%3.2f, %3.2f, %3.2f", SensorManager.gyro[0], SensorManager.gyro[1], SensorManager.gyro[2]);
            headers.put(AppSupportValues.getDeviceGyro(), accValue);
        }

        if ((mask & 0x10000) != 0) {
            headers.put(AppSupportValues.getUniqueRunHeader(), AppSupportJNI.AppSession_getUniqueRunID());
        }

        if ((mask & 0x20000) != 0) {
            headers.put(AppSupportValues.getDeviceABIHeader(), HardwareInfo.getCpuArchitectureAbis());
        }

        if ((mask & 0x200000) != 0) {
            // An empty OpenGL ES version string leaves the header out.
            if (!HardwareInfo.getOpenGlEsVersion().isEmpty()) {
                headers.put(AppSupportValues.getOpenglEsVersionHeader(), HardwareInfo.getOpenGlEsVersion());
            }
        }

        if ((mask & 0x100000) != 0) {
            headers.put(AppSupportValues.getDeviceCameraInfoHeader(), HardwareInfo.getCameraInfo());
        }

        // Ordinals 0, 1 and 2 map to no connection, cellular and wifi. Any other ordinal sends the
        // unknown value, so reordering the status enum changes what is sent.
        if ((mask & 0x40000) != 0) {
            // connection status by ordinal
            switch (NetworkUtils.networkConnectionStatus(AppUtils.appContext).ordinal()) {
                case 0:
                    headers.put(AppSupportValues.getDeviceNetworkType(), AppSupportValues.getNoConnectionNetworkHeader());
                    break;
                case 1:
                    headers.put(AppSupportValues.getDeviceNetworkType(), AppSupportValues.getCellularNetworkHeader());
                    break;
                case 2:
                    headers.put(AppSupportValues.getDeviceNetworkType(), AppSupportValues.getWifiNetworkHeader());
                    break;
                default:
                    headers.put(AppSupportValues.getDeviceNetworkType(), AppSupportValues.getUnknownNetworkHeader());
                    break;
            }
        }

        if ((mask & 0x80000) != 0) {
            Calendar cal = Calendar.getInstance();
            TimeZone tz = cal.getTimeZone();
            // Epoch milliseconds of the calendar's current instant.
            headers.put(AppSupportValues.getDeviceEpochMs(), String.format(Locale.UK, "%d", cal.getTime().getTime()));
            int offsetSign = tz.getOffset(cal.getTime().getTime());
            // The offset in milliseconds becomes fractional hours. For example, 19800000 gives 5.5
            // and is sent as "+5.50", -18000000 is sent as "-5.00", and zero stays "0".
            float offsetHours = (float) offsetSign / (float) 3600000;
            String timeVal = "0";
            // Positive offsets get an explicit plus sign; negative ones carry their own minus from
            // the format.
            if (offsetSign > 0) {
                timeVal = String.format(Locale.UK, "+%2.2f", offsetHours);
            } else if (offsetSign < 0) {
                timeVal = String.format(Locale.UK, "%2.2f", offsetHours);
            }
            headers.put(AppSupportValues.getDeviceTimezone(), timeVal);
        }

        if ((mask & 0x400000) != 0) {
            // Left out without logging when the SDK is not initialised, unlike the Authorization
            // case below.
            if (Renlano.getSDK().isInitialised()) {
                String sdkVersion = Renlano.getInternalSDK().getSdkVersion();
                headers.put(AppSupportValues.getSdkVersionHeader(), sdkVersion);
            }
        }

        if ((mask & 0x1000000) != 0) {
            String apiVersion = AppSupportJNI.ServerManager_sdkApiVersion();
            headers.put(AppSupportValues.getAcceptVersionHeader(), apiVersion);
        }

        if ((mask & 0x800000) != 0) {
            // Sent as the package name reported by the internal SDK; this call has no
            // initialisation check.
            headers.put(AppSupportValues.getSdkAppIdHeader(), Renlano.getInternalSDK().getPackageName());
        }

        // Authorization header
        if ((mask & 0x2000000) != 0) {
            // Without an initialised SDK, the header is omitted and an error is logged remotely;
            // the map is still built and returned.
            if (Renlano.getSDK().isInitialised()) {
                String authorizationToken = Renlano.getInternalSDK().getAuthorizationToken();
                headers.put("Authorization", authorizationToken);
            } else {
                BLog.remote().tag(LOG_TAG).e("Unable to add SDK authorization token as SDK is not initialised, call will probably fail");
            }
        }

        return headers;
    }
}
