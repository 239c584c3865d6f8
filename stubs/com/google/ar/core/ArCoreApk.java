// Stand-in for ARCore's com.google.ar.core.ArCoreApk: answers as a device without ARCore support,
// so every install request fails with UnavailableDeviceNotCompatibleException.
package com.google.ar.core;

import android.app.Activity;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApk {
    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    public enum InstallBehavior { REQUIRED, OPTIONAL }

    public enum UserMessageType { APPLICATION, FEATURE, USER_ALREADY_INFORMED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall,
            InstallBehavior installBehavior, UserMessageType messageType)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        // Always throws, where ARCore checks the device and may request an install or return
        // INSTALLED.
        throw new UnavailableDeviceNotCompatibleException();
    }
}
