/*
 * Runs the app's interface over the camera and moves it between states: onboarding while the
 * camera still needs it, a splash with a timeout, then the scanning overlay with its lens top bar
 * and code tab, and menu screens pushed on the child back stack. onCreate registers with the lens
 * listener registry, the native app core and the SDK's blipp callbacks, and onDestroy unregisters
 * all three; the location observer lives between onStart and onStop. Lens loading picks a pending,
 * a saved or the primary lens and launches it as a blipp in detection mode 2; without one, default
 * detection runs under a timeout that posts scanToggleTask. Whether the overlay shows is
 * recomputed from three facts: overlay shown, no standard blipp on screen and an empty back stack.
 * Static accessors let the feedback helper classes reach the fields.
 */
package com.renlano.ar.android.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.core.repository.Repository;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.AppUIListener;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensListener;
import com.renlano.ar.android.app.ui.LoadingIndicatorView;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.app.ui.TopMessageView;
import com.renlano.ar.android.app.ui.handlers.AppCoreUIHandler;
import com.renlano.ar.android.app.ui.handlers.AppDialogNavigationHandler;
import com.renlano.ar.android.app.ui.lens.LensTopBarView;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.BlippLaunchMode;
import com.renlano.ar.android.sdk.BlippLoadingState;
import com.renlano.ar.android.sdk.BlippStateListener;
import com.renlano.ar.android.sdk.DebugView;
import com.renlano.ar.android.sdk.EntityDescriptor;
import com.renlano.ar.android.sdk.LaunchConfig;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDKCamera;
import com.renlano.ar.android.sdk.RenlanoSDKConstants;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.BlippRunningState;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.DetectReason;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.plugins.PermissionsAuthorizerPlugin;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;
import com.renlano.ar.android.sdk.utilities.Utils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

import app.bridge.EntityDescriptorImpl;
import app.lens.cache.LensRepositories;
import app.listeners.AppUIListenerWrapper;
import app.listeners.AppUtils;
import app.location.LocationStateHolder;
import app.onboarding.permission.OnboardingFragment;
import app.onboarding.permission.PermissionGate;
import app.onboarding.permission.UpdateAppFragment;
import app.support.bridge.ServerConfig;
import app.ui.feedback.BackgroundColorAnimatorListener;
import app.ui.feedback.CancelLensListener;
import app.ui.feedback.CloseClickListener;
import app.ui.feedback.CodeEntryClickListener;
import app.ui.feedback.ConnectionCheckRunnable;
import app.ui.feedback.DelayedShowRunnable;
import app.ui.feedback.ErrorDialogs;
import app.ui.feedback.ErrorHandledListener;
import app.ui.feedback.ScanToggleRunnable;
import app.ui.feedback.SnackbarAnimationRunnable;
import app.ui.feedback.SystemUiVisibilityListener;
import app.ui.feedback.TryAgainLensListener;
import app.ui.feedback.UnwindBackStack;
import app.ui.feedback.ViewShownTaskRunnable;
import app.ui.menu.lens.LensListenerRegistry;
import app.ui.menu.lens.LensSelectorFragment;
import app.ui.settings.fragments.SettingsFragment;
import renlano.services.links.AppLinkListener;
import renlano.services.links.AppLinks;

/**
 * The app's main UI over the camera: onboarding on first launch, the splash, the scanning overlay
 * (lens top bar, code tab, menu tab, top messages) and the menu screens shown as child fragments.
 */
