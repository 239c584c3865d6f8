package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Onboarding: continue, grant the camera and location, and the camera view takes over. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void grantingPermissionsFinishesOnboardingAndStartsTheCamera() {
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        grantLastRequest(activity);
        grantLastRequest(activity);
        AlertDialog playServices = (AlertDialog) ShadowDialog.getLatestDialog();
        if (playServices != null && playServices.isShowing()) {
            playServices.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(activity.uiFragment.isOnboardingState());
        assertNotNull(activity.sdkFragment);
    }

    @Test
    public void termsLinkOpensTheTermsPage() {
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.tv_notice);
        Spanned text = (Spanned) notice.getText();
        ClickableSpan terms = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        terms.onClick(notice);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModalHtmlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://localhost:8080/terms", opened.getStringExtra("url"));
    }

    private static void grantLastRequest(RenlanoMainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        int[] results = new int[request.requestedPermissions.length];
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        for (int i = 0; i < results.length; i++) results[i] = PackageManager.PERMISSION_GRANTED;
        // As the platform does when it delivers a result: the next request may then be made.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
