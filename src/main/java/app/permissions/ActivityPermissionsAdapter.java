/*
 * Lets the permission code request runtime permissions and check whether to show a rationale
 * through a CompositeActivity. Both calls are delegated to ActivityCompat, which handles the
 * platform version checks.
 */
package app.permissions;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.renlano.ar.android.sdk.core.PermissionsAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;

public final class ActivityPermissionsAdapter implements PermissionsAdapter {

    public final CompositeActivity activity;

    public ActivityPermissionsAdapter(CompositeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        // The outcome arrives in the activity's onRequestPermissionsResult under this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
