/*
 * Calls the engine's navigation, HTML and telephony director entry points after a licence-checked
 * session start. It then inspects what the main activity tried to launch, through Robolectric's
 * started-activity queue or the latest alert dialog. Where no app can take the intent,
 * checkActivities(true) makes Robolectric resolve intents against installed activities, so the
 * failure path runs instead of a launch.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.CallbacksJNI;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;
import com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bridge.RenlanoSDKImpl;
import app.bridge.StringIds;

/** What the engine asks of other apps: calendar events, links, phone calls and messages. */
@RunWith(RobolectricTestRunner.class)
public class ExternalActionsTest {

    /**
     * Asks for an event at Hall lasting 3600 seconds, which the insert intent carries as 3,600,000
     * ms between begin and end. It then idles so the posted work runs before the caller inspects
     * the result.
     */
    private static void engineAddsEvent() {
        JNIHandlersJNI.SwigDirector_JNISDKAppNavigationHandler_addToCalendar(JNISDKAppNavigationHandler.instance(),
                "Launch", 20240315, 1430, 0f, 3600, "Hall", false);
        ModalScreens.idle();
    }

    @Test
    public void calendarEventOpensTheCalendarsInsertScreen() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        engineAddsEvent();
        // The insert screen is the next activity the main activity started, taken from the
        // shadow's queue.
        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Launch", insert.getStringExtra("title"));
        assertEquals("Hall", insert.getStringExtra("eventLocation"));
        // An hour apart, to the second (each time keeps the milliseconds of the moment it was made).
        long length = insert.getLongExtra("endTime", 0) - insert.getLongExtra("beginTime", 0);
        assertTrue(Math.abs(length - 3600_000L) < 1000);
        // Because the default passed is true, the extra must be present and explicitly false for
        // this to pass.
        assertFalse(insert.getBooleanExtra("allDay", true));
    }

    @Test
    public void withoutACalendarTheUserIsTold() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).checkActivities(true);
        engineAddsEvent();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no calendar app to resolve the insert intent, the user gets the calendar-adding
        // error dialog instead of a launch.
        assertEquals(main.getString(StringIds.blipparsdk_error_calendar_adding_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void externalLinkOpensInAnotherApp() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // A URL the engine hands over is launched as a plain VIEW intent, with the address
        // unchanged.
        JNIHandlersJNI.SwigDirector_JNIHtmlHandler_openExternalBrowserOrApp(JNIHtmlHandler.instance(), "http://localhost:8080/shop");
        ModalScreens.idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8080/shop", view.getDataString());
    }

    @Test
    public void linkWithNoAppToOpenItIsDropped() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).checkActivities(true);
        JNIHandlersJNI.SwigDirector_JNIHtmlHandler_openExternalBrowserOrApp(JNIHtmlHandler.instance(), "myapp://open/1");
        ModalScreens.idle();
        // With no app for the custom scheme, nothing is launched and the main activity keeps
        // running.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void phoneCallAsksThenDialsAndMessagesGoToTheSmsApp() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        CallbacksJNI.SwigDirector_JNITelephonyHandler_makePhoneCall(sdk.telephonyHandler, "Front desk", "555123");
        // A call first shows a confirmation whose message is the contact name and the number on
        // two lines; the dial happens only after the positive button is pressed.
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Front desk\n555123", shadowOf(call).getMessage().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModalScreens.idle();
        // The number becomes a tel: URI.
        assertEquals("tel:555123", shadowOf(main).getNextStartedActivity().getDataString());

        // Messages skip the confirmation: the SMS intent is queued at once, with an smsto: URI and
        // the text in sms_body.
        CallbacksJNI.SwigDirector_JNITelephonyHandler_sendSMS(sdk.telephonyHandler, "555123", "On my way");
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto:555123", sms.getDataString());
        assertEquals("On my way", sms.getStringExtra("sms_body"));
    }
}
