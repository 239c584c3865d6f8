/*
 * Pops every entry off the fragment's child back stack through its own back handling, unless
 * onboarding is showing and not yet complete.
 */
package app.ui.feedback;

import android.support.v4.app.FragmentManager;

import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;

public class UnwindBackStack implements Runnable {
    public final RenlanoUIFragment fragment;

    public UnwindBackStack(RenlanoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Outside the onboarding state the unwind always proceeds.
        boolean onboardingCompleted = true;
        if (fragment.isOnboardingState()) {
            onboardingCompleted = RenlanoUIFragment.getOnboardingStatus(fragment).isOnboardingComplete();
        }

        if (!onboardingCompleted) {
            BLog.tag(RenlanoUIFragment.logTag).d("Not dropping onboarding as it is not complete yet");
            return;
        }

        FragmentManager fm = fragment.getChildFragmentManager();
        // The loop ends only once handleBackPress shrinks the child back stack count; each pass
        // logs remotely.
        while (fm.getBackStackEntryCount() > 0) {
            BLog.remote().telnet().tag(RenlanoUIFragment.logTag).d("unwindBackStack doing an onBackPressed");
            fragment.handleBackPress();
        }
    }
}
