/*
 * Declares host callbacks: getting and setting the BlippContext, closing the current blipp,
 * creating the SDK fragment, readiness, start and stop.
 */
package renlano.services.links;

import com.renlano.ar.android.sdk.BlippContext;

public interface AppLinkListener {
    void closeCurrentBlipp();

    void createSdkFragment();

    BlippContext getContext();

    void initialize();

    boolean isReady();

    void onStart();

    void onStop();

    void setContext(BlippContext blippContext);
}
