/*
 * Pairs a location manager with a name. AddressLookupTask reads both, to convert addresses and to
 * tag its reverse-geocode report.
 */
package app.bridge;

import com.renlano.ar.android.sdk.LocationManager;

public class LocationCallbackHolder implements LocationManager.GeocodeCallback
{
	public final String name;
	public final LocationManager manager;

	public LocationCallbackHolder(LocationManager manager, String name)
	{
		this.manager = manager;
		this.name = name;
	}
}
