/*
 * Decides what to do with a URL from a web view: it returns true when it handled the URL itself
 * and false when the web view should load it. Checks run in order: tel:, mailto, sms:, other
 * non-http schemes, then http(s) URLs carrying a renlano_function command. Anything else, and any
 * exception, yields false.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;

import java.io.File;
import java.util.Locale;

public class UrlProcessor {

    public static final String TAG = "UrlProcessor";

    /**
     * webView is only used in the renlano_function branch.
     */
    public static boolean processUrl(Context context, WebView webView, String urlString) {
        if (urlString == null) {
            BLog.e("processURLData(): ERROR: url null, aborting...");
            return false;
        }

        try {
            if (urlString.startsWith("tel:")) {
                String textMessage = context.getResources().getString(StringIds.blipparsdk_phone_call_number_prompt_text);
                // Drops the "tel:" prefix and every "%20", so "tel:123%20456" gives "123456".
                String number = urlString.substring(4).replace("%20", "");
                AppUtils.showCallDialog(context, number, textMessage + String.format(Locale.getDefault(), "\n%s: %s", context.getResources().getString(StringIds.blipparsdk_phone_number), number));
                return true;
            }

            // Matches any string starting with "mailto", with or without a colon, and passes the
            // whole URL on.
            if (urlString.startsWith("mailto")) {
                ShareUtils.openMailTo(context, urlString);
                return true;
            }

            if (urlString.startsWith("sms:")) {
                String phoneParam = "?body=";
                String phoneNoAndBody = urlString.substring(4).trim();
                // Splits number and body at "?body=": "sms:123?body=hi" gives "123" and "hi",
                // while "sms:123?body=" gives "123" and an empty body. With no marker the whole
                // rest is the number.
                int indexOfPhoneParam = phoneNoAndBody.indexOf(phoneParam);
                String body = "";
                if (indexOfPhoneParam != -1) {
                    if (phoneNoAndBody.length() > indexOfPhoneParam + phoneParam.length()) {
                        body = phoneNoAndBody.substring(indexOfPhoneParam + phoneParam.length());
                    }
                    phoneNoAndBody = phoneNoAndBody.substring(0, indexOfPhoneParam);
                }
                AppUtils.sendSms(context, phoneNoAndBody, body);
                return true;
            }

            // Reached for every URL not starting with "http".
            if (!urlString.startsWith("http") && !urlString.startsWith("https")) {

                // existing local files are left to the web view
                if (urlString.startsWith("file://") && urlString.length() > 7) {
                    String fullPath = urlString.substring(7);
                    File file = new File(fullPath);
                    if (file.exists()) {
                        return false;
                    }
                }

                //no special url found, try with Android's intent
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));

                // A missing handler is only logged; the URL still counts as handled and true is
                // returned.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException exe) {
                    BLog.w(TAG, "Activity not found: " + exe);
                }

                return true;
            }

            BLog.d("start processURLData(): " + urlString);

            if (urlString.contains("renlano_function")) {

                // Stops the web view from loading the command URL, since the command is run here
                // instead.
                webView.stopLoading();
                BLog.d("renlano_function on url = " + urlString);

                if (urlString.contains("renlano_function")) {

                    try {
                        String param = null;
                        int renlanoFunctionIndex = urlString.indexOf("renlano_function");
                        if (renlanoFunctionIndex != -1) {
                            // The command runs from "renlano_function" to the end of the URL, so
                            // any prefix such as the host is dropped.
                            param = urlString.substring(renlanoFunctionIndex, urlString.length());
                            BLog.d("with param renlano_function command =" + param);
                        } else {
                            param = urlString.substring(renlanoFunctionIndex, urlString.length());
                            BLog.d("without param renlano_function command =" + param);
                        }

                        AppUtils.getSdkCore().doHTMLCommand(param);

                    } catch (Exception e) {
                        BLog.tag(TAG).e("processURLData() (renlano_function)", e);
                    }

                    return true;

                }

            }

            // Ordinary http(s) pages reach here and return false so the web view loads them.
            BLog.d("End  processURLData(): " + urlString);

        } catch (Exception e) {
            BLog.tag(TAG).e("processURLData()", e);
        }

        return false;

    }

}
