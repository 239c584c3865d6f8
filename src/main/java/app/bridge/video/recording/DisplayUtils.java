/*
 * Reads the default display's refresh rate through the window manager service and rounds it to the
 * nearest whole number. For example, 59.94 Hz becomes 60.
 */
package app.bridge.video.recording;

import android.content.Context;
import android.view.WindowManager;

import app.parcel.ObjectHelper;

public class DisplayUtils {
    private static final String TAG = ObjectHelper.newBuilder("Acme_").append(DisplayUtils.class.getSimpleName()).toString();

    public static int getRefreshRate(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float refreshRate = wm.getDefaultDisplay().getRefreshRate();
        return Math.round(refreshRate);
    }

}
