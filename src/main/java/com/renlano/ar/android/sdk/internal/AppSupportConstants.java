package com.renlano.ar.android.sdk.internal;

/**
 * The share orientation values 0 to 2 are plain ints, so nothing checks their range.
 */
public interface AppSupportConstants {

    /**
     * Portrait share orientation.
     */
    int SHARE_PORTRAIT = 0;
    /**
     * Landscape share orientation.
     */
    int SHARE_LANDSCAPE = 1;
    /**
     * No forced share orientation.
     */
    int SHARE_NO_FORCED_ORIENTATION = 2;

    /**
     * Key for the source URL.
     */
    String s_SourceURL = "sourceURL";

    /**
     * Key for the source application name.
     */
    String s_SourceAppName = "sourceAppName";

    /**
     * Key for the source application URL.
     */
    String s_SourceAppURL = "sourceAppURL";

    /**
     * Key for the source application bundle.
     */
    String s_SourceAppBundle = "sourceAppBundle";
}
