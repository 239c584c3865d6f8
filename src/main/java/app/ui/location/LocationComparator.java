package app.ui.location;

import app.auth.CountryInfo;

import java.util.Comparator;

/**
 * A comparator class to use with a list containing location's names
 */
public class LocationComparator implements java.util.Comparator {
	/**
	 * Builds a new instance of the location comparator
	 * @param loader    The associated loader
	 */
	public LocationComparator(LocationListLoader loader) {
	}

	@Override
	public int compare(Object o1, Object o2) {
		CountryInfo location1 = (CountryInfo)o1;
		CountryInfo location2 = (CountryInfo)o2;
		// Names are compared ignoring case, so "chile" and "Chile" sort as equal.
		return location1.name.compareToIgnoreCase(location2.name);
	}
}
