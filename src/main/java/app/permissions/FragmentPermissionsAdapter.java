/*
 * Works as the fragment counterpart of ActivityPermissionsAdapter. Permission requests and
 * rationale checks go straight to the CompositeFragment, so results are delivered to that
 * fragment's onRequestPermissionsResult rather than the activity's.
 */
package app.permissions;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.core.PermissionsAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

public final class FragmentPermissionsAdapter implements PermissionsAdapter {

    public final CompositeFragment fragment;

    public FragmentPermissionsAdapter(CompositeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }
}
