/*
 * Abstracts an ARCore install request, taking ArCoreApk's install behaviour and message type and
 * returning an install status.
 */
package com.renlano.ar.android.sdk;

import com.renlano.ar.android.sdk.internal.ARCoreInstallStatus;
import com.google.ar.core.ArCoreApk;

public interface ARCoreApkInstaller
{
  ARCoreInstallStatus requestInstall(boolean isUserRequested, ArCoreApk.InstallBehavior installBehaviour, ArCoreApk.UserMessageType userMessageType);
}
