/*
 * Provides static helpers for the platform side of the SDK: the device locale in several string
 * forms, status bar height, native library loading that reports failure instead of throwing, short
 * sounds played from app assets, and opening a PDF in an external viewer. For PDFs,
 * attachPdfToIntent builds a FileProvider content URI. sendPdfIntent then either launches through
 * an ActivityResultMediator, so the outcome reaches a NotificationResultHandler, or starts the
 * viewer as a plain activity. The status bar height is cached in one static field shared by all
 * callers.
 */
package com.renlano.ar.android.sdk.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.WindowManager;

import app.listeners.AppUtils;
import app.bridge.StringIds;
import app.notify.ActivityResultForwarder;
import app.notify.DialogClickForwarder;
import app.bridge.ShareUtils;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BLog;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class Utils {
    public static final String LOG_TAG = "Utils";
    public interface NotificationResultHandler {
        void handleNotificationResult(int resId);
    }

    public static String getDeviceLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static String getDeviceLanguageDialectScript(Context context) {
        // Turns Locale.toString() into a lowercase hyphenated tag: "zh_CN_#Hans" becomes
        // "zh_cn_#hans", then "zh-cn-#hans", then "zh-cn-hans" once the script marker "#" is
        // dropped; "en_US" gives "en-us".
        return context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US).replace("_", "-").replace("#", "");
    }

    public static String getDeviceLanguageLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * 0 means not yet measured, so the lookup is repeated on later non-fullscreen calls until a
     * positive height is found.
     */
    public static int mStatusBarHeight = 0;

    /**
     * Get the height of the status bar, or 0 for a fullscreen window when changeWithImmersiveMode is set.
     */
    public static int getStatusBarHeight(Activity activity, boolean changeWithImmersiveMode) {
        final int uiOptions = activity.getWindow().getAttributes().flags;
        // Measures only from a non-fullscreen window; a first call from a fullscreen window leaves
        // the cache at 0, so with changeWithImmersiveMode false it also returns 0 until a
        // non-fullscreen call fills the cache.
        if(mStatusBarHeight == 0 && (uiOptions & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if((uiOptions & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 && changeWithImmersiveMode) {
            return 0;
        }
        return mStatusBarHeight;
    }

    public static boolean loadLibrary(String library){
        return loadLibrary(library, false);
    }

    /**
     * Only UnsatisfiedLinkError and SecurityException are turned into a false result; silent
     * suppresses only their log line, and anything else still propagates.
     */
    public static boolean loadLibrary(String library, boolean silent) {
        try {
            System.loadLibrary(library);
            return true;
        } catch (UnsatisfiedLinkError e) {
            if(!silent) {
                Log.e(LOG_TAG, "The library lib: "+library+".so could not be loaded: "+e);
            }
        } catch (SecurityException e) {
            if(!silent) {
                Log.e(LOG_TAG, "The library lib: "+library+".so was not allowed to be loaded with exception: "+e);
            }
        }
        return false;
    }

    /**
     * The player is released when playback completes or when setup fails; errors are only
     * logged and never rethrown.
     */
    public static void playSound(Context context, String filePath) {
        AssetFileDescriptor afd = null;
        MediaPlayer mPlayer = null;
        try {
            afd = context.getAssets().openFd(filePath);
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Clearing the reference after closing keeps the finally block from closing the
            // descriptor a second time.
            afd = null;
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mPlayer.start();
            // Clearing the local reference after start hands the player to the completion listener
            // and keeps finally from releasing a player that is still playing; if prepare or start
            // throws, the reference is still set and finally releases it.
            mPlayer = null;
        } catch (IllegalArgumentException e) {
            BLog.tag(LOG_TAG).e("playSound(): IllegalArgumentException: ", e);
        } catch (IllegalStateException e) {
            BLog.tag(LOG_TAG).e("playSound(): IllegalStateException: ", e);
        } catch (IOException e) {
            BLog.tag(LOG_TAG).e("playSound(): IOException: ", e);
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    BLog.tag(LOG_TAG).e("playSound(): IOException: ", e);
                }
            }
            if (mPlayer != null) {
                mPlayer.release();
            }
        }
    }

    public static void attachPdfToIntent(Intent openFileIntent, String fileToOpenPath) {
        String authority = ShareUtils.getFileProviderAuthority();
        File pdfFile = new File(fileToOpenPath);
        Context context = AppUtils.appContext;
        // A content URI from FileProvider, using the authority from ShareUtils and the application
        // context, lets the receiving app read the file through the read grant below.
        Uri fileUri = FileProvider.getUriForFile(context, authority, pdfFile);

        openFileIntent.setDataAndType(fileUri, "application/pdf");
        // setFlags replaces any flags the caller already set on the intent with just the read
        // grant.
        openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void sendPdfIntent(Context context, String fileToOpenPath, ActivityResultMediator mediator,
                                     Utils.NotificationResultHandler notificationResultHandler) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        attachPdfToIntent(intent, fileToOpenPath);

        try {
            // A result is tracked only when both a mediator and a handler are given; if either is
            // missing, the viewer starts without a result callback.
            if (mediator != null && notificationResultHandler != null) {
                ActivityResultForwarder forwarder = new ActivityResultForwarder(notificationResultHandler);
                mediator.startActivityForResult(intent, forwarder);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // When no app can handle the PDF, an error dialog is shown whose OK button forwards
            // the click through DialogClickForwarder.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(StringIds.blipparsdk_error_title);
            String message = AppUtils.appContext.getResources().getString(StringIds.blipparsdk_pdf_reader_not_found);
            builder.setMessage(message);
            DialogClickForwarder dialogClickForwarder = new DialogClickForwarder(notificationResultHandler);
            builder.setPositiveButton(StringIds.blipparsdk_ok_button, dialogClickForwarder);
            builder.show();
        } catch (Exception e) {
            // Any other failure to start the activity reports 0 to the handler, when there is one,
            // and logs the message.
            if (notificationResultHandler != null) {
                notificationResultHandler.handleNotificationResult(0);
            }
            BLog.e(e.getMessage());
        }

    }
}
