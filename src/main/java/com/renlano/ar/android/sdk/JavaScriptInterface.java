/*
 * Bridges a WebView page and the native SDK. The @JavascriptInterface methods can be called from
 * page JavaScript, and most of them turn each call into a command string, or a parsed argument
 * list and map, for the SDK core's doHTMLCommand. The image path is a two-step exchange. First,
 * showAndroidCameraOrGalleryChooser stores the JS callback name and a size limit in fields and
 * opens the chooser. Later, callbackManuallyViaJSInterface resolves the picked Uri to a file,
 * decodes, rotates and scales it, and loads a javascript: URL that hands a base64 data URI, width
 * and height to that callback, so the chooser call must come first.
 */
package com.renlano.ar.android.sdk;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.bridge.BitmapUtils;
import app.bridge.GalleryCallback;
import app.listeners.AppUtils;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.web.RenlanoWebUI;
import com.renlano.ar.android.sdk.web.WebNavigator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptInterface {

    public final String LOG_TAG = JavaScriptInterface.class.getSimpleName();

    public final Context mAppContext;
    public final WebNavigator mWebNavigator;
    public final RenlanoWebUI mRenlanoWebUI;
    /**
     * Upper bound for the longer side of the image sent to the page; scaleBitmap further caps it
     * at 960, and the one-argument chooser overload sets it to 256.
     */
    public int mBitmapMaxScaledDimension = 960;
    /**
     * Name of the page function that receives the picked image; it stays null until a chooser
     * method sets it.
     */
    public String mJavascriptCallbackFnName;

    public JavaScriptInterface(Context context, WebNavigator webNavigator, RenlanoWebUI renlanoWebUI) {
        // Keeps the application context rather than the one passed in, so this bridge does not
        // hold on to whichever Activity context created it.
        mAppContext = context.getApplicationContext();
        mWebNavigator = webNavigator;
        mRenlanoWebUI = renlanoWebUI;
    }

    /**
     * Turns a picked image Uri into a call back into the page. A file: Uri is used as a path
     * directly; any other Uri is looked up through MediaStore's DATA column. A null cursor, a
     * missing column or an empty result all leave the path null.
     */
    public final void callbackManuallyViaJSInterface(Uri uri) {
        String imgFilePath;
        if (uri.toString().startsWith("file:")) {
            imgFilePath = uri.toString().replace("file:", "");
        } else {
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = mAppContext.getContentResolver().query(uri, filePathColumns, null, null, null);
            if(c != null) {
                try {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    // A column index of -1 means the provider has no DATA column, and moveToFirst
                    // is false for an empty result; either gives a null path.
                    imgFilePath = (columnIndex >= 0 && c.moveToFirst()) ? c.getString(columnIndex) : null;
                } finally {
                    // Closed in finally so the cursor is released even if reading the row throws.
                    c.close();
                }
            } else {
                imgFilePath = null;
            }
        }
        final Bitmap bitmap = preemptiveCounterExifRotate(imgFilePath);
        // A null bitmap, from an unresolved path or an undecodable file, is reported through a
        // page alert and the log, and the JS callback is not called.
        if (bitmap == null) {
            final String errMsg = ObjectHelper.concat("ERROR: null bitmap for Uri ", uri);
            // escape the message so it stays inside the JS string literal
            String jsSafeMsg = errMsg.replace("\\", "\\\\").replace("'", "\\'");
            mRenlanoWebUI.load("javascript:alert('" + jsSafeMsg + "')");
            BLog.e(LOG_TAG, errMsg);
        } else {
            ScaledBitmap scaledBitmap = scaleBitmap(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            scaledBitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            String base64Bitmap = Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
            // Builds a call such as javascript:onImage('data:image/jpeg;base64,...', 256, 192),
            // using the callback name that a chooser call stored earlier.
            mRenlanoWebUI.load(ObjectHelper.newBuilder("javascript:")
                    .append(mJavascriptCallbackFnName)
                    .append("('data:image/jpeg;base64,").append(base64Bitmap)
                    .append("', ").append(scaledBitmap.width)
                    .append(", ").append(scaledBitmap.height)
                    .append(")")
                    .toString());
        }
    }

    /**
     * Decodes the file at reduced size and turns it by its EXIF orientation. Only the 90, 180 and
     * 270 tags change the matrix; mirrored and unknown orientations fall through with an identity
     * matrix. If EXIF cannot be read, the decoded but unrotated bitmap is returned; a failed
     * decode returns null.
     */
    private Bitmap preemptiveCounterExifRotate(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at half width and
        // height, e.g. 4000x3000 becomes 2000x1500.
        options.inSampleSize = 3;
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            try {
                ExifInterface exif = new ExifInterface(file);
                int tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                switch (tag) {
                    case ExifInterface.ORIENTATION_NORMAL:
                    case ExifInterface.ORIENTATION_UNDEFINED:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                }
                // For 90 and 270 the width and height swap, e.g. 2000x1500 becomes 1500x2000; the
                // filter flag smooths the resampling.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (IOException ioex) {
                BLog.tag(LOG_TAG).e(ObjectHelper.newBuilder("ERROR: (").append(ioex.getClass().getSimpleName()).append("): ").toString(), ioex);
            }
        }
        return bitmap;
    }

    /**
     * Example with a limit of 256: 2000x1500 gives a ratio of 1.333 and a target of 256x192.
     * 1500x2000 gives a ratio of 0.75, portraitWidth 192 and a target of 192x256. Square images
     * take the else branch and become 256x256. If scaling throws OutOfMemoryError or returns null,
     * the input bitmap is kept, but the computed target size is still reported. A null input
     * yields a null bitmap at 0x0.
     */
    private ScaledBitmap scaleBitmap(Bitmap bitmap) {
        int canvasWidth = 0;
        int canvasHeight = 0;
        // the longer side gets the maximum dimension, the other one keeps the aspect ratio
        if (bitmap != null) {
            canvasWidth = Math.min(960, mBitmapMaxScaledDimension);
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            // Only used for portrait and square images, where the height becomes the fixed side;
            // the int cast truncates, e.g. 256 * 0.75 = 192.
            int portraitWidth = (int) (canvasWidth * ratio);

            if (bitmap.getWidth() > bitmap.getHeight()) {
                canvasHeight = (int) (canvasWidth / ratio);
            } else {
                canvasHeight = canvasWidth;
                canvasWidth = portraitWidth;
            }
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = BitmapUtils.scaleBitmap(bitmap, canvasWidth, canvasHeight, 2);
            } catch (OutOfMemoryError ooma) {
                BLog.tag(LOG_TAG).e(ObjectHelper.newBuilder("ERROR: (").append(ooma.getClass().getSimpleName()).append("): ").toString(), ooma);
            }
            if (scaledBitmap != null) {
                bitmap = scaledBitmap; // use scaledBitmap IFF isn't null, otherwise use original
            }
        }
        ScaledBitmap scaledBitmap = new ScaledBitmap(bitmap, canvasWidth, canvasHeight);
        return scaledBitmap;
    }

    /**
     * Pairs the bitmap to send with the width and height that are reported to the page.
     */
    private class ScaledBitmap {
        public Bitmap bitmap;
        public int width;
        public int height;

        public ScaledBitmap(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }


    }

    /**
     * Each of these no-argument bridge methods forwards a fixed renlano_function_ command name to
     * the SDK core; WebView runs them on its JavaScript bridge thread, not the UI thread.
     */
    @JavascriptInterface
    public void close() {
        BLog.d("JavaScriptInterface -" + "close()");
        final String fromUid = "renlano_function_close";
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void pause() {
        final String fromUid = "renlano_function_pause";
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void resume() {
        final String fromUid = "renlano_function_resume";
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void takePhoto() {
        final String fromUid = "renlano_function_takePhoto";
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void share() {
        final String fromUid = "renlano_function_share";
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void blippFunctions(final String function, final String routeParams) {
        try {
            final String fromUid = "renlano_function?function=" + function + routeParams;
            AppUtils.getSdkCore().doHTMLCommand(fromUid);
        }
        catch(Exception ex) {
            BLog.tag(LOG_TAG).e("blippFunctions()", ex);
        }
    }

    /**
     * Accepts a message like
     * {"type":"blipp_function","function_name":"f","arguments":["a"],"params":{"k":"v"}}. The type
     * is matched case-insensitively. A message without a type is ignored silently, any other type
     * is logged, and malformed JSON is logged instead of thrown.
     */
    @JavascriptInterface
    public void postMessage(final String json) {
        BLog.d(LOG_TAG, "json string " + json);
        try {
            JSONObject messageJSON = new JSONObject(json);
            if (messageJSON.has("type")) {
                if (messageJSON.getString("type").equalsIgnoreCase("blipp_function")) {
                    if (messageJSON.has("function_name")) {
                        String functionName = messageJSON.getString("function_name");
                        StringList arguments = parseArguments(messageJSON);
                        StringMap queryParams = parseQueryParams(messageJSON);
                        AppUtils.getSdkCore().doHTMLCommand(functionName, arguments, queryParams);
                    } else {
                        BLog.all().e(LOG_TAG, "Expected 'function_name'");
                    }
                } else {
                    BLog.all().e(LOG_TAG, "Expected 'type'");
                }
            }
        } catch (JSONException jsonex) {
            BLog.all().tag(LOG_TAG).e("Exception parsing json string " + json, jsonex);
        }
    }

    @JavascriptInterface
    public void showModel(String path) {
        BLog.d("JavaScriptInterface -" + "showModel()"+path);
        // The path is appended unencoded, so characters such as & or ? in it become part of the
        // command's query string; the same holds for the methods below.
        final String fromUid = "renlano_function_showModel?model="+path;
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void hideModel(String path) {
        BLog.d("JavaScriptInterface -" + "hideModel()"+path);
        final String fromUid = "renlano_function_hideModel?model="+path;
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void goToScene(String id) {
        BLog.d("JavaScriptInterface -" + "goToScene()"+id);
        final String fromUid = "renlano_function_goToScene?arg1="+id;
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    @JavascriptInterface
    public void goToLink(String url) {
        BLog.d("JavaScriptInterface -" + "goToLink()"+url);
        final String fromUid = "renlano_function_gotolink?url="+url;
        AppUtils.getSdkCore().doHTMLCommand(fromUid);
    }

    /**
     * Invokes the native UI camera or gallery chooser
     * @param javascriptCallbackFnName used by native code (in callbackManuallyViaJSInterface
     *                                 method) to call back into JS.  The caller passes in the
     *                                 name of a method to invoke via the JS interface.
     */
    @JavascriptInterface
    public void showAndroidCameraOrGalleryChooser(String javascriptCallbackFnName) {
        // The one-argument form caps the longer image side at 256 pixels.
        showAndroidCameraOrGalleryChooser(javascriptCallbackFnName, 256);
    }

    @JavascriptInterface
    public void showAndroidCameraOrGalleryChooser(String javascriptCallbackFnName, int bitmapMaxScaledDimension) {
        mJavascriptCallbackFnName = javascriptCallbackFnName;
        mBitmapMaxScaledDimension = bitmapMaxScaledDimension;
        BLog.d(LOG_TAG, "uploadAvatar(): intro: javascriptCallbackFnName: "+javascriptCallbackFnName);
        mWebNavigator.openExternalAppChooser(new GalleryCallback(JavaScriptInterface.this));
        BLog.d(LOG_TAG, "uploadAvatar(): outro");
    }

    /**
     * Returns the arguments array as strings, in array order. A missing key or a non-array value
     * gives an empty list. An element that cannot be read is logged and skipped, so the elements
     * after it move up one position. Android's org.json turns numbers and booleans into strings,
     * e.g. [1, true] yields "1" and "true".
     */
    public StringList parseArguments(JSONObject json) {
        StringList args = new StringList();
        if (json.has("arguments")) {
            JSONArray arg_array = null;
            try {
                arg_array = json.getJSONArray("arguments");
            } catch (JSONException e) {
                BLog.tag(LOG_TAG).e("Exception parsing 'arguments' json array", e);
            }
            if (arg_array != null) {
                for (int i = 0; i < arg_array.length(); i++) {
                    try {
                        args.pushBack(arg_array.getString(i));

                    } catch (JSONException e) {
                        BLog.tag(LOG_TAG).e("parseArguments - Unable to get string from json array", e);
                    }
                }
            }
        }
        return args;
    }

    /**
     * Copies each entry of the params object into a StringMap, with the values as strings. A
     * missing or non-object params gives an empty map; an entry whose value cannot be read is
     * logged and left out.
     */
    public StringMap parseQueryParams(JSONObject json) {
        StringMap paramMap = new StringMap();
        if (json.has("params")) {
            JSONObject param_json = null;
            try {
                param_json = json.getJSONObject("params");
            } catch (JSONException e) {
                BLog.tag(LOG_TAG).e("Exception parsing 'params' json array", e);
            }
            if (param_json != null) {
                Iterator<String> keys = param_json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        paramMap.set(key, param_json.getString(key));
                    } catch (JSONException e) {
                        BLog.tag(LOG_TAG).e("parseQueryParams - Unable to get string from json array", e);
                    }
                }
            }
        }
        return paramMap;
    }
}
