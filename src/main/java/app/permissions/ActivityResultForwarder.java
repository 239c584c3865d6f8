/*
 * Routes startActivityForResult calls to a CompositeActivity, so the result comes back through
 * that activity's onActivityResult with the given request code.
 */
package app.permissions;

import android.content.Intent;

import com.renlano.ar.android.sdk.core.ActivityResultAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;

public final class ActivityResultForwarder implements ActivityResultAdapter {

    public final CompositeActivity activity;

    public ActivityResultForwarder(CompositeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
