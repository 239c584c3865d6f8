package app.ui.location;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import app.auth.CountryInfo;
import app.support.bridge.ServerConfig;

/**
 * This class holds the functionality of the location presenter
 */
public class LocationPresenter implements LocationAdapter.SelectionListener {
	/** The associated view */
	public final LocationListFragment view;

	/**
	 * Builds a new instance of the location presenter
	 * @param view  The associated view
	 */
	public LocationPresenter(LocationListFragment view) {
		this.view = view;
	}

	/**
	 * Kicks the process of setting the location
	 * @param location  The location to set
	 */
	public void onLocationSelected(CountryInfo location) {
		// Analytics are sent before the change, so the old region read by buildParams is still the
		// previous one.
		ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appManualLocationChange_get(), LocationListFragment.buildParamsFor(view, location.code));
		LocationListFragment.getLoading(view).show(view.getString(R.string.blipparsdk_loading_message));
		AppFactory.getNativeAppCore().setDetectionRegion(false, location.code);
	}

	/**
	 * This method is used when the Auto location switch is used
	 * @param autoLocation  True if the Auto location switch is active, false otherwise
	 */
	public void onAutoLocationChanged(boolean autoLocation) {
		if (autoLocation) {
			// Only the switch being turned on shows the loading message, because only that path
			// later gets a set dialog that hides it.
			LocationListFragment.getLoading(view).show(view.getString(R.string.blipparsdk_loading_message));
		} else {
			AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appAutomaticLocationOff_get());
		}
		// An empty code goes with the auto flag; a manual choice passes its own code instead.
		AppFactory.getNativeAppCore().setDetectionRegion(autoLocation, "");
	}
}
