/*
 * Exposes each packaged colour resource as a public int constant in this package, so code here can
 * name a colour without importing the generated resource class.
 */
package app.bridge;

import com.renlano.ar.android.R;

/**
 * Integer ids for each colour name, taken from the packaged resource table.
 */
public final class ColourIds
{
    /**
     * Each value is the resource id the build assigned, not an ARGB colour; resolve it through the
     * Resources to get the colour itself.
     */
    public static final int blipparsdk_black = R.color.blipparsdk_black;
    public static final int blipparsdk_debugWhiteBackground = R.color.blipparsdk_debugWhiteBackground;
    public static final int blipparsdk_gray = R.color.blipparsdk_gray;
    public static final int blipparsdk_green = R.color.blipparsdk_green;
    public static final int blipparsdk_red = R.color.blipparsdk_red;
    public static final int blipparsdk_renlano_orange = R.color.blipparsdk_renlano_orange;
    public static final int blipparsdk_transparent = R.color.blipparsdk_transparent;
    public static final int blipparsdk_white = R.color.blipparsdk_white;
}