public class RenlanoUIFragment extends CompositeFragment implements RenlanoUINavigation, AppCoreUIHandler,
        AppDialogNavigationHandler, LensTopBarView.LensTopBarListener, AppUIListener, LensListener, BlippStateListener,
        FragmentManager.OnBackStackChangedListener {

    public static final String logTag = RenlanoUIFragment.class.getSimpleName();
    /** Extra script arguments for lens events that carry none. */
    public static final List<String> noExtraArgs = Collections.emptyList();

    /**
     * Tag under which onCreate finds a restored onboarding child.
     */
    public static final String ONBOARDING_TAG = "onboarding";
    /**
     * Tag that keeps the update screen from being added twice.
     */
    public static final String UPDATE_APP_TAG = "updateApp";
    /**
     * After 10 s of splash, ConnectionCheckRunnable runs unless restartLensLoad or onDestroyView
     * cancels it first.
     */
    public static final long SPLASH_TIMEOUT_MS = 10000;
    /**
     * After 10 s of detection scanToggleTask runs; each startDefaultDetection restarts the count.
     */
    public static final long DETECTION_TIMEOUT_MS = 10000;
    /**
     * How long the code tab stays hidden after a location change.
     */
    public static final long CODE_TAB_DELAY_MS = 1000;
    /** Detection mode 1: the app runs default detection; 2: the loaded lens drives detection. */
    public static final int DETECTION_MODE_DEFAULT = 1;
    public static final int DETECTION_MODE_LENS = 2;

    /** Set by a child (DeveloperLoginFragment) that is to be dropped when the next screen is shown. */
    public boolean pendingPop;

    /**
     * Weak, so this fragment does not keep its host alive; it starts empty, so get() gives null
     * until setFragmentHost.
     */
    public WeakReference<AppLinkListener> fragmentHost = new WeakReference<>(null);
    /**
     * The pending deep link; handlePendingAppLink clears it once it has been handed on.
     */
    public AppLinks appLink;

    public PermissionsAuthorizerPlugin permissionsPlugin;
    /**
     * onCreate builds this gate from the context and permissionsPlugin, so the plugin has to be
     * set by then.
     */
    public PermissionGate onboardingStatus;
    /**
     * Non-null exactly while onboarding is the current state; onboardingFinished clears it.
     */
    public OnboardingFragment onboardingFragment;
    public ErrorDialogs errorDialogs;
    public final LensListenerRegistry lensListenerRegistry = new LensListenerRegistry();
    /**
     * Kept so that onDestroy can unregister the same object it registered.
     */
    public AppUIListenerWrapper appUIListener;
    /**
     * Added to the location holder in onStart and removed in onStop.
     */
    public final RefreshObserver refreshObserver = new RefreshObserver();

    /**
     * Main-looper handler, so every timer here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so that removeCallbacks can cancel what postDelayed queued.
     */
    public final Runnable scanToggleTask = new ScanToggleRunnable(this);
    /**
     * Change it only through setSplashTimeoutTask, which cancels the one already pending.
     */
    public Runnable splashTimeoutTask;
    public Dialog fatalErrorDisplay;

    public View homeOverlay;
    public LensTopBarView lensTopBar;
    public TextView codeTextView;
    public TopMessageView topMessageView;
    public LoadingIndicatorView loadingIndicator;
    public Toolbar toolbar;
    public ViewGroup debugViewContainer;
    public DebugView debugView;

    /**
     * The running lens blipp; loadLens closes it before launching another, and sendLensEvent does
     * nothing while it is null.
     */
    public BlippContext lensContext;
    /**
     * The blipp whose error was last shown; when it closes, default detection is not restarted.
     */
    public BlippContext failedBlipp;
    /** The standard blipp on screen, from its launch until it closes or its error is seen. */
    public BlippContext shownBlipp;
    /** The scanning overlay is up; menu screens and a shown blipp hide it meanwhile. */
    public boolean scanningOverlayShown;
    public int detectionMode = DETECTION_MODE_DEFAULT;
    /**
     * True from the moment a snackbar message is shown until stopDetectionTimeout dismisses it.
     */
    public boolean scanHintShown;
    /**
     * -1 means the bars are at rest; any other value is the y the lens bar animates back to.
     */
    public float lensTopBarY = -1.0F;
    /**
     * Resting y of the code tab, restored together with lensTopBarY.
     */
    public float codeTabDefaultY;
    public int defaultHeight;
    /**
     * The colour the next setToolbarColor animation starts from.
     */
    public int toolbarColor;

    // ###########################################
    // Lifecycle

    @Override
    public void onLoadPlugins() {
        addPlugin(new LifecycleLoggerPlugin(this));
        // Kept in a field as well as added, since onCreate hands it to PermissionGate.
        permissionsPlugin = PermissionsAuthorizerPlugin.create(this);
        addPlugin(permissionsPlugin);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onboardingStatus = new PermissionGate(getContext(), permissionsPlugin);
        errorDialogs = new ErrorDialogs(getActivity(), this);

        // The registry, the app core listener and the SDK blipp listener added here are each
        // removed in onDestroy.
        lensListenerRegistry.register(this);
        appUIListener = new AppUIListenerWrapper(this);
        AppFactory.getNativeAppCore().registerAppUIListener(appUIListener);
        Renlano.getSDK().addBlippStateListener(this);
        getChildFragmentManager().addOnBackStackChangedListener(this);

        // A restored onboarding child is kept; otherwise it is added while onboarding is needed.
        onboardingFragment = (OnboardingFragment) getChildFragmentManager().findFragmentByTag(ONBOARDING_TAG);
        // A child restored after recreation is reused; a new one is added only while camera
        // onboarding is still needed.
        if (onboardingFragment == null && onboardingStatus.needsCameraOnboarding()) {
            onboardingFragment = new OnboardingFragment();
            // Onboarding takes the same container the menu screens use, without a back stack
            // entry.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.ui_fragment_container, onboardingFragment, ONBOARDING_TAG)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the framework adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_renlano_ui, container, false);

        homeOverlay = view.findViewById(R.id.home_overlay);
        lensTopBar = (LensTopBarView) view.findViewById(R.id.lens_top_bar);
        lensTopBar.setLensTopBarListener(this);
        codeTextView = (TextView) view.findViewById(R.id.tv_code_tab);
        codeTextView.setOnClickListener(new CodeEntryClickListener(this));
        // The menu tab opens settings as a back-stack screen titled NAV_TITLE_More, tagged
        // "menuTab", with the fade animation.
        view.findViewById(R.id.tab_nav_menu).setOnClickListener(v -> showMenuItemFragment(new SettingsFragment(), R.string.NAV_TITLE_More, "menuTab", true));
        topMessageView = (TopMessageView) view.findViewById(R.id.top_message_view);
        loadingIndicator = (LoadingIndicatorView) view.findViewById(R.id.loading_indicator);
        debugViewContainer = (ViewGroup) view.findViewById(R.id.debug_view_container);

        toolbar = (Toolbar) view.findViewById(R.id.ui_toolbar);
        // The starting colour for the first toolbar colour animation.
        toolbarColor = getResources().getColor(R.color.renlano_toolbar_nonar);
        // The toolbar is the action bar, so the menu screens' options menus show on it.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The navigation icon is a close button handled by CloseClickListener.
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));

        view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs homeOverlay and toolbar, so it must come after onCreateView has found them.
        applyStatusBarPadding(this);
        // During onboarding the loader stays hidden; otherwise the splash shows and its 10 s
        // timeout starts.
        if (onboardingFragment != null) {
            loadingIndicator.setVisibility(View.GONE);
        } else {
            showSplashLoading();
        }
        refreshDebugView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocationStateHolder.getInstance().addObserver(refreshObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted, so ViewShownTaskRunnable runs after onResume has returned.
        handler.post(new ViewShownTaskRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocationStateHolder.getInstance().deleteObserver(refreshObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both pending timers are cancelled, since they would act on views that are gone.
        handler.removeCallbacks(scanToggleTask);
        setSplashTimeoutTask(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lensListenerRegistry.unregister(this);
        // Unregisters the same wrapper object that onCreate registered.
        AppFactory.getNativeAppCore().unregisterAppUIListener(appUIListener);
        Renlano.getSDK().removeBlippStateListener(this);
    }

    // ###########################################
    // Called by the activity

    public void setFragmentHost(AppLinkListener host) {
        // Replaces the reference; the previous host is simply dropped.
        fragmentHost = new WeakReference<>(host);
    }

    public void setAppLink(AppLinks appLink) {
        this.appLink = appLink;
    }

    /**
     * Pops one menu screen; false when there is none, so the activity handles the press.
     */
    public boolean handleBackPress() {
        FragmentManager fm = getChildFragmentManager();
        // False lets the activity apply its own back handling.
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        // Pops synchronously, so onBackStackChanged has already updated the title and overlay by
        // the time this returns.
        fm.popBackStackImmediate();
        return true;
    }

    /**
     * The title follows the top menu screen; the scanning overlay returns once none is left.
     */
    @Override
    public void onBackStackChanged() {
        FragmentManager fm = getChildFragmentManager();
        int count = fm.getBackStackEntryCount();
        // The top entry's breadcrumb title, or 0 on an empty stack, which hides the toolbar;
        // popping the last screen thus hides the toolbar and lets refreshHomeOverlay bring the
        // overlay back.
        showToolbarTitle(count > 0 ? fm.getBackStackEntryAt(count - 1).getBreadCrumbTitleRes() : 0);
        refreshHomeOverlay();
    }

    public void syncCameraToggle() {
        RenlanoSDKCamera camera = Renlano.getSDK().getCamera();
        lensTopBar.setCameraToggleSelected(camera.getDirection() == CameraDirection.Front);
        // The flash toggle shows only on cameras with a torch.
        lensTopBar.setFlashToggleVisibility(camera.isTorchPresent());
        lensTopBar.setFlashSelected(camera.isTorchOn());
    }

    public boolean isOnboardingState() {
        return onboardingFragment != null;
    }

    /**
     * Loads the pending, the last good or else the primary lens; without a valid lens the app
     * scans with default detection.
     */
    public void restartLensLoad() {
        // Order of preference: a pending lens, then the last lens that loaded, then the core's
        // primary lens; with the pending repository empty and the persistent one holding a lens,
        // that lens is loaded.
        Repository<LensBlipp> temporary = LensRepositories.INSTANCE.temporaryRepository;
        LensBlipp lens;
        if (!temporary.isEmpty()) {
            lens = temporary.retrieve();
        } else if (!LensRepositories.INSTANCE.persistentRepository.isEmpty()) {
            lens = LensRepositories.INSTANCE.persistentRepository.retrieve();
        } else {
            lens = AppFactory.getNativeAppCore().getPrimaryLens();
        }
        // The splash timeout is cancelled, since a lens load or default detection follows either
        // way.
        setSplashTimeoutTask(this, null);
        showScanningOverlay();
        // A null or invalid lens falls back to default detection in mode 1.
        if (lens != null && lens.isValid()) {
            loadLens(lens, AppFactory.getNativeAppCore().shouldCheckLensCacheInvalidation());
            // The invalidation flag is read once and then reset, so later loads reuse the cache.
            AppFactory.getNativeAppCore().resetLensCacheInvalidationCheck();
        } else {
            setDetectionMode(this, DETECTION_MODE_DEFAULT);
            startDefaultDetection(this);
        }
    }

    /**
     * Hands a pending deep link to the core once the SDK runs, and sets the blipp it yields.
     */
    public void handlePendingAppLink() {
        AppLinkListener host = fragmentHost.get();
        // If any condition fails nothing changes and appLink keeps the link, so a later call can
        // still hand it on.
        if (appLink == null || !appLink.hasAppLink() || host == null || !Renlano.getSDK().isInitialised()) {
            return;
        }
        String query = appLink.getQuery();
        // Path "/x" with query "a=1" gives "/x?a=1"; an empty query adds nothing. getQuery must
        // not return null here.
        String url = appLink.getAppLinkPath() + (query.length() > 0 ? "?" + query : "");
        BLog.remote().tag(logTag).i("handlePendingAppLink(): " + url);
        BlippEngineContext engineContext = AppFactory.getNativeAppCore().processAppLink(url, "", "", appLink.getScheme());
        // Cleared even when the core returns no context, so each link is tried only once.
        appLink.clear();
        if (engineContext != null) {
            host.setContext(BlippContextFactory.create(engineContext));
        }
    }

    public void unwindBackStack() {
        new UnwindBackStack(this).run();
    }

    /**
     * Launches the lens blipp; a failed launch offers try again or cancel.
     */
    public void loadLens(LensBlipp lens, boolean invalidateCache) {
        BlippTriggerSettings settings = new BlippTriggerSettings();
        settings.setAddress(lens.getBlippAddress());
        LaunchConfig launchConfig = new LaunchConfig();
        launchConfig.setInvalidateCache(invalidateCache);
        // Closes the previous lens so only one lens context runs at a time.
        if (lensContext != null) {
            lensContext.close();
        }
        lensContext = Renlano.getSDK().launchBlipp(BlippLaunchMode.Now, new EntityDescriptorImpl(settings), launchConfig);
        // The loader is hidden whether or not the launch worked.
        loadingIndicator.setVisibility(View.GONE);

        // A null context means the launch failed; the dialog cannot be dismissed, so the user must
        // pick try again or cancel.
        if (lensContext == null) {
            BLog.remote().tag(logTag).w("loadLens(): failed to launch " + lens.getBlippAddress());
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.ASHE_title);
            builder.setMessage(R.string.LENS_LOAD_error_message);
            builder.setPositiveButton(R.string.LENS_LOAD_try_again, new TryAgainLensListener(this, lens));
            builder.setNegativeButton(R.string.TW_Cancel, new CancelLensListener(this, createLensAnalyticsParams(this, lens), lens));
            builder.setCancelable(false);
            builder.show();
            return;
        }
        // The lens is stored as pending first, then commitLensSelection moves it to the current
        // repository and empties the pending one; it is also saved as the last good lens, which
        // restartLensLoad falls back to.
        LensRepositories.INSTANCE.temporaryRepository.persist(lens);
        commitLensSelection(this);
        LensRepositories.INSTANCE.persistentRepository.persist(lens);
        // Mode 2 means that, while the lens runs, a closing standard blipp does not restart
        // default detection.
        setDetectionMode(this, DETECTION_MODE_LENS);
    }

    public void setToolbarColor(int color) {
        // Animates from the last colour to the new one with ARGB interpolation.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), toolbarColor, color);
        animator.addUpdateListener(new BackgroundColorAnimatorListener(this));
        animator.start();
        // Updated at once, so a second call animates from this target and not from a colour part
        // way through the animation.
        toolbarColor = color;
    }

    public void setToolbarTitle(@StringRes int titleResId) {
        showToolbarTitle(titleResId);
    }

    // ###########################################
    // RenlanoUINavigation

    @Override
    public void goBack() {
        handleBackPress();
    }

    /**
     * Drops onboarding and lets the host start the camera.
     */
    @Override
    public void onboardingFinished() {
        // commitAllowingStateLoss does not throw if this runs after the state has been saved.
        if (onboardingFragment != null) {
            getChildFragmentManager().beginTransaction().remove(onboardingFragment).commitAllowingStateLoss();
            onboardingFragment = null;
        }
        // The splash covers the wait while the host creates the SDK fragment.
        showSplashLoading();
        AppLinkListener host = fragmentHost.get();
        if (host != null) {
            host.createSdkFragment();
        }
    }

    @Override
    public void refreshDebugView() {
        // Reads the preference on every call, so a change in settings takes effect on the next
        // refresh.
        setDebugViewEnabled(new PreferencesManager(getContext()).isDebugViewEnabled());
    }

    @Override
    public void showHistory() {
        BLog.tag(logTag).w("showHistory(): this app has no history tab");
    }

    @Override
    public void showFavourites() {
        BLog.tag(logTag).w("showFavourites(): this app has no favourites tab");
    }

    /**
     * Back to scanning: closes the menu screens and shows the scanning overlay.
     */
    @Override
    public void showHome() {
        // The back stack is unwound before the overlay is shown.
        unwindBackStack();
        showScanningOverlay();
    }

    @Override
    public void showCodeEntry() {
        AppUtils.showEnterCodeDialog(getContext(), new PreferencesManager(getContext()));
    }

    /**
     * The profile is the account settings screen.
     */
    @Override
    public void showProfile() {
        new TabNavigator(this).showAccountSettings("profile");
    }

    @Override
    public void showHelp() {
        BLog.tag(logTag).w("showHelp(): this app has no help tab");
    }

    /**
     * Shows the screen in the container on the back stack; TitledFragment reads "fragTitle".
     */
    @Override
    public void showMenuItemFragment(Fragment targetFragment, @StringRes int titleResId, String debugContext, boolean useAnimation) {
        FragmentManager fm = getChildFragmentManager();
        // A screen flagged through pendingPop is popped first, so it does not stay under the new
        // one; the flag is reset before the pop.
        if (pendingPop) {
            pendingPop = false;
            fm.popBackStackImmediate();
        }
        // Existing arguments are kept; only "fragTitle" is added or overwritten.
        Bundle args = targetFragment.getArguments() != null ? targetFragment.getArguments() : new Bundle();
        args.putInt("fragTitle", titleResId);
        targetFragment.setArguments(args);

        FragmentTransaction transaction = fm.beginTransaction();
        if (useAnimation) {
            // The same fade is used to enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // debugContext is both the fragment tag and the back stack name; the breadcrumb title is
        // what onBackStackChanged reads back.
        transaction.replace(R.id.ui_fragment_container, targetFragment, debugContext)
                .setBreadCrumbTitle(titleResId)
                .addToBackStack(debugContext)
                .commit();
        // The title is set now, as the commit above runs later.
        showToolbarTitle(titleResId);
    }

    @Override
    public void showSplashLoading() {
        loadingIndicator.setSplashBackground();
        loadingIndicator.setVisibility(View.VISIBLE);
        // Replaces any pending timeout, so each call restarts the 10 s count.
        setSplashTimeoutTask(this, new ConnectionCheckRunnable(this));
        handler.postDelayed(splashTimeoutTask, SPLASH_TIMEOUT_MS);
    }

    @Override
    public void showLensLoading(LensBlipp lens) {
        // A plain background for lens loading; loadLens hides the loader again once the launch has
        // been tried.
        loadingIndicator.setPlainBackground();
        loadingIndicator.setVisibility(View.VISIBLE);
        loadLens(lens, false);
    }

    @Override
    public void showLensListSelection(@Nullable LensBlipp selectedBlipp) {
        // The selector marks the pending or the current lens itself.
        showMenuItemFragment(new LensSelectorFragment(), 0, "lensSelector", true);
    }

    // ###########################################
    // AppCoreUIHandler

    @Override
    public void setDebugViewEnabled(boolean enabled) {
        // The debug view is created once, on first enable, and after that only shown or hidden.
        if (enabled && debugView == null) {
            debugView = new DebugView(getContext());
            debugViewContainer.addView(debugView);
        }
        if (debugView != null) {
            debugView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSDKScanningEnabled(boolean enabled) {
        // Enabling starts detection and its timeout; disabling stops detection, cancels the timer
        // and dismisses the hint.
        if (enabled) {
            startDefaultDetection(this);
        } else {
            Renlano.getSDK().stopDetection();
            stopDetectionTimeout(this, true);
        }
    }

    // ###########################################
    // AppDialogNavigationHandler

    @Override
    public void navigateToStore() {
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://search?q=pname:" + getActivity().getPackageName())));
    }

    @Override
    public void quitApp() {
        getActivity().finish();
    }

    // ###########################################
    // LensTopBarListener

    @Override
    public void onCameraToggleClicked(boolean isCameraFront) {
        // Switches the camera and then updates the toggle to match.
        Renlano.getSDK().getCamera().setDirection(isCameraFront ? CameraDirection.Front : CameraDirection.Back);
        lensTopBar.setCameraToggleSelected(isCameraFront);
    }

    @Override
    public void onLensSelectorClicked() {
        // The current lens is passed along, but showLensListSelection does not use it.
        showLensListSelection(LensRepositories.INSTANCE.lensRepository.retrieve());
    }

    @Override
    public void onFlashClicked(boolean isFlashOn) {
        Renlano.getSDK().getCamera().setTorchOn(isFlashOn);
        lensTopBar.setFlashSelected(isFlashOn);
    }

    // ###########################################
    // AppUIListener

    /**
     * An app that may not load remote content is too old: only the update screen is left.
     */
    @Override
    public void onPrivilegesDetermined(boolean canLoadRemoteContent) {
        // The update screen replaces whatever is in the container; the tag check keeps a second
        // one from being added, and commitAllowingStateLoss lets the callback come at any point in
        // the lifecycle.
        if (!canLoadRemoteContent && getChildFragmentManager().findFragmentByTag(UPDATE_APP_TAG) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.ui_fragment_container, new UpdateAppFragment(), UPDATE_APP_TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showUpgradePopup() {
        errorDialogs.showUpdateDialog();
    }

    // ###########################################
    // LensListener

    /**
     * A new lens index ends the splash once the SDK runs; before that onInitialiseSuccess does.
     */
    @Override
    public void onLensIndexChanged() {
        if (Renlano.getSDK().isInitialised()) {
            restartLensLoad();
        }
    }

    @Override
    public void onLensIndexLoadFailed() {
        BLog.remote().tag(logTag).w("onLensIndexLoadFailed()");
        // During onboarding the failure is only logged; afterwards the no-connection message
        // shows.
        if (!isOnboardingState()) {
            showDetectReason(this, DetectReason.NoConnection);
        }
    }

    // ###########################################
    // BlippStateListener

    /**
     * A blipp's error is shown; its OK restarts default detection and tells the lens. Without a
     * lens (detection mode 1) scanning resumes once a blipp has closed, unless it closed on an error.
     */
    @Override
    public void onBlippError(BlippContext blippContext, RenlanoSDKBlippErrorType type) {
        // Only standard blipps get the error dialog; other blipp types are ignored here.
        if (blippContext.getBlippType().equals(RenlanoSDKConstants.BlippType_Standard)) {
            failedBlipp = blippContext;
            ErrorHandledListener handled = new ErrorHandledListener(this, blippContext);
            // The dialog button first runs ErrorHandledListener, then clears the blipp from the
            // screen state.
            errorDialogs.showBlippError(type, (dialog, which) -> {
                handled.onClick(dialog, which);
                endShownBlipp(blippContext);
            });
        }
    }

    /**
     * A standard blipp's UI lies under the scanning overlay, which steps aside while it is shown.
     */
    @Override
    public void onBlippLaunched(BlippContext blippContext, EntityDescriptor entityDescriptor) {
        if (blippContext.getBlippType().equals(RenlanoSDKConstants.BlippType_Standard)) {
            // While this blipp is shown, refreshHomeOverlay keeps the overlay hidden.
            shownBlipp = blippContext;
            refreshHomeOverlay();
        }
    }

    @Override
    public void onBlippLoading(BlippContext blippContext, BlippLoadingState state) {
    }

    @Override
    public void onBlippLoaded(BlippContext blippContext) {
    }

    @Override
    public void onBlippRunning(BlippContext blippContext, BlippRunningState state) {
    }

    @Override
    public void onBlippClosed(BlippContext blippContext) {
        // Does nothing unless this blipp is the one on screen.
        endShownBlipp(blippContext);
        // A blipp that closes after its error only clears failedBlipp; any other standard blipp
        // restarts default detection, but only in mode 1.
        if (blippContext.equals(failedBlipp)) {
            failedBlipp = null;
        } else if (blippContext.getBlippType().equals(RenlanoSDKConstants.BlippType_Standard) && detectionMode == DETECTION_MODE_DEFAULT) {
            startDefaultDetection(this);
        }
    }

    @Override
    public void onBlippClosing(BlippContext blippContext) {
    }

    @Override
    public boolean onBlippEvent(BlippContext context, String name, JSONObject data) {
        // Returning false leaves every blipp event unhandled.
        return false;
    }

    // ###########################################
    // Internal methods

    public final void showScanningOverlay() {
        loadingIndicator.setVisibility(View.GONE);
        // Must be set before refreshHomeOverlay, which reads it.
        scanningOverlayShown = true;
        refreshHomeOverlay();
        lensTopBar.setLens(LensRepositories.INSTANCE.lensRepository.retrieve());
        // Without a lens index there is no lens to change to.
        if (!hasLensIndex(this)) {
            lensTopBar.hideLensSelector();
        }
        // Shows the code tab with its text refreshed.
        setDetectionCodeVisible(this, true);
    }

    public final void refreshHomeOverlay() {
        // All three must hold: with the overlay shown and no blipp up but one menu screen on the
        // stack, the overlay stays hidden.
        boolean home = scanningOverlayShown && shownBlipp == null && getChildFragmentManager().getBackStackEntryCount() == 0;
        homeOverlay.setVisibility(home ? View.VISIBLE : View.GONE);
    }

    public final void endShownBlipp(BlippContext blippContext) {
        // A blipp other than the shown one leaves the state alone.
        if (blippContext.equals(shownBlipp)) {
            shownBlipp = null;
            refreshHomeOverlay();
        }
    }

    public final void showToolbarTitle(@StringRes int titleResId) {
        // Title 0 means no title, and hides the toolbar.
        if (titleResId == 0) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setTitle(titleResId);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Watches the detection region: the code tab hides and comes back refreshed after a moment.
     */
    public class RefreshObserver implements Observer {
        /**
         * The outer fragment, for the inner runnable and the helpers it is handed to.
         */
        public final RenlanoUIFragment fragment = RenlanoUIFragment.this;

        @Override
        public void update(Observable observable, Object arg) {
            // codeTextView is null before the view exists, and such updates are then ignored.
            if (observable instanceof LocationStateHolder && codeTextView != null) {
                // Hides the tab now and shows it again after CODE_TAB_DELAY_MS; both run on the
                // view's thread.
                codeTextView.post(new HideCodeTabRunnable());
                codeTextView.postDelayed(new DelayedShowRunnable(this), CODE_TAB_DELAY_MS);
            }
        }

        class HideCodeTabRunnable implements Runnable {
            @Override
            public void run() {
                setDetectionCodeVisible(fragment, false);
            }
        }
    }

    // ###########################################
    // Accessors used by the helpers in app.ui.feedback

    public static float getLensTopBarY(RenlanoUIFragment fragment) {
        return fragment.lensTopBarY;
    }

    public static void setLensTopBarY(RenlanoUIFragment fragment, float y) {
        fragment.lensTopBarY = y;
    }

    public static TopMessageView getTopMessageView(RenlanoUIFragment fragment) {
        return fragment.topMessageView;
    }

    public static int getDefaultHeight(RenlanoUIFragment fragment) {
        return fragment.defaultHeight;
    }

    public static void setDefaultHeight(RenlanoUIFragment fragment, int height) {
        fragment.defaultHeight = height;
    }

    public static LensTopBarView getLensTopBar(RenlanoUIFragment fragment) {
        return fragment.lensTopBar;
    }

    public static float getCodeTabDefaultY(RenlanoUIFragment fragment) {
        return fragment.codeTabDefaultY;
    }

    public static void setCodeTabDefaultY(RenlanoUIFragment fragment, float y) {
        fragment.codeTabDefaultY = y;
    }

    public static TextView getCodeTextView(RenlanoUIFragment fragment) {
        return fragment.codeTextView;
    }

    public static WeakReference<AppLinkListener> getFragmentHostRef(RenlanoUIFragment fragment) {
        return fragment.fragmentHost;
    }

    public static int getDetectionMode(RenlanoUIFragment fragment) {
        return fragment.detectionMode;
    }

    public static void setDetectionMode(RenlanoUIFragment fragment, int mode) {
        fragment.detectionMode = mode;
    }

    public static void startDefaultDetection(RenlanoUIFragment fragment) {
        // Each start restarts the 10 s detection timeout.
        Renlano.getSDK().startDetection();
        restartDetectionTimeout(fragment);
    }

    /**
     * Calls the event's script function on the running lens, with the id of the blipp it is about.
     */
    public static void sendLensEvent(RenlanoUIFragment fragment, String event, List<String> extraArgs, BlippContext blippContext) {
        if (fragment.lensContext != null) {
            // The script gets the event name, a one-element list holding the blipp's id, and the
            // extra arguments.
            fragment.lensContext.callScriptFunction(event, Collections.singletonList(blippContext.getBlippId()), extraArgs);
        }
    }

    public static Dialog getFatalErrorDisplay(RenlanoUIFragment fragment) {
        return fragment.fatalErrorDisplay;
    }

    public static PermissionGate getOnboardingStatus(RenlanoUIFragment fragment) {
        return fragment.onboardingStatus;
    }

    public static boolean hasLensIndex(RenlanoUIFragment fragment) {
        return AppFactory.getNativeAppCore().getLensIndex() != null;
    }

    public static void showDetectReason(RenlanoUIFragment fragment, DetectReason reason) {
        // NoConnection gets its own message; every other reason shows the slow-scan message.
        showSnackbarMessage(fragment, reason == DetectReason.NoConnection ? R.string.SCAN_noConnection : R.string.SCAN_slow);
    }

    /**
     * Replaces the pending splash timeout task; null just cancels it.
     */
    public static void setSplashTimeoutTask(RenlanoUIFragment fragment, Runnable task) {
        // The previous task is cancelled before it is replaced, so at most one splash timeout is
        // pending.
        if (fragment.splashTimeoutTask != null) {
            fragment.handler.removeCallbacks(fragment.splashTimeoutTask);
        }
        fragment.splashTimeoutTask = task;
    }

    public static boolean isDetectionActive(RenlanoUIFragment fragment) {
        return Renlano.getSDK().isDetecting();
    }

    public static boolean isScanHintShown(RenlanoUIFragment fragment) {
        return fragment.scanHintShown;
    }

    public static void showSnackbarMessage(RenlanoUIFragment fragment, @StringRes int messageResId) {
        fragment.topMessageView.showSnackbar(fragment.getString(messageResId));
        fragment.scanHintShown = true;
        fragment.topMessageView.post(new SnackbarAnimationRunnable(fragment));
    }

    public static void restartDetectionTimeout(RenlanoUIFragment fragment) {
        // Removing before posting keeps a single pending timeout and restarts its 10 s count.
        fragment.handler.removeCallbacks(fragment.scanToggleTask);
        fragment.handler.postDelayed(fragment.scanToggleTask, DETECTION_TIMEOUT_MS);
    }

    /**
     * Stops the slow-scan timer; with dismissMessage the hint goes and the bars move back up.
     */
    public static void stopDetectionTimeout(RenlanoUIFragment fragment, boolean dismissMessage) {
        fragment.handler.removeCallbacks(fragment.scanToggleTask);
        if (dismissMessage) {
            fragment.scanHintShown = false;
            fragment.topMessageView.dismissSnackbar();
            // -1 means the bars were never moved; otherwise both animate back to their saved y and
            // the marker is reset.
            if (fragment.lensTopBarY != -1.0F) {
                fragment.lensTopBar.animate().y(fragment.lensTopBarY);
                fragment.codeTextView.animate().y(fragment.codeTabDefaultY);
                fragment.lensTopBarY = -1.0F;
            }
        }
    }

    public static Toolbar getToolbar(RenlanoUIFragment fragment) {
        return fragment.toolbar;
    }

    public static StringMap createLensAnalyticsParams(RenlanoUIFragment fragment, LensBlipp lens) {
        StringMap params = new StringMap();
        params.set(AppAnalyticsEventsJNI.paramLens_get(), lens.getName());
        params.set(AppAnalyticsEventsJNI.paramLensVersion_get(), lens.getVersionType());
        return params;
    }

    /**
     * The pending lens (if any) becomes the current one and the top bar shows it.
     */
    public static void commitLensSelection(RenlanoUIFragment fragment) {
        Repository<LensBlipp> temporary = LensRepositories.INSTANCE.temporaryRepository;
        // With no pending lens the current lens is cleared; otherwise the pending one becomes
        // current and the pending repository is emptied.
        if (temporary.isEmpty()) {
            LensRepositories.INSTANCE.lensRepository.clear();
        } else {
            LensRepositories.INSTANCE.lensRepository.persist(temporary.retrieve());
            temporary.clear();
        }
        fragment.lensTopBar.setLens(LensRepositories.INSTANCE.lensRepository.retrieve());
    }

    public static void applyStatusBarPadding(RenlanoUIFragment fragment) {
        // Both the overlay and the toolbar are pushed down by the status bar height.
        int statusBarHeight = Utils.getStatusBarHeight(fragment.getActivity(), true);
        fragment.homeOverlay.setPadding(0, statusBarHeight, 0, 0);
        fragment.toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    public static void setDetectionCodeVisible(RenlanoUIFragment fragment, boolean visible) {
        // The label depends on whether a code is in use: NAV_Code_change if so, NAV_Code if not.
        boolean inACode = new PreferencesManager(fragment.getContext()).isInACode();
        fragment.codeTextView.setText(inACode ? R.string.NAV_Code_change : R.string.NAV_Code);
        fragment.codeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
