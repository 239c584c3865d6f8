/*
 * Starts an activity for a result through an activity or fragment adapter and passes the result to
 * one pending callback. create picks the adapter for the host; startActivityForResult stores the
 * callback and launches with a fixed request code. When the host forwards onActivityResult, a
 * matching result is handed to that callback once and the callback is cleared. Only one request
 * can be pending, since a second start replaces the earlier callback.
 */
package com.renlano.ar.android.sdk.plugins;

import android.content.Intent;

import app.fragment.plugin.NoOpFragmentPlugin;
import app.permissions.ActivityResultForwarder;
import app.permissions.FragmentResultForwarder;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.core.ActivityResultAdapter;
import com.renlano.ar.android.sdk.core.patterns.plugins.ActivityPlugin;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

public class ActivityResultMediatorPlugin extends NoOpFragmentPlugin implements ActivityPlugin, ActivityResultMediator {

    /**
     * Used for every launch from this plugin; results carrying any other code are ignored.
     */
    public static final int REQUEST_CODE = 28438;

    public ActivityResultCallback mCallback;
    public final ActivityResultAdapter mActivityResultAdapter;

    public ActivityResultMediatorPlugin(final ActivityResultAdapter activityResultAdapter) {
        mActivityResultAdapter = activityResultAdapter;
    }

    public static ActivityResultMediatorPlugin create(CompositeActivity activity) {
        final ActivityResultForwarder activityResultForwarder = new ActivityResultForwarder(activity);
        return new ActivityResultMediatorPlugin(activityResultForwarder);
    }

    public static ActivityResultMediatorPlugin create(CompositeFragment compositeFragment) {
        final FragmentResultForwarder fragmentResultForwarder = new FragmentResultForwarder(compositeFragment);
        return new ActivityResultMediatorPlugin(fragmentResultForwarder);
    }

    @Override
    public void startActivityForResult(Intent i, ActivityResultCallback cb) {
        mCallback = cb;
        mActivityResultAdapter.startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no pending callback the result is dropped, so a repeated result after delivery goes
        // nowhere.
        if (mCallback == null) return;

        switch (requestCode) {
            case REQUEST_CODE:
                mCallback.onActivityResult(resultCode, data);
                // Cleared after the call, so a later result with the same code is not delivered to
                // it again.
                mCallback = null;
                break;
            default:
                return;
        }

    }
}
