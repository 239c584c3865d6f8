/*
 * Asks ARCore's ArCoreApk to install or confirm its service for the held activity, and turns the
 * outcome into an ARCoreInstallStatus. The two install results map one-to-one. An incompatible
 * device, a declined install and a fatal error each become their own status and are logged
 * remotely. Other exceptions propagate to the caller.
 */
package app.ar.install;

import android.app.Activity;

import com.renlano.ar.android.sdk.ARCoreApkInstaller;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.ARCoreInstallStatus;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.exceptions.FatalException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApkInstallerImpl implements ARCoreApkInstaller {

    public final Activity activity;

    public ArCoreApkInstallerImpl(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public ARCoreInstallStatus requestInstall(final boolean userRequestedInstall, ArCoreApk.InstallBehavior installBehavior, final ArCoreApk.UserMessageType messageType) {
        // INSTALLED is the default, so any result the switch does not name also reports INSTALLED.
        ARCoreInstallStatus status = ARCoreInstallStatus.INSTALLED;
        try {
            switch (ArCoreApk.getInstance().requestInstall(activity, userRequestedInstall, installBehavior, messageType)) {
                case INSTALL_REQUESTED:
                    status = ARCoreInstallStatus.INSTALL_REQUESTED;
                    break;
                case INSTALLED:
                    status = ARCoreInstallStatus.INSTALLED;
                    break;
            }
        } catch (UnavailableDeviceNotCompatibleException e) {
            // The stack trace is printed and the error logged remotely, then INCOMPATIBLE_DEVICE
            // is returned to the caller.
            e.printStackTrace();
            status = ARCoreInstallStatus.INCOMPATIBLE_DEVICE;
            BLog.sdkRemote().e("Incompatible device for ARCore install", e);
        } catch (UnavailableUserDeclinedInstallationException ex) {
            // A user refusal is reported as DECLINED rather than thrown.
            ex.printStackTrace();
            status = ARCoreInstallStatus.DECLINED;
            BLog.sdkRemote().e("ARCore install declined", ex);
        } catch (FatalException ex) {
            // FatalException is unchecked, but it is caught here and returned as FATAL_ERROR.
            ex.printStackTrace();
            BLog.sdkRemote().e("Fatal error setting installing ARCore", ex);
            status = ARCoreInstallStatus.FATAL_ERROR;
        }
        return status;
    }
}
