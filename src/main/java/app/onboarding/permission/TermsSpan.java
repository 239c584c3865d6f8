/*
 * Clickable span in the onboarding notice line; a tap passes the terms address from the native
 * server settings to OnboardingFragment.openUrl.
 */
package app.onboarding.permission;

import android.text.style.ClickableSpan;
import android.view.View;

import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;

public class TermsSpan extends ClickableSpan {

    public final OnboardingFragment fragment;

    public TermsSpan(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openUrl(RenlanoAppCoreJNI.ServerSettings_termsUrl());
    }
}
