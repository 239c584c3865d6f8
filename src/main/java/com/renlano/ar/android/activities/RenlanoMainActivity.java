/*
 * Main screen that hosts a UI fragment from the layout and a detection SDK fragment added in code.
 * onCreate creates the native app core, installs handlers, authentication and the UI executor,
 * reads any launch deep link, inflates the layout, copies bundled assets and registers SDK
 * listeners. The SDK fragment is added only once camera permission is held and the UI is not
 * onboarding, either at onStart or when a permission result arrives. Deep links wait in AppLinks
 * until the SDK core has loaded, and onDestroy releases listeners, executors and the shared native
 * core.
 */
package com.renlano.ar.android.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import renlano.services.AssetBundleInstaller;
import renlano.services.ads.AdvertisingIdLoader;
import app.ui.feedback.DetectionSdkFragment;
import renlano.services.links.AppLinkListener;
import renlano.services.links.AppLinks;
import app.auth.TokenStore;
import app.lens.cache.LensRepositories;
import app.auth.settings.AppSettings;
import renlano.services.ui.SystemUiVisibilityListener;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppCore;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;
import com.renlano.ar.android.app.internal.JNIAppCoreHandler;
import com.renlano.ar.android.app.internal.UserProfileManagerJNI;
import com.renlano.ar.android.app.ui.handlers.AppCoreHandler;
import com.renlano.ar.android.app.ui.handlers.AppHandler;
import com.renlano.ar.android.crashlytics.RenlanoCrashlytics;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.UIElementListener;
import com.renlano.ar.android.sdk.UIExecutor;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.JNIAppHandler;
import com.renlano.ar.android.sdk.internal.UIElementList;
import com.renlano.ar.android.sdk.internal.UIElementState;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.ActivityResultMediatorPlugin;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.plugins.PermissionsAuthorizerPlugin;
import com.renlano.ar.android.sdk.security.AuthenticatorProvider;
import com.renlano.ar.android.sdk.ui.SpinningProgressView;
import com.renlano.ar.android.sdk.ui.UIElements;
import com.renlano.ar.android.sdk.utilities.FileUtils;
import com.renlano.ar.android.sdk.utilities.NetworkUtils;
import com.renlano.ar.android.sdk.utilities.Utils;

import java.io.IOException;

