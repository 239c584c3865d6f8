/*
 * Dialog button listener that does nothing on click. The fragment passed to the constructor is not
 * stored.
 */
package app.bridge;

import android.content.DialogInterface;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	public NoOpDialogClickListener(RenlanoSDKFragment sdkFragment)
	{
		//empty for now
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		 // empty for now
	}
}
