/*
 * Captures the link that launched the app from a VIEW intent and answers questions about it.
 * appLinkUri and lastPayload are static, so every AppLinks instance shares one pending link until
 * clear() is called. handleIntent merges string intent extras into the link's path or query. The
 * getters dereference the stored Uri without a null check, so hasAppLink() must be true before
 * they are used.
 */
package renlano.services.links;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;

import java.util.Locale;
import java.util.Set;

public class AppLinks {
    public static final String TAG = "AppLinks";
    public static Uri appLinkUri;
    public static String lastPayload;

    static {
        lastPayload = "";
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            BLog.telnet().tag(TAG).e("null Intent passed to AppLinks");
            return;
        }
        String action = intent.getAction();
        // A null or MAIN action leaves the stored link untouched. Any other action except VIEW
        // only logs a warning.
        if (action != null && !action.equalsIgnoreCase("android.intent.action.MAIN")) {
            BLog.d(intent.toString());
            if (action.equalsIgnoreCase("android.intent.action.VIEW")) {
                // The link is assigned before its null check, so a VIEW intent without data clears
                // any earlier link.
                appLinkUri = intent.getData();
                if (appLinkUri != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Set<String> keys = extras.keySet();
                        BLog.d(TAG, "Extras " + extras + " keys " + keys);
                        // The link is rebuilt from its parts so extras can be added.
                        // getQueryParameter returns only the first value, so a repeated query
                        // parameter keeps just its first occurrence.
                        Uri.Builder newUrl = new Uri.Builder();
                        newUrl.scheme(appLinkUri.getScheme());
                        newUrl.authority(appLinkUri.getAuthority());
                        String path = appLinkUri.getPath();
                        newUrl.path(path);
                        newUrl.fragment(appLinkUri.getFragment());
                        Set<String> params = appLinkUri.getQueryParameterNames();
                        if (params != null) {
                            for (String param : params) {
                                String param_value = appLinkUri.getQueryParameter(param);
                                if (param_value != null) {
                                    newUrl.appendQueryParameter(param, param_value);
                                }
                            }
                        }
                        boolean updated = false;
                        String address = "";
                        for (String key : keys) {
                            BLog.d("Key " + key);
                            String value = null;
                            // Extras that are not strings leave value null and are logged and
                            // skipped, as are empty strings.
                            if (extras.get(key) instanceof String) {
                                value = extras.getString(key, "");
                            }
                            if (value == null || value.length() <= 0) {
                                BLog.telnet().tag(TAG).e("ERROR: Expected only string parameters to be sent to main activity, key: " + key);
                            } else {
                                if (key.equals("path")) {
                                    newUrl.path(value);
                                    path = value;
                                } else {
                                    newUrl.appendQueryParameter(key, value);
                                    if (key.equals("address")) {
                                        address = value;
                                    }
                                }
                                BLog.d(TAG, String.format(Locale.getDefault(), "Intent: Trigger app with key of '%s' and value '%s'", new Object[]{key, value}));
                                updated = true;
                            }
                        }
                        // With no path but an address extra, the path defaults to "launch/blipp".
                        // Marking updated here means an address-only intent still replaces the
                        // stored link.
                        if (path.length() == 0 && address.length() > 0) {
                            newUrl.path("launch/blipp");
                            updated = true;
                        }
                        // When no extra was usable, the raw intent data stays as the link.
                        if (updated) {
                            appLinkUri = newUrl.build();
                            return;
                        }
                        return;
                    }
                    return;
                }
                BLog.telnet().tag(TAG).e("ERROR: Expected valid url to be passed to main activity!");
                return;
            }
            BLog.telnet().tag(TAG).w("WARNING: Unsupported intent action encountered: " + action);
        }
    }

    public String getAppLinkPath() {
        String path;
        String scheme;
        String path2 = appLinkUri.getPath();
        if (path2 == null) {
            path = "";
        } else {
            path = path2;
        }
        scheme = appLinkUri.getScheme();
        if (scheme.equalsIgnoreCase("blipp") || scheme.equalsIgnoreCase("renlano")) {
            scheme = appLinkUri.getHost();
            if (path.length() > 0) {
                if (path.charAt(0) == '/') {
                    path = ObjectHelper.concatStrings(scheme, path);
                } else {
                    path = ObjectHelper.concatThreeStrings(scheme, "/", path);
                }
            } else {
                path = scheme;
            }
        }
        return path;
    }

    public String getQuery() {
        String query = appLinkUri.getQuery();
        return query == null ? "" : query;
    }

    public String getScheme() {
        return appLinkUri.getScheme();
    }

    public String getLastPayload() {
        return lastPayload;
    }

    public boolean hasAppLink() {
        // A link whose string form is empty counts as no link.
        return appLinkUri != null && appLinkUri.toString().length() > 0;
    }

    public void clear() {
        appLinkUri = null;
        lastPayload = "";
    }
}
