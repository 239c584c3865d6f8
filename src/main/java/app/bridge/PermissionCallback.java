/*
 * Continues SDK initialisation after a permission request. A grant starts authentication with the
 * stored context, and a rejection posts the CameraPermissionNotGranted initialisation error to the
 * owner.
 */
package app.bridge;

import android.content.Context;

import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

public class PermissionCallback implements PermissionsAuthorizerBase.PermissionAuthorization
{
	public final RenlanoSDKImpl owner;
	public final Context context;

	public PermissionCallback(RenlanoSDKImpl owner, Context context)
	{
		this.owner = owner;
		this.context = context;

	}

	@Override
	public void onGranted()
	{
		RenlanoSDKImpl.startAuthentication(owner, context);
	}

	@Override
	public void onRejected()
	{
		RenlanoSDKImpl.postInitialiseError(owner, InitialisationError.CameraPermissionNotGranted);
	}
}
