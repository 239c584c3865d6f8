/*
 * Drives the share handler the way the engine would. Each helper allocates a native parameter
 * object through CallbacksJNI, fills in the ShareValues record that NativeObjects maps to that
 * handle, and calls the SWIG director entry point with the SDK's shareHandler. The tests then read
 * the intents started for a result from the shadow activity, feed results back with receiveResult,
 * and check the string the app reported in ShadowAppSupportJNI.modalResult. Photo shares open
 * PhotoShareFragmentActivity through ModalScreens. Email and generic shares start a chooser whose
 * EXTRA_INTENT holds the actual share intent, with files exposed under PROVIDER.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.CallbacksJNI;
import com.renlano.ar.android.sdk.internal.ShareAssetType;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.bridge.RenlanoSDKImpl;
import app.bridge.StringIds;
import app.bridge.ViewIds;
import standin.engine.NativeObjects;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSDKCoreTypesJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** Shares the engine asks for: the photo screen, email with an asset, and the generic chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Base of the content URIs that shares carry. The tests expect cache/ followed by the relative
     * path for files under the cache directory, and files/ for files under the files directory;
     * for example, <cacheDir>/tmp/generic.jpg becomes cache/tmp/generic.jpg.
     */
    private static final String PROVIDER = "content://com.renlano.ar.android.blipparsdk.fileprovider/";

    /** As the engine does: share parameters for an asset (a bitmap or a file), to the share handler. */
    private static void engineSharesAsset(ShareType type, ShareAssetType assetType, String path, Bitmap bitmap) {
        // The returned long is a handle. NativeObjects.get turns it back into the Java record
        // behind it, which this helper fills in before the call.
        long params = CallbacksJNI.new_ShareAssetParameters();
        ShadowSdkCallbacksJNI.ShareValues values = (ShadowSdkCallbacksJNI.ShareValues) NativeObjects.get(params);
        // The asset is registered as a native object too, and the field holds its handle. An image
        // share passes an empty path plus the bitmap; a video share passes the file path and null.
        values.asset = NativeObjects.create(new ShadowSDKCoreTypesJNI.Asset(assetType.swigValue(), path, bitmap));
        values.emailAddress = "friend@localhost";
        values.orientation = 0;
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        // The director call must return true, meaning the handler took the share.
        // ModalScreens.idle() is called before the tests look at started activities.
        assertTrue(CallbacksJNI.SwigDirector_JNIShareHandler_shareAsset(sdk.shareHandler, type.swigValue(), params));
        ModalScreens.idle();
    }

    /** An installed app that takes shares of this type. */
    private static void installShareTarget(Activity activity, String type) {
        // Registered for ACTION_SEND with this MIME type, so the chooser's target intent resolves
        // to package test.share. Without it, as genericShareThatNoAppTakesEndsAsCancelled shows,
        // no chooser is started.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "test.share";
        target.activityInfo.name = "test.share.ShareActivity";
        target.nonLocalizedLabel = "Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), target);
    }

    @Test
    public void photoScreenShowsTheScreenshotAndSharesItThroughTheChooser() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        installShareTarget(main, "image/jpeg");
        Bitmap screenshot = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        // With an empty path, the screenshot travels as an object, and the photo screen must show
        // that same Bitmap instance.
        engineSharesAsset(ShareType.Photo, ShareAssetType.Image, "", screenshot);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The photo activity is opened from the intent the main activity started for a result.
        PhotoShareFragmentActivity photo = ModalScreens.open(main, PhotoShareFragmentActivity.class, started);
        ImageView image = photo.findViewById(ViewIds.photo_image);
        assertSame(screenshot, ((BitmapDrawable) image.getDrawable()).getBitmap());

        // Sharing writes the bitmap to <cacheDir>/tmp/generic.jpg and points EXTRA_STREAM at it
        // under PROVIDER, so the file must exist and be non-empty.
        ModalScreens.tap(photo.findViewById(ViewIds.share_button_container));
        ShadowActivity.IntentForResult chooser = shadowOf(photo).getNextStartedActivityForResult();
        Intent target = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("test.share", target.getPackage());
        assertEquals(PROVIDER + "cache/tmp/generic.jpg", target.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(photo.getCacheDir(), "tmp/generic.jpg").length() > 0);

        // RESULT_OK from the chooser fades the thanks text in to full alpha.
        shadowOf(photo).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(1f, photo.thanksText.getAlpha(), 0f);
        ModalScreens.tap(photo.findViewById(ViewIds.back_button_container));
        // The photo screen's result goes back to the main activity against the intent it started,
        // and only then is it reported to the engine.
        ModalScreens.returnResult(main, started, photo);
        // A shared photo returns RESULT_OK, which the app reports to the engine as unknown.
        assertEquals("unknown", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void cancellingThePhotoScreenReportsOk() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        engineSharesAsset(ShareType.Photo, ShareAssetType.Image, "", Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        PhotoShareFragmentActivity photo = ModalScreens.open(main, PhotoShareFragmentActivity.class, started);

        ModalScreens.tap(photo.findViewById(ViewIds.back_button_container));
        // Backing out without sharing leaves result code 1010, which the app reports to the engine
        // as "ok".
        assertEquals(1010, shadowOf(photo).getResultCode());
        ModalScreens.returnResult(main, started, photo);
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void videoByEmailIsAttachedAndReportsOk() throws IOException {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        File video = new File(main.getFilesDir(), "clip.mp4");
        // An empty file under filesDir is enough; its URI becomes PROVIDER + files/clip.mp4.
        new FileOutputStream(video).close();
        engineSharesAsset(ShareType.Email, ShareAssetType.Video, video.getPath(), null);

        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent email = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The address set in engineSharesAsset becomes the first EXTRA_EMAIL entry.
        assertEquals("friend@localhost", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(StringIds.blipparsdk_email_share_video_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("video/mp4", email.getType());
        assertEquals(PROVIDER + "files/clip.mp4", email.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // For an email share, RESULT_OK is reported as "ok". The same code gives "unknown" on the
        // photo path and "failed" on the generic path.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        ModalScreens.idle();
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    /** As the engine does: a blipp's link, to the share handler. */
    private static void engineSharesLink(ShareType type) {
        // Link shares use plain ShareParameters with only markerShareUrl set.
        long params = CallbacksJNI.new_ShareParameters();
        ((ShadowSdkCallbacksJNI.ShareValues) NativeObjects.get(params)).markerShareUrl = "http://localhost:8080/b/1";
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        assertTrue(CallbacksJNI.SwigDirector_JNIShareHandler_shareTextAndUrl(sdk.shareHandler, type.swigValue(), params));
    }

    @Test
    public void blippLinkGoesThroughTheChooserWithTheDefaultText() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        installShareTarget(main, "text/html");
        engineSharesLink(ShareType.Generic);

        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent target = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the generic prefill string, a space, a newline, then the URL.
        assertEquals(main.getString(StringIds.blipparsdk_share_blipp_generic_prefill) + " \nhttp://localhost:8080/b/1",
                target.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        ModalScreens.idle();
        // Every chooser result but 1010 (cancel) is reported as failed.
        assertEquals("failed", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void genericShareThatNoAppTakesEndsAsCancelled() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // No share target is installed, so no chooser starts and the share is reported as failed
        // at once.
        engineSharesLink(ShareType.Generic);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals("failed", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void blippLinkByEmailCarriesTheLink() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        engineSharesLink(ShareType.Email);
        // An email link share also goes through a chooser. The URL only has to appear somewhere in
        // the body text.
        Intent email = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("http://localhost:8080/b/1"));
    }
}
