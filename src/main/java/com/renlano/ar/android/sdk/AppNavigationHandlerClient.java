/*
 * Supplies a host Activity and receives back-button presses.
 */
package com.renlano.ar.android.sdk;

import android.app.Activity;

public interface AppNavigationHandlerClient {

    public Activity getActivity();

    public void onBackButtonPressed();

}
