/*
 * Shows a screenshot full screen with share and back buttons, turning it to match a forced or the
 * current device orientation, and reports the outcome to the calling activity through the result
 * code. The bitmap is handed in through the static screenshot field before launch. onCreate reads
 * the intent extras, calls applyOrientation to pick the screen orientation and build
 * rotatedScreenshot, then wires the button listeners and a receiver for the HIDE_MODAL_VIEWS local
 * broadcast. getScreenshot returns the bitmap actually on screen, and onDestroy recycles and
 * clears both static bitmaps, so each launch needs a fresh screenshot.
 */
package com.renlano.ar.android.sdk.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridge.CacheLifecyclePlugin;
import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.support.bridge.ServerConfig;
import app.support.bridge.ScreenOrientation;
import app.ui.listeners.PhotoShareCloseReceiver;
import app.ui.listeners.PhotoShareShareListener;
import app.ui.listeners.PhotoShareCancelListener;
import app.ui.listeners.PhotoShareHideKeyboardTask;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.ActivityResultMediatorPlugin;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.utilities.Utils;

public class PhotoShareFragmentActivity extends CompositeActivity {
    public static final String logTag = PhotoShareFragmentActivity.class.getSimpleName();

    // Screenshot shown by this activity; must be set before the activity is started.
    public static Bitmap screenshot;
    /**
     * Copy of screenshot turned by the matrix from applyOrientation. It is null while the original
     * is shown, including after the copy failed to allocate. Being static, it is shared by all
     * instances.
     */
    public static Bitmap rotatedScreenshot;
    public ActivityResultMediatorPlugin activityResultPlugin;
    public OrientationEventListener orientationListener;
    public TextView thanksText;
    /**
     * Decides the result code in finishWithResult: true gives RESULT_OK, false gives 1010.
     */
    public boolean shared;

    /**
     * Registered in onCreate for the HIDE_MODAL_VIEWS local broadcast and unregistered in
     * onDestroy.
     */
    public final BroadcastReceiver hideReceiver = new PhotoShareCloseReceiver(this);

    /**
     * Called on the back key and by applyOrientation when the screenshot is gone. The caller sees
     * RESULT_OK only if shared was set.
     */
    public final void finishWithResult() {
        setResult(shared ? RESULT_OK : 1010);
        finish();
    }

    /**
     * Sends the tap-share-screenshot analytics event, with the platform string stored under the
     * sharing-platform parameter.
     */
    public final void trackShare(String platform) {
        StringMap paramMap = new StringMap();
        paramMap.set(AnalyticsEventsJNI.paramSharingPlatform_get(), platform);
        ServerConfig.sendAnalytics(AnalyticsEventsJNI.appTapShareScreenshot_get(), paramMap);
    }

