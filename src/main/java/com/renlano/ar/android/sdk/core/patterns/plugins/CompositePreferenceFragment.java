/*
 * Gives a preference-screen fragment plugin forwarding: plugins registered in onLoadPlugins at the
 * start of onCreate receive lifecycle events through mNotifyHandler. Activity-created and view
 * events are looped over the plugin collection directly. The framework method runs before the
 * plugins everywhere except onCreateView, where plugins are told first and the framework then
 * builds the preference view. It forwards no activity-result, permission-result or saved-state
 * events.
 */
package com.renlano.ar.android.sdk.core.patterns.plugins;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.plugin.FragmentPluginGroup;

public abstract class CompositePreferenceFragment extends PreferenceFragmentCompat {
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
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        onLoadPlugins();
        super.onCreate(savedInstanceState);
        // The group gets onCreate after the framework's onCreate, with the same saved state.
        mNotifyHandler.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Plugins get onCreateView here, mirroring onDestroyView below.
        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onCreateView();

        // Returns the view that PreferenceFragmentCompat builds, which needs a subclass to
        // implement its abstract onCreatePreferences as well as onLoadPlugins.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNotifyHandler.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (FragmentPlugin plugin : mNotifyHandler.plugins)
            plugin.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotifyHandler.onPause();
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
