/*
 * Runnable that turns a packed date and time into a Calendar and asks AppNavigationBridge to add a
 * calendar event through the client's activity. It does nothing if the client reference has been
 * cleared, and shows an alert dialog when the bridge reports that the event could not be added.
 */
package app.bridge;

import android.app.AlertDialog;

import com.renlano.ar.android.sdk.AppNavigationHandlerClient;
import com.renlano.ar.android.sdk.BLog;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarEventTask implements Runnable {

    public final AppNavigationBridge owner;
    /**
     * Packed as year*10000 + month*100 + day, with a one-based month.
     */
    public final int date;
    /**
     * Packed as hour*100 + minute; for example 930 gives hour 9 and minute 30.
     */
    public final int time;
    public final boolean allDay;
    public final String title;
    public final String location;
    public final int alarmOffset;
    public final float alarmRadius;

    public CalendarEventTask(AppNavigationBridge owner, int date, int time, boolean allDay, String title, String location, int alarmOffset, float alarmRadius) {
        this.owner = owner;
        this.date = date;
        this.time = time;
        this.allDay = allDay;
        this.title = title;
        this.location = location;
        this.alarmOffset = alarmOffset;
        this.alarmRadius = alarmRadius;
    }

    @Override public void run() {
        AppNavigationHandlerClient client = AppNavigationBridge.getClientRef(owner).get();
        // The client is held by reference and may be gone by the time this runs, in which case the
        // task is dropped silently.
        if (client == null) {
            return;
        }
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        int year = date / 10000;
        int month = date / 100 % 100;
        int day = date % 100;
        int hour = time / 100;
        int minute = time % 100;

        try {
            Calendar calDate = Calendar.getInstance();
            // Calendar months are zero-based, so the packed month is reduced by one; seconds are
            // fixed at zero.
            calDate.set(year, month - 1, day, hour, minute, 0);
            int endTime = allDay ? 1440 : -1;

            if (!AppNavigationBridge.pushEventToCalendar(client.getActivity(), title, " ", timeZone.getID(), location, calDate, alarmOffset, alarmRadius, endTime)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(client.getActivity());
                dialog.setTitle(StringIds.blipparsdk_error_calendar_adding_title);
                dialog.setMessage(StringIds.blipparsdk_error_calendar_not_supported_android_version);
                dialog.setPositiveButton(StringIds.blipparsdk_ok_button, null);
                dialog.show();
            }
        } catch (Exception e) {
            BLog.tag(AppNavigationBridge.TAG).e(e);
        }
    }
}
