package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;

import app.bridge.StringIds;
import standin.engine.NativeObjects;
import standin.engine.ShadowAppSupportJNI;

/** Media the engine saves to the gallery after the storage permission, and a photo the user picks. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * The file is in the album and its media store entry was asked for; SDK 35's media store
     * refuses entries that name their file (_data), so the app's dialog reports the save as failed.
     */
    private static void assertSavedAndReported(Activity activity, Uri collection, int message) {
        assertEquals(collection, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringIds.blipparsdk_sorry_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void engineBitmapIsSavedToItsAlbumOnceStorageIsGranted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // The engine holds a bitmap the app captured for it.
        long bitmap = NativeObjects.create(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_savePhotoToAlbum(JNIMediaHandler.instance(), bitmap, "Trip", false);
        ModalScreens.idle();

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ModalScreens.idle();

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        assertEquals(1, album.listFiles().length);
        assertTrue(album.listFiles()[0].getName().endsWith(".jpg"));
        assertSavedAndReported(main, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringIds.blipparsdk_unable_save_photo);
    }

    @Test
    public void engineVideoIsCopiedToMovies() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File recording = new File(main.getCacheDir(), "recording.mp4");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_saveVideoToGallery(JNIMediaHandler.instance(), recording.getPath(), "Trip");
        ModalScreens.idle();

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Trip");
        assertEquals(8, album.listFiles()[0].length());
        assertSavedAndReported(main, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, StringIds.blipparsdk_unable_to_save_video_text);
    }

    @Test
    public void pickedPhotoGoesToTheEngine() throws Exception {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_choosePhoto(JNIMediaHandler.instance(), "onPicked");
        ModalScreens.idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());

        // The picked image is decoded on a worker thread, then handed to the engine on the main one.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(worker)) worker.join(10_000);
        }
        ModalScreens.idle();
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }
}