public class RenlanoMainActivity extends CompositeActivity
        implements AppHandler.AppHandlerClient,
        UIElementListener, RenlanoSDK.RenlanoSDKListener, AppLinkListener
{

    /**
     * Built in onCreate, passed to the native factory, and given uiFragment as its UI handler.
     */
    public AppCoreHandler appCoreHandler;

    public RenlanoUIFragment uiFragment;
    /**
     * Null until createSdkFragment runs or a fragment tagged "SDKFragmentKey" is found in
     * onCreate; initialize, isReady, closeCurrentBlipp, setContext and getContext dereference it
     * directly, so they require it to exist.
     */
    public DetectionSdkFragment sdkFragment;


    public PermissionsAuthorizerPlugin permissionsPlugin;
    public ActivityResultMediatorPlugin activityResultPlugin;
    public AuthenticatorProvider authenticatorProvider;

    /**
     * Becomes true in onSDKCoreLoaded and false in onDestroy; onResumeFragments handles pending
     * links only while it is true.
     */
    public boolean sdkLoaded;

    public AssetBundleInstaller assetsLoader;

    public final String tag = RenlanoMainActivity.class.getSimpleName();

    /**
     * Handed to the native app core in onCreate and cleared from it in onDestroy.
     */
    public final UIExecutor uiExecutor = new UIExecutor();

    public SpinningProgressView loadingSpinner;

    public AppLinks deepLinkHandler;

    @Override
    public void initialize() {
        sdkFragment.initialiseSDK();
    }

    @Override
    public boolean isReady() {
        return sdkFragment.getBlippContext() != null;
    }

    @Override
    public void closeCurrentBlipp() {
        sdkFragment.closeCurrentBlipp();
    }

    /**
     * Sets up the SDK fragment if it does not exist yet.
     */
    @Override
    public void createSdkFragment() {
        // The guard keeps at most one SDK fragment per activity, including one restored by tag in
        // onCreate.
        if (sdkFragment != null) return;

        FragmentManager mgr = getSupportFragmentManager();
        sdkFragment = new DetectionSdkFragment();

        FragmentTransaction ftr = mgr.beginTransaction();
        ftr.replace(R.id.fragment_container, sdkFragment, "SDKFragmentKey");
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved, at the cost that the transaction may be lost on restore.
        ftr.commitAllowingStateLoss();
    }

    /*
        Called whenever there is a status bar visibility change. Used to update the spinner view
        position since it is not part of the view hierarchy in the UIFragment.
     */
    @SuppressWarnings("unused")
    public static void refreshStatusBarMargin(RenlanoMainActivity activity) {
        activity.applyStatusBarTopMargin();
    }

    public final void applyStatusBarTopMargin() {
        int statusBarHeight = Utils.getStatusBarHeight(this, true);
        // This local shadows the field and refers to the spinner container view, not
        // R.id.generic_loading.
        View loadingSpinner = findViewById(R.id.loading_spinner_container);
        ViewGroup.LayoutParams layoutParams = loadingSpinner.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            // With a left margin of 0 and a 24 px status bar, the top margin becomes 24; views
            // whose params are not FrameLayout params are left unchanged.
            params.topMargin = params.leftMargin + statusBarHeight;
            loadingSpinner.setLayoutParams(params);
        }
    }

    @Override
    public void onBackPressed() {
        // uiFragment comes from the layout and must be present here.
        boolean backHandled = uiFragment.handleBackPress();

        // Refresh status bar offset.
        if (backHandled) {
            applyStatusBarTopMargin();
        }

        if (!backHandled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCameraModeChanged(CameraDirection direction) {
        BLog.tag(tag).d("onCameraModeChanged");
        if (uiFragment != null) {
            uiFragment.syncCameraToggle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The screen is kept on and locked to portrait for the whole activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initialiseCrashLoggerNative();

        appCoreHandler = new AppCoreHandler(this);
        // Passes both the handler's native pointer and the Java object; the getNativeAppCore()
        // calls below come after this creation.
        RenlanoAppCoreJNI.AppFactory_createAppCore(JNIAppCoreHandler.getCPtr(appCoreHandler), appCoreHandler);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        JNIAppHandler.setInstance(new AppHandler(this));
        AppFactory.getNativeAppCore().setUITaskExecutor(uiExecutor);

        authenticatorProvider = AuthenticatorProvider.create(
                this,
                UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(),
                TokenStore.salt);

        AppFactory.getNativeAppCore().getUserProfile().setupAndroidProvider(authenticatorProvider);

        AppFactory.getNativeAppCore().refreshLensIndex();

        deepLinkHandler = new AppLinks();

        // Handle applink if app still running or restarted from background.
        Intent intent = getIntent();
        if (intent != null) {
            deepLinkHandler.handleIntent(intent);
            // Clearing the intent means a later getIntent() no longer returns the link already
            // given to the handler.
            setIntent(null);
        }

        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appStart_get());

        // The layout must be inflated before findFragmentById and applyStatusBarTopMargin, which
        // look up fragments and views inside it.
        setContentView(R.layout.activity_main);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Non-null only when the activity is recreated with the fragment still registered; on
        // first launch it stays null.
        sdkFragment = (DetectionSdkFragment) fragmentManager.findFragmentByTag("SDKFragmentKey");
        uiFragment = (RenlanoUIFragment) fragmentManager.findFragmentById(R.id.renlano_ui_fragment);
        loadingSpinner = findViewById(R.id.generic_loading);

        uiFragment.setFragmentHost(this);

        applyStatusBarTopMargin();

        uiFragment.setAppLink(deepLinkHandler);
        appCoreHandler.setUIHandler(uiFragment);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));

        assetsLoader = new AssetBundleInstaller(this);

        // Copies the bundled assets; failure is fatal.
        try {
            // A false return and an IOException both become a RuntimeException, so onCreate does
            // not finish without the assets.
            if (!assetsLoader.copyAssetsIfUpdated()) {
                throw new RuntimeException("Unable to load bundle assets!");
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load assets!");
        }

        // Ensure we properly setup the listener for SDK UI changes.
        BLog.remote().tag(tag).i("onCreate(): " + NetworkUtils.networkConnectionStatusHumanReadable(this));
        BLog.d(tag, "Crashlytics Device ID: " + RenlanoCrashlytics.getInstanceId());
        // onShutdown removes the SDK listener and onDestroy removes the UI element listener.
        Renlano.getSDK().addSDKListener(this);
        Renlano.getSDK().addUIElementListener(this);
    }



    private native void initialiseCrashLoggerNative();

    @Override
    public void onDestroy() {
        super.onDestroy();
        sdkLoaded = false;
        // The lens cache and listeners are cleared before the native executor and handler are
        // detached.
        LensRepositories.INSTANCE.lensRepository.clear();
        Renlano.getSDK().removeUIElementListener(this);
        JNIAppHandler.destroy();
        AppFactory.getNativeAppCore().clearUITaskExecutor();
        AppFactory.getNativeAppCore().clearAppCoreHandler();
        // Clean up native resources
        AppCore appCore = AppFactory.sharedAppCore;
        // The null check and reset ensure the shared core is released once even if onDestroy runs
        // again.
        if (appCore != null) {
            appCore.release();
            AppFactory.sharedAppCore = null;
        }
        RenlanoAppCoreJNI.AppFactory_clearAppCore();
    }

    @Override
    public void onInitialiseError(InitialisationError pEngineError) {}

    @Override
    public void onInitialiseSuccess() {
        BLog.tag(tag).d("onInitialiseSuccess");
        // Uses the context held by assetsLoader, so the asset installer created in onCreate must
        // exist.
        initialiseAppNative(FileUtils.getAppDirectory("MFEFaceTrackerBundleSmall", assetsLoader.context));
        uiFragment.restartLensLoad();
        new AdvertisingIdLoader();
        new AdvertisingIdLoader.AdvertisingIdTask().execute();
        AppSettings appSettings =AppSettings.getInstance(this);

        //we synch the state of the audio button on launch with the saved AppSettings
        Renlano.getSDK().setSoundEnabled(appSettings.isSoundEnabled());
    }

    @Override
    public void onLoadPlugins() {
        addPlugin(new LifecycleLoggerPlugin(this));
        activityResultPlugin = ActivityResultMediatorPlugin.create(this);
        addPlugin(activityResultPlugin);
        permissionsPlugin = PermissionsAuthorizerPlugin.create(this);
        // permissionsPlugin is dereferenced in onStart without a null check.
        addPlugin(permissionsPlugin);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            deepLinkHandler.handleIntent(intent);
            // If uiFragment is missing the link stays pending for onResumeFragments or
            // onSDKCoreLoaded.
            if (uiFragment != null) {
                uiFragment.handlePendingAppLink();
            }
            setIntent(null);
        }
    }

    /*
        Logs when onPause() is called on an activity that is already destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isDestroyed()) {
            BLog.remote().tag(tag).w("Ignoring onPause() - activity is finishing or is destroyed");
        }
    }

    /*
        Adds a placeholder entry to the saved state bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        outBundle.putString("WORKAROUND_FOR_BUG_19917_KEY","WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outBundle);
    }

    /**
     * Captures permission result notifications for changes in SDK lifecycle handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BLog.d(tag, "onRequestPermissionsResult(): requestCode: " + requestCode);
        // permissions and grantResults are read at the same index; a denial does nothing, and
        // repeated grants are harmless because createSdkFragment returns early once the fragment
        // exists.
        for (int i = 0; i < permissions.length; i++) {
            if (!permissions[i].contains(Manifest.permission.CAMERA)) continue;

            boolean permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted && !uiFragment.isOnboardingState()) {
                createSdkFragment();
            }
        }
    }

    /**
     * Resumes the fragments and handles a pending app link once the SDK is loaded.
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (sdkLoaded && deepLinkHandler.hasAppLink()) {
            // The back stack is unwound before the pending link is handled.
            uiFragment.unwindBackStack();
            uiFragment.handlePendingAppLink();
        }
    }

    @Override
    public void onSDKCoreLoaded() {
        BLog.tag(tag).d("onSDKCoreLoaded");
        sdkLoaded = true;
        // Covers links that arrived before the SDK loaded; later ones go through onResumeFragments
        // and onNewIntent.
        uiFragment.handlePendingAppLink();
    }

    @Override
    public void onShutdown() {
        Renlano.getSDK().removeSDKListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Creates the fragment at start when camera permission was already granted and onboarding
        // is over; otherwise the permission-result path adds it.
        if (sdkFragment == null && permissionsPlugin.hasPermission(android.Manifest.permission.CAMERA)) {
            if (uiFragment != null && !uiFragment.isOnboardingState()) {
                createSdkFragment();
            }
        }
    }

    /*
        Shows or hides the loading spinner when the SDK changes the visibility of UI elements.
     */

    @Override
    public void onUIElementsChanged(UIElementList elementIds) {
        for (UIElementState uiElementState : elementIds) {
            UIElements.ElementId elementId = UIElements.ElementId.getElementFromId(uiElementState.userElementId());
            BLog.tag(tag).d("uiElementsChanged(): elementId=" + elementId.name());
            // Only ordinal 16 acts, starting the spinner when visible and hiding it with INVISIBLE
            // otherwise; ordinals 18, 19 and 21 are logged, and any other ordinal is ignored.
            switch (elementId.ordinal()) {
                case 16:
                    if (uiElementState.visible()) {
                        loadingSpinner.startProgress();
                    } else {
                        loadingSpinner.setVisibility(View.INVISIBLE);
                    }
                    break;

                case 21:
                case 18:
                case 19:
                    BLog.tag(tag).w("uiElementVisibility not implemented for: " + elementId);
                    break;
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public void setContext(BlippContext context) {
        sdkFragment.setBlippContext(context);
    }

    @Override
    public BlippContext getContext() {
        return sdkFragment.getBlippContext();
    }

    private native void initialiseAppNative(String pAppDirectory);
}
