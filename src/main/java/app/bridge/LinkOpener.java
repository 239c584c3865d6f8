/*
 * Opens a link string from an activity, chosen by prefix. A link starting with mailto goes to
 * ShareUtils. A link starting with tel shows a call dialog. Any other link becomes an Intent
 * started on the activity.
 */
package app.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.renlano.ar.android.sdk.BLog;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.AppUtils;

/**
 * Utility class for opening links, email addresses and phone numbers.
 */
public class LinkOpener {
    public static final String tag = "Na";

    /**
     * Open the given link using an intent, which will navigate to it, or offer the user
     * more options if relevant.
     *
     * @param activity  Activity object
     * @param link      link to open: URL
     */
    public static void openLink(final Activity activity, final String link) {
        try {
            BLog.d("going to link: " + link);

            // A null or empty link is only logged and nothing opens.
            if (link != null && link.length() > 0) {
                Intent intent;

                if (link.startsWith("mailto")) {
                    ShareUtils.openMailTo(activity, link);
                } else if (link.startsWith("tel")) {
                    final String title = activity.getResources().getString(StringIds.blipparsdk_phone_call_number_prompt_text);
                    // Drops the first four characters and removes every "%20", so "tel:555%20123"
                    // becomes "555123".
                    final String phoneNumber = link.substring(4).replace("%20", "");
                    AppUtils.showCallDialog(activity, phoneNumber, title + String.format(Locale.getDefault(),
                            "\n%s: %s", activity.getResources().getString(StringIds.blipparsdk_phone_number), phoneNumber));
                } else {
                    boolean schemeMatch = false;
                    final int schemeSeparatorIndex = link.indexOf("://");

                    if (schemeSeparatorIndex != -1) {
                        final Matcher matcher = Pattern.compile("[^a-zA-Z0-9]").matcher(link.substring(0, schemeSeparatorIndex));
                        schemeMatch = !matcher.find();
                    }

                    // Links containing "http" anywhere, or with a matched scheme, open with
                    // ACTION_VIEW. Any other link string is used as the intent's action name.
                    if (!link.contains("http") && !schemeMatch) {
                        intent = new Intent(link);
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    }

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        BLog.tag(tag).e(ex);
                    }
                }
            }
        } catch (Exception e) {
            BLog.tag(tag).e("unable to open external link", e);
        }
    }
}
