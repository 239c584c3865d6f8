/*
 * Lets an activity delegate its lifecycle, activity-result and permission-result events to a group
 * of plugins. A subclass registers plugins in onLoadPlugins, which runs first in onCreate, so
 * every plugin is in the group before any event is forwarded. Each override calls the framework
 * method first and then forwards the same arguments to the group.
 */
package com.renlano.ar.android.sdk.core.patterns.plugins;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import app.fragment.plugin.FragmentPluginGroup;

public abstract class CompositeActivity extends AppCompatActivity {
    public final FragmentPluginGroup<ActivityPlugin> mNotifyHandler = new FragmentPluginGroup<>();

    /**
     * Adds straight into the group's plugin collection; call it from onLoadPlugins so the plugin
     * also sees onCreate.
     */
    public final void addPlugin(final ActivityPlugin plugin) {
        mNotifyHandler.plugins.add(plugin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mNotifyHandler.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onLoadPlugins();
        // The group gets onCreate only after the framework's own onCreate has finished.
        super.onCreate(savedInstanceState);
        mNotifyHandler.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNotifyHandler.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotifyHandler.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mNotifyHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNotifyHandler.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mNotifyHandler.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNotifyHandler.onStop();
    }

    public abstract void onLoadPlugins();
}
