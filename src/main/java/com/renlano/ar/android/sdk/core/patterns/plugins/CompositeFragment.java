/*
 * Forwards a support fragment's lifecycle, result and permission events to a group of fragment
 * plugins that the subclass registers in onLoadPlugins, which runs at the start of onCreate.
 * Events the group handles go through mNotifyHandler; the fragment-only ones (activity created,
 * view creation and destruction, saving state) loop directly over its plugin collection. Most
 * hooks call the framework method before the plugins, but onActivityResult,
 * onRequestPermissionsResult, onCreateView and onSaveInstanceState go to the plugins only.
 */
package com.renlano.ar.android.sdk.core.patterns.plugins;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.plugin.FragmentPluginGroup;

public abstract class CompositeFragment extends Fragment {
    public final FragmentPluginGroup<FragmentPlugin> mNotifyHandler = new FragmentPluginGroup<>();

    public final void addPlugin(final FragmentPlugin plugin) {
        mNotifyHandler.plugins.add(plugin);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        mNotifyHandler.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onLoadPlugins();
        super.onCreate(savedInstanceState);
        mNotifyHandler.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Plugins are told the view is being created, but they receive no inflater, container or
        // saved state.
        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onCreateView();

        // Returns null, so the fragment has no view of its own unless a subclass overrides this
        // method.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNotifyHandler.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Plugins hear of view destruction only after the framework's onDestroyView has run.
        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotifyHandler.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        mNotifyHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNotifyHandler.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each plugin may write its own entries into outState, in the order of the plugin
        // collection.
        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onSaveInstanceState(outState);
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
