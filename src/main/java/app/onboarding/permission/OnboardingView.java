/*
 * Marker type for the onboarding view; the presenter casts it to OnboardingFragment.
 */
package app.onboarding.permission;

public interface OnboardingView {
}
