/*
 * Declares static native entry points into the analytics layer, and the class holds no state of
 * its own. Instance functions take a native pointer as a long, struct field accessors take that
 * pointer together with its Java wrapper, and the many _get methods read named event and parameter
 * constants from native code. A pointer returned by new_Analytics is released through
 * delete_Analytics.
 */
package com.renlano.ar.android.sdk.internal.analytics;

import com.renlano.ar.android.sdk.internal.StringMap;

public class AnalyticsEventsJNI {
    /**
     * Releases the native object behind a pointer from new_Analytics; a holder should pass a
     * pointer here once and then drop it, as BE_ANALYTICS_HEADERS.delete does by zeroing its
     * field.
     */
    public final static native void delete_Analytics(long jarg1);
    public final static native long new_Analytics();
    /**
     * Two native overloads of send, told apart by suffix: _0 takes only the instance pointer,
     * while _1 also takes a StringMap as its pointer plus the Java object; both return a boolean.
     */
    public final static native boolean Analytics_send__SWIG_0(long jarg1);
    public final static native boolean Analytics_send__SWIG_1(long jarg1, long jarg2, StringMap jarg2_);
    /**
     * These calls take no instance pointer, so they act on native state that is not tied to any
     * particular Analytics handle.
     */
    public final static native void Analytics_setAdvertisingId(String jarg1);
    public final static native void Analytics_toggleLogToDisk(boolean jarg1);
    public final static native void Analytics_toggleDebugLogging(boolean jarg1);
    /**
     * Turns an int argument into a String on the native side.
     */
    public final static native String Analytics_getShareAssetType(int jarg1);
    public final static native void Analytics_clearHeaders();
    /**
     * Header accessors pass the raw pointer and the BE_ANALYTICS_HEADERS object that holds it, so
     * the wrapper stays reachable, and cannot be finalized and freed, while native code reads or
     * writes the field.
     */
    public final static native String BE_ANALYTICS_HEADERS_blippId_get(long jarg1, BE_ANALYTICS_HEADERS jarg1_);
    public final static native void BE_ANALYTICS_HEADERS_blippId_set(long jarg1, BE_ANALYTICS_HEADERS jarg1_, String jarg2);
    public final static native String BE_ANALYTICS_HEADERS_blippType_get(long jarg1, BE_ANALYTICS_HEADERS jarg1_);
    public final static native void BE_ANALYTICS_HEADERS_blippType_set(long jarg1, BE_ANALYTICS_HEADERS jarg1_, String jarg2);
    public final static native String BE_ANALYTICS_HEADERS_markerId_get(long jarg1, BE_ANALYTICS_HEADERS jarg1_);
    public final static native void BE_ANALYTICS_HEADERS_markerId_set(long jarg1, BE_ANALYTICS_HEADERS jarg1_, String jarg2);
    public final static native String BE_ANALYTICS_HEADERS_plistId_get(long jarg1, BE_ANALYTICS_HEADERS jarg1_);
    public final static native void BE_ANALYTICS_HEADERS_plistId_set(long jarg1, BE_ANALYTICS_HEADERS jarg1_, String jarg2);
    public final static native String BE_ANALYTICS_HEADERS_blippAddress_get(long jarg1, BE_ANALYTICS_HEADERS jarg1_);
    public final static native void BE_ANALYTICS_HEADERS_blippAddress_set(long jarg1, BE_ANALYTICS_HEADERS jarg1_, String jarg2);
    /**
     * BE_ANALYTICS_HEADERS.delete calls this only while its ownsNativeMemory flag is set; this
     * class has no new_ entry for the struct, so its instances are not created through here.
     */
    public final static native void delete_BE_ANALYTICS_HEADERS(long jarg1);
    /**
     * Constant readers: each call returns a fixed value from native code, as a Java String or as a
     * long whose meaning is defined natively.
     */
    public final static native String downloadRequired_get();
    public final static native String downloadRequiredTrue_get();
    public final static native String downloadRequiredFalse_get();
    /**
     * Event constants come back as longs; treat them as opaque values and pass them to native
     * calls unchanged.
     */
    public final static native long blippView_get();
    public final static native long blippImpression_get();
    public final static native long blippInteraction_get();
    public final static native long blippScreenshot_get();
    public final static native long blippClose_get();
    public final static native long sdkInitialised_get();
    public final static native long sdkShutdown_get();
    public final static native long appTooManyRetries_get();
    public final static native long arFacialTrackingInitiated_get();
    public final static native long arFaceTrackingLoadFailed_get();
    public final static native long blippScriptDownloadStart_get();
    public final static native long blippScriptDownloadComplete_get();
    public final static native long blippScriptDownloadFailed_get();
    public final static native long blippScriptLibraryDownloadStart_get();
    public final static native long blippScriptLibraryDownloadComplete_get();
    public final static native long blippScriptLibraryDownloadFailed_get();
    public final static native String blippScriptType_get();
    public final static native String blippScriptTypeBlippBasic_get();
    public final static native String blippScriptTypeJavascript_get();
    public final static native String blippErrorFailureReason_get();
    public final static native String blippErrorUnknown_get();
    public final static native String blippErrorNotConnected_get();
    public final static native String blippErrorTimeout_get();
    public final static native String blippErrorStatusCode_get();
    public final static native String blippErrorTypeStatusCode_get();
    public final static native String blippScene_get();
    public final static native String blippVersion_get();
    public final static native long blippSceneCreate_get();
    public final static native long blippSceneView_get();
    public final static native long blippSceneImpression_get();
    public final static native long blippSceneDownloadProgress_get();
    public final static native long blippSceneDownloadCompleted_get();
    public final static native long blippSceneDownloadFailed_get();
    public final static native long blippSceneUnpackAssetsStart_get();
    public final static native String blippSize_get();
    public final static native String blippTimeToDownload_get();
    public final static native long blippOpen_get();
    public final static native long blippOnLoad_get();
    public final static native long blippRecognition_get();
    public final static native long blippRecognisedNotTracking5Seconds_get();
    public final static native long blippFirstSceneCreate_get();
    public final static native String blippSource_get();
    public final static native long appShare_get();
    public final static native long appShareCompleted_get();
    public final static native void AnalyticsHelpers_onPhotoSavedToDevice();
    public final static native void AnalyticsHelpers_onVideoSavedToDevice();
    /**
     * Both share reporters have the same int-and-String signature, so calling the wrong one still
     * compiles; pick by the metric each is meant to send.
     */
    public final static native void AnalyticsHelpers_sendShareCompletedViaSpecificChannelMetric(int jarg1, String jarg2);
    public final static native void AnalyticsHelpers_sendGenericShareCompletedMetric(int jarg1, String jarg2);
    public final static native long appShareBlippDone_get();
    public final static native long appCloseWebView_get();
    public final static native long appTapShareScreenshot_get();
    public final static native long appTapScreenshotCancel_get();
    public final static native long appBackground_get();
    public final static native long appForeground_get();
    public final static native long appGenericShareCompleted_get();
    public final static native long appSaveAsset_get();
    public final static native long appTapAddToFavourites_get();
    public final static native long appTapRemoveFromFavourites_get();
    /**
     * As with the header struct, AnalyticsHelpers has a delete entry but no new_ entry in this
     * class.
     */
    public final static native void delete_AnalyticsHelpers(long jarg1);
    /**
     * Parameter keys (param prefix) and their values (arg prefix) follow, all read as strings.
     */
    public final static native String paramStep_get();
    public final static native String paramSharingPlatform_get();
    public final static native String paramShareAppId_get();
    public final static native String paramSaveAssetType_get();
    public final static native String argSaveAssetPhoto_get();
    public final static native String argSaveAssetVideo_get();
    public final static native String argSaveAssetSound_get();
    public final static native String argShareTypeImage_get();
    public final static native String argShareTypeVideo_get();
    public final static native String argShareTypeSound_get();
    public final static native String argShareTypeTextAndUrl_get();
    public final static native String argSharingPlatformDefault_get();
    public final static native String argSharingPlatformDevice_get();
    public final static native String argSharingPlatformEmail_get();
    public final static native long legacyTelemetryEvent_get();
    public final static native String paramUrl_get();
}
