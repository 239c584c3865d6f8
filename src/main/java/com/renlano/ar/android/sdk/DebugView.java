/*
 * Collapsible on-screen debug panel for the AR engine. It inflates its layout, wires each control
 * to a listener object, and restores toggle states and text colour from saved preferences. While
 * the panel is attached and visible it keeps one StatsUpdateTimer, which posts a delayed update on
 * a Handler, and the SDK's debug callbacks stay enabled for as long as that timer exists.
 * updateBlippStats fills three status lines from engine statistics, and updateScreenLogs appends
 * queued engine log lines, treating a clear-log entry as a command. The four render toggles read
 * the same preference keys that updateDebugOptions sends to the engine once the SDK reports
 * initialisation.
 */
package com.renlano.ar.android.sdk;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.bridge.BoundingBoxDebugToggleListener;
import app.bridge.BlackColourClickListener;
import app.bridge.ColourIds;
import app.bridge.DebugLogToggleListener;
import app.bridge.DebugMenuItemListener;
import app.bridge.DebugRefreshClickListener;
import app.bridge.DebugStatsUpdater;
import app.bridge.DimensionIds;
import app.bridge.DrawableIds;
import app.bridge.ExpandToggleClickListener;
import app.bridge.GreenColourClickListener;
import app.bridge.HideTexturesClickListener;
import app.bridge.LayoutIds;
import app.bridge.MenuIds;
import app.bridge.MeshDebugToggleListener;
import app.bridge.NoOpTouchListener;
import app.bridge.PopupMenuClickListener;
import app.bridge.RedColourClickListener;
import app.bridge.ScrollToBottomTask;
import app.bridge.ShowHotspotsClickListener;
import app.bridge.StringIds;
import app.bridge.ViewIds;
import app.bridge.WhiteColourClickListener;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.internal.DebugConfig;
import com.renlano.ar.android.sdk.internal.EngineJNI;
import com.renlano.ar.android.sdk.internal.EngineStatistics;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.util.Locale;

public final class DebugView extends RelativeLayout implements RenlanoSDK.RenlanoSDKListener {

	public static final String LOG_TAG = DebugView.class.getSimpleName();
	/**
	 * Delay in milliseconds between scheduling the updater and its first run; each
	 * StatsUpdateTimer copies it into intervalMs.
	 */
	public static final int DEBUG_STATS_N_LOG_UPDATE_INTERVAL_MS = 2000;

	public final PreferencesManager mPreferencesManager;

	public NoTouchScrollView mDebugTextScroller;
	public View mDebugOptionsBackground;
	public View mBottomTouchSection;
	public TextView mDebugTextView;
	public TextView mTextviewLogging;
	public TextView mWhiteBtn;
	public TextView mRedBtn;
	public TextView mGreenBtn;
	public TextView mBlackBtn;
	public TextView mBlippName;
	public TextView mResourceStats;
	public TextView mAnimationText;

	public ToggleButton mMeshButton;
	public ToggleButton mBoundingBoxButton;
	public ToggleButton mHideTexturesButton;
	public ToggleButton mHotspotsButton;
	public Button mButtonDebugReset;

	/**
	 * Preference key for whether the on-screen log is shown. Most reads default to false, but
	 * hookupButtons reads it with a true default.
	 */
	public static final String DEBUG_LOG_PREF = "DebugLog";
	public static final String COLOR_WHITE = "white";
	public static final String COLOR_RED = "red";
	public static final String COLOR_BLACK = "black";
	public static final String COLOR_GREEN = "green";

	/**
	 * An empty log entry followed by this text, compared ignoring case, clears the log instead of
	 * being displayed.
	 */
	public static final String CLEAR_LOG_COMMAND_TEXT = "clear-log";
	/**
	 * Starts true so that the first contract() call really slides the options panel closed; expand
	 * and contract only animate when this flag changes.
	 */
	public boolean mIsExpanded = true;

	/**
	 * Bundles one Handler, the runnable it posts and the delay, so stopUpdater can cancel exactly
	 * the runnable that startUpdater scheduled. The runnable is built in a field initializer, so
	 * it receives this timer before the constructor body sets view. The no-argument Handler binds
	 * to the looper of the thread that constructs the timer.
	 */
	public static class StatsUpdateTimer {

