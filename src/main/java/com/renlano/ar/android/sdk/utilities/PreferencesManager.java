/*
 * Wraps a named preferences store from UserPrefsBase with typed accessors for versions, debug
 * display options, the last known location, region settings, a per-install unique ID and a camera
 * flash check result. Each getter supplies its own default for a missing key, and boolean-like
 * settings are encoded as strings and decoded on read. Region keys are not constants here: they
 * are fetched from AppSupportJNI on every call.
 */
package com.renlano.ar.android.sdk.utilities;

import android.content.Context;
import android.support.annotation.NonNull;

import app.support.bridge.AppSupportValues;

import com.renlano.ar.android.sdk.UserPrefsBase;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;

/**
 * Preferences are stored under the base name "Renlano", and every value is kept as a string except
 * the camera flash status, which is stored as an int.
 */
public class PreferencesManager extends UserPrefsBase {

    public static final String PREFERENCES_NAME_BASE = "Renlano";
    public static final String PREFERENCES_SDK_VERSION = "renlano_sdk_version";
    public static final String PREFERENCES_DEBUG_TEXT_COLOUR = "Debug_Text_Colour";
    public static final String PREFERENCES_LATITUDE = "latitude";
    public static final String PREFERENCES_LONGITUDE = "longitude";
    public static final String PREFERENCES_LOCATION_ACC = "location_accuracy";
    public static final String PREFERENCES_UNIQUE_ID = "uniqueID";
    public static final String PREFERENCES_APP_VERSION = "App_Version";
    public static final String PREFERENCES_CAMERA_FLASH = "camera_flash";
    public static final String DEBUG_VIEW_ENABLED = "debug_view_enabled";
    public static final String DEBUG_MODE_HIDE_TEXTURES = "debug_mode_hide_textures";
    public static final String DEBUG_MODE_SHOW_BOUNDING_BOXES = "debug_mode_show_bounding_boxes";
    public static final String DEBUG_MODE_SHOW_HOTSPOTS = "debug_mode_show_hotspots";
    public static final String DEBUG_MODE_SHOW_MESHES = "debug_mode_show_meshes";
    public static final String PREFS_KEY_GOOGLE_PLAY_SERVICES_UPDATE_PROMPT_COUNT = "google_play_svcs_update_prompt_count";


    /**
     * Result of checking whether the device has a camera flash, persisted as its int value;
     * Unchecked is also what is read back when nothing has been stored.
     */
    public enum CameraFlashStatus {
        /**
         * Each value must equal the constant's ordinal, because getCameraFlashCheckStatus maps the
         * stored int back through values()[status]; reordering or inserting constants would change
         * that mapping.
         */
        Unchecked(0),
        NotPresent(1),
        Present(2);
        public final int value;
        CameraFlashStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public PreferencesManager(Context context) {
        super(PREFERENCES_NAME_BASE, context);
    }

    public void setIsDebugViewEnabled(boolean bIsEnabled) {
        // true is stored as "on" and false as the empty string, so isDebugViewEnabled treats any
        // non-empty value under this key as enabled.
        setStringValue(DEBUG_VIEW_ENABLED, bIsEnabled ? "on" : "");
    }

    public boolean isDebugViewEnabled() {
        return !getStringValue(DEBUG_VIEW_ENABLED, "").isEmpty();
    }

    public void setSDKVersion(@NonNull String version) {
        setStringValue(PREFERENCES_SDK_VERSION, version);
    }

    public String getSDKVersion() {
        return getStringValue(PREFERENCES_SDK_VERSION, "");
    }

    public void setDebugTextColour(@NonNull String color) {
        setStringValue(PREFERENCES_DEBUG_TEXT_COLOUR, color);
    }

    public void setLatitude(@NonNull String value) {
        setStringValue(PREFERENCES_LATITUDE, value);
    }

    public void setLongitude(@NonNull String value) {
        setStringValue(PREFERENCES_LONGITUDE, value);
    }

    public void setLocationAccuracy(@NonNull String accuracy) {
        setStringValue(PREFERENCES_LOCATION_ACC, accuracy);
    }

    /**
     * After this, getLatitude, getLongitude and getLocationAccuracy each return the literal string
     * "0.0f" until new values are set.
     */
    public void clearLocationData() {
        remove(PREFERENCES_LATITUDE);
        remove(PREFERENCES_LONGITUDE);
        remove(PREFERENCES_LOCATION_ACC);
    }

    public String getDebugTextColour() {
        return getStringValue(PREFERENCES_DEBUG_TEXT_COLOUR, "white");
    }

    /**
     * Returns exactly the stored string, so callers must parse it themselves.
     */
    public String getLatitude() {
        return getStringValue(PREFERENCES_LATITUDE, "0.0f");
    }

    public String getLongitude() {
        return getStringValue(PREFERENCES_LONGITUDE, "0.0f");
    }

    public String getLocationAccuracy() {
        return getStringValue(PREFERENCES_LOCATION_ACC, "0.0f");
    }

    public String getLastRegion() {
        // The key comes from the native RegionSettings binding; with nothing stored, the default
        // global detection region is returned.
        return getStringValue(AppSupportJNI.RegionSettings_lastLocationRegion_get(),
                AppSupportValues.getDefaultGlobalDetectionRegion());
    }

    public String getRegion() {
        return getStringValue(AppSupportJNI.RegionSettings_region_get(),
                AppSupportValues.getDefaultGlobalDetectionRegion());
    }

    public String getRegionSettings() {
        // Falls back to the native automatic region setting value when no setting is stored.
        return getStringValue(AppSupportJNI.RegionSettings_regionSettings_get(),
                AppSupportJNI.RegionSettings_regionSettingAuto_get());
    }

    public boolean isInACode() {
        // Only the exact string "1" counts as true; a missing key reads as "0", and any other
        // value, such as "true", gives false.
        return getStringValue(AppSupportJNI.RegionSettings_inACode_get(), "0").equals("1");
    }

    public void cacheUniqueID() {
        // A UUID is generated and stored only while the stored ID is empty, so repeated calls keep
        // the first ID; getUniqueID returns "" until this has run.
        if (getStringValue(PREFERENCES_UNIQUE_ID).isEmpty()) {
            setStringValue(PREFERENCES_UNIQUE_ID, JNIDeviceHandler.instance.createUUID());
        }
    }

    public String getUniqueID() {
        return getStringValue(PREFERENCES_UNIQUE_ID, "");
    }

    public void setAppVersion(@NonNull String version) {
        setStringValue(PREFERENCES_APP_VERSION, version);
    }

    public String getAppVersion() {
        return getStringValue(PREFERENCES_APP_VERSION, "");
    }

    public void setCameraFlashCheckStatus(CameraFlashStatus status) {
        setIntValue(PREFERENCES_CAMERA_FLASH, status.getValue());
    }

    public CameraFlashStatus getCameraFlashCheckStatus() {
        // Defaults to Unchecked's 0 and maps back by ordinal, so a stored 2 yields Present.
        int status = getIntValue(PREFERENCES_CAMERA_FLASH, CameraFlashStatus.Unchecked.getValue());
        return CameraFlashStatus.values()[status];
    }


}
