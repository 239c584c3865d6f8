package app.ui.location;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.CountryInfo;
import app.location.LocationStateHolder;
import app.support.bridge.ServerConfig;
import app.ui.menu.ProgressHelper;
import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.ui.settings.location.LocationSetListener;
import com.renlano.ar.android.sdk.core.patterns.mvp.ListBinder;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIComponent;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIView;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The location list fragment
 */
public class LocationListFragment extends Fragment implements ListBinder, LocationListView {
	/** The string TAG of this class */
	private static final String TAG = LocationListFragment.class.getSimpleName();

	/** The helper that shows the loading message while the loading task is running */
	public ProgressHelper loading;

	/** The recycler view */
	public RecyclerView recyclerView;

	/** The empty view */
	public TextView emptyView;

	/** The adapter associated with the recycler view */
	public LocationAdapter adapter;

	/** The location list loading task */
	public LocationListLoader loadTask;

	/** The list data */
	public List<CountryInfo> locations;

	/** The shared preferences manager */
	public PreferencesManager preferences;

	/** The observer for location changes */
	public LocationObserver observer;

	/** The location set listener */
	public LocationSetListener listener;

	/**
	 * Builds a new instance of the location list fragment
	 */
	public LocationListFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		preferences = new PreferencesManager(activity);
		loading = new ProgressHelper();
		// The loading helper needs the activity, so it is created here, before onCreateView uses
		// it.
		loading.activity = activity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_location_list, container, false);
		recyclerView = (RecyclerView)view.findViewById(R.id.rv_location_list);
		emptyView = (TextView)view.findViewById(R.id.tv_empty);

		LinearLayoutManager layoutMgr = new LinearLayoutManager(getContext());
		layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutMgr);

		// The fragment itself acts as the list binder, and the presenter receives row events.
		adapter = new LocationAdapter(this, preferences, new LocationPresenter(this));
		recyclerView.setAdapter(adapter);

		// Load locations from a file
		loading.show(getString(R.string.blipparsdk_loading_message));
		loadTask = new LocationListLoader(this);
		// The path comes from the native core; the loader reads only the first element of the
		// array.
		loadTask.execute(new String[]{AppFactory.getNativeAppCore().getLocationListPath()});

		// The presenter argument is ignored by the observer.
		observer = new LocationObserver(null);
		// The observer is registered per view and removed in onDestroyView, so each view keeps one
		// active observer.
		LocationStateHolder.getInstance().addObserver(observer);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			// Cancelling lets onPostExecute skip the update, so a late result never reaches a
			// destroyed fragment.
			loadTask.cancel(true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LocationStateHolder.getInstance().deleteObserver(observer);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The helper is released on detach to match its creation in onAttach.
		loading.detach();
	}

	@Override
	public void bindListItem(UIComponent item, int index) {
		UIView uiView = (UIView)item;
		uiView.setModel(locations.get(index));
	}

	@Override
	public int getListCount() {
		// The list is null until loading finishes, so the count is zero at first and the adapter
		// stays empty.
		return locations == null ? 0 : locations.size();
	}

	/**
	 * Shows/hides the empty view
	 * @param show  Whether to show or hide the view
	 */
	public final void showEmpty(boolean show) {
		// Exactly one of the empty view and the list is visible at a time.
		emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
		recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * Gets the loading helper of the fragment
	 * @param fragment  The location list fragment
	 * @return          The loading helper
	 */
	public static ProgressHelper getLoading(LocationListFragment fragment) {
		return fragment.loading;
	}

	/**
	 * Gets the analytics parameters for the given location
	 * @param fragment      The location list fragment
	 * @param newLocation   The newly selected location
	 * @return              A map with the parameters that are needed for analytics
	 */
	public static StringMap buildParamsFor(LocationListFragment fragment, String newLocation) {
		return fragment.buildParams(newLocation);
	}

	/**
	 * Gets the location set listener of the fragment
	 * @param fragment  The location list fragment
	 * @return          The location set listener
	 */
	public static LocationSetListener getLocationSetListener(LocationListFragment fragment) {
		return fragment.listener;
	}

	/**
	 * Hides the loading message, sends the analytics event and shows the location updated dialog
	 * @param fragment      The location list fragment
	 * @param newLocation   The newly set location
	 */
	public static void showLocationSetDialog(LocationListFragment fragment, String newLocation) {
		fragment.loading.dismiss();
		// This sends the automatic-on event for every state change, so the old region is read
		// before preferences change.
		ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appAutomaticLocationOn_get(), fragment.buildParams(newLocation));

		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage(fragment.getResources().getString(R.string.LOC_Updated));
		// Confirming pops this screen and then notifies the listener.
		builder.setPositiveButton(fragment.getResources().getString(R.string.CDVC_confirm), new LocationSetClickListener(fragment));
		builder.show();
	}

	/**
	 * Gets a map with additional parameters for the analytics event
	 * @param newLocation   The newly selected location
	 * @return              A map with the parameters that are needed for analytics
	 */
	public final StringMap buildParams(String newLocation) {
		StringMap params = new StringMap();
		params.set(AppAnalyticsEventsJNI.paramCountry_get(), newLocation);
		// The old country is the currently stored region.
		params.set(AppAnalyticsEventsJNI.paramOldCountry_get(), preferences.getRegion());
		return params;
	}

	/**
	 * This subclass observes changes for the current location
	 */
	class LocationObserver implements Observer {
		/** The fragment that owns this observer */
		final LocationListFragment fragment = LocationListFragment.this;

		/**
		 * Builds a new instance of this observer
		 * @param presenter Not used
		 */
		public LocationObserver(LocationPresenter presenter) {}

		@Override
		public void update(Observable observable, Object o) {
			if (observable instanceof LocationStateHolder) {
				// Updates can arrive off the UI thread, so the dialog work is posted to it; once the
				// fragment is detached there is no activity and the update is skipped.
				Activity activity = getActivity();
				if (activity != null) {
					activity.runOnUiThread(new LocationSetRunnable(this, observable));
				}
			}
		}
	}
}