    /**
     * Return the screenshot for this fragment, either original or rotated
     *
     * @return current screenshot
     */
    public final Bitmap getScreenshot() {
        // Prefers the rotated copy because that is what applyOrientation displayed. After an
        // allocation failure rotatedScreenshot stays null, so the original, which is then on
        // screen, is returned.
        return (rotatedScreenshot != null ? rotatedScreenshot : screenshot);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BLog.d("Result activity " + resultCode + " request " + requestCode);
        // The Handler posts to the calling thread's looper, which is the main thread for this
        // callback, so the PhotoShareHideKeyboardTask runs there about 300 ms after the result
        // arrives.
        Handler handler = new Handler();
        handler.postDelayed(new PhotoShareHideKeyboardTask(this), 300);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Stretch the content view to the current screen size.
        View v = findViewById(android.R.id.content);
        // Only a RelativeLayout content view is resized. Its layout params take the display size
        // in pixels as reported after the change, e.g. 1920 by 1080 after turning to landscape.
        if (v instanceof RelativeLayout) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = getResources().getDisplayMetrics().heightPixels;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (screenshot == null) {
            BLog.remote().tag(logTag).e("ERROR: Did you forget to setup the bitmap before creating intent??");
            finish();
        }

        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.blipparsdk_activity_photo_share);
        View v = findViewById(android.R.id.content);
        if (v instanceof RelativeLayout) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = getResources().getDisplayMetrics().heightPixels;
        }

        Utils.playSound(this, "camera_shutter.mp3");

        // Parsing params
        final Bundle bundle = getIntent().getExtras();
        final String prefill = bundle.getString("prefill", "");
        // forcedOrientation defaults to 2, which applyOrientation treats as following the device
        // rotation; 0 forces portrait and 1 forces landscape.
        final int requestOrientation = bundle.getInt("forcedOrientation", 2);
        final View shareButtonContainer = findViewById(ViewIds.share_button_container);
        // The SDK orientation is used only when the display rotation is 0, to tell landscape and
        // upside-down states apart.
        ScreenOrientation sdkOrientation = ScreenOrientation.fromValue(getIntent().getIntExtra("SDK_ORIENTATION_INTENT_PARAM", 0));
        // Must run after setContentView because it looks up the photo ImageView. It may finish the
        // activity if the screenshot is already recycled.
        applyOrientation(requestOrientation, getWindowManager().getDefaultDisplay().getRotation(), sdkOrientation);
        thanksText = (TextView) findViewById(ViewIds.share_thanks_text);
        thanksText.setAlpha(0.0f);

        shareButtonContainer.setOnClickListener(new PhotoShareShareListener(this, prefill));
        findViewById(ViewIds.back_button_container).setOnClickListener(new PhotoShareCancelListener(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renlano.ar.android.HIDE_MODAL_VIEWS");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(hideReceiver, filter);

        AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.blippScreenshot_get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Uses the application context, as registration did, so the same LocalBroadcastManager
        // drops the receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(hideReceiver);

        // Both bitmaps are recycled and then nulled, so later reads find null rather than a
        // recycled bitmap.
        if (rotatedScreenshot != null) {
            if (!rotatedScreenshot.isRecycled()) {
                rotatedScreenshot.recycle();
            }
            rotatedScreenshot = null;
        }

        if (screenshot != null) {
            if (!screenshot.isRecycled()) {
                screenshot.recycle();
            }
            screenshot = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back sends the screenshot-cancel analytics event before finishing. Returning true
            // keeps the default back handling from also running.
            case KeyEvent.KEYCODE_BACK: {
                AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.appTapScreenshotCancel_get());
                finishWithResult();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadPlugins() {
        addPlugin(new CacheLifecyclePlugin());
        addPlugin(new LifecycleLoggerPlugin(this));
        activityResultPlugin = ActivityResultMediatorPlugin.create(this);
        addPlugin(activityResultPlugin);
    }

    public void showThanksText() {
        // Shows the label fully, then fades it out after a 3000 ms delay over 1000 ms, so it is
        // gone about 4 s after the call. setFillAfter keeps it transparent once the animation
        // ends.
        thanksText.setAlpha(1.0f);
        AlphaAnimation animationFadeOut = new AlphaAnimation(1.0f, 0.0f);
        animationFadeOut.setStartOffset(3000);
        animationFadeOut.setDuration(1000);
        animationFadeOut.setFillAfter(true);
        thanksText.startAnimation(animationFadeOut);
    }

    /**
     * requestOrientation 0 gives portrait with the original bitmap, and 1 gives landscape with a
     * 270-degree turn. 2 follows lastOrientation, a Surface rotation value. Any other value
     * requests no orientation and shows an unturned copy made with the identity matrix.
     */
    public void applyOrientation(int requestOrientation, int lastOrientation, ScreenOrientation currentOrientation) {
        boolean useOrientationSensor = false;
        // A cleared or recycled screenshot can be neither drawn nor copied, so the activity closes
        // with the usual result instead.
        if (screenshot == null || screenshot.isRecycled()) {
            BLog.e("Screenshot has been cleared! Finishing activity and returning to parent activity");
            finishWithResult();
        } else {
            ImageView mPhoto = (ImageView) findViewById(ViewIds.photo_image);
            Matrix matrix = new Matrix();

            switch (requestOrientation) {
                case 1: { // forced landscape
                    matrix.postRotate(270);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                }
                case 0: { // forced portrait
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    useOrientationSensor = true;
                    break;
                }
                case 2: { // follow the device rotation
                    // With display rotation 0 the SDK orientation supplies the rotation:
                    // LANDSCAPE_LEFT becomes 1, PORTRAIT_UPSIDEDOWN becomes 2 and LANDSCAPE_RIGHT
                    // becomes 3. These are the values of Surface.ROTATION_90, ROTATION_180 and
                    // ROTATION_270. Any other SDK orientation leaves 0, which means portrait.
                    if (lastOrientation == 0) {
                        if (currentOrientation == ScreenOrientation.LANDSCAPE_LEFT) { lastOrientation = 1; }
                        else if (currentOrientation == ScreenOrientation.LANDSCAPE_RIGHT) { lastOrientation = 3; }
                        else if (currentOrientation == ScreenOrientation.PORTRAIT_UPSIDEDOWN) { lastOrientation = 2; }
                    }
                    switch (lastOrientation) {
                        case Surface.ROTATION_90: {
                            // Example: display rotation ROTATION_90 turns the image 270 degrees
                            // and locks landscape, so a 1080 by 1920 screenshot is copied as 1920
                            // by 1080.
                            matrix.postRotate(270);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        }
                        case Surface.ROTATION_180: {
                            matrix.postRotate(180);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            break;
                        }
                        case Surface.ROTATION_270: {
                            matrix.postRotate(90);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            break;
                        }
                        case Surface.ROTATION_0: {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            useOrientationSensor = true;
                        }
                    }
                    break;
                }
            }

            Bitmap photoImage;
            if (useOrientationSensor) {
                // No rotation needed: show the original screenshot.
                photoImage = screenshot;
            } else {
                // Rotate a copy of the screenshot.
                // First, recycle old rotated screenshot.
                if (rotatedScreenshot != null && !rotatedScreenshot.isRecycled()) {
                    // Freeing the old copy before allocating the new one avoids holding two
                    // rotated bitmaps at once on repeated calls.
                    rotatedScreenshot.recycle();
                }
                rotatedScreenshot = null;

                try {
                    // Applies the matrix with filtering. For 90 and 270-degree turns the copy's
                    // width and height are swapped.
                    rotatedScreenshot = Bitmap.createBitmap(screenshot, 0, 0,
                            screenshot.getWidth(), screenshot.getHeight(),
                            matrix, true);
                } catch (OutOfMemoryError e) {
                    // If the copy cannot be allocated, the original is shown in portrait and
                    // rotatedScreenshot stays null, so getScreenshot falls back to the original.
                    BLog.remote().tag(logTag).e("getBitmapForOrientation", e);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    photoImage = screenshot;
                    mPhoto.setImageBitmap(photoImage);
                    return;
                }

                photoImage = rotatedScreenshot;
            }

            mPhoto.setImageBitmap(photoImage);
        }
    }
}
