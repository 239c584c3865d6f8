package app.bridge;

import com.renlano.ar.android.R;

/**
 * Integer ids for each animation name, taken from the packaged resource table.
 */
public final class AnimationResources
{
    /**
     * These are read from R when this class loads, so they follow whatever ids the packaged
     * resources carry.
     */
    public static final int blipparsdk_in_blipp_button_anim = R.anim.blipparsdk_in_blipp_button_anim;
    public static final int blipparsdk_progress_anim = R.anim.blipparsdk_progress_anim;
    public static final int blipparsdk_push_right_in = R.anim.blipparsdk_push_right_in;
    public static final int blipparsdk_webview_menu_in = R.anim.blipparsdk_webview_menu_in;
    public static final int blipparsdk_webview_menu_out = R.anim.blipparsdk_webview_menu_out;
}
