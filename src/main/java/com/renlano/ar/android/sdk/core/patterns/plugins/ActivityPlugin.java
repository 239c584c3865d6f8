/*
 * Activity plugin type; adds nothing beyond the fragment lifecycle listener.
 */
package com.renlano.ar.android.sdk.core.patterns.plugins;

import app.fragment.plugin.FragmentLifecycleListener;

public interface ActivityPlugin extends FragmentLifecycleListener {
}
