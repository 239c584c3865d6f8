package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renlano.ar.android.sdk.BLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageChecker {
    public static final String tag = "G";

    /**
     * Check that the application's data, files and cache directories exist, are writable
     * and contain the package name.
     *
     * @param context            an applicable context
     * @param currentPackageName the application package name
     * @return true if every directory passes the checks
     */
    public static boolean isDataDirAccessible(final Context context, final String currentPackageName) {
        final List<String> directories = new ArrayList<>();
        try {
            // A missing package name stops the check at once with false, before any directory is
            // examined.
            directories.add(context.getPackageManager().getPackageInfo(currentPackageName, 0).applicationInfo.dataDir);
        } catch (PackageManager.NameNotFoundException e) {
            BLog.telnet().tag(tag).e("Code 1");
            return false;
        }
        // The application context and the given context are both checked, as the two may report
        // different directories.
        directories.add(context.getApplicationContext().getFilesDir().getAbsolutePath());
        directories.add(context.getApplicationContext().getCacheDir().getAbsolutePath());
        directories.add(context.getCacheDir().getAbsolutePath());
        directories.add(context.getFilesDir().getAbsolutePath());
        // Encoding both sides keeps the containment test consistent with how each directory path
        // is encoded.
        final String encodedPackageName = replaceDots(currentPackageName);
        for (String directory : directories) {
            final File dataDir = new File(directory);
            if (!dataDir.exists()) {
                BLog.tag(tag).e("Code 2");
                return false;
            }
            if (!dataDir.canWrite()) {
                BLog.tag(tag).e("Code 3");
                return false;
            }
            // Fails when the path does not hold the package name, e.g. "a.b" becomes "a0b" and
            // must appear in the encoded path.
            if (!replaceDots(directory).contains(encodedPackageName)) {
                BLog.tag(tag).e("Code 4");
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces each '.' with the number of dots that came before it.
     *
     * @param text text to encode
     * @return the encoded text
     */
    public static String replaceDots(final String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        int nIndex = 0;

        for(char c : chars) {
            if(c == '.') {
                builder.append(nIndex);
                nIndex++;
            } else builder.append(c);
        }
        return builder.toString();
    }
}
