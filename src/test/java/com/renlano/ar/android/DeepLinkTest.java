package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** blipp: and renlano: links open their blipp once the SDK core has loaded. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void linksAtStartAndWhileRunningLaunchTheirBlipp() {
        // The app is launched with a blipp: link, and the link is held until the SDK core has
        // loaded.
        ActivityController<RenlanoMainActivity> controller =
                ArSession.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("blipp://launch/blipp?address=summer")));
        RenlanoMainActivity activity = controller.get();
        // The link waits for the SDK core.
        assertTrue(activity.deepLinkHandler.hasAppLink());
        // No blipp context yet, so the link cannot have opened.
        assertNull(activity.sdkFragment.getBlippContext());

        ArSession.passLicenceCheck();
        // Passing the check consumes the held link and opens its address.
        assertFalse(activity.deepLinkHandler.hasAppLink());
        assertEquals("summer", activity.getContext().getBlippAddress());

        // A link handed to the running app, its path and address given as extras.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("renlano://launch"))
                .putExtra("path", "blipp").putExtra("address", "autumn");
        // newIntent delivers to the running activity, and idle() runs what it posts.
        controller.newIntent(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("autumn", activity.getContext().getBlippAddress());
    }
}
