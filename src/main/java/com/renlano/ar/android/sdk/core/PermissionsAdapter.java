/*
 * Abstracts the runtime permission calls: the rationale check and the request with its request
 * code.
 */
package com.renlano.ar.android.sdk.core;

import android.support.annotation.NonNull;

public interface PermissionsAdapter {

    boolean shouldShowRequestPermissionRationale(@NonNull final String permission);

    void requestPermissions(@NonNull final String[] permissions, final int requestCode);
}
