/*
 * Serves telephony requests by handing each one, with the context given at construction, to the
 * app utility helpers: calls go to the call-dialog helper and texts go to the SMS helper.
 */
package app.bridge;

import android.content.Context;

import com.renlano.ar.android.sdk.TelephonyHandler;

import app.listeners.AppUtils;

public class ContextTelephonyHandler implements TelephonyHandler
{
	public Context context = null;

	public ContextTelephonyHandler(Context context)
	{
		this.context = context;
	}

	@Override
	public void makePhoneCall(String number, String name)
	{
		AppUtils.showCallDialog(context, number, name);
	}

	@Override
	public void sendSMS(String number, String message)
	{
		AppUtils.sendSms(context, number, message);
	}
}
