/*
 * Drives web overlays through the WebOverlayHandler that the native callbacks received, the same
 * object the engine calls, and reads the results from the RenlanoView's web-view layout.
 * loadOverlay requests overlay "overlay1" for PAGE and returns the layout's first child, so it
 * relies on the layout holding no earlier overlay. The tests cover the handler's commands keyed by
 * overlay id, the page's jsInterface calls that come out as command strings in
 * ShadowAppSupportJNI.commands, and the gallery chooser whose picked image returns to the page as
 * a javascript: URL.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.RenlanoView;
import com.renlano.ar.android.sdk.web.WebOverlayHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.bridge.ViewIds;
import app.bridge.WebOverlayView;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** The engine's page overlays over the camera view, and the page's script bridge back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class WebOverlayTest {
    private static final String PAGE = "https://localhost/blipp/page.html";

    private static WebOverlayView loadOverlay(RenlanoMainActivity activity) {
        WebOverlayHandler handler = (WebOverlayHandler) ShadowSdkCallbacksJNI.overlayHtmlHandler;
        // The overlay description built by ShadowAppSupportJNI.overlay carries the page, two
        // flags, a scale and a colour string. With "1,0,0,1", the first test expects the top
        // border to be red.
        handler.loadOverlayHtml("overlay1", ShadowAppSupportJNI.overlay(PAGE, true, true, 1.5f, "1,0,0,1"));
        RenlanoView view = (RenlanoView) ((ViewGroup) activity.findViewById(ViewIds.usableScreen)).getChildAt(0);
        // The new overlay is read as the first child of mWebviewsLayout.
        return (WebOverlayView) view.mWebviewsLayout.getChildAt(0);
    }

    @Test
    public void overlayCommandsLoadShowHideRunScriptAndClose() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        WebOverlayHandler handler = (WebOverlayHandler) ShadowSdkCallbacksJNI.overlayHtmlHandler;

        WebOverlayView overlay = loadOverlay(activity);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(PAGE, shadowOf(overlay.webView).getLastLoadedUrl());
        assertEquals(Color.RED, ((ColorDrawable) overlay.borderTop.getBackground()).getColor());

        // The last script the web view evaluated is the first argument, start().
        handler.executeJavascriptOverlayHtml("overlay1", "start()", "var ready = true;");
        assertEquals("start()", shadowOf(overlay.webView).getLastEvaluatedJavascript());

        handler.hideOverlayHtml("overlay1");
        assertFalse(handler.overlayHtmlVisibility("overlay1"));
        handler.showOverlayHtml("overlay1");
        assertTrue(handler.overlayHtmlVisibility("overlay1"));

        // Closing detaches the view from its parent, after which the id reads as not visible.
        handler.closeAndRemoveOverlayHtml("overlay1");
        assertEquals(null, overlay.getParent());
        assertFalse(handler.overlayHtmlVisibility("overlay1"));
    }

    @Test
    public void pageScriptCallsBecomeEngineCommands() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        WebOverlayView overlay = loadOverlay(activity);

        // Each bridge call appends one command in call order, so indices 0 to 3 match these four
        // calls.
        overlay.jsInterface.close();
        overlay.jsInterface.goToScene("intro");
        overlay.jsInterface.blippFunctions("spin", "&speed=2");
        // A JSON message of type blipp_function becomes the function name, its argument list and
        // its params map, recorded as "score [10, 20] {level=3}".
        overlay.jsInterface.postMessage("{\"type\":\"blipp_function\",\"function_name\":\"score\","
                + "\"arguments\":[\"10\",\"20\"],\"params\":{\"level\":\"3\"}}");

        assertEquals("renlano_function_close", ShadowAppSupportJNI.commands.get(0));
        assertEquals("renlano_function_goToScene?arg1=intro", ShadowAppSupportJNI.commands.get(1));
        // blippFunctions puts the name after function= and appends its second argument unchanged,
        // which is why the test passes a leading & in "&speed=2".
        assertEquals("renlano_function?function=spin&speed=2", ShadowAppSupportJNI.commands.get(2));
        assertEquals("score [10, 20] {level=3}", ShadowAppSupportJNI.commands.get(3));
    }

    @Test
    public void galleryChooserHandsThePickedImageToThePage() throws IOException {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        // Storage permission is granted before the page asks for the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebOverlayView overlay = loadOverlay(activity);

        // The argument names the page function that receives the picture.
        overlay.jsInterface.showAndroidCameraOrGalleryChooser("onPicture");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file is written as a PNG, yet the page receives it as JPEG base64, as the final
            // assertion shows.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The main looper is drained before the page's URL is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The image reaches the page as a javascript: URL that calls onPicture with a base64 data
        // URI.
        assertTrue(shadowOf(overlay.webView).getLastLoadedUrl().startsWith("javascript:onPicture('data:image/jpeg;base64,"));
    }
}
