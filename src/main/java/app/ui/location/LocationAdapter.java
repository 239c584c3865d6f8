package app.ui.location;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import app.auth.CountryInfo;
import app.support.bridge.ServerConfig;
import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.core.patterns.mvp.ListBinder;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIView;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

/**
 * The location lists adapter
 */
public class LocationAdapter extends RecyclerView.Adapter {
	/** The list data binder */
	public final ListBinder<UIView<CountryInfo>> binder;

	/** The selection listener */
	public final SelectionListener listener;

	/** The shared preferences manager */
	public final PreferencesManager preferences;

	/**
	 * Builds a new instance of the location list adapter
	 * @param binder        The list data binder
	 * @param preferences   The shared preferences manager
	 * @param listener      An instance of the selection listener
	 */
	public LocationAdapter(ListBinder<UIView<CountryInfo>> binder,
	                       PreferencesManager preferences, SelectionListener listener) {
		this.binder = binder;
		this.listener = listener;
		this.preferences = preferences;
	}

	@Override
	public int getItemCount() {
		return binder.getListCount();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates LocationViewHolder
		// instances.
		LocationViewHolder myHolder = (LocationViewHolder)holder;
		binder.bindListItem(myHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_item_location, parent, false);
		// All holders share the adapter's listener and preferences, so every row reports to the
		// same presenter.
		return new LocationViewHolder(binding, listener, preferences);
	}

	/**
	 * Location view holder
	 */
	static class LocationViewHolder extends RecyclerView.ViewHolder implements UIView {
		/** The selection listener */
		public final SelectionListener listener;

		/** The shared preferences holder */
		public PreferencesManager preferences;

		/**
		 * Builds a new instance of location view holder
		 * @param binding       The data binding
		 * @param listener      The selection listener
		 * @param preferences   The shared preferences holder
		 */
		public LocationViewHolder(ViewDataBinding binding, SelectionListener listener, PreferencesManager preferences) {
			super(binding.getRoot());
			this.listener = listener;
			this.preferences = preferences;
		}

		/**
		 * Gets the selection listener
		 * @param holder    The location view holder
		 * @return          The selection listener
		 */
		public static SelectionListener getListener(LocationViewHolder holder) {
			return holder.listener;
		}

		@Override
		public void setModel(Object o) {
			CountryInfo model = (CountryInfo)o;
			ViewDataBinding binding = DataBindingUtil.bind(itemView);
			// The auto switch starts checked when the stored region setting matches the auto
			// value, ignoring case.
			binding.setVariable(1, preferences.getRegionSettings().equalsIgnoreCase(ServerConfig.getRegionSettingAuto()));
			binding.setVariable(3, model);
			binding.setVariable(2, listener);
			// Bindings must be pushed before the view is read, so the switch shows its state
			// before the listener is attached.
			binding.executePendingBindings();

			View view = binding.getRoot();
			Switch sw = (Switch)view.findViewById(R.id.sw_auto_location);
			// A new listener is attached on every bind; it is set after the state above so that
			// the initial check does not trigger a location change.
			sw.setOnCheckedChangeListener(new LocationSwitchListener(this));
		}
	}

	/**
	 * This interface defines a listener for the location selection
	 */
	public interface SelectionListener {
	}
}
