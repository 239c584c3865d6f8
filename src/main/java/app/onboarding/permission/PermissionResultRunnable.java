/*
 * Delivers the outcome of the current permission request to its stored callback. With no callback
 * stored it only logs remotely. Otherwise it takes the callback out of AuthorizationState and
 * clears waiting before calling it. It picks onGranted or onRejected by checking the permission
 * for the stored request type again, not by reading the grant array.
 */
package app.onboarding.permission;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

public class PermissionResultRunnable implements Runnable {

    public final PermissionAuthorizerPlugin permissionPlugin;

    public PermissionResultRunnable(PermissionAuthorizerPlugin permissionPlugin) {
        this.permissionPlugin = permissionPlugin;
    }

    @Override
    public void run() {
        if (PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).callback == null) {
            BLog.remote().tag(PermissionAuthorizerPlugin.TAG).e("onRequestPermissionsResult no permission authorization callback");
        } else {
            final PermissionsAuthorizerBase.PermissionAuthorization callback = PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).callback;
            // Cleared before the callback runs, so if the callback starts a new request, that
            // request's own callback is not wiped afterwards.
            PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).callback = null;
            PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).waiting = false;

            // The outcome comes from hasPermission on the permission for the stored type. For
            // example, a stored CAMERA type checks the camera permission, whatever the results
            // array held.
            if (permissionPlugin.hasPermission(PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).permissionFor(PermissionAuthorizerPlugin.getAuthorizationState(permissionPlugin).requestType))) {
                callback.onGranted();
            } else {
                callback.onRejected();
            }
        }
    }
}
