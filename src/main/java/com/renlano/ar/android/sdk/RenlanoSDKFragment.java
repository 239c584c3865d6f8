/*
 * Hosts the SDK's camera view and in-blipp controls inside a fragment, registering itself as
 * listener and handler with the SDK singleton and tearing all of that down again in onDestroy.
 * Lifecycle order matters: onLoadPlugins builds the plugins that onCreateView and initialiseSDK
 * pass on, onCreateView inflates the layout and controls, onActivityCreated starts initialisation,
 * and onInitialiseSuccess inserts the SDK view behind the controls. Detection results and load
 * requests launch blipps, and mBlippContext tracks the current one. A blipp that must wait for the
 * current one to close is parked in mQueuedGotoBlipp and launched from onBlippClosed. The
 * detection types to resume after a blipp ends are stored on its context and restarted on close or
 * error, while SDK UI element changes funnel through updateUIElementInternal to show, hide and
 * realign the close button and bottom bar buttons.
 */
package com.renlano.ar.android.sdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridge.ActivityOrientationHelper;
import app.bridge.AnimationResources;
import app.bridge.AppNavigationBridge;
import app.bridge.AlertDialogHandler;
import app.bridge.RenlanoShareHandler;
import app.bridge.CloseClickListener;
import app.bridge.ContextTelephonyHandler;
import app.bridge.DeviceProperties;
import app.bridge.DimensionIds;
import app.bridge.DrawableIds;
import app.bridge.FavouriteClickListener;
import app.bridge.FavouriteDialogClickListener;
import app.bridge.LayoutIds;
import app.bridge.LocationSetup;
import app.bridge.RenlanoSDKImpl;
import app.bridge.NavBarLayoutListener;
import app.bridge.NoOpDialogClickListener;
import app.bridge.NotificationSlideListener;
import app.bridge.PhotoClickListener;
import app.bridge.SharePopupClickListener;
import app.bridge.ShareAnimationListener;
import app.bridge.StringIds;
import app.bridge.ViewIds;
import app.ar.install.ArCoreApkInstallerImpl;
import app.permissions.GoogleApiPlugin;
import app.support.bridge.ServerConfig;

import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;
import com.renlano.ar.android.sdk.internal.BlippRunningState;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;
import com.renlano.ar.android.sdk.internal.DetectReason;
import com.renlano.ar.android.sdk.internal.JNILocationManager;
import com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;
import com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.UIElementList;
import com.renlano.ar.android.sdk.internal.UIElementState;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.ActivityResultMediatorPlugin;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.plugins.OrientationCallbackInterface;
import com.renlano.ar.android.sdk.plugins.PermissionsAuthorizerPlugin;
import com.renlano.ar.android.sdk.ui.UIElements;
import com.renlano.ar.android.sdk.utilities.Utils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Entry point of SDK to configure and launch the SDK.
 */
