package com.renlano.ar.android.sdk.web;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import app.web.overlay.ExternalAppPermissionHandler;
import app.web.overlay.FileChooserResultHandler;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.PermissionsAuthorizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebNavigator {

    public static final String TAG = WebNavigator.class.getSimpleName();

    public final Context mAppContext;
    public final ActivityResultMediator mActivityResultMediator;
    public final PermissionsAuthorizer mPermissionsAuthorizer;
    /**
     * Set by cameraIntents each time the chooser is built, so it refers only to the most recent
     * capture target.
     */
    public Uri mCameraFileUri;

    /**
     * Callback interface for handling events from WebNavigator
     * <p>
     * (e.g. when user selects file from gallery)
     */
    public interface AppChooserCallback {
        void onFileChosenFromGallery(Uri result);
    }

    public WebNavigator(Context applicationContext, ActivityResultMediator activityResultMediator, PermissionsAuthorizer permissionsAuthorizer) {
        // Holds the application context so this object, which outlives a single screen, never
        // keeps an activity alive.
        this.mAppContext = applicationContext.getApplicationContext();
        this.mActivityResultMediator = activityResultMediator;
        this.mPermissionsAuthorizer = permissionsAuthorizer;

    }

    /**
     * Return a list of image capture intents, one for each camera app
     *
     * @return List of intents
     */
    private List<Intent> cameraIntents() {
        // Directory is created before any camera app is asked to write into shared Pictures
        // storage.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "exampleapp");
        if (!root.exists()) {
            root.mkdirs();
        }
        // passing mCameraFileUri (initialized here) to intent
        mCameraFileUri = mAppContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

        List<Intent> cameraIntents = new ArrayList<>();
        Intent dummy = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // One explicit intent per camera app so they appear as separate entries beside the gallery
        // picker; if none are installed the list is empty and only the gallery is offered.
        List<ResolveInfo> activities = mAppContext.getPackageManager().queryIntentActivities(dummy, 0);
        for (ResolveInfo res : activities) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(dummy);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraFileUri);
            cameraIntents.add(intent);
        }

        return cameraIntents;
    }

    /**
     * Creating the capture intents for camera and gallery
     * with a chooser, so that the user can choose the
     * source of file for selfie or normal upload
     *
     * @return Chooser intent
     */
    @NonNull
    private Intent createExternalAppChooserIntent() {
        // create a chooser
        Intent chooserIntent = Intent.createChooser(galleryIntentMedia(), "Select Selfie Source");
        // add camera selection
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents().toArray(new Parcelable[0]));
        return chooserIntent;
    }

    /**
     * Adds the ability to pick media from the gallery application
     *
     * @return Intent for pick image
     */
    private Intent galleryIntentMedia() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Open an intent chooser for external apps
     * (e.g. allows user to select/take photo)
     */
    public void openExternalAppChooser(final AppChooserCallback callback) {
        // request the external storage permission first if it is missing
        if (!mPermissionsAuthorizer.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Without the storage permission the chooser is not opened here; the permission
            // handler receives the callback instead.
            mPermissionsAuthorizer.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new ExternalAppPermissionHandler(this, callback));
        } else {
            Intent chooser = createExternalAppChooserIntent();
            mActivityResultMediator.startActivityForResult(chooser, new FileChooserResultHandler(this, callback));
        }
    }
}
