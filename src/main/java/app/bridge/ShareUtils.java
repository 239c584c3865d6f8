/*
 * Builds Android share intents, either for email or for a chooser of every app that accepts
 * ACTION_SEND for the content's MIME type. shareBlipp shares a marker link and shareAsset shares
 * an image bitmap or an audio or video file. Both pick default texts from resources, let the
 * caller's prefill and subject override them, then hand off to shareWithEmail or
 * shareGenericFiltered. Bitmaps are written as JPEG to fixed names in the temporary files
 * directory. Attachments are exposed through FileProvider URIs whose authority comes from the SDK
 * package name. Results return through the ActivityResultMediator to the share result callbacks.
 */
package app.bridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.text.Html;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.ShareCommand;
import com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI;
import com.renlano.ar.android.sdk.internal.ShareAssetParameters;
import com.renlano.ar.android.sdk.internal.ShareAssetType;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.utilities.FileUtils;

import app.listeners.AppUtils;
import app.parcel.ObjectHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

public class ShareUtils extends FileProvider
{
	public static final String TAG = "ShareUtils";

	/**
	 * Shares a marker link. The Email type builds a subject and body and opens an email chooser,
	 * and every other share type goes to the generic filtered chooser.
	 */
	public static void shareBlipp(ShareType shareType, ShareParameters parameters, Context c, ActivityResultMediator activityResultMediator)
	{
		if (shareType == ShareType.Email)
		{
			String emailAddress = parameters.getEmailAddress();
			String subject = parameters.getEmailSubject();
			String prefill = parameters.getPrefill();
			String shareUrl = parameters.getMarkerShareUrl();

			// The asset type is fixed to TextAndUrl, so only the link-share branch below runs in
			// this method.
			ShareAssetType assetType = ShareAssetType.TextAndUrl;
			Resources resources = c.getResources();
			String defaultSubject = "";
			String defaultBody = "";

			if (assetType == ShareAssetType.Image)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_photo_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_photo_text);
			}
			else if (assetType == ShareAssetType.Audio)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_sound_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_sound_body);
			}
			else if (assetType == ShareAssetType.Video)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_video_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_video_body);
			}
			else if (assetType == ShareAssetType.TextAndUrl)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_blipp_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_blipp_body);
				if (!defaultBody.isEmpty())
				{
					try
					{
						// Example: a body of "See %s" with share URL u becomes "See u". If the
						// format is malformed, the body keeps its raw text.
						defaultBody = String.format(Locale.US, defaultBody, shareUrl).toString();
					}
					catch (IllegalFormatException e)
					{
						// in this case we leave it unprocessed
					}
				}
			}
			else
			{
				BLog.e(TAG, "ERROR: Unexpected share type");
			}
			// The prefill replaces the whole default body, so the URL appears only if the prefill
			// already contains it.
			if (!prefill.isEmpty())
			{
				defaultBody = prefill;
			}
			// An empty body skips unescaping and stays empty. No bitmap, path or callback is
			// passed, so the email carries no attachment.
			shareWithEmail(c, activityResultMediator, subject.isEmpty() ? defaultSubject : subject, defaultBody.isEmpty() ? defaultBody : unescapeHtml(defaultBody), null, null, emailAddress, null);
		}
		else // generic
		{
			String prefill = parameters.getPrefill();
			String shareUrl = parameters.getMarkerShareUrl();

			ShareAssetType assetType = ShareAssetType.TextAndUrl;
			Resources resources = c.getResources();
			// With no prefill, the generic prefill string plus a trailing space is used;
			// shareGenericFiltered then appends the URL on a new line.
			String defaultBody = (prefill.isEmpty() && assetType == ShareAssetType.TextAndUrl ? (ObjectHelper.concatStrings(getSafeString(resources, StringIds.blipparsdk_share_blipp_generic_prefill), " ")) : prefill);
			// usedDefaultText is passed as true even when a caller prefill replaced the default
			// text.
			shareGenericFiltered(c, activityResultMediator, unescapeHtml(defaultBody), parameters.getMarkerShareUrl(), null, null, null, true);
		}
	}

	/**
	 * Compresses the bitmap through BitmapUtils and writes the bytes to filePath, replacing any
	 * file already there. It returns true only when write and close both finish; on an IOException
	 * it logs and returns false.
	 */
	public static boolean writeBitmapToDisk(Bitmap bitmap, String filePath)
	{
		boolean result = false;

		ByteArrayOutputStream bytes = BitmapUtils.compressBitmap(bitmap);
		try
		{
			FileOutputStream fo = new FileOutputStream(filePath);
			fo.write(bytes.toByteArray());
			fo.close();
			result = true;
		}
		catch (IOException exp)
		{
			BLog.tag(TAG).e("writeBitmapToDisk()", exp);
		}
		return result;
	}

	/**
	 * Shares an asset. An image is shared as its extracted bitmap, audio and video as the asset's
	 * own file path, and text with neither. Email texts follow the same defaults and overrides as
	 * shareBlipp, while the generic path uses only the prefill.
	 */
	public static void shareAsset(ShareType shareType, ShareAssetParameters parameters, Context c, ActivityResultMediator activityResultMediator)
	{
		ShareAssetType assetType = parameters.getAsset().getType();
		Bitmap bitmap = null;
		String safePath = "";
		switch (assetType)
		{
			case Image:
				{
					// The extracted bitmap is later written to a temp JPEG by whichever share path
					// runs.
					bitmap = AppUtils.extractBitmap(parameters.getAsset()).getBitmap();
					break;
				}
			case Audio:
			case Video:
				{
					// Audio and video are attached from their existing file, so no temp copy is
					// made.
					safePath = parameters.getAsset().getPath();
					break;
				}
			case TextAndUrl:
			default:
				{
					break;
				}
		}
		;

		// The recycle callback is created even for a null bitmap and becomes the completion
		// callback of whichever path runs.
		BitmapRecycleCallback bitmapRecycleCallback = new BitmapRecycleCallback(bitmap);

		if (shareType == ShareType.Email)
		{
			String emailAddress = parameters.getEmailAddress();
			String subject = parameters.getEmailSubject();
			String prefill = parameters.getPrefill();

			Resources resources = c.getResources();
			String defaultSubject = "";
			String defaultBody = "";

			if (assetType == ShareAssetType.Image)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_photo_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_photo_text);
			}
			else if (assetType == ShareAssetType.Audio)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_sound_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_sound_body);
			}
			else if (assetType == ShareAssetType.Video)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_video_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_video_body);
			}
			else if (assetType == ShareAssetType.TextAndUrl)
			{
				defaultSubject = getSafeString(resources, StringIds.blipparsdk_email_share_blipp_title);
				defaultBody = getSafeString(resources, StringIds.blipparsdk_email_share_blipp_body);
				if (!defaultBody.isEmpty())
				{
					try
					{
						// An asset has no link to insert, so a %s in the body is filled with an
						// empty string.
						defaultBody = String.format(Locale.US, defaultBody, "").toString();
					}
					catch (IllegalFormatException e)
					{
						// in this case we leave it unprocessed
					}
				}
			}
			else
			{
				BLog.e(TAG, "ERROR: Unexpected share type");
			}
			if (!prefill.isEmpty())
			{
				defaultBody = prefill;
			}
			shareWithEmail(c, activityResultMediator, subject.isEmpty() ? defaultSubject : subject, defaultBody.isEmpty() ? defaultBody : unescapeHtml(defaultBody), bitmap, safePath, emailAddress, bitmapRecycleCallback);
		}
		else
		{
			String prefill = parameters.getPrefill();
			// No URL is passed, so the chooser text is only the unescaped prefill.
			shareGenericFiltered(c, activityResultMediator, unescapeHtml(prefill), null, bitmap, safePath, bitmapRecycleCallback, true);
		}
	}

	/**
	 * A bitmap always gives image/jpeg. Otherwise the path's ending decides, and any other case,
	 * including no bitmap and no path, gives text/html. Example: "clip.ogg" gives application/ogg,
	 * while "clip.wav" gives text/html.
	 */
	public static String getMimeType(Bitmap bitmap, String filePath)
	{
		String type;
		if (bitmap != null)
		{
			type = "image/jpeg";
		}
		else if (filePath != null && filePath.length() > 0)
		{
			if (filePath.endsWith("mp4"))
			{
				type = "video/mp4";
			}
			else if (filePath.endsWith("ogg"))
			{
				type = "application/ogg";
			}
			else if (filePath.endsWith("mp3"))
			{
				type = "audio/mp3";
			}
			else
			{
				type = "text/html";
			}
		}
		else
		{
			type = "text/html";
		}
		return type;
	}

	/**
	 * Adds the file as an EXTRA_STREAM URI from this SDK's FileProvider authority, resolved with
	 * the app context rather than the caller's. A missing file is logged and the intent is left
	 * without a stream.
	 */
	public static void attachFile(Intent intent, String filePath)
	{
		File sound = new File(filePath);
		if (!sound.exists())
		{
			BLog.all().tag(TAG).e("File does not exist: " + filePath + ", not adding to email intent");
		}
		else
		{
			String authority = getFileProviderAuthority();
			Uri soundUri = FileProvider.getUriForFile(AppUtils.appContext, authority, sound);
			intent.putExtra(Intent.EXTRA_STREAM, soundUri);
		}
	}

	public static String getFileProviderAuthority()
	{
		// Example: package name p yields the authority p.blipparsdk.fileprovider. getUriForFile
		// resolves files only for a declared provider with that authority.
		return Renlano.getInternalSDK().getPackageName() + ".blipparsdk.fileprovider";
	}

	/**
	 * Builds one explicit ACTION_SEND intent, with the same text, type and attachment, for each
	 * activity that matches the MIME type. It then shows these intents in a chooser. The base
	 * intent is used only for that query. usedDefaultText and callback go to
	 * FilteredShareResultCallback, which also handles the case where no activity matches.
	 */
	public static void shareGenericFiltered(Context c, ActivityResultMediator activityResultMediator, String text, String url, Bitmap bitmap, String safePath, ShareCommand.ShareCommandCallback callback, boolean usedDefaultText)
	{
		boolean hasUrl = url != null && url.length() > 0;
		if (hasUrl)
		{
			// Example: text "Look " and URL u become "Look ", a newline, then u.
			text = ObjectHelper.concatThreeStrings(text, "\n", url);
		}

		List<Intent> targetedShareIntents = new ArrayList<>();

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		String type = ShareUtils.getMimeType(bitmap, safePath);
		shareIntent.setType(type);

		String tempFilePath = null;
		if (bitmap != null)
		{
			// The temp name is fixed, so each generic image share deletes and rewrites the same
			// file.
			tempFilePath = FileUtils.getTmpFilesDirectory(c) + "generic.jpg";
			FileUtils.deleteFile(tempFilePath);

			if (!ShareUtils.writeBitmapToDisk(bitmap, tempFilePath))
			{
				BLog.all().e(TAG, "shareGenericFiltered(): Error attaching image to the generic share intent");
				// After a failed write the image is dropped, and safePath is attached instead if
				// it is non-empty.
				tempFilePath = null;
			}
		}

		PackageManager pack_mgr = c.getPackageManager();
		List<ResolveInfo> resolveInfo = pack_mgr.queryIntentActivities(shareIntent, 0);

		for (ResolveInfo info : resolveInfo)
		{
			String packageName = info.activityInfo.packageName;
			Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
			ComponentName comp = new ComponentName(packageName, info.activityInfo.name);
			targetedShareIntent.setComponent(comp);
			// Setting both component and package makes the intent explicit, so picking it launches
			// exactly this activity.
			targetedShareIntent.setPackage(packageName);

			if (hasUrl)
			{
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, text);
			}
			else
			{
				targetedShareIntent.putExtra(Intent.EXTRA_TEXT, text);
			}


			targetedShareIntent.setType(type);

			String pathToAttach = null;
			if (tempFilePath != null)
			{
				pathToAttach = tempFilePath;
			}
			else if (safePath != null && safePath.length() > 0)
			{
				pathToAttach = safePath;
			}

			// The bitmap's temp file takes priority over safePath, so each target gets at most one
			// attachment.
			if (pathToAttach != null && !pathToAttach.isEmpty())
			{
				ShareUtils.attachFile(targetedShareIntent, pathToAttach);
			}

			// prefer a labelled target, falling back to the plain intent
			if (info.labelRes > 0)
			{
				targetedShareIntents.add(new LabeledIntent(targetedShareIntent, packageName, info.labelRes, info.icon));
			}
			else if (info.nonLocalizedLabel != null && info.nonLocalizedLabel.length() > 0)
			{
				targetedShareIntents.add(new LabeledIntent(targetedShareIntent, packageName, info.nonLocalizedLabel, info.icon));
			}
			else
			{
				targetedShareIntents.add(targetedShareIntent);
			}
		}
		// If no activity matched, the share ends as a cancelled chooser would. The first target
		// becomes the chooser base and the rest are added as initial intents.
		if (targetedShareIntents.isEmpty())
		{
			BLog.all().e(TAG, "shareGenericFiltered(): no activity handles type " + type);
			new FilteredShareResultCallback(usedDefaultText, callback).onActivityResult(Activity.RESULT_CANCELED, null);
			return;
		}
		Intent chooserIntent = Intent.createChooser(targetedShareIntents.get(0), c.getResources().getString(StringIds.blipparsdk_share_title));
		// After the base is removed, the list holds only the extra targets, so the log below
		// counts those rather than all matches.
		targetedShareIntents.remove(0);

		if (targetedShareIntents.size() > 0)
		{
			// EXTRA_INITIAL_INTENTS expects a Parcelable array, and a LabeledIntent is still an
			// Intent, so mixed entries fit.
			Parcelable[] arr = (Parcelable[]) targetedShareIntents.toArray(new Parcelable[0]);
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arr);
		}
		BLog.d(TAG, ObjectHelper.newBuilder("shareGenericFiltered(): targets[").append(targetedShareIntents.size()).append("]").toString());

		activityResultMediator.startActivityForResult(chooserIntent, new FilteredShareResultCallback(usedDefaultText, callback));
	}

	/**
	 * Sends one ACTION_SEND email through an email-client chooser. The address, subject and
	 * HTML-rendered body go in as extras, and either the bitmap, written to email.jpg, or safePath
	 * is attached. Any exception is logged and reported to the SDK as a failed blipp operation,
	 * and in that case the callback is never registered.
	 */
	public static void shareWithEmail(Context c, ActivityResultMediator activityResultMediator, String subject, String message, Bitmap bitmap, String safePath, String emailAddress, ShareCommand.ShareCommandCallback callback)
	{
		try
		{
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// A null address becomes one empty entry, so EXTRA_EMAIL always holds a one-element
			// array.
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress != null ? emailAddress : ""});

			if (subject != null)
			{
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			}
			if (Build.VERSION.SDK_INT >= 24)
			{
				// The flagged fromHtml overload exists only from API 24. Older versions use the
				// single-argument form.
				intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message, 256));
			}
			else
			{
				intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));
			}
			String type = getMimeType(bitmap, safePath);
			intent.setType(type);

			if (bitmap != null)
			{
				String tempFilePath = FileUtils.getTmpFilesDirectory(c) + "email.jpg";
				FileUtils.deleteFile(tempFilePath);

				// If the write fails, nothing is attached and the chooser still opens with the
				// text.
				if (ShareUtils.writeBitmapToDisk(bitmap, tempFilePath))
				{
					ShareUtils.attachFile(intent, tempFilePath);
				}
				else
				{
					BLog.all().tag(TAG).e("Unable to write file to output stream");
				}
			}
			else if (safePath != null && !safePath.isEmpty())
			{
				ShareUtils.attachFile(intent, safePath);
			}

			Intent chooserIntent = Intent.createChooser(intent, c.getResources().getString(StringIds.blipparsdk_choose_email_client_chooser_title));
			activityResultMediator.startActivityForResult(chooserIntent, new EmailShareResultCallback(callback));
		}
		catch (Exception ex)
		{
			BLog.tag(TAG).e("ShareWithEmail()", ex);
			Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
		}
	}

    /**
     * Fills a send intent from a mailto: string's to, body, subject and cc parts, typed
     * message/rfc822. The activity starts directly, with no chooser and no result callback.
     */
    public static void openMailTo(Context context, String mailTo) {
        MailTo mt = MailTo.parse(mailTo);
        Intent sendMail = new Intent(Intent.ACTION_SEND);
        sendMail.putExtra(Intent.EXTRA_EMAIL, new String[]{mt.getTo()});
        sendMail.putExtra(Intent.EXTRA_TEXT, mt.getBody());
        sendMail.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
        sendMail.putExtra(Intent.EXTRA_CC, mt.getCc());
        sendMail.setType("message/rfc822");
        context.startActivity(sendMail);
	}

	/**
	 * Decodes "&amp;" first, so "&amp;lt;" ends up as "<", not "&lt;". The "$$$" markers are also
	 * stripped.
	 */
	public static String unescapeHtml(String messageEscaped)
	{
		// we need replace HTML encoded entities back to single characters
		String step1 = messageEscaped.replace("&amp;", "&");
		String step2 = step1.replace("&quot;", "\"");
		String step3 = step2.replace("&apos;", "'");
		String step4 = step3.replace("&lt;", "<");
		String step5 = step4.replace("&gt;", ">");
		// Example: "Tom &amp; Jerry$$$" becomes "Tom & Jerry".
		String afterReplacement = step5.replace("$$$", "");

		return afterReplacement;
	}

	/**
	 * Looks up a string resource and returns it only when the resource belongs to the SDK's
	 * package or app mode is on; otherwise it returns an empty string. A missing resource is
	 * logged and also yields an empty string, so callers test isEmpty() instead of catching.
	 */
	public static String getSafeString(Resources resources, int id)
	{
		String output = "";
		try
		{
			output = resources.getString(id);

			String resPackage = resources.getResourcePackageName(id);
			String blippPackage = Renlano.getInternalSDK().getPackageName();

			if (resPackage.equalsIgnoreCase(blippPackage) || PrivilegesManagerJNI.Privileges_isRenlanoAppMode())
			{
			}
			else
			{
				output = "";
			}
		}
		catch (Resources.NotFoundException ex)
		{
			BLog.e(ex);
		}

		return output;
	}
}
