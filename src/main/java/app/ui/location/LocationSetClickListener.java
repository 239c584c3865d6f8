package app.ui.location;

import android.content.DialogInterface;

/**
 * This class listens to the location being set
 */
public class LocationSetClickListener implements DialogInterface.OnClickListener {
	/** The associated fragment */
	public final LocationListFragment fragment;

	/**
	 * Builds a new instance of the location set click listener
	 * @param fragment The associated fragment
	 */
	public LocationSetClickListener(LocationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The fragment may already be detached when the button is pressed; in that case nothing is
		// popped or notified.
		if (fragment.getFragmentManager() != null) {
			fragment.getFragmentManager().popBackStack();
			LocationListFragment.getLocationSetListener(fragment).onLocationSet();
		}
	}
}
