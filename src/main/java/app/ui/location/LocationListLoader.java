package app.ui.location;

import android.os.AsyncTask;

import app.auth.CountryInfo;
import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.BLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Collections;
import java.util.List;

/**
 * The location list loader class
 */
public class LocationListLoader extends AsyncTask {
	/** The string TAG of this class */
	public static final String TAG = "LocationListLoader";

	/** The callback to notify at the end of loading */
	public final LocationListView callback;

	/** The gson serializer / deserializer */
	public static final Gson gson = new Gson();

	/** A holder object for the JSON stream response */
	private static class LocationListResponse {
		/** The response status */
		@SerializedName("status")
		public int status;

		/** The list of locations */
		@SerializedName("result")
		public List<CountryInfo> locations;
	}

	/**
	 * Builds a new instance of the location list loader
	 * @param callback    The callback to notify at the end of loading
	 */
	public LocationListLoader(LocationListView callback) {
		this.callback = callback;
	}

	@Override
	public Object doInBackground(Object[] params) {
		String[] settings = (String[])params;
		List<CountryInfo> list = null;
		try {
			// Sync loading
			File dataPath = new File(settings[0]);
			if (dataPath.exists()) {
				BufferedReader br = new BufferedReader(new FileReader(dataPath.getAbsolutePath()));
				LocationListResponse response = gson.fromJson(br, LocationListResponse.class);
				// Only a status of 200 yields a list; any other status returns null, and the
				// fragment then shows the empty view.
				if (response != null && response.status == 200 && response.locations != null) {
					// Sort locations...
					list = response.locations;
					// The list is sorted before the auto entry is inserted, so auto always stays
					// first.
					Collections.sort(list, new LocationComparator(this));

					// Add the auto location
					CountryInfo auto = new CountryInfo();
					auto.name = RenlanoApplication.instance.getApplicationContext().getResources().getString(R.string.LOC_AutoSet);
					// The "auto" code marks the synthetic entry that is not in the file.
					auto.code = "auto";
					auto.icon = "";
					list.add(0, auto);
				} else {
					BLog.remote().telnet().tag(TAG).e("Bad status found for location list: " + (response != null ? String.valueOf(response.status) : "none"));
				}
			}
		} catch (FileNotFoundException | JsonParseException e) {
			BLog.telnet().tag(TAG).e(e);
		}
		// The result is null when the file is missing, unreadable or has a bad status.
		return list;
	}

	@Override
	public void onPostExecute(Object o) {
		List<CountryInfo> list = (List<CountryInfo>)o;
		super.onPostExecute(list);
		// A cancelled task leaves the fragment untouched.
		if (!isCancelled()) {
			if (list != null) {
				LocationListFragment fragment = (LocationListFragment)callback;
				fragment.loading.dismiss();
				fragment.locations = list;
				// An empty list still gets the auto entry when the status is 200, so this branch
				// shows the empty view only for a file with no entries at all.
				if (list.isEmpty()) {
					fragment.showEmpty(true);
				} else {
					fragment.showEmpty(false);
					fragment.adapter.notifyDataSetChanged();
				}
			} else {
				LocationListFragment fragment = (LocationListFragment)callback;
				fragment.loading.dismiss();
				fragment.showEmpty(true);
			}
		}
	}
}
