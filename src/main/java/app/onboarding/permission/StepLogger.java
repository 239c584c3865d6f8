/*
 * Sends onboarding analytics events, each tagged with the presenter's current step and a fixed
 * version of 2. The constructor registers the logger on the presenter as mStepLogger, so the two
 * refer to each other from creation on.
 */
package app.onboarding.permission;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.StringMap;

import app.support.bridge.ServerConfig;

import java.util.Locale;

public class StepLogger {
    public OnboardingPresenter presenter;

    public StepLogger(OnboardingPresenter presenter) {
        this.presenter = presenter;
        presenter.mStepLogger = this;
    }

    public void reportStep(long analyticsEventID) {
        StringMap analyticsData = new StringMap();
        // The step name is lower-cased with Locale.US, so a constant named FOO_BAR is sent as
        // foo_bar whatever the device locale is.
        analyticsData.set(AppAnalyticsEventsJNI.paramStep_get(), presenter.mCurrentStep.name().toLowerCase(Locale.US));
        analyticsData.set(AppAnalyticsEventsJNI.paramVersion_get(), String.valueOf(2));
        ServerConfig.sendAnalytics(analyticsEventID, analyticsData);
    }
}
