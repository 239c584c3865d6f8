package app.bridge;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.media.ExifInterface;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.utilities.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class provides static methods that carry out many functions, including optimisation
 * of a bitmap and creation of new bitmaps.
 */
public class BitmapUtils
{
	public static final String TAG = "BitmapUtils";
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
			Locale.US);

	/**
	 * Function to calculate an inSampleSize for use in a {@link android.graphics.BitmapFactory.Options
	 * Options} object during bitmap decoding.
	 *
	 * @param options   An instance of {@link android.graphics.BitmapFactory.Options BitmapFactory.Options}
	 *                  holding the decoded bounds.
	 * @param reqWidth  The maximum width of the sampled image.
	 * @param reqHeight The maximum height of the sampled image.
	 * @return The smallest power of 2 that may be assigned to
	 * {@link android.graphics.BitmapFactory.Options#inSampleSize options.inSampleSize} so that the
	 * sampled image fits within the requested size.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image that already fits keeps an inSampleSize of 1. The loop below compares the full
		// dimensions, each divided by the current factor, against the requested bounds. For
		// example, 4000x3000 with 1024x1024 requested gives 2000x1500 at 2, then 1000x750 at 4, so
		// the result is 4.
		if (height > reqHeight || width > reqWidth)
		{
			final int halfHeight = height;
			final int halfWidth = width;

			// Double inSampleSize until both the sampled height and width are no larger than
			// the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight || (halfWidth / inSampleSize) > reqWidth)
			{
				// Only powers of two are produced, so the decoded image can come out well below
				// the requested size. For example, 1100 wide against 1024 requested gives 2 and a
				// 550-wide image.
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromStream(InputStream bitmapStream,
														 Uri bitmapUri,
														 Context context,
														 int reqWidth,
														 int reqHeight,
														 int rotation)
	{
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass fills only outWidth and outHeight and returns no bitmap. The sample size has
		// to be worked out before the real decode.
		options.inJustDecodeBounds = true;

		// Read just the image dimensions into options
		BitmapFactory.decodeStream(bitmapStream, new Rect(), options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		try
		{
			bitmapStream.close();
		}
		catch (IOException e)
		{
			BLog.tag(TAG).e("decodeSampledBitmapFromStream()", e);
		}

		// The first stream has been used up by the bounds pass, so a new one is opened for decoding
		InputStream sampledStream = null;

		try
		{
			// Content URIs under this prefix are opened through the ContentResolver. Everything
			// else is treated as a java.net.URL, so a content URI with any other authority ends in
			// MalformedURLException and returns null.
			if (bitmapUri.toString().startsWith("content://com.google.android"))
			{
				sampledStream = context.getContentResolver().openInputStream(bitmapUri);
			}
			else
			{
				final URL url = new URL(bitmapUri.toString());
				sampledStream = url.openStream();
			}

			// The decode flag must be cleared here because options was reused from the bounds
			// pass. Without this the second decode would also return no bitmap.
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(sampledStream, new Rect(), options);
		}
		catch (final FileNotFoundException e)
		{
			BLog.tag(TAG).e("decodeSampledBitmapFromStream()", e);
			return null;
		}
		catch (final MalformedURLException e)
		{
			BLog.tag(TAG).e("decodeSampledBitmapFromStream()", e);
			return null;
		}
		catch (final IOException e)
		{
			BLog.tag(TAG).e("decodeSampledBitmapFromStream()", e);
			return null;
		}
		finally
		{
			if (sampledStream != null)
			{
				try
				{
					sampledStream.close();
				}
				catch (final IOException e)
				{
					BLog.tag(TAG).e("decodeSampledBitmapFromStream(): ERROR closing bitmapStream", e);
				}
			}
		}

		// A rotation of -1 means it is taken from the EXIF orientation tag. Tags other than 90,
		// 180 and 270 map to 0, and any other caller value is used as given.
		if (rotation == -1)
		{
			InputStream exifStream = null;
			try
			{
				// The first stream is already used up and closed, so the EXIF data is read from a
				// new one
				if (bitmapUri.toString().startsWith("content://com.google.android"))
				{
					exifStream = context.getContentResolver().openInputStream(bitmapUri);
				}
				else
				{
					exifStream = new URL(bitmapUri.toString()).openStream();
				}

				final ExifInterface exif = new ExifInterface(exifStream);

				final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);

				switch (orientation)
				{
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotation = 90;
						break;

					case ExifInterface.ORIENTATION_ROTATE_180:
						rotation = 180;
						break;

					case ExifInterface.ORIENTATION_ROTATE_270:
						rotation = 270;
						break;

					default:
						rotation = 0;
						break;
				}
			}
			catch (final IOException e)
			{
				BLog.tag(TAG).e(e);
			}
			finally
			{
				if (exifStream != null)
				{
					try
					{
						exifStream.close();
					}
					catch (final IOException e)
					{
						BLog.tag(TAG).e("decodeSampledBitmapFromStream(): ERROR closing exifStream", e);
					}
				}
			}
		}

		// A null bitmap from a failed decode passes through rotateBitmap unchanged, so callers
		// must check for null.
		return rotateBitmap(bitmap, rotation);
	}

	/**
	 * Returns a rotated Bitmap.<p>
	 * When the bitmap is rotated <i>a new bitmap is created</i> so it is recommended that you recycle
	 * a bitmap if necessary after calling this and before your bitmap object goes out of scope. E.g.:</p>
	 * <p>
	 * <code style="gray">...
	 * bitmap.recycle();
	 * bitmap = null;
	 * ...</code></p>
	 *
	 * @param bitmap   The bitmap to rotate
	 * @param rotation The number of degrees to rotate the image in a clockwise direction. A rotation
	 *                 of zero or less leaves the bitmap unchanged.
	 * @return a new Bitmap instance, or the given bitmap when it is null or not rotated.
	 */
	public static Bitmap rotateBitmap(final Bitmap bitmap, final int rotation)
	{
		// Negative values and 0 return the same instance rather than a copy. Callers recycling the
		// result must check whether it is the input.
		if (bitmap != null && rotation > 0)
		{
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		}
		return bitmap;
	}

	/**
	 * For best results, perform a NULL check on the returned bitmap before use. Failure
	 * to do so could result in a NullPointerException.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String bitmapPath, int reqWidth, int reqHeight, int rotation)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap;

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(bitmapPath, options);

		// Both decodes read the same path, so the file must not change between the two passes.
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(bitmapPath, options);

		return rotateBitmap(bitmap, rotation);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap,
									 int newWidth,
									 int newHeight,
									 int scaleMode)
	{
		Bitmap expandedBitmap = null;
		float scale = 1.0f;
		int width = 0;
		int height = 0;
		int imgTop = 0;
		int imgLeft = 0;
		Rect rect = null;

		if (bitmap != null)
		{
			width = bitmap.getWidth();
			height = bitmap.getHeight();

			int scaledWidth = newWidth;
			int scaledHeight = newHeight;

			// Mode 1 fits the whole image inside the target, and mode 2 fills the target while
			// overflowing one axis. For example, 200x100 into 100x100 in mode 1 gives scale 0.5, a
			// 100x50 image and 25 rows of transparent padding above and below. Any other mode
			// leaves the scale at 1.
			if (scaleMode == 1 || scaleMode == 2)
			{
				float scaleX = (newWidth / (float) width);
				float scaleY = (newHeight / (float) height);
				if (scaleMode == 1)
					scale = Math.min(scaleX, scaleY);
				else
					scale = Math.max(scaleX, scaleY);

				scaledHeight = (int) (height * scale);
				scaledWidth = (int) (width * scale);
			}

			final Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			// The offsets centre the scaled image. In mode 2 they are negative on the overflowing
			// axis, so the canvas crops both sides equally.
			imgLeft = (newWidth - scaledWidth) / 2;
			imgTop = (newHeight - scaledHeight) / 2;
			rect = new Rect(imgLeft,
					imgTop,
					imgLeft + scaledWidth,
					imgTop + scaledHeight);

			try
			{
				// When the scale works out to exactly 1, the result is a plain copy at the source
				// size, not newWidth x newHeight. For example, 200x100 into 100x100 in mode 2
				// gives max(0.5, 1) = 1 and returns a 200x100 copy.
				if (scale == 1.0f)
				{
					expandedBitmap = Bitmap.createBitmap(bitmap);
				}
				else
				{
					// ARGB_8888 keeps the padded area outside the rect transparent.
					expandedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

					final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap,
							0,
							0,
							width,
							height,
							matrix,
							true);

					if (expandedBitmap != null && !expandedBitmap.isRecycled()
							&& scaledBitmap != null && !scaledBitmap.isRecycled())
					{
						try
						{
							final Canvas canvas = new Canvas(expandedBitmap);

							canvas.drawBitmap(scaledBitmap,
									null,
									rect,
									null);
						}
						catch (Exception e)
						{
							BLog.tag(TAG).e("OverlayBitmap()", e);
							BLog.d("Trying to use Recycled image");
						}
					}

					// The scaled copy is only an intermediate that has already been drawn onto
					// expandedBitmap, so it is freed here.
					scaledBitmap.recycle();
				}
			}
			catch (Exception e)
			{
				BLog.tag(TAG).e("ScaleImage()", e);
				BLog.all().d("Exception on Scale image creation");
			}
		}
		else
		{
			BLog.all().tag(TAG).w("null image passed to BitmapUtils.scaleIamge");
		}

		// Null is returned for a null input or when creating a bitmap fails.
		return expandedBitmap;
	}

	public static ByteArrayOutputStream compressBitmap(Bitmap bitmapToSend)
	{
		ByteArrayOutputStream outputStream = null;

		if (bitmapToSend != null)
		{
			outputStream = new ByteArrayOutputStream();

			int width = bitmapToSend.getWidth();

			// Narrower images get higher JPEG quality. A 320-wide bitmap is compressed at 80, and
			// a 480-wide one at 60.
			int quality = 60;
			if (width < 480)
			{
				quality = 80;
			}

			bitmapToSend.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
		}

		// Null is returned only for a null bitmap. The stream is otherwise filled but not closed.
		return outputStream;
	}

	public static boolean writeBitmapToDisk(String path, Bitmap bitmap,
									  Bitmap.CompressFormat compressFormat, int quality,
									  int imageWidth, int imageHeight)
	{
		boolean success = false;

		File file = new File(path);

		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				BLog.tag(TAG).e("writeBitmapToDisk()", e);
				BLog.e("ERROR: Failed to save bitmap to path " + path);
				return success;
			}
		}

		FileOutputStream outStream = null;

		try
		{
			outStream = new FileOutputStream(file);
		}
		catch (FileNotFoundException e)
		{
			BLog.tag(TAG).e("writeBitmapToDisk()", e);
			BLog.e("ERROR: Failed to save bitmap to path " + path);
			return success;
		}

		try
		{
			Bitmap finalImage = bitmap;

			// A rescale happens only when the size differs from the requested one. The scaled copy
			// is a separate bitmap, and the caller's bitmap is left untouched.
			if (bitmap.getWidth() != imageWidth || bitmap.getHeight() != imageHeight)
			{
				finalImage = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
			}

			finalImage.compress(compressFormat, quality, outStream);

			try
			{
				outStream.flush();
				outStream.close();

				// Success is reported only once flush and close have both completed. A compress
				// that writes nothing still counts as success here.
				success = true;
			}
			catch (IOException e)
			{
				BLog.tag(TAG).e("writeBitmapToDisk()", e);
				BLog.all().e("Error flushing/closing outStream");
			}
		}
		finally
		{
			try
			{
				if (outStream != null)
				{
					outStream.close();
				}
			}
			catch (IOException e)
			{
				BLog.tag(TAG).e("writeBitmapToDisk()", e);
				BLog.all().e("Error flushing/closing outStream");
			}
		}

		return success;
	}

	public static void saveRotatedBitmapToGallery(Bitmap unrotatedBitmap,
												  Bitmap rotatedBitmap,
												  int requiredRotation,
												  Context appContext,
												  String appName)
	{
		Bitmap orientatedBitmap;
		boolean recycleBitmap = false;

		// A requiredRotation of 1 without a pre-rotated bitmap rotates the original by 270
		// degrees. A supplied rotatedBitmap always wins over the original.
		if (requiredRotation == 1 || rotatedBitmap != null)
		{
			if (rotatedBitmap == null)
			{
				// Create it
				final Matrix matrix = new Matrix();
				matrix.postRotate(270.0f);
				orientatedBitmap = Bitmap.createBitmap(unrotatedBitmap,
						0,
						0,
						unrotatedBitmap.getWidth(),
						unrotatedBitmap.getHeight(),
						matrix,
						true);
				// Only the bitmap created in this method is recycled afterwards. Bitmaps passed in
				// by the caller are never recycled here.
				recycleBitmap = true;
			}
			else
				orientatedBitmap = rotatedBitmap;
		}
		else
			orientatedBitmap = unrotatedBitmap;

		saveAssetToGallery(appContext,
				orientatedBitmap,
				null,
				appName);

		if (recycleBitmap)
		{
			if (!orientatedBitmap.isRecycled())
			{
				orientatedBitmap.recycle();
			}
		}
	}

	/**
	 * Saves the bitmap, or the video file at {@code videoToSave} when no bitmap is given, into the
	 * public pictures or movies folder, registers it with the MediaStore and shows the outcome in a
	 * dialog.
	 *
	 * @param context      Context used for the package manager, the MediaStore and the dialog
	 * @param bitmapToSave The image to save, or null to save a video
	 * @param videoToSave  Path of the video to copy when no bitmap is given
	 * @param appName      Name of the album folder; when empty the application label is used
	 * @return true if the asset was saved and registered with the MediaStore
	 */
	public static boolean saveAssetToGallery(Context context,
											   Bitmap bitmapToSave,
											   String videoToSave,
											   String appName)
	{
		boolean success = false;

		// mediaType: 0 = image, 1 = video
		int mediaType = 0;
		// A null bitmap switches the target to the movies folder and the media type to video.
		// videoToSave must then be a readable path.
		String targetRootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

		if (bitmapToSave == null)
		{
			targetRootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
			mediaType = 1;
		}

		final String state = Environment.getExternalStorageState();

		if (!FileUtils.isSdPresent())
		{
			BLog.all().e("ERROR: Unable to write media to disk, state is " + state);
			return success;
		}

		File dir = null;

		// appName must not be null. An empty name is replaced by the application label, with the
		// package name taken from the SDK.
		if (appName.isEmpty())
		{
			final String packageName = Renlano.getInternalSDK().getPackageName();
			appName = "";

			try
			{
				final PackageManager packageManager = context.getPackageManager();
				appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
			}
			catch (final PackageManager.NameNotFoundException ignored)
			{
			}

			// This replaces the characters that are invalid in file names, because appName becomes
			// a folder name.
			appName = appName.replaceAll("[\\\\/:*?\"<>|]", "_");

			// An empty label, or one beginning with "renlano" in any case, falls back to the
			// shared "renlano" folder.
			if (appName.isEmpty() || appName.toLowerCase().startsWith("renlano"))
			{
				appName = "renlano";
			}
		}

		dir = new File(targetRootPath, appName);

		if (!dir.exists())
		{
			if (!dir.mkdirs())
			{
				// A failure to create the folder is only logged. The write that follows then fails
				// and leaves success false.
				BLog.all().e("ERROR: Unable to create renlano directory");
			}
		}

		String targetPath = null;
		String mimeType = "";

		if (mediaType == 0)
		{
			Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
			// Naming by the millisecond clock keeps repeated saves from overwriting one another.
			// The file extension decides both the compress format and the MIME type below.
			final File targetFile = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");

			final String fileExtension = FileUtils.getExtension(targetFile.getAbsolutePath());
			if (fileExtension.equalsIgnoreCase("png"))
			{
				compressFormat = Bitmap.CompressFormat.PNG;
				mimeType = "image/png";
			}
			else
			{
				compressFormat = Bitmap.CompressFormat.JPEG;
				mimeType = "image/jpeg";
			}

			FileOutputStream imgOutStream = null;

			try
			{
				imgOutStream = new FileOutputStream(targetFile.getAbsolutePath());
				bitmapToSave.compress(compressFormat, 100, imgOutStream);
				imgOutStream.flush();
				imgOutStream.close();

				// It gets to this point so it is assumed that the file
				// is successfully saved
				success = true;
				targetPath = targetFile.getAbsolutePath();
			}
			catch (Exception e)
			{
				BLog.tag(TAG).e("saveAssetToGallery()", e);
			}
			finally
			{
				if (imgOutStream != null)
				{
					try
					{
						imgOutStream.flush();
						imgOutStream.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		}
		else if (mediaType == 1)
		{
			// Video names have one-second resolution, so two saves within the same second target
			// the same file.
			final File targetFile = new File(dir, "video_" + DATE_FORMAT.format(new Date()) + ".mp4");
			targetPath = targetFile.getAbsolutePath();
			FileInputStream videoInStream = null;
			FileOutputStream videoOutStream = null;

			try
			{
				final File videoFile = new File(videoToSave);
				videoInStream = new FileInputStream(videoFile);
				videoOutStream = new FileOutputStream(targetFile.getAbsolutePath());
				FileUtils.copyFile(videoInStream, videoOutStream);

				videoInStream.close();
				videoOutStream.flush();
				videoOutStream.close();

				// The MIME type is set only on success, which is the only case in which it is
				// read.
				success = true;
				mimeType = "video/mp4";
			}
			catch (FileNotFoundException e)
			{
				BLog.tag(TAG).e(e);
			}
			catch (IOException e)
			{
				BLog.tag(TAG).e("saveAssetToGallery()", e);
			}
			finally
			{
				try
				{
					if (videoInStream != null)
					{
						videoInStream.close();
					}
					if (videoOutStream != null)
					{
						videoOutStream.flush();
						videoOutStream.close();
					}
				}
				catch (IOException e)
				{
					BLog.tag(TAG).e("saveAssetToGallery()", e);
					BLog.all().e("Unable to flush/close stream(s)");
				}
			}
		}
		else
		{
			BLog.all().tag(TAG).e("Unexpected media type: " + mediaType);
		}

		if (success)
		{
			final String filePath = targetPath;

			ContentValues values = new ContentValues();
			// The DATA column ties the MediaStore entry to the file just written.
			values.put(MediaStore.MediaColumns.DATA, filePath);

			Uri avatarUri = null;
			final String title = "";
			final String description = "";

			try
			{
				if (mediaType == 0)
				{
					// Describe the newly generated image for the gallery
					values.put(MediaStore.Images.Media.TITLE, title);
					values.put(MediaStore.Images.Media.DESCRIPTION, description);
					values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

					// Set the mime type
					values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

					avatarUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				}
				else if (mediaType == 1)
				{
					// Describe the newly generated video for the gallery
					values.put(MediaStore.Video.Media.TITLE, title);
					values.put(MediaStore.Video.Media.DESCRIPTION, description);
					values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());

					// Set the mime type
					values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);

					avatarUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
				}
				else
				{
					avatarUri = null;
					BLog.all().tag(TAG).e("Unexpected media type: " + mediaType);
				}
			}
			catch (Exception e)
			{
				BLog.tag(TAG).e("saveAssetToGallery()", e);
				// It's not necessary to alert the user here as ultimately
				// the success variable indicates that something has failed
				// resulting in an AlertDialog being produced later in this
				// method.
			}

			// A written file that is missing from the MediaStore is still reported to the user as
			// a failure. The file itself stays on disk.
			if (avatarUri == null)
			{
				BLog.all().e("ERROR: Failed to insert " + ((mediaType == 0) ? "image" : "video") + " into the MediaStore");
				success = false;
			}
			else
			{
				// Ask the media scanner to pick up the new entry
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				mediaScanIntent.setData(avatarUri);
				context.sendBroadcast(mediaScanIntent);
			}
		}

		//Set the default albumTitle and message
		int albumTitle = StringIds.blipparsdk_picture_saved_album_title;
		int message = StringIds.blipparsdk_picture_saved_album_message;
		int button = StringIds.blipparsdk_tap_to_dismiss;

		// Check if the asset has been saved
		if (success)
		{
			if (mediaType == 0)
			{
				// Report the saved photo
				AnalyticsEventsJNI.AnalyticsHelpers_onPhotoSavedToDevice();
			}
			else
			{
				// Set the albumTitle and message for video
				albumTitle = StringIds.blipparsdk_video_save_title;
				message = StringIds.blipparsdk_video_saved_to_videos_text;

				AnalyticsEventsJNI.AnalyticsHelpers_onVideoSavedToDevice();
			}
		}
		// If the asset has not been saved, set the text to notify the user
		else
		{
			albumTitle = StringIds.blipparsdk_sorry_title;
			message = (mediaType == 0) ? StringIds.blipparsdk_unable_save_photo : StringIds.blipparsdk_unable_to_save_video_text;
		}

		// A dialog is shown for both outcomes. The context must therefore be able to show a
		// dialog, such as an Activity, and the call must run on the UI thread.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(albumTitle);
		builder.setMessage(message);
		builder.setPositiveButton(button, null);
		builder.show();

		return success;
	}

	public static Bitmap getBitmap(Context context, Uri imageUri, int rotation)
	{
		File cacheParentDir;

		if (FileUtils.isSdPresent())
		{
			// When external storage is present, the cache folder is a hidden folder on it.
			// Otherwise the app's private cache is used.
			cacheParentDir = new File(Environment.getExternalStorageDirectory(), ".OCFL311");
		}
		else
		{
			cacheParentDir = context.getCacheDir();
		}

		if (!cacheParentDir.exists())
		{
			cacheParentDir.mkdirs();
		}

		try
		{
			InputStream imageStream = null;

			if (imageUri.toString().startsWith("content://com.google.android"))
			{
				imageStream = context.getContentResolver().openInputStream(imageUri);
			}
			else
			{
				final URL url = new URL(imageUri.toString());
				imageStream = url.openStream();
			}

			// Bitmaps are sampled to fit within 1024x1024 before rotation. This URI is opened a
			// second time inside that call.
			return decodeSampledBitmapFromStream(imageStream,
					imageUri,
					context,
					1024,
					1024,
					rotation);
		}
		catch (final Exception e)
		{
			BLog.tag(TAG).e("getBitmap()", e);
		}

		return null;
	}

	public static Bitmap openBitmap(String path)
	{
		Bitmap bitmap = null;

		try
		{
			// The image is decoded at full resolution without sampling. Any exception, or a path
			// that cannot be decoded, yields null.
			bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
		}
		catch (final Exception e)
		{
			BLog.tag(TAG).e("openBitmap()", e);
		}
		return bitmap;
	}
}
