/*
 * Robolectric tests that call the JNIMediaHandler SWIG director entry points the way the engine
 * does, then idle the modal screens. Saves of a bitmap or a video must put one file into the
 * "Trip" subfolder of the public Pictures or Movies directory. They must also insert an entry
 * naming that file into LegacyMediaStore, registered under the media store authority, and show a
 * dialog with the expected title and message. Photo picking must start an ACTION_PICK activity,
 * and the result reaches the engine as ShadowAppSupportJNI.modalResult: "ok" for a decodable file,
 * "failed" for an entry that no longer exists.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.bridge.StringIds;
import standin.engine.NativeObjects;
import standin.engine.ShadowAppSupportJNI;

/** Media the engine saves to the gallery after the storage permission, and a photo the user picks. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * The device's media store as an app under legacy storage (target SDK 28) has it: it takes the
     * file's path; Robolectric's own refuses that column.
     */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Keeps every inserted ContentValues in insertion order, for assertions on what the app
         * wrote.
         */
        final List<ContentValues> entries = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            entries.add(values);
            // The returned id is the entry count after insertion, so the first insert answers with
            // id 1.
            return ContentUris.withAppendedId(uri, entries.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A photo app whose picked entry is gone by the time the app asks for it. */
    public static class EmptyPhotoApp extends LegacyMediaStore {
        /**
         * A cursor with the requested columns and no rows, so the app's lookup finds nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return new MatrixCursor(projection); }
    }

    /**
     * JUnit builds a new test instance per test, so each test gets a freshly registered store with
     * no entries.
     */
    private final LegacyMediaStore mediaStore = Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);

    /** The file is in the album, its media store entry names it, and the app reports the save. */
    private void assertSavedAndReported(Activity activity, File album, int title, int message) {
        // Compares the first file in the album with the first entry's DATA column; each test
        // creates a single file, so order does not matter.
        assertEquals(album.listFiles()[0].getPath(), mediaStore.entries.get(0).getAsString(MediaStore.MediaColumns.DATA));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void engineBitmapIsSavedToItsAlbumOnceStorageIsGranted() {
        // External storage must report mounted for the app to write to the public directories.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // The engine holds a bitmap the app captured for it.
        long bitmap = NativeObjects.create(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_savePhotoToAlbum(JNIMediaHandler.instance(), bitmap, "Trip", false);
        ModalScreens.idle();

        // The save first asks for write access, so the test inspects that request and answers it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // Clears the Activity's private flag for a pending permission request, which a real result
        // would reset; while it is set, a later permission request from the activity is ignored.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
        // Delivering the granted result directly lets the deferred save run.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ModalScreens.idle();

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        // Exactly one file is saved, and it is written as a JPEG.
        assertEquals(1, album.listFiles().length);
        assertTrue(album.listFiles()[0].getName().endsWith(".jpg"));
        assertSavedAndReported(main, album, StringIds.blipparsdk_picture_saved_album_title, StringIds.blipparsdk_picture_saved_album_message);
    }

    @Test
    public void engineVideoIsCopiedToMovies() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // Granting up front means the video copy runs without a permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File recording = new File(main.getCacheDir(), "recording.mp4");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // Eight arbitrary bytes, so the length check below can show the copy is complete.
            out.write(new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_saveVideoToGallery(JNIMediaHandler.instance(), recording.getPath(), "Trip");
        ModalScreens.idle();

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Trip");
        // A length of 8 shows that the whole recording was copied.
        assertEquals(8, album.listFiles()[0].length());
        assertSavedAndReported(main, album, StringIds.blipparsdk_video_save_title, StringIds.blipparsdk_video_saved_to_videos_text);
    }

    @Test
    public void pickedPhotoGoesToTheEngine() throws Exception {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real PNG is written so that decoding the picked file succeeds.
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

    @Test
    public void pickedPhotoWhoseEntryIsGoneIsReportedAsFailed() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(EmptyPhotoApp.class, "photos");
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_choosePhoto(JNIMediaHandler.instance(), "onPicked");
        ModalScreens.idle();

        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
        ModalScreens.idle();
        assertEquals("failed", ShadowAppSupportJNI.modalResult);
    }
}
