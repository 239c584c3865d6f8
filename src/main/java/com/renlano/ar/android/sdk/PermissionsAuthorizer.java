/*
 * Adds permission requests, with or without a rationale step, to the permission check inherited
 * from PermissionsAuthorizerBase.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface PermissionsAuthorizer extends PermissionsAuthorizerBase
{
	void requestPermission(@NonNull String permission, @NonNull PermissionAuthorization authorizationListener);
	void requestPermissionWithoutRationale(@NonNull String permission, @NonNull PermissionAuthorization authorizationListener);
}
