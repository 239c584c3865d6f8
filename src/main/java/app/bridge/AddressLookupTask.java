/*
 * Runs a finished reverse-geocode result into the SDK core. The holder's location manager turns
 * the address into strings, and the holder's name tags the report.
 */
package app.bridge;

import android.location.Address;

import com.renlano.ar.android.sdk.internal.StringList;

import app.listeners.AppUtils;

public class AddressLookupTask implements Runnable
{
	public AddressLookupTask(LocationCallbackHolder holder, int resultCode, Address address)
	{
		this.owner = holder;
		this.resultCode = resultCode;
		this.address = address;
	}

	public final LocationCallbackHolder owner;
	public final int resultCode;
	public final Address address;

	@Override
	public void run()
	{
		// Zero counts as success. Any other code is still reported, with the converted address, as
		// a failure.
		boolean successful = resultCode == 0;
		String[] addressParts = owner.manager.addressToStrings(address);
		AppUtils.getSdkCore().reverseGeoCodeCompleted(successful, new StringList(addressParts), owner.name);
	}
}
