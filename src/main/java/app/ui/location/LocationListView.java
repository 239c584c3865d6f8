package app.ui.location;

/**
 * This interface defines the view for manual setting of a location
 */
public interface LocationListView {
}
