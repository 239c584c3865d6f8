/*
 * After each global layout pass, copies the nav bar's measured width into the fragment's
 * mNavBarWidth, so the field follows the bar's size once it has been measured.
 */
package app.bridge;

import android.view.ViewTreeObserver;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;

public class NavBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RenlanoSDKFragment fragment;

    public NavBarLayoutListener(final RenlanoSDKFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.mNavBarWidth = fragment.mNavBar.getMeasuredWidth();
    }
}
