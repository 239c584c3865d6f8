package app.ui.settings.fragments;

/**
 * Posted by SettingsFragment.AccountObserver to the UI thread; it sends the observer's outer
 * settings fragment to the home tab.
 */
public class ShowHomeRunnable implements Runnable {

    public final SettingsFragment.AccountObserver observer;

    public ShowHomeRunnable(SettingsFragment.AccountObserver observer) {
        this.observer = observer;
    }

    @Override public void run() {
        SettingsFragment.getTabNavigator(this.observer.settingsFragment).showHome();
    }
}
