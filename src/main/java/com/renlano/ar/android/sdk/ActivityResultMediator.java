/*
 * Starts an activity for the SDK and returns its result through the nested callback instead of an
 * Activity override.
 */
package com.renlano.ar.android.sdk;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface ActivityResultMediator {

    void startActivityForResult(@NonNull Intent intent, @NonNull ActivityResultCallback callback);

    interface ActivityResultCallback {
        void onActivityResult(int requestCode, Intent data);
    }
}
