package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.Privileges;
import com.renlano.ar.android.sdk.internal.UITaskExecutor;

/**
 * A wrapper class around a lower-level BlippAppCore implementation. AppCore
 * provides an entry point for managing all high level 'app' functionality.
 */
public class AppCore {
	public transient long nativeHandle;

	public transient boolean memOwn;

	/**
	 * The handle is used as given; when ownNativeObject is true, release() deletes the native
	 * object.
	 */
	public AppCore(final long handle, final boolean ownNativeObject) {
		this.memOwn = ownNativeObject;
		this.nativeHandle = handle;
	}

	/**
	 * Register a {@link JNILensListener} with the AppCore, allowing the
	 * {@link JNILensListener} to receive callbacks relating to Lens status
	 */
	public void registerLensListener(final JNILensListener lensListener) {
		// The Java listener is passed alongside its native pointer so the native side can call
		// back into it.
		RenlanoAppCoreJNI.AppCore_registerLensListener(nativeHandle, this, JNILensListener.getCPtr(lensListener), lensListener);
	}

	public void unregisterLensListener(final JNILensListener lensListener) {
		RenlanoAppCoreJNI.AppCore_unregisterLensListener(nativeHandle, this, JNILensListener.getCPtr(lensListener), lensListener);
	}

	/**
	 * Idempotent: the handle is zeroed after the first call, so repeated calls and the later
	 * finalizer do nothing. The native object is deleted only when this wrapper owns it.
	 */
	public synchronized void release() {
		if (nativeHandle != 0) {
			if (memOwn) {
				memOwn = false;
				RenlanoAppCoreJNI.delete_AppCore(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public boolean isExploreModeEnabled() {
		return RenlanoAppCoreJNI.AppCore_exploreModeEnabled(nativeHandle, this);
	}

	public void fetchRegionList() {
		RenlanoAppCoreJNI.AppCore_fetchRegionList(nativeHandle, this);
	}

	public String getDetectionRegion() {
		return RenlanoAppCoreJNI.AppCore_getDetectionRegion(nativeHandle, this);
	}

	/**
	 * Releases the native object if release() was never called explicitly.
	 */
	@Override
	public void finalize() {
		release();
	}

	/**
	 * Return the {@link LensBlippList} contained within this AppCore instance.
	 * @return A {@link LensBlippList}, or null if there is no index currently
	 */
	public LensBlippList getLensIndex() {
		// A zero handle means no index exists yet and maps to null; otherwise the returned list
		// owns its native object.
		final long lensIndexHandle = RenlanoAppCoreJNI.AppCore_getLensIndex(nativeHandle, this);
		return (lensIndexHandle == 0) ? null : new LensBlippList(lensIndexHandle, true);
	}

	/**
	 * @return The path to the current location list
	 */
	public String getLocationListPath() {
		return RenlanoAppCoreJNI.AppCore_getLocationListPath(nativeHandle, this);
	}

	/**
	 * @return The Lens currently considered to be the primary lens.
	 */
	public LensBlipp getPrimaryLens() {
		// Unlike other getters there is no zero check, so a wrapper is always returned even around
		// a zero handle.
		return new LensBlipp(RenlanoAppCoreJNI.AppCore_getPrimaryLens(nativeHandle, this), true);
	}

	/**
	 * @return True if the {@link AppCore} has been initialized, otherwise false
	 */
	public boolean isInitialised() {
		return RenlanoAppCoreJNI.AppCore_isInitialised(nativeHandle, this);
	}

	public void onDeviceBackButtonPressed() {
		RenlanoAppCoreJNI.AppCore_onDeviceBackButtonPressed(nativeHandle, this);
	}

	/**
	 * Tells the core that the main UI is on screen.
	 */
	public void onViewShown() {
		RenlanoAppCoreJNI.AppCore_onViewShown(nativeHandle, this);
	}

	/**
	 * @return The {@link Privileges} object associated with this app session
	 */
	public Privileges getPrivileges() {
		// Zero maps to null; a non-zero result is wrapped as owning its native memory.
		final long privileges = RenlanoAppCoreJNI.AppCore_privileges(nativeHandle, this);
		return (privileges == 0) ? null : new Privileges(privileges, true);
	}

	/**
	 * <p>Refreshes the lens index</p>
	 */
	public void refreshLensIndex() {
		RenlanoAppCoreJNI.AppCore_refreshLensIndex(nativeHandle, this);
	}

	public void resetLensCacheInvalidationCheck() {
		RenlanoAppCoreJNI.AppCore_resetLensCacheInvalidationCheck(nativeHandle, this);
	}

	/**
	 * @return Should the Android SDK check to see if the Lens cache needs
	 *         invalidating
	 */
	public boolean shouldCheckLensCacheInvalidation() {
		// Reads the native flag that resetLensCacheInvalidationCheck() clears.
		return RenlanoAppCoreJNI.AppCore_shoulLensCachedInvalidatationCheck(nativeHandle, this);
	}

	/**
	 * @return The {@link UserProfile} object containing all available user
	 *         information
	 */
	public UserProfile getUserProfile() {
		final long userProfile = RenlanoAppCoreJNI.AppCore_userProfile(nativeHandle, this);
		return (userProfile == 0) ? null : new UserProfile(userProfile, true);
	}

	/**
	 * Register a {@link JNIAppUIListener} with the AppCore, allowing the
	 * {@link JNIAppUIListener} to receive callbacks such as privilege changes
	 * and upgrade requests
	 * @see JNIAppUIListener
	 */
	public void registerAppUIListener(final JNIAppUIListener appUIListener) {
		RenlanoAppCoreJNI.AppCore_registerAppUIListener(nativeHandle, this, JNIAppUIListener.getCPtr(appUIListener), appUIListener);
	}

	public void unregisterAppUIListener(final JNIAppUIListener appUIListener) {
		RenlanoAppCoreJNI.AppCore_unregisterAppUIListener(nativeHandle, this, JNIAppUIListener.getCPtr(appUIListener), appUIListener);
	}

	public void setUITaskExecutor(final UITaskExecutor uiTaskExector) {
		RenlanoAppCoreJNI.AppCore_setUITaskExecutor(nativeHandle, this, UITaskExecutor.getCPtr(uiTaskExector), uiTaskExector);
	}

	public void clearUITaskExecutor() {
		RenlanoAppCoreJNI.AppCore_clearUITaskExecutor(nativeHandle, this);
	}

	public void clearAppCoreHandler() {
		RenlanoAppCoreJNI.AppCore_clearAppCoreHandler(nativeHandle, this);
	}

	/**
	 * Force the refresh of an individual Lens Blipp.
	 * @param lensBlipp The Lens which is to be refreshed.
	 */
	public void refreshLensBundle(final LensBlipp lensBlipp) {
		RenlanoAppCoreJNI.AppCore_refreshLensBundle(nativeHandle, this, LensBlipp.getCPtr(lensBlipp), lensBlipp);
	}

	/**
	 * <p>Enable or disable Explore Mode</p>
	 * @param enable Enable / disable Explore Mode
	 */
	public void setExploreEnabled(final boolean enable) {
		RenlanoAppCoreJNI.AppCore_setExploreEnabled(nativeHandle, this, enable);
	}

	public boolean validateDetectionCode(final String detectionCode) {
		return RenlanoAppCoreJNI.AppCore_validateDetectionCode(nativeHandle, this, detectionCode);
	}

	/**
	 * Enables or disables the given detection region.
	 */
	public void setDetectionRegion(final boolean enable, final String countryCode) {
		RenlanoAppCoreJNI.AppCore_setDetectionRegion(nativeHandle, this, enable, countryCode);
	}

	public BlippEngineContext processAppLink(final String url, final String title, final String thumbnail, final String debugInfo) {
		// Returns null when the native side yields no context for the link.
		final long context = RenlanoAppCoreJNI.AppCore_processAppLink(nativeHandle, this, url, title, thumbnail, debugInfo);
		return (context == 0) ? null : new BlippEngineContext(context, true);
	}

	public void sendReportAProblem(final String title, final String description, final ReportAProblemFunctor reportAProblem) {
		// When impl is null the functor itself is the native target; otherwise its wrapper is
		// passed, and a null target becomes a zero pointer.
		final ReportAProblemFunctor target;
		if (reportAProblem.impl == null) {
			target = reportAProblem;
		} else {
			target = reportAProblem.functorWrapper;
		}
		final long swigTemp = (target == null) ? 0 : target.swigCPtr;
		RenlanoAppCoreJNI.AppCore_sendReportAProblem(nativeHandle, this, title, description, swigTemp, reportAProblem);
	}

	/**
	 * Ends the current user session in the native core.
	 */
	public void clearSession() {
		RenlanoAppCoreJNI.AppCore_clearSession(nativeHandle, this);
	}

	/**
	 * Reloads the server settings from the stored preferences, after the servers were changed.
	 */
	public void reloadServerConfig() {
		RenlanoAppCoreJNI.ServerSettings_loadServerPreferences();
	}

	public LensBlipp getLatestLensBlipp(final LensBlipp currentBlipp) {
		// The result is always wrapped, with no zero check.
		long latestBlipp = RenlanoAppCoreJNI.AppCore_getLatestLensBlipp(nativeHandle, this, LensBlipp.getCPtr(currentBlipp), currentBlipp);
		return new LensBlipp(latestBlipp, true);
	}
}