		// runnable for updating blipp stats box
		public final Runnable updateRunnable = new DebugStatsUpdater(this);
		public Handler handler;
		public DebugView view;
		public int intervalMs;

		public StatsUpdateTimer(DebugView view) {
			this.view = view;
			this.intervalMs = DEBUG_STATS_N_LOG_UPDATE_INTERVAL_MS;
			this.handler = new Handler();
		}
	}

	/**
	 * Null whenever no update is scheduled; startUpdater and stopUpdater rely on this to keep at
	 * most one pending runnable.
	 */
	public DebugView.StatsUpdateTimer mDebugStatsAndLogUpdateTimer;

	public DebugView(Context context) {
		super(context);
		mPreferencesManager = new PreferencesManager(context);

		// Each constructor creates the preferences manager before init, because hookupButtons
		// reads it while wiring the controls.
		init(context);
	}

	public DebugView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPreferencesManager = new PreferencesManager(context);

		init(context);
	}

	public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPreferencesManager = new PreferencesManager(context);

		init(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attach and visibility changes both start the updater. startUpdater stops any existing
		// timer first, so the two calls do not stack.
		startUpdater();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopUpdater();
	}

	/**
	 * Renlano SDK callback when initialisation has succeeded
	 */
	@Override
	public void onInitialiseSuccess() {
		// Pushes the saved debug toggles to the engine, then unregisters, so this happens once for
		// the registration made in init.
		updateDebugOptions(getContext());
		Renlano.getSDK().removeSDKListener(this);
	}

	@Override
	public void onInitialiseError(@NonNull InitialisationError error) {
		// ignore
	}

	/**
	 * Renlano SDK callback when the SDK is shut down
	 */
	@Override
	public void onShutdown() {
		// Unregisters so that a shut-down SDK no longer calls back into this view.
		Renlano.getSDK().removeSDKListener(this);
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == View.VISIBLE) {
			// The panel is collapsed on both show and hide, so it always reappears contracted.
			contract();

			// request updates from the debug system
			startUpdater();

		} else {
			contract();

			// cancel any timer callbacks
			stopUpdater();
		}
	}

	public final void expand() {
		if (!mIsExpanded) {
			slide(true);
			mIsExpanded = true;
		}
	}

	public final void contract() {
		if (mIsExpanded) {
			slide(false);
			mIsExpanded = false;
		}
	}

	/**
	 * Copies the whole log text to the system clipboard as plain text labelled renlano.
	 */
	public final void copyClipboard() {
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("renlano", mDebugTextView.getText().toString());
		clipboard.setPrimaryClip(clip);
	}

	public final void clearLog() {
		// Resets the log to a single header line; hookupButtons also uses this to set the initial
		// text.
		mDebugTextView.setText(">Debug Logging Enabled\n");
	}

	/**
	 * turnOn is the requested state, and when toggle is true it is also saved to DEBUG_LOG_PREF
	 * before being read back. The log is shown only when turnOn and the saved value are both true,
	 * so in edit mode, where isOn stays false, a true request leaves the log as it is. A false
	 * request always hides the log and blocks touch scrolling; without toggle, the label is greyed
	 * if the preference is still on.
	 */
	public final void setDebugLogVis(boolean turnOn, boolean toggle) {
		boolean isOn = false;

		if (!isInEditMode()) {
			if (toggle) {
				mPreferencesManager.setBoolValue(DEBUG_LOG_PREF, turnOn);
			}

			isOn = mPreferencesManager.getBoolValue(DEBUG_LOG_PREF, false);
		}
		// Resets the label to white first, so only the grey branch below can leave it another
		// colour.
		mTextviewLogging.setTextColor(getResources().getColor(ColourIds.blipparsdk_white));

		if (!turnOn) {
			mDebugTextView.setVisibility(View.INVISIBLE);

			if (toggle) {
				mTextviewLogging.setText(StringIds.blipparsdk_debug_log_status_off);
			} else if (mPreferencesManager.getBoolValue(DEBUG_LOG_PREF, false)) {
				mTextviewLogging.setTextColor(getResources().getColor(ColourIds.blipparsdk_gray));
			}
			setEnableBlockingScrolling(false);
		} else if (isOn) {
			mTextviewLogging.setTextColor(getResources().getColor(ColourIds.blipparsdk_white));
			mDebugTextView.setVisibility(View.VISIBLE);
			mTextviewLogging.setText(StringIds.blipparsdk_debug_log_status_on);
			refreshTextColour();
		}
	}

	/**
	 * With true, the text view is enabled and the scroller keeps its own touch handling. With
	 * false, the text view is disabled, a NoOpTouchListener is installed and the scroller's
	 * touchEnabled flag is cleared.
	 */
	private void setEnableBlockingScrolling(boolean selectText) {
		mDebugTextView.setEnabled(selectText);
		if (selectText) {
			mDebugTextScroller.setOnTouchListener(null);
		} else {
			mDebugTextScroller.setOnTouchListener(new NoOpTouchListener(this));
		}
		mDebugTextScroller.touchEnabled = selectText;
	}

	/**
	 * colour is a colour resource id from ColourIds. Scrolling is blocked first and re-enabled
	 * only for black text on the light background while the log preference is on; every other
	 * colour gets a transparent background. The button whose colour matches gets the selected
	 * rectangle, so an id that matches none of the four leaves them all unselected.
	 */
	public final void setTextColour(int colour) {
		setEnableBlockingScrolling(false);
		if (colour == ColourIds.blipparsdk_black) {
			mDebugTextView.setBackgroundColor(getResources().getColor(ColourIds.blipparsdk_debugWhiteBackground));

			boolean debugLogOn = false;
			if (!isInEditMode()) {
				debugLogOn = mPreferencesManager.getBoolValue(DEBUG_LOG_PREF, false);
			}
			if (debugLogOn) {
				setEnableBlockingScrolling(true);
			}
		} else {
			mDebugTextView.setBackgroundColor(getResources().getColor(ColourIds.blipparsdk_transparent));
		}

		Drawable selectedRectangle = getResources().getDrawable(DrawableIds.blipparsdk_rectangle_selected);
		Drawable rectangle = getResources().getDrawable(DrawableIds.blipparsdk_rectangle);
		mWhiteBtn.setBackground((colour == ColourIds.blipparsdk_white ? selectedRectangle : rectangle));
		mRedBtn.setBackground((colour == ColourIds.blipparsdk_red ? selectedRectangle : rectangle));
		mGreenBtn.setBackground((colour == ColourIds.blipparsdk_green ? selectedRectangle : rectangle));
		mBlackBtn.setBackground((colour == ColourIds.blipparsdk_black ? selectedRectangle : rectangle));

		mDebugTextView.setTextColor(getResources().getColor(colour));
	}

	/**
	 * Builds a fresh popup anchored at the more button on each call and routes item clicks to
	 * DebugMenuItemListener.
	 */
	public final void showPopupMenu() {
		View more = findViewById(ViewIds.debug_more);
		PopupMenu popup = new PopupMenu(getContext(), more);
		popup.getMenuInflater().inflate(MenuIds.blipparsdk_debug_popup_menu, popup.getMenu());
		popup.setOnMenuItemClickListener(new DebugMenuItemListener(this));
		popup.show();
	}

	/**
	 * Inflates the layout into this view before hookupButtons looks controls up, then registers
	 * for SDK callbacks, which are removed on initialisation success or shutdown.
	 */
	private void init(Context context) {
		inflate(context, LayoutIds.blipparsdk_debug_view, this);

		hookupButtons();

		Renlano.getSDK().addSDKListener(this);
	}

	private void hookupButtons() {
		mDebugTextScroller = (NoTouchScrollView) findViewById(ViewIds.debugTextScroller);
		mDebugOptionsBackground = findViewById(ViewIds.debugOptionsBackground);

		mDebugTextView = (TextView) findViewById(ViewIds.debug_text);
		mDebugTextView.setVisibility(View.VISIBLE);
		clearLog();   // clear log will display the ">Debug Logging Enabled" message

		mWhiteBtn = (TextView) findViewById(ViewIds.debug_white);
		mRedBtn = (TextView) findViewById(ViewIds.debug_red);
		mGreenBtn = (TextView) findViewById(ViewIds.debug_green);
		mBlackBtn = (TextView) findViewById(ViewIds.debug_blk);
		mTextviewLogging = (TextView) findViewById(ViewIds.debug_logging_off);
		mTextviewLogging.setOnClickListener(new DebugLogToggleListener(this));

		// Reads with a true default and writes the result back, so outside edit mode a first run
		// saves the log preference as on and shows the log.
		setDebugLogVis(mPreferencesManager.getBoolValue(DEBUG_LOG_PREF, true), true);

		View more = findViewById(ViewIds.debug_more);
		more.setOnClickListener(new PopupMenuClickListener(this));

		mWhiteBtn.setOnClickListener(new WhiteColourClickListener(this));
		mRedBtn.setOnClickListener(new RedColourClickListener(this));
		mGreenBtn.setOnClickListener(new GreenColourClickListener(this));
		mBlackBtn.setOnClickListener(new BlackColourClickListener(this));
		// Called after the colour buttons are found, since setTextColour changes their
		// backgrounds.
		refreshTextColour();

		mMeshButton = (ToggleButton) findViewById(ViewIds.mesh_button);
		// Each toggle restores its checked state from the same key that updateDebugOptions sends
		// to the engine, defaulting to off.
		mMeshButton.setChecked(mPreferencesManager.getBoolValue("debug_mode_show_meshes", false));
		mMeshButton.setOnClickListener(new MeshDebugToggleListener(this));

		mBoundingBoxButton = (ToggleButton) findViewById(ViewIds.bounding_box_button);
		mBoundingBoxButton.setChecked(mPreferencesManager.getBoolValue("debug_mode_show_bounding_boxes", false));
		mBoundingBoxButton.setOnClickListener(new BoundingBoxDebugToggleListener(this));

		mHideTexturesButton = (ToggleButton) findViewById(ViewIds.hide_textures_button);
		mHideTexturesButton.setChecked(mPreferencesManager.getBoolValue("debug_mode_hide_textures", false));
		mHideTexturesButton.setOnClickListener(new HideTexturesClickListener(this));

		mHotspotsButton = (ToggleButton) findViewById(ViewIds.hotspots_button);
		mHotspotsButton.setChecked(mPreferencesManager.getBoolValue("debug_mode_show_hotspots", false));
		mHotspotsButton.setOnClickListener(new ShowHotspotsClickListener(this));

		mBottomTouchSection = findViewById(ViewIds.bottomTouchSection);
		mBottomTouchSection.setOnClickListener(new ExpandToggleClickListener(this));

		mBlippName = (TextView) findViewById(ViewIds.blipp_name);
		mResourceStats = (TextView) findViewById(ViewIds.resource_stats);
		mAnimationText = (TextView) findViewById(ViewIds.animation_text);
		mButtonDebugReset = (Button) findViewById(ViewIds.button_debug_reset);
		mButtonDebugReset.setOnClickListener(new DebugRefreshClickListener(this));
	}

	/**
	 * Edit mode always uses white. A saved name that matches none of the four colour names,
	 * ignoring case, leaves the current colour unchanged.
	 */
	private void refreshTextColour() {
		String colour = COLOR_WHITE;

		if (!isInEditMode()) {
			colour = mPreferencesManager.getDebugTextColour();
		}

		if (colour.equalsIgnoreCase(COLOR_WHITE)) {
			setTextColour(ColourIds.blipparsdk_white);
		} else if (colour.equalsIgnoreCase(COLOR_RED)) {
			BLog.d(COLOR_RED);
			setTextColour(ColourIds.blipparsdk_red);
		} else if (colour.equalsIgnoreCase(COLOR_BLACK)) {
			setTextColour(ColourIds.blipparsdk_black);
		} else if (colour.equalsIgnoreCase(COLOR_GREEN)) {
			setTextColour(ColourIds.blipparsdk_green);
		}
	}

	private void slide(boolean open) {
		// The travel distance is the full panel height minus the bottom strip. For example, 300 px
		// and 60 px give 240, so closing moves the options background up by 240 px and opening
		// returns it to 0, over 100 ms.
		int height = getResources().getDimensionPixelOffset(DimensionIds.blipparsdk_debug_view_height) - getResources().getDimensionPixelOffset(DimensionIds.blipparsdk_bottom_section_view_height);
		float endY = open ? 0 : -height;
		ObjectAnimator animation = ObjectAnimator.ofFloat(mDebugOptionsBackground, "translationY", endY);
		animation.setDuration(100);
		animation.start();
	}

	/**
	 * start updating the debug stats
	 */
	private void startUpdater() {

		// unsubscribe from current timer if there is one
		stopUpdater();

		// A new timer replaces the one just stopped, and its first update runs after intervalMs
		// (2000 ms). The SDK's debug callbacks are enabled only outside edit mode.
		BLog.tag(LOG_TAG).d("startUpdater");
		mDebugStatsAndLogUpdateTimer = new StatsUpdateTimer(this);

		// kick off the stats gathering
		mDebugStatsAndLogUpdateTimer.handler.postDelayed(mDebugStatsAndLogUpdateTimer.updateRunnable, mDebugStatsAndLogUpdateTimer.intervalMs);

		if (!isInEditMode()) {
			// Enable sdk callbacks
			Renlano.getInternalSDK().setDebugCallbacksEnabled(true);
		}
	}

	/**
	 * stop updating the debug stats
	 */
	private void stopUpdater() {
		// Returns early when no timer exists, so a second stop, such as a detach after becoming
		// invisible, does not disable the debug callbacks again.
		if (mDebugStatsAndLogUpdateTimer == null) {
			return;
		}
		BLog.tag(LOG_TAG).d("stopUpdater");

		// remove timer from the ui thread run loop
		mDebugStatsAndLogUpdateTimer.handler.removeCallbacks(mDebugStatsAndLogUpdateTimer.updateRunnable);

		// Clearing the field marks the updater as stopped for later start and stop calls.
		mDebugStatsAndLogUpdateTimer = null;

		if (!isInEditMode()) {
			// disable sdk callbacks
			Renlano.getInternalSDK().setDebugCallbacksEnabled(false);
		}
	}

	/**
	 * Does nothing in edit mode or before the SDK is initialised, which is why onInitialiseSuccess
	 * calls it again. It reads the four debug keys through a new PreferencesManager for the given
	 * context and sends them, with empty model data, as one DebugConfig.
	 */
	public final void updateDebugOptions(Context context) {
		if (isInEditMode() || !Renlano.getSDK().isInitialised()) {
			BLog.tag(LOG_TAG).d("updateDebugOptions: Can't update as the SDK isn't initialised");
			return;
		}

		// re-initialise the debugging config from the saved preferences
		UserPrefsBase prefs = new PreferencesManager(context);

		DebugConfig debugConfig = new DebugConfig();
		debugConfig.setShowMeshes(prefs.getBoolValue("debug_mode_show_meshes", false));
		debugConfig.setHideTextures(prefs.getBoolValue("debug_mode_hide_textures", false));
		debugConfig.setShowBoundingBoxes(prefs.getBoolValue("debug_mode_show_bounding_boxes", false));
		debugConfig.setShowHotspots(prefs.getBoolValue("debug_mode_show_hotspots", false));
		debugConfig.setShowModelData("");

		AppUtils.getSdkCore().setDebugConfig(debugConfig);
	}

	/**
	 * Updates the blipp debug information text
	 */
	public final void updateBlippStats() {

		// Blipp Engine info
		if (getVisibility() != VISIBLE) {
			// not visible, nothing to update
			return;
		}

		// Blipp info
		EngineStatistics engineStats = AppUtils.getSdkCore().getSystemStats();

		// Without enabled statistics, the view shows the blipp folder instead. A non-empty address
		// is shown in orange with the reset button visible; a null or empty one shows a green
		// not-set message and hides the button.
		if (engineStats == null || !engineStats.getEnabled()) {
			// runtime stats are not available, use blipp name/folder instead
			mBlippName.setText(getResources().getString(StringIds.blipparsdk_debug_blipp_folder));
			final String blippFolder = AppUtils.getSdkCore().getBlippLockAddress();
			if (blippFolder != null && !blippFolder.isEmpty()) {
				mResourceStats.setText(getResources().getString(StringIds.blipparsdk_debug_blipp_folder_set));
				mResourceStats.setTextColor(getResources().getColor(ColourIds.blipparsdk_renlano_orange));
				mAnimationText.setText(blippFolder);
				mButtonDebugReset.setVisibility(View.VISIBLE);
			} else {
				mResourceStats.setText(getResources().getString(StringIds.blipparsdk_debug_blipp_folder_not_set));
				mResourceStats.setTextColor(getResources().getColor(ColourIds.blipparsdk_green));
				mAnimationText.setText("");
				mButtonDebugReset.setVisibility(View.GONE);
			}
		} else {
			// Divides by 1048576, so 52428800 becomes 50.0 in the Mb figure formatted below.
			float fTotal = engineStats.getTotalMemory() / (1024.f * 1024.f);
			mButtonDebugReset.setVisibility(View.GONE);
			int modelCount = engineStats.getVerticesVisible();
			float fps = engineStats.getFps();
			long mem = engineStats.getModelsTotal();
			int texTotal = engineStats.getNumResources();
			int texBytes = engineStats.getBoundTextures();
			long videoBytes = engineStats.getModelsVisible();
			int urlBytes = engineStats.getUnboundTextures();
			int audioBytes = engineStats.getTotalTextureHandles();
			long animTimeMS = engineStats.getNumAnimations();
			int skeletonPartsN = engineStats.getNumParticles();
			// Locale.UK fixes the decimal separator to a point whatever the device locale is.
			String displayString = String.format(Locale.UK, "%.1f fps m:%d drn:%d v:%d", fps, mem, videoBytes, modelCount);
			mBlippName.setText(displayString);
			String statsString = String.format(Locale.UK, "T:%d b:%d ub:%d h:%d %.1fMb", texTotal, texBytes, urlBytes, audioBytes, fTotal);
			mResourceStats.setText(statsString);
			mResourceStats.setTextColor(getResources().getColor(ColourIds.blipparsdk_white));
			statsString = String.format(Locale.UK, "Anim:%d Part:%d", animTimeMS, skeletonPartsN);
			mAnimationText.setText(statsString);
		}
	}

	/**
	 * Polls the engine for anything in the output queue and if there is any
	 * then display it in the debug view
	 */
	public final void updateScreenLogs() {
		// Nothing is fetched while the log text is hidden.
		if (mDebugTextView.getVisibility() != VISIBLE) {
			return;
		}
		// Wraps the list returned by the native call; each entry that is not a command is appended
		// as its own line prefixed with a greater-than sign.
		StringList vec = new StringList(EngineJNI.BlippEngineDebug_getScreenLogs(), true);

		if (!vec.isEmpty()) {
			for (int i = 0; i < vec.size(); i++) {
				String line = vec.get(i);
				boolean appendLine = true;

				// some commands are executed rather than being displayed
				if (line.isEmpty() && i + 1 < vec.size()) {
					// The i + 1 bound check keeps the lookahead inside the list. On a match, the
					// log is cleared and the index jumps forward so that the command entry is not
					// appended.
					if (vec.get(i + 1).equalsIgnoreCase(CLEAR_LOG_COMMAND_TEXT)) {
						clearLog();
						appendLine = false;
						// skips the command and the entry following it
						i += 2;
					}
				}

				// add anything which wasn't a command to the log line
				if (appendLine) {
					mDebugTextView.append(">" + line + "\n");
				}
			}
			// The scroll is posted to run later on the scroller's thread, and only when the batch
			// held at least one entry.
			mDebugTextScroller.post(new ScrollToBottomTask(this));
		}
	}
}
