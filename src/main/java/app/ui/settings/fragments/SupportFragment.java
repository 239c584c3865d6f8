/*
 * Builds the support menu from an XML preference resource and connects its feedback, FAQ and
 * community guidelines rows to listener classes. Each listener holds this fragment and reaches its
 * tab navigator through getTabNavigator when tapped, sending an analytics event before navigating.
 */
package app.ui.settings.fragments;

import android.os.Bundle;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositePreferenceFragment;

public class SupportFragment extends CompositePreferenceFragment {

    /**
     * Created in onCreate and read by the row listeners through getTabNavigator.
     */
    public TabNavigator tabNavigator;

    public SupportFragment() {
        SupportFragment.class.getSimpleName();
    }

    public static TabNavigator getTabNavigator(SupportFragment supportFragment) {
        return supportFragment.tabNavigator;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a RenlanoUINavigation; any other parent fails this cast.
        this.tabNavigator = new TabNavigator((RenlanoUINavigation)this.getParentFragment());
    }

    @Override public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // Loaded before the setup calls, which look their preferences up by key.
        this.setPreferencesFromResource(R.xml.fragment_support, rootKey);
        this.setupFeedback();
        this.setupFaq();
        this.setupGuidelines();
    }

    @Override public void onLoadPlugins() {
        // Adds lifecycle logging for this fragment.
        this.addPlugin(new LifecycleLoggerPlugin(this));
    }

    private void setupFeedback() {
        this.findPreference("feedback").setOnPreferenceClickListener(new FeedbackClickListener(this));
    }

    private void setupFaq() {
        this.findPreference("faq").setOnPreferenceClickListener(new FaqClickListener(this));
    }

    private void setupGuidelines() {
        this.findPreference("community_guidelines").setOnPreferenceClickListener(new GuidelinesClickListener(this));
    }
}
