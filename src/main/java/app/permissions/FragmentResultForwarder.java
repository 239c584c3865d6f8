/*
 * Starts activities for result from a CompositeFragment, so the outcome is delivered to that
 * fragment's onActivityResult under the given request code.
 */
package app.permissions;

import android.content.Intent;

import com.renlano.ar.android.sdk.core.ActivityResultAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

public final class FragmentResultForwarder implements ActivityResultAdapter {

    public final CompositeFragment fragment;

    public FragmentResultForwarder(CompositeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
