package app.bridge;

import com.renlano.ar.android.R;

/**
 * Integer ids for each dimension name, taken from the packaged resource table.
 */
public final class DimensionIds
{
    /**
     * These are ids only. The pixel sizes come from resolving them against the current Resources.
     */
    public static final int blipparsdk_bottom_section_view_height = R.dimen.blipparsdk_bottom_section_view_height;
    public static final int blipparsdk_debug_view_height = R.dimen.blipparsdk_debug_view_height;
    public static final int blipparsdk_notificationViewHeightNegative = R.dimen.blipparsdk_notificationViewHeightNegative;
}
