/*
 * Abstracts launching an activity for a result behind a single call.
 */
package com.renlano.ar.android.sdk.core;

import android.content.Intent;

public interface ActivityResultAdapter {

    void startActivityForResult(Intent intent, int requestCode);
}
