package com.renlano.ar.android.sdk.utilities;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.renlano.ar.android.sdk.BLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the SDK and the app keep their files, and copying of bundled assets into them. Directory
 * paths are returned with a trailing slash.
 */
public class FileUtils {
    public static final String TAG = "FileUtils";

    public static String getRootSDKDirectory(Context context) {
        // The trailing slash lets callers append names directly, as in root + "system/".
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    /** The SDK's bundled system files, copied from the assets. */
    public static String getSystemFilesDirectory(Context context) {
        return getRootSDKDirectory(context) + "system/";
    }

    public static void createSDKDirectories(Context context) {
        createDirectory(getRootSDKDirectory(context), true);
        createDirectory(getSystemFilesDirectory(context), true);
    }

    public static String getRootAppDirectory(Context context) {
        return getRootSDKDirectory(context) + "app/";
    }

    public static String getAppDirectory(String name, Context context) {
        return getRootAppDirectory(context) + name + "/";
    }

    public static void createAppDirectories(Context context) {
        createDirectory(getRootAppDirectory(context), true);
    }

    /** Temporary files such as images about to be shared. */
    public static String getTmpFilesDirectory(Context context) {
        String path = context.getCacheDir().getAbsolutePath() + "/tmp/";
        // The directory is created on every call. A failure is only logged, and the path is still
        // returned.
        createDirectory(path, true);
        return path;
    }

    public static File getMovieFilesDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public static boolean isSdPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Creates the directory, with any missing parents when withParents is set.
     *
     * @return true if the directory exists afterwards
     */
    public static boolean createDirectory(String path, boolean withParents) {
        File dir = new File(path);
        // A directory that already exists is left alone. The result comes from isDirectory again,
        // so one created at the same moment by another thread still counts.
        if (!dir.isDirectory() && !(withParents ? dir.mkdirs() : dir.mkdir())) {
            BLog.tag(TAG).e("Unable to create directory " + path);
        }
        return dir.isDirectory();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** The extension of the file name without the dot, or "" when it has none. */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last path segment is searched. For example, "a.b/c.tar.gz" gives "gz", "name."
        // gives "" and "dir.v2/file" gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean hasExtension(String path, String extension) {
        // The comparison ignores case and takes the extension without its dot, so "x.PNG" matches
        // "png".
        return getExtension(path).equalsIgnoreCase(extension);
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // This loop does not close the streams; the caller owns them.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Copies one asset file to destination, creating its directory. An existing destination is
     * replaced only when overwrite is set.
     *
     * @return true if the destination holds the asset afterwards
     */
    public static boolean copyFromAssets(Context context, File asset, File destination, boolean overwrite) {
        // An existing destination counts as success without checking its content.
        if (destination.exists() && !overwrite) {
            return true;
        }
        createDirectory(destination.getParent(), true);
        try (InputStream in = context.getAssets().open(asset.getPath());
             OutputStream out = new FileOutputStream(destination)) {
            copyFile(in, out);
            return true;
        } catch (IOException e) {
            BLog.tag(TAG).e("Unable to copy asset " + asset.getPath(), e);
            return false;
        }
    }

    /**
     * Copies an asset directory with everything under it to destination. Existing files are
     * replaced only when overwrite is set.
     *
     * @return true if every file was copied
     */
    public static boolean copyDirectoryFromAssets(Context context, String assetDirectory, String destination, boolean overwrite) throws IOException {
        AssetManager assets = context.getAssets();
        createDirectory(destination, true);
        boolean copied = true;
        for (String name : assets.list(assetDirectory)) {
            String assetPath = assetDirectory + "/" + name;
            File target = new File(destination, name);
            // AssetManager has no directory test, so a non-empty listing marks a directory. An
            // empty asset directory is treated as a file.
            if (assets.list(assetPath).length > 0) {
                // With &=, copying continues past a failure, and the result is false if any file
                // failed.
                copied &= copyDirectoryFromAssets(context, assetPath, target.getAbsolutePath(), overwrite);
            } else {
                copied &= copyFromAssets(context, new File(assetPath), target, overwrite);
            }
        }
        return copied;
    }
}
