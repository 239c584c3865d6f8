package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.StorageChecker;

/** The process start under Robolectric with the app's real manifest and resources. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithTheManifestsPackageAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
        assertEquals("not-a-key", context.getString(R.string.renlano_sdk_key));
        assertEquals("a0b1c", StorageChecker.replaceDots("a.b.c"));
    }
}
