/*
 * Adapts the Android application context to the native device-handler interface, answering queries
 * about app identity, storage paths, device class and model, camera features, regular expressions,
 * URL handling and string resources. Screen-density data comes from the static cache in
 * DeviceProperties, so cacheDeviceProperties must run before getDeviceType. Motion sensors and the
 * telnet port are delegated to the SensorManager and TelnetPrefs built in the constructor.
 * Vibration works only after permissionsAuthorizer has been assigned from outside.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.PermissionsAuthorizer;
import com.renlano.ar.android.sdk.SensorManager;
import com.renlano.ar.android.sdk.core.TelnetPrefs;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.utilities.FileUtils;

import app.parcel.ObjectHelper;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * {@link JNIDeviceHandler} implementation backed by the application context.
 */
public class DeviceHandler extends JNIDeviceHandler {
    public static final String TAG = "DeviceHandler";

    public final TelnetPrefs telnetPrefs;
    public final SensorManager sensorManager;
    public final Context appContext;
    /**
     * Left null by the constructor; vibrate does nothing but log until a caller sets it.
     */
    public PermissionsAuthorizer permissionsAuthorizer;

    public DeviceHandler(Context context) {
        // The application context is kept rather than the passed context, so the handler outlives
        // any single activity it was created from.
        this.appContext = context.getApplicationContext();
        this.sensorManager = new SensorManager(context);
        // TelnetPrefs stores the port read and written by telnetPortNo and setTelnetPortNo.
        this.telnetPrefs = new TelnetPrefs(1123, context);
    }

    public static Context getAppContext(DeviceHandler handler) {
        return handler.appContext;
    }

    @Override
    public String getSDKVersion() {
        // The SDK version, package name and app version are all read from the internal SDK object,
        // so Renlano must be initialised before these getters are called.
        return Renlano.getInternalSDK().getSdkVersion();
    }

    @Override
    public String getAppPackageName() {
        return Renlano.getInternalSDK().getPackageName();
    }

    @Override
    public String getAppVersion() {
        return Renlano.getInternalSDK().getAppVersion();
    }

    @Override
    public String getRootPath() {
        String filesDirectory = FileUtils.getRootSDKDirectory(appContext);
        // Removes one trailing slash, so "/data/sdk/" becomes "/data/sdk"; an empty string skips
        // the check and is returned unchanged.
        if (filesDirectory.length() > 0 && filesDirectory.charAt(filesDirectory.length() - 1) == '/') {
            filesDirectory = filesDirectory.substring(0, filesDirectory.length() - 1);
        }
        return filesDirectory;
    }

    @Override
    public String getBundledFilesPath() {
        return FileUtils.getSystemFilesDirectory(appContext);
    }

    @Override
    public String getCachePath() {
        return appContext.getCacheDir().getAbsolutePath();
    }

    @Override
    public boolean isTablet() {
        return appContext.getResources().getBoolean(ResourceIds.blipparsdk_isTablet);
    }

    @Override
    public String getDeviceType() {
        int densityDpi = DeviceProperties.densityDpi;
        // A density of zero means DeviceProperties has not cached its values yet.
        if (densityDpi == 0)
            throw new RuntimeException("call cacheDeviceProperties first");
        // The tablet check comes first, so a tablet is "a-Tab" whatever its density.
        if (appContext.getResources().getBoolean(ResourceIds.blipparsdk_isTablet))
            return "a-Tab";
        if (densityDpi == DisplayMetrics.DENSITY_LOW)
            return "a-Small";
        if (densityDpi == DisplayMetrics.DENSITY_MEDIUM)
            return "a-Medium";
        // Every density other than low (120) and medium (160), including hdpi and above, falls
        // through to "a-Large".
        return "a-Large";
    }

    @Override
    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prefixed only when the model does not already start with it,
        // case-sensitively: manufacturer "Maker" with model "Z1" gives "MAKER Z1", and with model
        // "Maker Z1" gives "MAKER Z1" without a doubled prefix.
        return ((model.startsWith(manufacturer) ? model
                 : ObjectHelper.concatThreeStrings(manufacturer, " ", model))).toUpperCase(Locale.US);
    }

    @Override
    public String getOSVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public void startMotionSensors() {
        sensorManager.start();
    }

    @Override
    public void updateMotionSensorsData() {
        sensorManager.updateMotionSensorsData();
    }

    @Override
    public void stopMotionSensors() {
        sensorManager.stop();
    }

    @Override
    public boolean isCameraDirectionAvailable(CameraDirection cameraDirection) {
        // ordinal 1 is checked against the rear camera feature, ordinal 0 against the front one
        switch (cameraDirection.ordinal()) {
            case 1:
                return appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            case 0:
                return appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
            // Any other ordinal reports the direction as unavailable.
            default:
                break;
        }
        return false;
    }

    @Override
    public String createUUID() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void vibrate(int durationInMs) {
        if (permissionsAuthorizer == null) {
            BLog.e("Missing permissions authorizer");
            return;
        }
        // The request hands the handler and duration to a VibratePermission callback, which the
        // authorizer calls with the outcome.
        permissionsAuthorizer.requestPermission("android.permission.VIBRATE", new VibratePermission(this, durationInMs));
    }

    @Override
    public StringList doRegularExpressionMatch(String expression, String pattern) {
        StringList result = new StringList();
        try {
            Pattern patternObject = Pattern.compile(pattern);
            Matcher matcher = patternObject.matcher(expression);
            // Each non-overlapping match is appended in order, so pattern "\d+" on "a12b3" yields
            // ["12", "3"].
            while (matcher.find()) {
                result.pushBack(matcher.group());
            }
        } catch (Exception e) {
            BLog.all().tag(TAG).e(e);
        }
        return result;
    }

    @Override
    public String doRegularExpressionReplace(String expression, String pattern, String replacement) {
        // Unlike match and split, a malformed pattern here throws PatternSyntaxException to the
        // caller.
        return expression.replaceAll(pattern, replacement);
    }

    @Override
    public StringList doRegularExpressionSplit(String expression, String regex) {
        StringList result = new StringList();
        try {
            // String.split drops trailing empty strings, so "a,b,," split on "," gives ["a", "b"],
            // and "," alone gives no elements, leaving the empty list.
            String[] split = expression.split(regex);
            if (split.length > 0) {
                result = new StringList(split);
            }
        } catch (PatternSyntaxException e) {
            BLog.all().tag(TAG).e(e);
        }
        return result;
    }

    @Override
    public int telnetPortNo() {
        return telnetPrefs.telnetPort();
    }

    @Override
    public void setTelnetPortNo(int portNumber) {
        telnetPrefs.setTelnetPort(portNumber);
    }

    @Override
    public boolean isProtocolSupported(String url) {
        try {
            // The URL counts as supported when at least one activity resolves a VIEW intent for
            // it; any exception while parsing or querying yields false.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> list = appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return list.size() > 0;
        } catch (Exception e) {
            BLog.tag(TAG).e(e);
            return false;
        }
    }

    @Override
    public String getResourceString(String resName) {
        Resources resources = appContext.getResources();
        // getIdentifier returns 0 when no string resource of that name exists in the app package.
        int resId = resources.getIdentifier(resName, "string", appContext.getPackageName());
        String result = "";
        if (resId != 0) {
            result = resources.getString(resId);
        } else {
            // A missing resource is logged and an empty string is returned rather than an
            // exception.
            BLog.all().tag(TAG).e("*** Missing - getResourceString " + resName);
        }
        return result;
    }
}
