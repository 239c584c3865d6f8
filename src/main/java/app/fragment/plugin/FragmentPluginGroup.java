/*
 * Forwards every lifecycle callback it receives to each listener in plugins, in list order,
 * passing the arguments on unchanged. Plugins are added and removed directly through the public
 * list, and an empty list turns every callback into a no-op.
 */
package app.fragment.plugin;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * T lets callers keep a list of a more specific listener type while the group itself is still used
 * as a plain FragmentLifecycleListener.
 */
public class FragmentPluginGroup<T extends FragmentLifecycleListener> implements FragmentLifecycleListener {
    /**
     * Every callback walks this list with a for-each loop, so a plugin that adds or removes
     * entries during a callback will generally make the loop throw
     * ConcurrentModificationException.
     */
    public final List<T> plugins = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onStop() {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onPause() {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onResume() {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onDestroy() {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent data) {
        for (FragmentLifecycleListener plugin : plugins) {
            plugin.onActivityResult(arg0, arg1, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (T plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
