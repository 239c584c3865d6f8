/*
 * Copies the "MFEFaceTrackerBundleSmall" asset folder from the APK into an app directory. The copy
 * is forced to overwrite when the app's versionName differs, ignoring case, from the one saved in
 * preferences. copyAssetsIfUpdated saves the new version, creates the directories, and returns
 * whatever FileUtils reports for the copy.
 */
package renlano.services;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.utilities.FileUtils;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.io.IOException;

public class AssetBundleInstaller {
    public static final String TAG = "AssetBundleInstaller";
    public Context context;
    public PreferencesManager preferences;

    public AssetBundleInstaller(Context c) {
        this.context = c;
        this.preferences = new PreferencesManager(this.context);
    }

    public String getAssetDirectory() {
        return FileUtils.getAppDirectory("MFEFaceTrackerBundleSmall", this.context);
    }

    public boolean copyAssetsIfUpdated() throws IOException {
        String appVersionPrior = "";
        boolean isAppOrOpenCVVersionChanged = false;
        try {
            // If getPackageInfo fails, the empty string stands as the current version, and any
            // non-empty saved version then counts as a change.
            appVersionPrior = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            BLog.remote().telnet().tag(TAG).e(e.toString());
        }
        String oldAppVersion = this.preferences.getAppVersion();
        if (!oldAppVersion.equalsIgnoreCase(appVersionPrior)) {
            BLog.remote().tag(TAG).d("New version of app encountered: " + appVersionPrior + " old: " + oldAppVersion + ", replacing copied assets");
            // The version is saved before the copy runs. If the copy throws, a later call sees
            // matching versions and passes false.
            this.preferences.setAppVersion(appVersionPrior);
            isAppOrOpenCVVersionChanged = true;
        }
        FileUtils.createAppDirectories(this.context);
        String sentinelDir = getAssetDirectory();
        FileUtils.createDirectory(sentinelDir, true);
        return FileUtils.copyDirectoryFromAssets(this.context, "MFEFaceTrackerBundleSmall", sentinelDir, isAppOrOpenCVVersionChanged);
    }
}