public class RenlanoSDKFragment extends CompositeFragment
        implements OrientationCallbackInterface, BlippStateListener, DetectionListener, UIElementListener, RenlanoSDK.RenlanoSDKListener, AppNavigationHandlerClient, BlippFunctionHandler {
    public final String TAG = RenlanoSDKFragment.class.getSimpleName();

    /**
     * Last orientation applied, in degrees as passed to onOrientationChanged; a repeat of this
     * value returns early there.
     */
    public float mOrientationDeg;
    /**
     * Angle the button rotation animations start from; it is set to the new orientation after each
     * animation starts, so the next one begins where this one ended.
     */
    public float mOrientationDegPrev;
    /**
     * Width of the nav bar in pixels that alignBottomButtons splits into tabs; while it is 0 the
     * buttons are not moved.
     */
    public int mNavBarWidth;
    /**
     * Notification slide animator; once set, the next notification animation cancels it and starts
     * from the view's current top margin.
     */
    public ValueAnimator mCurrentSlideAnimator;
    public View mNavBar;
    public ImageView mPhotoButton;
    public ImageView mSharePopupButton;
    public ImageView mFavouriteButton;
    public View mBlippUiContainer;
    public AppNavigationBridge mAppNavigationHandler;
    /**
     * While true, setBlippBottomBarVisibility(false) leaves the bar's visibility alone; showing
     * the bar resets it to false.
     */
    public boolean mIsHideAnimStarted;
    public ImageView mCloseButton;

    public RenlanoView mRenlanoView;

    /**
     * The blipp the fragment tracks, set by launches and by the loading phase and cleared in
     * onBlippClosed; closeCurrentBlipp only closes it and leaves this field set.
     */
    public BlippContext mBlippContext = null;
    /**
     * Entity to launch once the current blipp has finished closing; onBlippClosed consumes it and
     * resets it to null.
     */
    public EntityDescriptor mQueuedGotoBlipp = null;

    /**
     * Gate for the bottom bar: setupUIElements sets it false and onBlippLoaded sets it true, so
     * the bar stays hidden while a blipp loads.
     */
    public boolean mNavbarBlippLoadingVisibility;
    /**
     * Close button flag set by onBlippRunning, combined with the element's own visibility in
     * updateUIElementInternal.
     */
    public boolean mCloseButtonVisibility;

    public View mFavouriteNotificationView;

    /**
     * Bottom margin read from the layout in initUIControls and put back each time the bar is
     * shown.
     */
    public int mNavBarBottomMargin;

    /**
     * Stays null unless onLoadPlugins found location services enabled and a context present.
     */
    public LocationSetup mLocationProvider;

    public ActivityOrientationHelper mOrientationPlugin;
    public ActivityResultMediatorPlugin mActivityResultMediatorPlugin;
    public PermissionsAuthorizerPlugin mPermissionsAuthorizerPlugin;
    public ARCoreApkInstaller mARCoreApkInstalled;
    /**
     * Inflated layout root; onInitialiseSuccess and shutdownSdk find the SDK view's container in
     * it, so both need onCreateView to have run.
     */
    public ViewGroup mRootView;

    /**
     * Values stored as view tags on the bottom bar buttons in initUIControls.
     */
    public enum BlippButtonType {
        RELATED,
        FAVOURITE,
        PHOTO,
        SHARE
    }

    /**
     * @return RenlanoSDKFragment
     */
    public static RenlanoSDKFragment create() {
        return new RenlanoSDKFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before initialiseSDK because it is handed to the SDK's initialise call.
        mARCoreApkInstalled = new ArCoreApkInstallerImpl(getActivity());

        initialiseSDK();
    }

    /**
     * Perform SDK intialisation which includes setting SDK handlers
     * and initialising the SDK state.
     */
    public void initialiseSDK() {
        // Listeners and handlers are registered only when a context exists; the initialise call
        // below is guarded separately by the activity check.
        if (getContext() != null) {
            Renlano.getSDK().addSDKListener(this);
            Renlano.getSDK().addBlippStateListener(this);
            Renlano.getSDK().addDetectionListener(this);
            Renlano.getSDK().addUIElementListener(this);

            // Takes the result mediator built in onLoadPlugins, so it relies on that method having
            // run before this one.
            final RenlanoShareHandler shareHandler = new RenlanoShareHandler(getContext(), mActivityResultMediatorPlugin);
            Renlano.getSDK().setShareHandler(shareHandler);

            final AlertDialogHandler alertHandler = new AlertDialogHandler(getContext());
            Renlano.getSDK().setAlertHandler(alertHandler);

            Renlano.getSDK().setBlippFunctionHandler(this);

            final ContextTelephonyHandler telephonyHandler = new ContextTelephonyHandler(getContext());
            Renlano.getSDK().setTelephonyHandler(telephonyHandler);

            // The navigation bridge created in onCreateView serves both HTML and video requests.
            Renlano.getSDK().setHtmlHandler(mAppNavigationHandler);
            Renlano.getSDK().setVideoHandler(mAppNavigationHandler);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The outcome comes back through onInitialiseSuccess or onInitialiseError, since this
            // fragment was added as an SDK listener above.
            Renlano.getSDK().initialise(activity, mARCoreApkInstalled, mPermissionsAuthorizerPlugin, mActivityResultMediatorPlugin);
        }
    }

    @Override
    public void onInitialiseSuccess() {
        // Names are registered first, so the by-name state lookups in setupUIElements and
        // updateUIElementInternal resolve to the ids chosen in registerUIElements.
        registerUIElements();

        mRenlanoView = Renlano.getSDK().createRenlanoView();
        // Adding the SDK view at position 0 to ensure
        // it is behind ALL UI elements and views
        RelativeLayout layout = (RelativeLayout) mRootView.findViewById(ViewIds.usableScreen);

        // The container is stretched to the full screen height so the SDK view, which matches its
        // parent, fills that height.
        layout.getLayoutParams().height = DeviceProperties.getScreenHeight();
        layout.addView(mRenlanoView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Reported only after addView, once the view is in the hierarchy.
        Renlano.getInternalSDK().onRenlanoViewAdded();
    }

    @Override
    public void onInitialiseError(@NonNull final InitialisationError error) {
        // Only logged; no SDK view is added on this path.
        BLog.all().tag(TAG).e("Failed to initialise SDK with error: " + error);
    }

    @Override
    public void onShutdown() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned view
        // itself.
        mRootView = (ViewGroup) inflater.inflate(LayoutIds.blipparsdk_fragment_renlano_sdk, container, false);

        mBlippUiContainer = mRootView.findViewById(ViewIds.blippUI);
        // Hidden until a blipp reaches its loading phase and show() reveals it.
        mBlippUiContainer.setVisibility(View.INVISIBLE);

        // Built here, before initialiseSDK runs from onActivityCreated and passes it to the SDK as
        // the HTML and video handler.
        mAppNavigationHandler = new AppNavigationBridge(this, mActivityResultMediatorPlugin);
        // Registers the appNav with the jni layer
        JNISDKAppNavigationHandler.setInstance(mAppNavigationHandler);

        // Pads the controls below the status bar; this needs mBlippUiContainer from the line
        // above.
        refreshAfterStatusBarToggle();

        initUIControls();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Stops the soft keyboard from resizing or panning the camera layout and keeps it
            // hidden when the screen is entered.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Orientation callbacks are attached only while the fragment is resumed; onPause
            // removes them.
            mOrientationPlugin.listener = this;
            mOrientationPlugin.state.callbacks.add(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityOrientationHelper orientationPlugin = mOrientationPlugin;
        // Removes whichever listener onResume set and then clears it, so no orientation callback
        // reaches a paused fragment.
        orientationPlugin.state.callbacks.remove(orientationPlugin.listener);
        orientationPlugin.listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The order matters here. The blipp closes and the location handler is cleared before the
        // JNI singletons are cleared and the SDK is shut down.
        closeCurrentBlipp();
        Renlano.getInternalSDK().clearLocationHandler();
        JNILocationManager.setInstance(null);
        JNISDKAppNavigationHandler.destroy();
        shutdownSdk();

        // mLocationProvider is null when location services were off at plugin load time.
        if (mLocationProvider != null) {
            LocationManager locationManager = mLocationProvider.locationManager;
            if (locationManager != null) {
                // Updates are stopped only while the Google API client is connected.
                if (locationManager.apiClient.isConnected()) {
                    BLog.d(locationManager.TAG, "suspendLocationSearch");
                    // The desired search mode is restored after stopping, because
                    // stopLocationUpdates may overwrite it.
                    LocationSearchMode desiredMode = locationManager.desiredMode;
                    locationManager.stopLocationUpdates();
                    locationManager.desiredMode = desiredMode;
                }

                // Set null so they are GC
                mLocationProvider.holder = null;
                mLocationProvider.locationManager = null;
            }
        }
    }

    /**
     * Undoes initialiseSDK: clears the six handlers, removes the four listeners, shuts the SDK
     * down and detaches its view, which needs mRootView to still exist.
     */
    public void shutdownSdk() {
        Renlano.getSDK().clearBlippFunctionHandler();
        Renlano.getSDK().clearShareHandler();
        Renlano.getSDK().clearAlertHandler();
        Renlano.getSDK().clearHtmlHandler();
        Renlano.getSDK().clearVideoHandler();
        Renlano.getSDK().clearTelephonyHandler();

        Renlano.getSDK().removeBlippStateListener(this);
        Renlano.getSDK().removeDetectionListener(this);
        Renlano.getSDK().removeUIElementListener(this);
        Renlano.getSDK().removeSDKListener(this);

        Renlano.getSDK().shutdown();

        // Remove the Renlano view from the container
        ((RelativeLayout) mRootView.findViewById(ViewIds.usableScreen)).removeView(mRenlanoView);
        mRenlanoView = null;
    }

    @Override
    public void onOrientationChanged(final int orientation) {
        // A repeat of the current orientation starts no animation.
        if (mOrientationDeg == orientation) {
            return;
        }
        mOrientationDeg = orientation;

        float endRotationValue = mOrientationDeg;
        // Takes the short way round the circle. For example, going from 0 to 270 would spin 270
        // degrees, so it animates from 0 to -90 instead, and going from 270 to 0 animates from 270
        // to 360. Every other change animates straight from the previous angle to the new one.
        if ((mOrientationDeg == 270) && (mOrientationDegPrev == 0)) {
            endRotationValue = -90;
        } else if ((mOrientationDeg == 0) && (mOrientationDegPrev == 270)) {
            endRotationValue = 360;
        }

        // The favourite, photo and share buttons rotate together over 500 ms from the same start
        // angle to the same end angle.
        ObjectAnimator rotationObjectAnimator = ObjectAnimator.ofFloat(mFavouriteButton, "rotation", mOrientationDegPrev, endRotationValue).setDuration(500);
        ObjectAnimator rotationFavouriteObjectAnimator = ObjectAnimator.ofFloat(mPhotoButton, "rotation", mOrientationDegPrev, endRotationValue).setDuration(500);
        ObjectAnimator rotationShareObjectAnimator = ObjectAnimator.ofFloat(mSharePopupButton, "rotation", mOrientationDegPrev, endRotationValue).setDuration(500);

        rotationObjectAnimator.start();
        rotationFavouriteObjectAnimator.start();
        rotationShareObjectAnimator.start();

        // Stored as the plain new angle, so after a move from 270 to 0 the next animation starts
        // from 0, which looks the same as 360.
        mOrientationDegPrev = mOrientationDeg;
    }

    @Override
    public final void onLoadPlugins() {
        // These plugin fields are read later by onCreateView, onResume and initialiseSDK, so they
        // must exist before those run.
        mOrientationPlugin = new ActivityOrientationHelper(getContext());
        mPermissionsAuthorizerPlugin = PermissionsAuthorizerPlugin.create(this);
        mActivityResultMediatorPlugin = ActivityResultMediatorPlugin.create(this);

        addPlugin(new LifecycleLoggerPlugin(this));
        addPlugin(mOrientationPlugin);
        addPlugin(mPermissionsAuthorizerPlugin);
        addPlugin(mActivityResultMediatorPlugin);

        Context context = getContext();
        // Location plugins are added only if the app enabled location services and a context
        // exists, so mLocationProvider may stay null. This runs before the SDK is initialised; the
        // location manager checks the SDK state and the permissions on each call.
        if (((RenlanoSDKImpl) Renlano.getInternalSDK()).locationServicesEnabled && context != null) {
            GoogleApiPlugin googleApiPlugin = new GoogleApiPlugin(context);
            addPlugin(googleApiPlugin);
            mLocationProvider = new LocationSetup(getActivity(), googleApiPlugin);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // mNotifyHandler receives every result; only request code 6000 also triggers the broadcast
        // below.
        mNotifyHandler.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000) {
            Intent resolutionCompleteIntent = new Intent("com.renlano.ar.android.LOCATION_RESOLUTION_COMPLETE");
            // The resolution extra is true only for RESULT_OK; a cancelled or any other result
            // sends false.
            resolutionCompleteIntent.putExtra("resolution", resultCode == Activity.RESULT_OK);
            if (getActivity() != null) {
                // Skipped when the fragment is detached, so no broadcast is sent in that case.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(resolutionCompleteIntent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mNotifyHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BLog.d(TAG, "onRequestPermissionsResult(): requestCode: " + requestCode);
        // Every granted entry whose name contains the fine location permission resumes the
        // location search, once per matching entry.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].contains("android.permission.ACCESS_FINE_LOCATION") && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (mLocationProvider != null) {
                    mLocationProvider.locationManager.resumeLocationSearch();
                }
            }
        }
    }

    /**
     * Only asks the context to close; mBlippContext keeps pointing at it until onBlippClosed
     * clears it.
     */
    public void closeCurrentBlipp() {
        if (mBlippContext != null) {
            mBlippContext.close();
        }
    }

    @Nullable
    public BlippContext getBlippContext() {
        return mBlippContext;
    }

    /**
     * Adjusts the location of the buttons depending on visilibity of the icon
     */
    private void alignBottomButtons() {
        int navBarWidth = mNavBarWidth;
        // A width of 0 means the nav bar has not been measured yet, so the positions are left
        // unchanged.
        if (navBarWidth == 0) {
            BLog.w("No navbar width found!");
            return;
        }
        // Holds a quarter of the bar width, used as the width of one tab. For example, an 800 px
        // bar gives 200 px tabs.
        int thirdOfScreen = navBarWidth / 4;

        // Visible buttons are added in left-to-right order: favourite, photo, share. With none
        // visible, no case matches and nothing moves.
        List<View> buttons = new ArrayList<>();
        boolean photoButtonVisible = mPhotoButton.getVisibility() == View.VISIBLE;
        boolean saveButtonVisible = mFavouriteButton.getVisibility() == View.VISIBLE;
        boolean shareButtonVisible = mSharePopupButton.getVisibility() == View.VISIBLE;

        if (saveButtonVisible) {
            buttons.add(mFavouriteButton);
        }
        if (photoButtonVisible) {
            buttons.add(mPhotoButton);
        }
        if (shareButtonVisible) {
            buttons.add(mSharePopupButton);
        }

        switch (buttons.size()) {
            case 1: {
                if (shareButtonVisible) {
                    // The share button sits centred in the last tab
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(0).getLayoutParams();

                    // Example: with an 800 px bar, 200 px tabs and an 80 px icon, the remainder is
                    // 120 and x = 800 - 80 - 60 = 660, which centres the icon in the last tab.
                    int remainderWidth = thirdOfScreen - params.width;
                    setTrackbarButtonX(buttons.get(0), navBarWidth - params.width - (remainderWidth / 2));
                } else {
                    // Place at centre
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(0).getLayoutParams();
                    // Example: with an 800 px bar and an 80 px icon, x = 360.
                    setTrackbarButtonX(buttons.get(0), (navBarWidth - params.width) / 2);
                }
                break;
            }
            case 2: {
                // We have to take into account the width of the icons because we want to centre them in their tab
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(0).getLayoutParams();
                // The first button is centred in the first tab and the second in the last. With an
                // 800 px bar and 80 px icons, x = 60 and x = 660.
                int remainderWidth = thirdOfScreen - params.width;
                setTrackbarButtonX(buttons.get(0), remainderWidth / 2);

                params = (RelativeLayout.LayoutParams) buttons.get(1).getLayoutParams();
                remainderWidth = thirdOfScreen - params.width;
                setTrackbarButtonX(buttons.get(1), navBarWidth - params.width - (remainderWidth / 2));
                break;
            }
            case 3: {
                // We have to take into account the width of the icons because we want to centre them in their tab
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(0).getLayoutParams();
                int remainderWidth = thirdOfScreen - params.width;
                setTrackbarButtonX(buttons.get(0), remainderWidth / 2);

                // Carefully place the buttons in their tabs taking into account their widths
                params = (RelativeLayout.LayoutParams) buttons.get(1).getLayoutParams();
                // The middle button is centred on the whole bar and the outer two in the first and
                // last tabs; with an 800 px bar and 80 px icons the positions are 60, 360 and 660.
                setTrackbarButtonX(buttons.get(1), (navBarWidth - params.width) / 2);

                params = (RelativeLayout.LayoutParams) buttons.get(2).getLayoutParams();
                setTrackbarButtonX(buttons.get(2), navBarWidth - params.width - ((thirdOfScreen - params.width) / 2));
                break;
            }
            case 4: {
                int buttonPositionX = 0;
                for (int i = 0; i < buttons.size(); i++) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(i).getLayoutParams();
                    int remainderWidth = thirdOfScreen - params.width;
                    setTrackbarButtonX(buttons.get(i), buttonPositionX + remainderWidth / 2);
                    buttonPositionX += thirdOfScreen;
                }
                break;
            }
        }
    }

    /**
     * Moves the button by replacing its left margin and reapplying the params, so layout runs
     * again.
     */
    private void setTrackbarButtonX(@NonNull View button, int x) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.leftMargin = x;
        button.setLayoutParams(params);
    }

    /**
     * Without an activity the padding is left unchanged; case 6 of updateUIElementInternal calls
     * this again to reapply the status bar height.
     */
    private void refreshAfterStatusBarToggle() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            int statusBarHeight = Utils.getStatusBarHeight(activity, true);
            mBlippUiContainer.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Looks up the controls inside mBlippUiContainer and wires their click listeners; onCreateView
     * calls it after the container has been found.
     */
    private void initUIControls() {
        mFavouriteNotificationView = mBlippUiContainer.findViewById(ViewIds.notification_view);

        mCloseButton = (ImageView) mBlippUiContainer.findViewById(ViewIds.crossbutton);
        mCloseButton.setOnClickListener(new CloseClickListener(this));

        mNavBar = mBlippUiContainer.findViewById(ViewIds.navbar);
        // The listener is called after layout passes of the view tree the nav bar belongs to.
        mNavBar.getViewTreeObserver().addOnGlobalLayoutListener(new NavBarLayoutListener(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNavBar.getLayoutParams();
        // Captured before any show or hide, so setBlippBottomBarVisibility can put this margin
        // back.
        mNavBarBottomMargin = layoutParams.bottomMargin;
        mPhotoButton = (ImageView) mBlippUiContainer.findViewById(ViewIds.blipp_button_photo);
        mPhotoButton.setTag(BlippButtonType.PHOTO);
        mPhotoButton.setOnClickListener(new PhotoClickListener(this));

        mSharePopupButton = (ImageView) mBlippUiContainer.findViewById(ViewIds.blipp_button_share);
        mSharePopupButton.setTag(BlippButtonType.SHARE);
        mSharePopupButton.setOnClickListener(new SharePopupClickListener(this));

        mFavouriteButton = (ImageView) mBlippUiContainer.findViewById(ViewIds.blipp_button_save);
        mFavouriteButton.setTag(BlippButtonType.FAVOURITE);
        mFavouriteButton.setOnClickListener(new FavouriteClickListener(this));
    }

    private void registerUIElements() {
        RenlanoSDK sdk = Renlano.getSDK();
        // Maps each element name to an id from UIElements.ElementId; that id comes back through
        // userElementId() in updateUIElementInternal.
        sdk.registerUIElement("peelclosebutton", UIElements.ElementId.PeelCloseButton.ordinal());
        sdk.registerUIElement("navbar",          UIElements.ElementId.NavBar.ordinal());

        // Registered with the nav bar's id, so its state changes take the same branch as the nav
        // bar, and that branch then checks both names.
        sdk.registerUIElement("shareButton",     UIElements.ElementId.NavBar.ordinal());
        sdk.registerUIElement("photosharebutton", UIElements.ElementId.PhotoShareButton.ordinal());
        sdk.registerUIElement("blippsharebutton", UIElements.ElementId.BlippShareButton.ordinal());
        sdk.registerUIElement("favouritebutton", UIElements.ElementId.FavouriteButton.ordinal());

        sdk.registerUIElement("progressspinner", UIElements.ElementId.ProgressSpinner.ordinal());
        sdk.registerUIElement("progressspinnererror", UIElements.ElementId.ProgressSpinnerError.ordinal());

        sdk.registerUIElement("genericshare",    UIElements.ElementId.GenericShare.ordinal());
    }

    /**
     * Called at the loading phase: marks the close button, nav bar, share, photo and favourite
     * elements visible on that context.
     */
    private void setupUIElements(@NonNull final BlippContext blippContext) {
        blippContext.setUIElementVisibility("peelclosebutton", true);
        blippContext.setUIElementVisibility("navbar", true);

        blippContext.setUIElementVisibility("shareButton", true);
        blippContext.setUIElementVisibility("photosharebutton", true);
        blippContext.setUIElementVisibility("favouritebutton", true);
        blippContext.setUIElementVisibility("blippsharebutton", true);

        // Closing the gate keeps the bar hidden until onBlippLoaded opens it, whatever the element
        // states say.
        mNavbarBlippLoadingVisibility = false;
        updateUIElementInternal(Renlano.getSDK().getUIElementState("navbar"));
    }

    /**
     * Shows the favourite icon that matches the current blipp and, when animations are wanted,
     * slides in a notification text; it does nothing without a current blipp.
     */
    public final void updateFavouriteIcon(final boolean shouldShowAnimations) {
        if (mBlippContext == null) {
            return;
        }

        boolean isFavourite = mBlippContext.isFavourite();

        if (mFavouriteButton != null) {
            if (isFavourite) {
                mFavouriteButton.setImageResource(DrawableIds.blipparsdk_in_blipp_favourite_selected);
            } else {
                mFavouriteButton.setImageResource(DrawableIds.blipparsdk_in_blipp_favourite);
            }
        }

        if (shouldShowAnimations) {
            // mFavouriteNotificationView comes from initUIControls, so animated calls need
            // onCreateView to have run.
            TextView notificationTextView = (TextView) mFavouriteNotificationView.findViewById(ViewIds.notification_text);
            notificationTextView.setText((isFavourite) ? StringIds.blipparsdk_blipp_added_to_favourites_notification_text : StringIds.blipparsdk_blipp_removed_from_favourites_notification_text);
            animateInNotificationView();
        }
    }

    private void setBlippBottomBarVisibility(boolean visible) {
        // Showing acts only when the bar is not already visible; hiding uses INVISIBLE, so the bar
        // keeps its layout space.
        boolean isNavBarVisible = isNavBarVisible();

        if (visible && !isNavBarVisible) {
            BLog.d("setNavBarVisibility show=true");
            mIsHideAnimStarted = false;
            // The bar is moved in front of its siblings and any leftover animation is removed
            // before it is shown again.
            mNavBar.bringToFront();
            mNavBar.clearAnimation();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNavBar.getLayoutParams();
            // Puts back the margin captured in initUIControls.
            params.bottomMargin = mNavBarBottomMargin;
            mNavBar.setLayoutParams(params);
            mNavBar.setVisibility(View.VISIBLE);
            alignBottomButtons();
        } else if (!visible && !mIsHideAnimStarted) {
            mNavBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adopts a blipp set from outside; if detection is running, its current types are saved on the
     * context so they can be restarted when the blipp closes or fails.
     */
    public void setBlippContext(@Nullable BlippContext blippContext) {
        mBlippContext = blippContext;
        if (mBlippContext != null) {
            if (Renlano.getSDK().isDetecting()) {
                blippContext.setAutoDetectionRestartMode(Renlano.getInternalSDK().getDetectionTypes());
            }
        }
    }

    @Override
    public final void onBackButtonPressed() {
        // Back closes an open blipp first, and only with no blipp does it finish the activity.
        if (mBlippContext != null) {
            closeCurrentBlipp();
        } else {
            Activity activity = getActivity();

            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onBlippClosed(@NonNull BlippContext closedContext) {
        // Contexts whose type is not the standard one are ignored by this and by the other blipp
        // callbacks that call isLensContext.
        if (isLensContext(closedContext)) {
            return;
        }

        BLog.tag(TAG).all().d("onBlippClosed with blipp address: " + closedContext.getBlippAddress());
        if (mQueuedGotoBlipp != null) {
            BlippData data = mQueuedGotoBlipp.getBlippData();
            if (data != null) {
                BLog.all().tag(TAG).i("onBlippClosed - found queued entity to launch: " + data.getAddress());
            }

            // A queued entity, from onRequestToLoadBlipp or from an expiring re-detection, is
            // launched straight through the SDK and waits for tracking lock; no restart detection
            // mode is recorded on it.
            mBlippContext = Renlano.getSDK().launchBlipp(BlippLaunchMode.OnTrackingLock, mQueuedGotoBlipp);

            if (mBlippContext != null) {
                BLog.all().tag(TAG).i("onBlippClosed - launched queued entity");
            } else {
                BLog.all().tag(TAG).i("onBlippClosed - FAILED to launch queued entity");
            }

            mQueuedGotoBlipp = null;
        } else {
            EnumSet<DetectionTypes> oppositeDetectionModeToScanning = EnumSet.noneOf(DetectionTypes.class);

            // Only the tracked context is destroyed and cleared; when another context closes, the
            // set stays empty and detection is not restarted.
            if (mBlippContext == closedContext) {
                oppositeDetectionModeToScanning = mBlippContext.getAutoDetectionRestartMode();

                mBlippContext.destroy();

                mBlippContext = null;
            }

            boolean isDetecting = Renlano.getSDK().isDetecting();

            // restart the previous detection mode if applicable
            if (!oppositeDetectionModeToScanning.isEmpty() && !isDetecting) {
                Renlano.getSDK().startDetection(oppositeDetectionModeToScanning);
            }
        }
    }

    @Override
    public void onBlippLoaded(@NonNull BlippContext loadedContext) {
        if (isLensContext(loadedContext)) {
            return;
        }

        // Opens the bottom bar gate now that the blipp is loaded, then re-evaluates the navbar
        // element.
        mNavbarBlippLoadingVisibility = true;
        updateUIElementInternal(Renlano.getSDK().getUIElementState("navbar"));
        BLog.tag(TAG).all().d("onBlippLoaded with blipp address: " + loadedContext.getBlippAddress());
    }

    @Override
    public void onBlippLoading(@NonNull BlippContext loadingContext, @NonNull final BlippLoadingState loadingState) {
        if (isLensContext(loadingContext)) {
            return;
        }

        // Loading phases are matched by their position in the phase enum
        switch (loadingState.getLoadingPhase().ordinal()) {
            case 5: {
                BLog.tag(TAG).all().d("onBlippWaitingForTrackingLock with blipp address: " + loadingContext.getBlippAddress());
                break;
            }
            // At ordinal 6 the fragment adopts the context if it has none, stops detection,
            // reveals the controls and marks the blipp's elements visible. show() hides the
            // buttons first, then setupUIElements re-evaluates the navbar with the gate closed.
            case 6: {
                if (mBlippContext == null) {
                    mBlippContext = loadingContext;
                }

                Renlano.getSDK().stopDetection();
                BLog.tag(TAG).sdk().d("onBlippLoading with blipp address: " + loadingContext.getBlippAddress());

                show();
                setupUIElements(loadingContext);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void show() {
        // Every bottom bar button starts invisible and reappears only through element updates in
        // updateUIElementInternal.
        mFavouriteButton.setVisibility(View.INVISIBLE);
        mPhotoButton.setVisibility(View.INVISIBLE);
        mSharePopupButton.setVisibility(View.INVISIBLE);
        alignBottomButtons();
        mBlippUiContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBlippRunning(@NonNull BlippContext runningContext, @NonNull BlippRunningState state) {
        if (isLensContext(runningContext)) {
            return;
        }

        // Only the running state at position 1 shows the close button
        switch (state.ordinal()) {
            case 0:
            case 2:
            case 3:
            case 4:
                mCloseButtonVisibility = false;
                break;
            case 1:
                mCloseButtonVisibility = true;
                break;
            default:
                break;
        }

        // Reapplies the close button element using the flag just set.
        updateUIElementInternal(Renlano.getSDK().getUIElementState("peelclosebutton"));
    }

    @Override
    public boolean onBlippEvent(@NonNull BlippContext blippContext, @NonNull String eventName, final JSONObject eventData) {
        if (isLensContext(blippContext)) {
            return false;
        }

        BLog.tag(TAG).i("onBlippEvent\nEvent name: " + eventName + "\nData: " + eventData);
        return false;
    }

    @Override
    public void onBlippError(@NonNull BlippContext errorContext, @NonNull RenlanoSDKBlippErrorType errorType) {
        if (isLensContext(errorContext)) {
            return;
        }

        BLog.all().tag(TAG).e("Error loading context with error: " + errorType);

        // Read before closing, because the restart set belongs to the current context.
        EnumSet<DetectionTypes> oppositeDetectionModeToScanning = EnumSet.noneOf(DetectionTypes.class);
        if (mBlippContext != null) {
            oppositeDetectionModeToScanning = mBlippContext.getAutoDetectionRestartMode();
        }

        // closeCurrentBlipp leaves mBlippContext set, so the clear call below reaches the same
        // context; a non-empty set means mBlippContext was not null.
        closeCurrentBlipp();

        // restart the previous detection mode if applicable
        if (!oppositeDetectionModeToScanning.isEmpty()) {
            boolean isDetecting = Renlano.getSDK().isDetecting();
            if (!isDetecting) {
                Renlano.getSDK().startDetection(oppositeDetectionModeToScanning);
            }

            // Cleared so that onBlippClosed, which reads the same set for this context, finds
            // nothing more to restart.
            mBlippContext.clearAutoDetectionRestartMode();
        }
    }

    @Override
    public void onBlippClosing(@NonNull BlippContext closingContext) {
        if (isLensContext(closingContext)) {
            return;
        }

        BLog.tag(TAG).all().d("onBlippClosing with blipp address: " + closingContext.getBlippAddress());
    }

    @Override
    public void onBlippLaunched(@NonNull BlippContext launchedContext, @NonNull EntityDescriptor descriptor) {
    }

    @Override
    public void onDetectionResults(@NonNull List<EntityDescriptor> entityDescriptors) {
        if (entityDescriptors.isEmpty()) {
            // No detections
            return;
        }

        // Handle first detection found in the list
        for (int i = 0; i < entityDescriptors.size(); i++) {
            EntityDescriptor descr = entityDescriptors.get(i);
            EntityType type = descr.getType();
            BLog.tag(TAG).v("Found entity of type: " + type.toString());

            if (type == EntityType.Blipp) {
                BlippData blippData = descr.getBlippData();
                if (blippData != null) {
                    // Counts as the same blipp only when both the address and the marker id match
                    // the tracked context.
                    boolean alreadyRunning = mBlippContext != null && mBlippContext.getBlippAddress().equals(blippData.getAddress()) && mBlippContext.getMarkerId().equals(blippData.getMarkerId());
                    if (alreadyRunning) {
                        // A running blipp that is not expiring is left alone; an expiring one is
                        // queued and closed, and onBlippClosed relaunches it.
                        if (mBlippContext.isExpiring()) {
                            mQueuedGotoBlipp = descr;
                            closeCurrentBlipp();
                        }
                    } else {
                        // Any other tracked blipp is closed and dropped before the new launch, so
                        // launchBlipp sees no current context.
                        if (mBlippContext != null) {
                            mBlippContext.close();
                            mBlippContext = null;
                        }

                        launchBlipp(BlippLaunchMode.OnTrackingLock, descr);

                        BLog.all().tag(TAG).i("Detected and launching blipp: " + descr.getBlippData().getAddress());
                    }

                    // Returns after the first blipp that has data; barcodes are logged, blipps
                    // without data are skipped, and the loop goes on for both.
                    return;
                }
            } else if (type == EntityType.Barcode) {
                BarcodeData data = descr.getBarcodeData();
                if (data != null) {
                    BLog.tag(TAG).i("Detected barcode: " + data.getValue() + ", format: " + data.getFormat());
                }
            }
        }
    }

    @Override
    public void onDetectionNoResults(@NonNull DetectReason reason) {
        BLog.tag(TAG).v("onDetectionNoResults, reason: " + reason);
    }

    @Override
    public void onUIElementsChanged(@NonNull UIElementList uiElements) {
        // We can batch update all changed elements in the list
        Iterator<UIElementState> iterator = uiElements.iterator();
        while (iterator.hasNext()) {
            // Handle element changes
            updateUIElementInternal(iterator.next());
        }
    }

    /**
     * Routes one element state to the view it controls; null states are ignored.
     */
    private void updateUIElementInternal(@Nullable UIElementState element) {
        if (element == null) {
            return;
        }
        int elementId = element.userElementId();
        // Turns the id given in registerUIElements back into an enum value for the switch below.
        UIElements.ElementId appElementId = UIElements.ElementId.getElementFromId(elementId);
        BLog.tag(TAG).d("uiElementsChanged(): elementId=" + appElementId.name());

        // Elements are matched by their position in the element id enum
        switch (appElementId.ordinal()) {
            case 15: {
                // The button shows only when the element is visible, the privilege check passes
                // and onBlippRunning set the flag.
                setCloseButtonVisibility(canShowElement(element) && mCloseButtonVisibility);
                break;
            }

            case 2: {
                boolean showBlippBottomBar = canShowElement(element);

                // The bottom bar needs both the navbar and the share button element to be visible
                String element_id = element.elementName();
                // Each of the two names checks the other. For example, a visible navbar with a
                // hidden shareButton yields false, while a missing counterpart state does not
                // veto.
                if (element_id.equals("navbar")) {
                    UIElementState shareButton = Renlano.getSDK().getUIElementState("shareButton");
                    if (shareButton != null) {
                        showBlippBottomBar &= shareButton.visible();
                    }
                } else {
                    UIElementState navBar = Renlano.getSDK().getUIElementState("navbar");
                    if (navBar != null) {
                        showBlippBottomBar &= navBar.visible();
                    }

                }
                // The loading gate opened by onBlippLoaded must also be open.
                setBlippBottomBarVisibility(showBlippBottomBar && mNavbarBlippLoadingVisibility);
                break;
            }

            case 3: {
                setPhotoButtonVisibility(canShowElement(element));
                break;
            }

            case 4: {
                // Visibility and enabled state are applied separately, so a disabled button can
                // still be shown at half opacity.
                setSharePopupButtonVisibility(canShowElement(element), element.enabled());
                break;
            }

            case 5: {
                setFavouriteButtonVisiblity(canShowElement(element));
                break;
            }

            case 6: {
                // Reapplies the status bar padding.
                refreshAfterStatusBarToggle();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onRequestToLoadBlipp(@NonNull BlippContext currentContext, @NonNull EntityDescriptor targetEntity) {
        // With a blipp open, the target is queued and the current blipp closed, and onBlippClosed
        // launches it; otherwise it launches at once.
        if (mBlippContext != null) {
            BLog.all().tag(TAG).i("onRequestToLoadBlipp, queued to load when context closes");

            mQueuedGotoBlipp = targetEntity;
            closeCurrentBlipp();
        } else {
            BlippData data = targetEntity.getBlippData();
            if (data != null) {
                BLog.all().tag(TAG).i("onRequestToLoadBlipp, launching entity - " + data.getAddress());
            }

            // launchBlipp sets mBlippContext, which the check below reads.
            launchBlipp(BlippLaunchMode.Now, targetEntity);
            if (mBlippContext != null) {
                BLog.all().tag(TAG).i("onRequestToLoadBlipp, entity launched");
            } else {
                BLog.all().tag(TAG).e("onRequestToLoadBlipp, FAILED to launch entity");
            }

        }
    }

    @Override
    public void onRequestToFavouriteBlipp(@NonNull BlippContext currentContext, boolean favouriteState) {
        final Activity renlanoAppActivity = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(renlanoAppActivity);
        // The dialog cannot be cancelled, so the user must choose; only the yes button applies
        // favouriteState through FavouriteDialogClickListener.
        builder.setCancelable(false);
        builder.setTitle(StringIds.blipparsdk_favourite_prompt_title);
        builder.setMessage((favouriteState) ? StringIds.blipparsdk_favourite_blipp_prompt_message : StringIds.blipparsdk_unfavourite_blipp_prompt_message);
        builder.setNegativeButton(StringIds.blipparsdk_no_button, new NoOpDialogClickListener(this));
        builder.setPositiveButton(StringIds.blipparsdk_yes_button, new FavouriteDialogClickListener(this, currentContext, favouriteState));
        builder.show();
    }

    @Override
    public void onRequestToStartDetection(@NonNull BlippContext currentContext) {
        // Starts detection on the requesting context with the default type only.
        currentContext.startDetection(EnumSet.of(DetectionTypes.Default));
    }

    private void setCloseButtonVisibility(boolean visible) {
        // Acts only on a change of visibility; INVISIBLE keeps the button's layout space.
        if (visible != (mCloseButton.getVisibility() == View.VISIBLE)) {
            mCloseButton.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);

            mCloseButton.refreshDrawableState();
            mCloseButton.requestLayout();

            BLog.d("Setting close button to " + visible);
        }
    }

    private void setFavouriteButtonVisiblity(boolean visible) {
        // Refreshes the icon, without the notification, before the visibility changes.
        updateFavouriteIcon(false);
        mFavouriteButton.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        alignBottomButtons();
    }

    private void setPhotoButtonVisibility(boolean visible) {
        mPhotoButton.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        alignBottomButtons();
    }

    private void setSharePopupButtonVisibility(boolean show, boolean enabled) {
        mSharePopupButton.setVisibility((show) ? View.VISIBLE : View.INVISIBLE);
        mSharePopupButton.setClickable(enabled);
        mSharePopupButton.setEnabled(enabled);
        // A disabled button shows at half opacity and ignores clicks.
        mSharePopupButton.setAlpha((float) ((enabled) ? 1.0 : 0.5));
        alignBottomButtons();
    }

    /**
     * Launches the target and decides whether detection should resume afterwards. For example, if
     * detection was running, the SDK's current detection types are restarted at once when the
     * launch fails, or otherwise stored on the new context for onBlippClosed or onBlippError to
     * restart.
     */
    private void launchBlipp(@NonNull BlippLaunchMode launchMode, @NonNull EntityDescriptor target) {
        RenlanoSDK renlanoSDK = Renlano.getSDK();

        // Read before the launch, which replaces mBlippContext.
        boolean isDetecting = renlanoSDK.isDetecting();
        boolean restartDetection = isDetecting || getRestartDetectionMode(mBlippContext);

        EnumSet<DetectionTypes> restartDetectionMode = Renlano.getInternalSDK().getDetectionTypes();

        mBlippContext = renlanoSDK.launchBlipp(launchMode, target);

        BlippData data = target.getBlippData();
        if (data != null) {
            BLog.tag(TAG).i("Launch blipp with address " + data.getAddress());
        }

        if (mBlippContext == null) {
            BLog.all().tag(TAG).e("Unable to launch blipp");
            if (restartDetection) {
                renlanoSDK.startDetection(restartDetectionMode);
            }
        } else {
            if (restartDetection) {
                mBlippContext.setAutoDetectionRestartMode(restartDetectionMode);
            }
        }
    }

    /**
     * Returns true only for a non-null context whose restart set is empty; a null context gives
     * false.
     */
    private boolean getRestartDetectionMode(@Nullable BlippContext context) {
        boolean restart = false;
        if (context != null) {
            EnumSet<DetectionTypes> autoDetectionRestartMode = context.getAutoDetectionRestartMode();
            restart = autoDetectionRestartMode.isEmpty();
        }

        return restart;
    }

    /**
     * Both the element's own visible flag and the privilege check must be true.
     */
    private boolean canShowElement(UIElementState elementState) {
        boolean canShow = elementState.visible();
        canShow &= PrivilegesManagerJNI.Privileges_isRenlanoAppMode();
        return canShow;
    }

    /**
     * Any blipp type other than the standard constant counts as a lens here.
     */
    private boolean isLensContext(@NonNull BlippContext context) {
        return !context.getBlippType().equals(RenlanoSDKConstants.BlippType_Standard);
    }

    public final void bottomBarButtonClick(@NonNull ImageView button) {
        Animation screenScaleAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationResources.blipparsdk_in_blipp_button_anim);
        // ShareAnimationListener receives the button, so whatever follows the press happens
        // through the animation's events.
        screenScaleAnimation.setAnimationListener(new ShareAnimationListener(this, button));
        button.startAnimation(screenScaleAnimation);
    }

    public final void sendAnalyticsTapShareBlipp(@NonNull String sharingPlatform) {
        final StringMap params = new StringMap();
        // Sends one analytics event with the sharing platform as its only parameter.
        params.set(AnalyticsEventsJNI.paramSharingPlatform_get(), sharingPlatform);
        ServerConfig.sendAnalytics(AnalyticsEventsJNI.appShareBlippDone_get(), params);
    }

    private boolean isNavBarVisible() {
        // Null-safe, so it can be called before initUIControls has found the bar.
        return mNavBar != null && mNavBar.getVisibility() == View.VISIBLE;
    }

    private void animateInNotificationView() {
        final View backgroundImageView = mBlippUiContainer.findViewById(ViewIds.temporary_background);
        // A negative offset that places the notification above its shown position, used as the
        // start of the slide.
        float notificationViewHeightNegative = getResources().getDimension(DimensionIds.blipparsdk_notificationViewHeightNegative);
        final RelativeLayout.LayoutParams viewLayoutParams = (RelativeLayout.LayoutParams) mFavouriteNotificationView.getLayoutParams();
        final RelativeLayout.LayoutParams backgroundImageViewLayoutParams = (RelativeLayout.LayoutParams) backgroundImageView.getLayoutParams();
        float animateInFrom = notificationViewHeightNegative;
        final int animationDuration = 300;
        int newAnimationDuration;

        // Show the notification view before animating
        mFavouriteNotificationView.setVisibility(View.VISIBLE);

        // Stops double animations appearing on screen
        if (mCurrentSlideAnimator != null) {
            // After the first call the field stays set, so every later call starts from the view's
            // current top margin instead of the hidden offset.
            animateInFrom = viewLayoutParams.topMargin;
            backgroundImageView.setVisibility(View.GONE);
            mCurrentSlideAnimator.cancel();
        }
        // Scales 300 ms by the share of the distance still left. For example, an offset of -120
        // and a top margin of -60 give 150 ms, and a margin already at 0 gives 0, which is raised
        // to 1 ms.
        newAnimationDuration = Math.max((int) (animationDuration * animateInFrom / notificationViewHeightNegative), 1);

        // Animates toward 0, the fully shown margin; NotificationSlideListener applies each value
        // to the layout params.
        mCurrentSlideAnimator = ValueAnimator.ofFloat(animateInFrom, 0);
        mCurrentSlideAnimator.setDuration(newAnimationDuration);
        mCurrentSlideAnimator.setInterpolator(new DecelerateInterpolator());

        mCurrentSlideAnimator.addUpdateListener(new NotificationSlideListener(this, viewLayoutParams, notificationViewHeightNegative, backgroundImageView, backgroundImageViewLayoutParams));

        mCurrentSlideAnimator.start();
    }
}
