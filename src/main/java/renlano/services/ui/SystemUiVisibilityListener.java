/*
 * On every system UI visibility change, passes the held activity to
 * RenlanoMainActivity.refreshStatusBarMargin and ignores the visibility flags themselves.
 */
package renlano.services.ui;

import android.view.View;

import com.renlano.ar.android.activities.RenlanoMainActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final RenlanoMainActivity activity;

    public SystemUiVisibilityListener(RenlanoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        RenlanoMainActivity.refreshStatusBarMargin(this.activity);
    }
}
