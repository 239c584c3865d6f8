/*
 * Handles a button in a permission rationale dialog. When clicked, it asks the plugin behind the
 * decorator to request the stored permission directly, passing along the authorization and the
 * rationale flag captured at construction. The dialog and button index are ignored, so any button
 * wired to this listener triggers the same request.
 */
package app.permissions;

import android.content.DialogInterface;

import com.renlano.ar.android.sdk.PermissionsAuthorizerBase.PermissionAuthorization;
import com.renlano.ar.android.sdk.plugins.PermissionsAuthorizerPlugin.PermissionsAdapterDecorator;

public class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionsAdapterDecorator decorator;
    public final PermissionAuthorization authorization;

    public final String permissionName;
    public final boolean showRationale;

    public PermissionRationaleClickListener(PermissionsAdapterDecorator pluginDecorator,
                                            String forPermission,
                                            PermissionAuthorization auth,
                                            boolean showExplanation) {
        decorator = pluginDecorator;

        permissionName = forPermission;
        authorization = auth;
        showRationale = showExplanation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        decorator.plugin.requestPermissionWithoutRationale(permissionName, authorization, showRationale);
    }
}
