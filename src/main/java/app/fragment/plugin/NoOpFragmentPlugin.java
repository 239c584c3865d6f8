/*
 * Implements every FragmentPlugin callback with an empty body, so it can be registered wherever a
 * FragmentPlugin is required without reacting to any lifecycle event.
 */
package app.fragment.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.core.patterns.plugins.FragmentPlugin;

public class NoOpFragmentPlugin implements FragmentPlugin {

    /**
     * onActivityCreated, onCreateView and onDestroyView have no counterpart in
     * FragmentLifecycleListener; like the rest, they do nothing here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
