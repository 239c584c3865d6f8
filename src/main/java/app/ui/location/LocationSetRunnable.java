package app.ui.location;

import app.location.LocationStateHolder;

import java.util.Observable;

/**
 * This class runs the command to set the location
 */
public class LocationSetRunnable implements Runnable {
	/** The owner of this class */
	public final LocationListFragment.LocationObserver owner;

	/** The observable object on which to run the update */
	public final Observable observable;

	/**
	 * Builds a new instance of the location set runnable
	 * @param owner         The owner of this class
	 * @param observable    The associated observable
	 */
	public LocationSetRunnable(LocationListFragment.LocationObserver owner, Observable observable) {
		this.owner = owner;
		this.observable = observable;
	}

	@Override
	public void run() {
		// The cast holds because the observer only posts this runnable for a LocationStateHolder.
		LocationListFragment.showLocationSetDialog(this.owner.fragment, ((LocationStateHolder) this.observable).getValue());
	}
}
