package app.ui.location;

import android.widget.CompoundButton;

/**
 * This class listens to changes on the auto location switch
 */
public class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	/** The view holder whose listener receives the change */
	public final LocationAdapter.LocationViewHolder holder;

	/**
	 * Builds a new instance of the location switch listener
	 * @param holder    The view holder whose listener receives the change
	 */
	public LocationSwitchListener(LocationAdapter.LocationViewHolder holder) {
		this.holder = holder;
	}

	/**
	 * The cast holds because the adapter is always built with a LocationPresenter as its selection
	 * listener.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((LocationPresenter) LocationAdapter.LocationViewHolder.getListener(holder)).onAutoLocationChanged(isChecked);
	}
}
