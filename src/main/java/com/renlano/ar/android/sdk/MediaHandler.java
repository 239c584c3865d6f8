/*
 * Carries out media requests from the native side: picking photos, saving images and videos to the
 * gallery, and loading or writing bitmaps. Each gallery request first asks PermissionsAuthorizer
 * for a storage permission and passes a bridge callback object that continues the work once
 * permission is granted. A picked image is found through the content resolver and decoded either
 * on the calling thread or on a new thread. The result is then posted as a task to a main-looper
 * handler. Static helpers give the bridge classes access to private state and to the native
 * success call.
 */
package com.renlano.ar.android.sdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.bridge.PhotoPickAuthorization;
import app.bridge.PhotoSaveAuthorization;
import app.bridge.PhotoSaveTask;
import app.bridge.SavePhotoAuthorization;
import app.bridge.SavePhotoToAlbumAuthorization;
import app.bridge.SaveAssetTask;
import app.bridge.LoadBitmapTask;
import app.bridge.SaveBitmapTask;
import app.bridge.BitmapUtils;

import com.renlano.ar.android.sdk.internal.BitmapWrapper;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;
import com.renlano.ar.android.sdk.utilities.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class MediaHandler extends JNIMediaHandler
{
	public static final String TAG = "MediaHandler";

	/**
	 * Held weakly so this handler does not keep a context alive. handlePickedImage reports the
	 * operation as failed once it has been collected.
	 */
	public final WeakReference<Context> contextRef;
	public final Handler handler;

	public final PermissionsAuthorizer permissionsAuthorizer;
	public final ActivityResultMediator activityResultMediator;


	public MediaHandler(WeakReference<Context> contextRef, PermissionsAuthorizer permissionsAuthorizer, ActivityResultMediator activityResultMediator)
	{
		this.contextRef = contextRef;
		this.permissionsAuthorizer = permissionsAuthorizer;
		this.activityResultMediator = activityResultMediator;
		// All result tasks are posted to this main-looper handler, so they run on the UI thread
		// whichever thread produced them.
		this.handler = new Handler(Looper.getMainLooper());
	}

	private native boolean imageChooseSuccessNative(String s, Bitmap b);

	// Ask for read permission before choosing a photo
	@Override
	public void choosePhoto(final String callBackId)
	{
        // Only the permission request happens here. Picking continues in PhotoPickAuthorization.
        permissionsAuthorizer.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, new PhotoPickAuthorization(this, callBackId));
	}


	public final void saveImageFileToGallery(final String originalPath, final String destPath)
	{
		// The bitmap is decoded on the calling thread, and only the save task is posted to the
		// main thread. A null decode is logged and nothing is saved.
		Bitmap bitmap = BitmapUtils.openBitmap(originalPath);
		if (bitmap != null)
		{
			handler.post(new SaveAssetTask(this, bitmap, originalPath, destPath));
		}
		else
		{
			BLog.all().e("ERROR: " + String.format("Unable to save to image to gallery"));
		}
	}


	@Override
	public void saveImageToGallery(final String originalPath, final String destPath)
	{
		// The bitmap is not read here. Both paths are passed to the authorization callback, which
		// runs after the write permission result.
		permissionsAuthorizer.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,new SavePhotoToAlbumAuthorization(this, originalPath, destPath));
	}

	@Override
	public void saveVideoToGallery(final String originalPath, final String destPath)
	{
		permissionsAuthorizer.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new SavePhotoAuthorization(this, originalPath, destPath));
	}

	@Override
    public void savePhotoToAlbum(final BitmapWrapper bitmapWrapper,final String albumName,final boolean shouldTriggerCallback)
    {
        permissionsAuthorizer.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PhotoSaveAuthorization(this, bitmapWrapper,shouldTriggerCallback, albumName));
    }

	@Override
	public String getSystemMoviesPath()
	{
		// An empty string stands for no movies directory.
		File file = FileUtils.getMovieFilesDirectory();
		if (file != null)
		{
			return file.toString();
		}
		return "";
	}


	// Background retrieve a photo from device
	public final void handlePickedImage(final String callBackId, Intent data)
	{
		Uri imageUri = data.getData();
		// Find exif orientation metadata
		String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};
		final Context context = contextRef.get();
		if (context == null)
		{
			BLog.e(TAG, "Missing UI context for choosing photo");
			Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
			return;
		}
		Cursor cursor = context.getContentResolver().query(imageUri, filePathColumn, null, null, null);

		// Allow for google served photos
		if (imageUri.toString().startsWith("content://com.android.gallery3d.provider"))
		{
			String newUri = imageUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d");
			imageUri = Uri.parse(newUri);
		}

		// cursor for android embedded photos?
		if (cursor != null)
		{
			// An empty cursor holds no row to read, so the pick is reported as failed.
			if (!cursor.moveToFirst())
			{
				cursor.close();
				Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
				return;
			}
			// file retrieved using picker UI
			int orientation = -1;
			int rotationColumn = cursor.getColumnIndex(filePathColumn[2]);
			if (rotationColumn != -1)
			{
				orientation = cursor.getInt(rotationColumn);
				// Orientation values outside 0 to 360 are replaced by -1, the same value used when
				// the column is absent.
				if (orientation < 0 || orientation > 360)
				{
					orientation = -1;
				}
			}

			// Use the _data path
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

			// For Google-served URIs the image is decoded from the URI only when a display-name
			// column exists.
			if (imageUri.toString().startsWith("content://com.google.android"))
			{
				int displayNameColumn = cursor.getColumnIndex(filePathColumn[1]);
				if (displayNameColumn != -1)
				{
					decodePickedUri(context, callBackId, imageUri, orientation);
				}
			}
			else
			{
				// columnIndex may be -1 if the DATA column is absent; the image is then decoded
				// from the URI instead.
				if (columnIndex == -1)
				{
					decodePickedUri(context, callBackId, imageUri, orientation);
				}
				else
				{
					String selectedImagePath = cursor.getString(columnIndex);

					// Rotate and reduce bitmap size if required
					Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(selectedImagePath, 1024, 1024, orientation);

					// Callback will occur after first camera call to keep callbacks in same thread do it via a handler
					handler.post(new SaveBitmapTask(this, callBackId, bitmap));
				}
			}
			cursor.close();
		}
		else
		{
			// else this is an approach for external (e.g.dropbox, google) image sources
			if (imageUri != null && imageUri.toString().length() > 0)
			{
				// With no cursor, only a non-empty URI is decoded, and its orientation is unknown
				// (-1).
				decodePickedUri(context, callBackId, imageUri, -1);
			}
		}
	}

	public final void decodePickedUri(Context context, String callBackId, Uri uri, int orientation)
	{
		// Each call starts its own thread. LoadBitmapTask is given the orientation and the
		// callback id.
		Runnable r = new LoadBitmapTask(this, context, uri, orientation, callBackId);
		new Thread(r).start();
	}

	public static void handleChosenPhoto(MediaHandler mediaHandler,  String callbackId, Intent returnedIntent)
	{
		mediaHandler.handlePickedImage(callbackId, returnedIntent);
	}

	// Posts the picked bitmap to the UI thread
	public static void postPickedBitmap(final MediaHandler mediaHandler, final String callBackId, final Bitmap bitmap)
	{
		mediaHandler.handler.post(new SaveBitmapTask(mediaHandler, callBackId, bitmap));
	}


	// Saves the photo on the UI thread
	public static void postPhotoAlbumSave(final MediaHandler mediaHandler, final BitmapWrapper bitmapWrapper, final boolean shouldTriggerCallback, final String albumName)
	{
		mediaHandler.handler.post(new PhotoSaveTask(mediaHandler, bitmapWrapper, shouldTriggerCallback, albumName));
	}

	public static void postBitmapGallerySave(MediaHandler mediaHandler, final Bitmap bitmap, String originalPath, String destPath)
    {
		mediaHandler.handler.post(new SaveAssetTask(mediaHandler, bitmap, originalPath, destPath));
    }

	public static boolean imageChooseSuccess(MediaHandler mediaHandler, String callbackId, Bitmap bitmap)
	{
		// Returns whatever the native method reports for this callback id and bitmap.
		return mediaHandler.imageChooseSuccessNative(callbackId, bitmap);
	}

    public static void saveImageFile(MediaHandler mediaHandler, String originalPath, String destPath)
    {
		mediaHandler.saveImageFileToGallery(originalPath, destPath);
	}

	@Override
	public Object loadBitmapFromData(byte[] buffer, int width, int height)
	{
		// The buffer must hold at least width × height × 4 bytes of ARGB_8888 pixels. For example,
		// 2 × 2 needs 16 bytes. If the copy throws, the exception is logged and the created bitmap
		// is returned. If createBitmap itself throws, for example on a zero width, null is
		// returned.
		if (buffer == null)
		{
			BLog.e(TAG, "null bytes send from c++ to loadBitmapFromData");
			return null;
		}
		Bitmap bitmap = null;
		try
		{
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(buffer));
		}
		catch (Exception ex)
		{
			BLog
                    .tag(TAG)
					.e("Exception decoding byte array", ex);
		}
		return bitmap;
	}

	@Override
	public Object loadAsset(String filePath)
	{
		Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath);
		if (decodedBitmap == null)
		{
			return null;
		}
		// Returns an ARGB_8888, immutable copy of the decoded bitmap, or null when the file cannot
		// be decoded.
		Object result = decodedBitmap.copy(Bitmap.Config.ARGB_8888, false);

		return result;
	}

	@Override
	public boolean saveAsset(BitmapWrapper bitmapWrapper, String filePath, int maxWidth, int maxHeight)
	{
		Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
		// JPEG is the default. Only a png extension switches to PNG, and quality 80 is passed in
		// both cases.
		if (FileUtils.hasExtension(filePath, "png"))
		{
			compressFormat = Bitmap.CompressFormat.PNG;
		}
		return BitmapUtils.writeBitmapToDisk(filePath, bitmapWrapper.getBitmap(), compressFormat, 80, maxWidth, maxHeight);
	}

	public static ActivityResultMediator getActivityResultMediator(MediaHandler mediaHandler)
	{
		return mediaHandler.activityResultMediator;
	}

	public static WeakReference getContextRef(MediaHandler mediaHandler)
	{
		return mediaHandler.contextRef;
	}
}
