package app.bridge;

import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

/**
 * Reacts to validation only while the owner still has an authenticator.
 */
public class ValidationCallback extends ValidationFunctorImpl
{
	public final RenlanoSDKImpl owner;

	public ValidationCallback(RenlanoSDKImpl renlanoSDKImpl)
	{
		owner = renlanoSDKImpl;
	}

	@Override
	public void call(ValidationResult result, ValidationRejectionReason reason)
	{
		if (RenlanoSDKImpl.getAuthenticator(owner) == null)
		{
			return;
		}
		// Ordinal 0 starts the native SDK with the detection code; ordinals 1 to 3 go to
		// notifyValidationFailure, and any other value is ignored.
		switch (result.ordinal())
		{
			// validation passed
			case 0:
				RenlanoSDKImpl.setAuthorizationToken(owner, RenlanoSDKImpl.getAuthenticator(owner).getCredential().getAccessToken());
				RenlanoSDKImpl.startNativeSdk(owner);
				break;
			case 1:
			case 2:
			case 3:
				RenlanoSDKImpl.notifyValidationFailure(owner, result, reason);
				break;
		}
	}
}
