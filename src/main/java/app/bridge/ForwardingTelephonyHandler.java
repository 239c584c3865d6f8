/*
 * Adapts the engine-facing JNI telephony handler to a plain TelephonyHandler delegate. It forwards
 * each request unchanged apart from the call argument order noted below.
 */
package app.bridge;

import com.renlano.ar.android.sdk.TelephonyHandler;
import com.renlano.ar.android.sdk.internal.JNITelephonyHandler;

public class ForwardingTelephonyHandler extends JNITelephonyHandler implements TelephonyHandler
{
	public final TelephonyHandler delegate;

	public ForwardingTelephonyHandler(TelephonyHandler delegate)
	{
		super();
		this.delegate = delegate;
	}

	/**
	 * The engine passes the name first (JNITelephonyHandler); the delegate takes the number first.
	 */
	@Override
	public void makePhoneCall(final String name, final String number)
	{
		delegate.makePhoneCall(number, name);
	}

	@Override
	public void sendSMS(final String number, final String message)
	{
		// SMS arguments already use the delegate's number-then-message order, so they pass
		// straight through.
		delegate.sendSMS(number, message);

	}
}
