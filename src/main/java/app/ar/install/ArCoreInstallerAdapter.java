/*
 * Lets the SDK's JNI install request reach any ARCoreApkInstaller. It translates the SDK's
 * behaviour and message-type enums into ArCoreApk enums and forwards the call. The translation
 * goes by ordinal, so reordering constants in the SDK enums changes the mapping without any
 * compile error. A null enum argument throws a NullPointerException at ordinal().
 */
package app.ar.install;

import com.renlano.ar.android.sdk.ARCoreApkInstaller;
import com.renlano.ar.android.sdk.internal.ARCoreApkInstallerJNI;
import com.renlano.ar.android.sdk.internal.ARCoreInstallBehaviour;
import com.renlano.ar.android.sdk.internal.ARCoreInstallStatus;
import com.renlano.ar.android.sdk.internal.ARCoreMessageType;
import com.google.ar.core.ArCoreApk;

public class ArCoreInstallerAdapter extends ARCoreApkInstallerJNI {

    public final ARCoreApkInstaller installer;

    public ArCoreInstallerAdapter(final ARCoreApkInstaller installer) {
        this.installer = installer;
    }


    @Override
    public ARCoreInstallStatus requestInstall(final boolean userRequestedInstall, final ARCoreInstallBehaviour install, final ARCoreMessageType messageType) {
        // REQUIRED is the default, so any ordinal other than 0 and 1 also maps to REQUIRED.
        ArCoreApk.InstallBehavior installBehavior = ArCoreApk.InstallBehavior.REQUIRED;
        // Maps the SDK behaviour by declaration order: 0 = required, 1 = optional
        switch (install.ordinal()) {
            case 1:
                installBehavior = ArCoreApk.InstallBehavior.OPTIONAL;
                break;
            case 0:
                installBehavior = ArCoreApk.InstallBehavior.REQUIRED;
                break;
        }
        // APPLICATION is the default for ordinals outside 0 to 2.
        ArCoreApk.UserMessageType messageTypeConversion = ArCoreApk.UserMessageType.APPLICATION;

        // Maps the SDK message type by declaration order: 0 = application, 1 = feature, 2 = user already informed
        switch (messageType.ordinal()) {
            case 0:
                messageTypeConversion = ArCoreApk.UserMessageType.APPLICATION;
                break;
            case 1:
                messageTypeConversion = ArCoreApk.UserMessageType.FEATURE;
                break;
            case 2:
                messageTypeConversion = ArCoreApk.UserMessageType.USER_ALREADY_INFORMED;
                break;
        }

        // The installer's status is returned to the native caller unchanged.
        return installer.requestInstall(userRequestedInstall, installBehavior, messageTypeConversion);
    }

}
