/*
 * Permission callback: when the permission is granted, it gets the vibrator system service through
 * the host's app context and vibrates for vibrateDuration milliseconds; when it is rejected, it
 * only logs an error.
 */
package app.bridge;

import android.os.Vibrator;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

public class VibratePermission implements PermissionsAuthorizerBase.PermissionAuthorization {
  public final DeviceHandler host;
  public final int vibrateDuration;

  public VibratePermission(DeviceHandler host, int vibrateDuration) {
    this.host = host;
    this.vibrateDuration = vibrateDuration;
  }

  @Override
  public void onGranted() {
    Vibrator vibrator = (Vibrator)DeviceHandler.getAppContext(this.host).getSystemService("vibrator");
    // The int duration widens to the long millisecond count that vibrate takes.
    vibrator.vibrate((long)this.vibrateDuration);
  }

  @Override
  public void onRejected() {
    BLog.all().tag(DeviceHandler.TAG).e("Vibrate permission denied");
  }
}
