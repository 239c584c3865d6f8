/*
 * Declares the fragment lifecycle, saved-state, activity-result and permission-result callbacks
 * that a plugin receives; FragmentPluginGroup implements it to forward each call to many plugins.
 */
package app.fragment.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public interface FragmentLifecycleListener {
    void onCreate(@Nullable Bundle savedInstanceState);

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
