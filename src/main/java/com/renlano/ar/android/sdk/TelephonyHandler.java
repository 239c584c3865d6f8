/*
 * Lets the SDK send an SMS or start a phone call to a destination.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface TelephonyHandler
{
	void sendSMS(@NonNull String destination, @NonNull String body);
	void makePhoneCall(@NonNull String destination, @NonNull String body);
}
