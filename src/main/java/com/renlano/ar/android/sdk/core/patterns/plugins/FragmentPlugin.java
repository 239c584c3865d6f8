package com.renlano.ar.android.sdk.core.patterns.plugins;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.fragment.plugin.FragmentLifecycleListener;

/**
 * Adds view-related lifecycle callbacks that Composite fragments call on each plugin directly.
 */
public interface FragmentPlugin extends FragmentLifecycleListener {

    void onActivityCreated(@Nullable final Bundle savedInstanceState);

    void onCreateView();

    void onDestroyView();

}
