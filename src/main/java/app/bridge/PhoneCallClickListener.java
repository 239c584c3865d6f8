/*
 * Dialog button listener that dials a fixed number by starting a view intent on a tel: URI. If no
 * activity can handle that intent, it shows an error dialog and logs the exception.
 */
package app.bridge;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renlano.ar.android.sdk.BLog;

import app.parcel.ObjectHelper;

public final class PhoneCallClickListener implements DialogInterface.OnClickListener
{
	public final String phoneNumber;
	public final Context context;

	public PhoneCallClickListener(String phoneNumber, Context activity)
	{
		this.phoneNumber = phoneNumber;
		this.context = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Example: the number 12345 becomes the URI tel:12345.
		intent.setData(Uri.parse(ObjectHelper.newBuilder("tel:").append(phoneNumber).toString()));

		try
		{
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException ex)
		{
			// The OK button has a null listener, so pressing it only closes the error dialog.
			AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(context);
			errorDialogBuilder.setTitle(StringIds.blipparsdk_phone_call_title);
			errorDialogBuilder.setMessage(StringIds.blipparsdk_phone_call_failed);
			errorDialogBuilder.setPositiveButton(StringIds.blipparsdk_ok_button, null);
			errorDialogBuilder.show();
			BLog.e(ex);
		}
	}
}
