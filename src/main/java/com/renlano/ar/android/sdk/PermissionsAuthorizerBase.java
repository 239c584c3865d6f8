/*
 * Declares a permission check and the callback that reports a grant or a rejection.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface PermissionsAuthorizerBase
{
	boolean hasPermission(@NonNull String permission);

	interface PermissionAuthorization
	{
		void onGranted();
		void onRejected();
	}
}
