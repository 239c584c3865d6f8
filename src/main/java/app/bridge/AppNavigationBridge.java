/*
 * Receives the SDK's navigation requests (fullscreen video, HTML or PDF views, external URLs,
 * calendar events, back presses) and turns them into Android work against the client's activity.
 * The launching requests are wrapped in package-level Runnables and posted to mainHandler, so they
 * run later on the main thread. Those Runnables reach back into this object through the static
 * accessors for the weakly held client and the ActivityResultMediator. hideFullscreenView and
 * onBackButtonPressed act at once on the calling thread, and like ModalVideoStarter they skip
 * their work when the client has been collected. pushEventToCalendar is a separate static helper
 * that builds and starts a calendar insert intent.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.content.LocalBroadcastManager;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.AppNavigationHandlerClient;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.HtmlConfig;
import com.renlano.ar.android.sdk.HtmlHandler;
import com.renlano.ar.android.sdk.VideoHandler;
import com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;
import com.renlano.ar.android.sdk.utilities.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AppNavigationBridge extends JNISDKAppNavigationHandler implements HtmlHandler, VideoHandler {

    public static final String TAG = "AppNavigationBridge";

    /**
     * Weak so that this bridge does not keep the client alive; get() may return null at any later
     * point, so each read must be null-checked.
     */
    public final WeakReference<AppNavigationHandlerClient> clientRef;
    public final ActivityResultMediator activityResultMediator;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread the SDK calls
     * from.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance created with the bridge; it reports notification results back to the SDK.
     */
    public final NotificationCallback notificationHandler = new NotificationCallback();

    public AppNavigationBridge(AppNavigationHandlerClient client, ActivityResultMediator activityResultMediator) {
        this.clientRef = new WeakReference<>(client);
        this.activityResultMediator = activityResultMediator;
    }

    /**
     * Static accessors let the posted Runnables in this package, such as ModalVideoStarter, read
     * the owner's fields.
     */
    public static WeakReference<AppNavigationHandlerClient> getClientRef(AppNavigationBridge owner) {
        return owner.clientRef;
    }

    public static NotificationCallback getNotificationHandler(AppNavigationBridge owner) {
        return owner.notificationHandler;
    }

    public static ActivityResultMediator getActivityResultMediator(AppNavigationBridge owner) {
        return owner.activityResultMediator;
    }

    @Override
    public void startFullscreenVideo(String url, boolean isLocal) {

        // Deferred to the main thread; ModalVideoStarter resolves the client only when it runs, so
        // a client collected in between means no video is started.
        this.mainHandler.post(new ModalVideoStarter(this, isLocal, url));

    }

    @Override
    public void openExternalBrowserOrApp(String url) {
        this.mainHandler.post(new UrlOpenTask(this, url));
    }

    @Override
    public void startFullscreenHTML(HtmlConfig options) {
        this.mainHandler.post(new HtmlModalLauncher(this, options));
    }

    @Override
    public void startFullscreenPDF(HtmlConfig options) {
        // Gets the same options as startFullscreenHTML but hands them to HtmlOpenTask instead of
        // HtmlModalLauncher.
        this.mainHandler.post(new HtmlOpenTask(this, options));
    }

    @Override
    public void hideFullscreenView() {

        AppNavigationHandlerClient client = this.clientRef.get();
        if (client != null) {
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // get it; it goes out immediately, not through mainHandler.
            Intent intent = new Intent("com.renlano.ar.android.HIDE_MODAL_VIEWS");
            LocalBroadcastManager.getInstance(client.getActivity()).sendBroadcast(intent);

        }

    }

    @Override
    public void onBackButtonPressed() {

        AppNavigationHandlerClient client = this.clientRef.get();
        if (client != null) {
            // Forwarded directly on the caller's thread; dropped if the client has been collected.
            client.onBackButtonPressed();
        }

    }

    /**
     * Static wrappers around the two intent builders, for callers holding only the owner.
     */
    public static Intent htmlIntentFor(AppNavigationBridge owner, AppNavigationHandlerClient client, HtmlConfig options, boolean isPdf) {
        return owner.createHtmlIntent(client, options, isPdf);
    }

    public static Intent pdfIntentFor(AppNavigationBridge owner, AppNavigationHandlerClient client, HtmlConfig options) {
        return owner.createPdfIntent(client, options);
    }

    /**
     * Unlike createHtmlIntent, the URL is passed unchanged whatever getIsLocal says, no isPDF or
     * showCopy extra is set, and the browser flag goes under "showOpenInExternal". Colours are
     * added only when their use flags are set; otherwise those extras are absent.
     */
    public final Intent createPdfIntent(AppNavigationHandlerClient client, HtmlConfig options) {
        Intent intent = new Intent(client.getActivity(), PdfViewerActivity.class);
        intent.putExtra("url", options.getUrl());
        if (options.getUseTitleColor()) {
            intent.putExtra("titleColour", options.getTitleColor());
        }
        if (options.getUseTextColor()) {
            intent.putExtra("textColour", options.getTextColor());
        }
        intent.putExtra("showOpenInExternal", options.getShowOpenInBrowserOption());
        intent.putExtra("showShare", options.getShowShareOption());
        return intent;
    }

    public final Intent createHtmlIntent(AppNavigationHandlerClient client, HtmlConfig options, boolean isPdf) {
        Intent intent = new Intent(client.getActivity(), ModalHtmlActivity.class);
        String url = options.getUrl();
        intent.putExtra("url", options.getIsLocal() ? ObjectHelper.concat("file://", url) : url);
        if (options.getUseTitleColor()) {
            intent.putExtra("titleColour", options.getTitleColor());
        }
        if (options.getUseTextColor()) {
            intent.putExtra("textColour", options.getTextColor());
        }
        // isPDF comes from the caller's argument, not from the options.
        intent.putExtra("isPDF", isPdf);
        intent.putExtra("showCopy", options.getShowCopyOption());
        intent.putExtra("showOpenInBrowser", options.getShowOpenInBrowserOption());
        intent.putExtra("showShare", options.getShowShareOption());
        return intent;
    }

    /**
     * Fills an ACTION_INSERT intent for the calendar provider and starts it on activity; returns
     * true once startActivity returns and false if any step throws, with the exception logged.
     * startCalendar is changed in place, since its time zone is replaced below. A reminderMinutes
     * of -1 means no reminder.
     */
    public static boolean pushEventToCalendar(Activity activity, String title, String description, String extra, String location, Calendar startCalendar, int durationSeconds, float timeZoneOffset, long reminderMinutes) {
        boolean added = false;
        try {
            Intent intent = new Intent("android.intent.action.INSERT");
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra("calendar_id", 1);
            if (location != null) {
                intent.putExtra("eventLocation", location);
            }
            intent.putExtra("title", title == null ? "Event" : title);
            if (description != null) {
                intent.putExtra("description", description);
            }
            Calendar endCalendar = Calendar.getInstance();
            // Splits the fractional hour offset: for 5.5, offsetHours is 5, offsetMinutes is (5.5
            // % 5) * 60 = 30, and offsetMillis is (5 * 60 + 30) * 60000 = 19,800,000. For -5.5 the
            // same steps give -5, -30 and -19,800,000.
            int offsetHours = (int) timeZoneOffset;
            int offsetMinutes = (int) (timeZoneOffset % offsetHours * 60.0F);
            int offsetMillis = (offsetHours * 60 + offsetMinutes) * 60 * 1000;

            // pick a time zone with the requested offset, preferring a GMT id
            try {
                long now = System.currentTimeMillis();
                List<String> matchingIds = new ArrayList<>();
                for (String id : TimeZone.getAvailableIDs()) {
                    // Offsets are compared at the current instant, so a zone now in daylight
                    // saving counts with its shifted offset.
                    if (TimeZone.getTimeZone(id).getOffset(now) == offsetMillis) {
                        matchingIds.add(id);
                    }
                }
                String zoneId = "";
                for (String id : matchingIds) {
                    if (id.contains("GMT")) {
                        zoneId = id;
                        break;
                    }
                }
                // With no GMT id the first match wins; with no match at all zoneId stays empty and
                // plain "GMT" is used.
                if (zoneId.length() == 0 && matchingIds.size() > 0) {
                    zoneId = matchingIds.get(0);
                }
                TimeZone timeZone = TimeZone.getTimeZone(zoneId.length() > 0 ? zoneId : "GMT");
                endCalendar.setTimeZone(timeZone);
                // setTimeZone keeps startCalendar's instant and only changes how its fields read,
                // so the fields copied below are the start time as seen in the chosen zone.
                startCalendar.setTimeZone(timeZone);
            } catch (Exception e) {
                // On failure both calendars keep their earlier zones and the event is still
                // created.
                BLog.tag(TAG).e("pushEventToCalendar()", e);
            }

            // Copies start's date and time fields into endCalendar in the same zone, so end equals
            // start to the second before any duration is added.
            endCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.HOUR_OF_DAY),
                    startCalendar.get(Calendar.MINUTE), startCalendar.get(Calendar.SECOND));
            boolean allDay;
            // A zero duration marks the event all-day with end equal to start; a duration of 3600
            // instead gives an event ending one hour after beginTime.
            if (durationSeconds == 0) {
                allDay = true;
            } else {
                endCalendar.add(Calendar.SECOND, durationSeconds);
                allDay = false;
            }
            BLog.d("start " + startCalendar.getTimeInMillis() + " end " + endCalendar.getTimeInMillis());
            intent.putExtra("beginTime", startCalendar.getTimeInMillis());
            intent.putExtra("endTime", endCalendar.getTimeInMillis());
            intent.putExtra("allDay", allDay);
            intent.putExtra("eventStatus", 1);
            // With -1 the alarm flag is false and neither the minutes nor the method extra is set.
            intent.putExtra("hasAlarm", reminderMinutes != -1L);
            if (reminderMinutes != -1L) {
                intent.putExtra("minutes", reminderMinutes);
                intent.putExtra("method", 1);
            }
            // Any failure here, such as no app handling the insert intent, falls to the catch
            // below and yields false.
            activity.startActivity(intent);
            added = true;
        } catch (Exception e) {
            BLog.tag(TAG).e("pushEventToCalendar(): Unable to add to calendar", e);
        }
        return added;
    }

    /**
     * Inner class, so each instance belongs to one bridge; it is the instance held in
     * notificationHandler.
     */
    class NotificationCallback implements Utils.NotificationResultHandler {
        NotificationCallback() {
        }

        @Override
        public void handleNotificationResult(int resultCode) {
            // Results are dropped while the SDK is not initialised. -1 is Android's RESULT_OK and
            // reports Ok; every other code reports Failed.
            if (Renlano.getSDK().isInitialised()) {
                if (resultCode == -1) {
                    Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Ok);
                } else {
                    Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
                }
            }
        }
    }

    @Override
    public void addToCalendar(String title, int startDate, int startTime, float fTimeZoneOffset, int customTimeZoneOffset, String location, boolean isSave) {

        // Only the raw arguments are posted; no date, time or offset conversion happens here, and
        // CalendarEventTask runs later on the main thread.
        this.mainHandler.post(new CalendarEventTask(this, startDate, startTime, isSave, title, location, customTimeZoneOffset, fTimeZoneOffset));

    }

}
