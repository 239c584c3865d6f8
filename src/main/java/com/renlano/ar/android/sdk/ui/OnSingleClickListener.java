/*
 * Click listener base that ignores clicks arriving within 750 ms of the last accepted click and
 * passes the rest to onSingleClick. onClick is final, so subclasses cannot skip the check.
 */
package com.renlano.ar.android.sdk.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private final static long MIN_CLICK_INTERVAL = 750;
    public long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - mLastClickTime;

        // The gap must be strictly greater than the interval; ignored clicks do not reset the
        // timer.
        if (elapsedTime > MIN_CLICK_INTERVAL) {
            mLastClickTime = currentClickTime;
            onSingleClick(v);
        }
    }
}
