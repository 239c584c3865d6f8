package app.onboarding.permission;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.StringMap;

import app.support.bridge.ServerConfig;

import java.util.Locale;

public class StepLogger {
    public OnboardingPresenter presenter;

    public StepLogger(OnboardingPresenter presenter) {
        this.presenter = presenter;
        // Registers itself as the presenter's analytics sink, so building a second logger replaces
        // the first one on that presenter.
        presenter.analytics = this;
    }

    /**
     * Tags the event with the presenter's current step in lowercase and a fixed version of 2.
     */
    public void reportStep(long analyticsEventID) {
        StringMap analyticsData = new StringMap();
        // Locale.US keeps the lowercasing independent of the device language, so the step names
        // sent stay stable.
        analyticsData.put(AppAnalyticsEventsJNI.paramStep_get(), presenter.step.name().toLowerCase(Locale.US));
        analyticsData.put(AppAnalyticsEventsJNI.paramVersion_get(), String.valueOf(2));
        ServerConfig.sendAnalytics(analyticsEventID, analyticsData);
    }
}
