/*
 * Declares native getters with no Java bodies: the param and arg getters return Strings, and the
 * app getters return longs. Nothing here holds state or loads a native library, so the library
 * that defines these methods must already be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError. Every method is static, so callers go through the class name and never
 * need an instance.
 */
package com.renlano.ar.android.app.internal;

/**
 * Each method is bound to a native function through the standard JNI naming scheme, so renaming
 * the class, moving it to another package or renaming a method breaks the link unless the native
 * side registers its functions explicitly.
 */
public class AppAnalyticsEventsJNI {
	/**
	 * In the JNI symbol an underscore in a method name is escaped as _1, so paramBlipp_get links
	 * to Java_com_renlano_ar_android_app_internal_AppAnalyticsEventsJNI_paramBlipp_1get.
	 */
	public final static native String paramBlipp_get();
	public final static native String paramLens_get();
	public final static native String paramLensList_get();
	public final static native String paramLensVersion_get();
	public final static native String paramMessage_get();
	public final static native String paramNew_get();
	public final static native String paramOldCode_get();
	public final static native String paramOldCountry_get();
	public final static native String paramCode_get();
	public final static native String paramCountry_get();
	/**
	 * Like every String getter here, the result is whatever jstring the native function returns,
	 * seen in Java as a String; the Java side adds no checking or caching.
	 */
	public final static native String paramSharingPlatform_get();
	public final static native String paramStep_get();
	public final static native String paramUser_get();
	public final static native String paramView_get();
	public final static native String paramVersion_get();
	public final static native String paramEmail_get();
	public final static native String paramFailedOnDevOnlyFeature_get();
	/**
	 * The arg getters are a separate group from the param getters, and nothing in this class ties
	 * an arg value to a param key, so which key a value goes with is left entirely to callers.
	 */
	public final static native String argSharingPlatformDefault_get();
	public final static native String argSharingPlatformDevice_get();
	public final static native String argSharingPlatformFacebook_get();
	public final static native String argSharingPlatformInstagram_get();
	public final static native String argSharingPlatformTwitter_get();
	public final static native String argSharingPlatformEmail_get();
	/**
	 * From here on every getter returns a Java long, so its native function must be declared to
	 * return a 64-bit jlong to match.
	 */
	public final static native long appStart_get();
	public final static native long appOpenLensSelector_get();
	public final static native long appCloseLensSelector_get();
	public final static native long appChangeLens_get();
	public final static native long appSwitchToFrontCamera_get();
	public final static native long appSwitchToRearCamera_get();
	public final static native long appNoBackCamera_get();
	/**
	 * Declaration order has no effect at run time because JNI binds each method by name, so a new
	 * getter can be placed anywhere in the class.
	 */
	public final static native long appToHistoryFromScanning_get();
	public final static native long appFavouriteCardFromScanning_get();
	public final static native long appTrashCardFromScanning_get();
	public final static native long appContentCardOpenFromScanning_get();
	public final static native long appContentCardOpenFromHistory_get();
	public final static native long appEntityCardOpenFromScanning_get();
	public final static native long appContentSpawn_get();
	public final static native long appEntitySpawn_get();
	public final static native long appScanningStarted_get();
	public final static native long appScanningStopped_get();
	public final static native long appFromHistoryToScanning_get();
	public final static native long appHistoryDateFlag_get();
	public final static native long appScrollPastDateFlag_get();
	/**
	 * Being static and final, these methods cannot be hidden by a subclass, so a call always
	 * reaches the native function bound to this class.
	 */
	public final static native long appDeveloperSignIn_get();
	public final static native long appContentCardDropsToHistoryStack_get();
	public final static native long appEntityCardDropsToHistoryStack_get();
	public final static native long appAutoCloseLensIntroMessage_get();
	public final static native long appTapCloseLensIntroMessage_get();
	public final static native long appExitLensMessage_get();
	public final static native long appTapCloseExitLensMessage_get();
	public final static native long appLensIntroMessage_get();
	public final static native long appLensOnboardingMessage_get();
	public final static native long appAutoCloseLensKnowledgeGraphIntroMessage_get();
	public final static native long appTapCloseKnowledgeGraphIntroMessage_get();
	public final static native long appMessageReKnowledgeGraph_get();
	/**
	 * The getters take no arguments, and because they are static, each native function receives
	 * only the JNIEnv pointer and the jclass for this class.
	 */
	public final static native long appOpenHistory_get();
	public final static native long appScrollHistoryDown_get();
	public final static native long appScrollHistoryUp_get();
	public final static native long appToFavoriteFromNavigationBar_get();
	public final static native long appScrollCarouselLeft_get();
	public final static native long appScrollCarouselRight_get();
	public final static native long appLensFullyLoaded_get();
	public final static native long appOpenBlippFromCarousel_get();
	public final static native long appAutomaticLocationOn_get();
	public final static native long appAutomaticLocationOff_get();
	public final static native long appManualLocationChange_get();
	public final static native long appVibrateOnBlippOn_get();
	public final static native long appVibrateOnBlippOff_get();
	public final static native long appSoundsOn_get();
	public final static native long appSoundsOff_get();
	public final static native long appScrollFavouritesUp_get();
	public final static native long appScrollFavouritesDown_get();
	/**
	 * A getter needs both a declaration here and a matching native function; a declaration alone
	 * still compiles, and the failure only shows at its first call.
	 */
	public final static native long appTorchOn_get();
	public final static native long appTorchOff_get();
	public final static native long appExpandContentViaMore_get();
	public final static native long appExpandContentViaTappingModule_get();
	public final static native long appContractContentViaTappingModule_get();
	public final static native long appScrollParentViewUp_get();
	public final static native long appOpenScanTheWorld_get();
	public final static native long appScrollParentViewDown_get();
	public final static native long appExpandParentCard_get();
	public final static native long appTapDiscoverMore_get();
	public final static native long appWordcloudCount_get();
	/**
	 * Returns a long like its neighbours; Java gives no meaning to the value, which is defined
	 * entirely by the native function.
	 */
	public final static native long appWordcloudTap_get();
	public final static native long appTrashCardFromHistory_get();
	public final static native long appFavouriteCardFromHistory_get();
	public final static native long appOpenKnowledgeGraphViewFromHistory_get();
	public final static native long appSwipeOpenKnowledgeGraph_get();
	public final static native long appOpenAttributionToBing_get();
	public final static native long appLaunchPrivacyPolicy_get();
	public final static native long appLaunchTermsOfService_get();
	public final static native long appLaunchAboutUs_get();
	/**
	 * Each call crosses the JNI boundary, so a caller that needs the same value many times in a
	 * loop can keep it in a local variable.
	 */
	public final static native long appAllowAccessToLocation_get();
	public final static native long appDenyAccessToLocation_get();
	public final static native long appChangeSettingLocation_get();
	public final static native long appAllowAccessToCamera_get();
	public final static native long appDenyAccessToCamera_get();
	public final static native long appChangeSettingCamera_get();
	/**
	 * The return type here and in the native function must change together, because the JVM reads
	 * the native result as the type declared in Java.
	 */
	public final static native long appShowOnboardingStart_get();
	public final static native long appProceedToOnboarding_get();
	public final static native long appContinueOnWelcomePage1_get();
	public final static native long appContinueOnWelcomePage2_get();
	public final static native long appShowLookToSkiesOnboarding_get();
	public final static native long appShowBlippHandOnboarding_get();
	public final static native long appProceedToHistoryOnboarding_get();
	public final static native long appShowGoToHistoryOnboarding_get();
	public final static native long appRemoveFromStackOnboarding_get();
	public final static native long appTapOpenFromBlippRelationship_get();
	public final static native long appTapCloseFromBlippRelationship_get();
	public final static native long appSwipeOpenFromBlippRelationship_get();
	public final static native long appSwipeCloseFromBlippRelationship_get();
	public final static native long appTapOpenFavouritesCard_get();
	public final static native long appTapScreenshotCancel_get();
	public final static native long appTapShareScreenshot_get();
	public final static native long appSubmitFeedback_get();
	public final static native long appAddToFavouritesOnbaording_get();
	public final static native long appMarkCardAsIncorrectOnboarding_get();
	public final static native long appCancelFeedback_get();
	public final static native long appThanksForFeedback_get();
	public final static native long appContinueToStartBlipping_get();
	public final static native long appCancelOnboarding_get();
	/**
	 * The class declares no constructor, so Java supplies a public no-argument one, but an
	 * instance offers nothing beyond these static methods.
	 */
	public final static native long appOpenEnterCode_get();
	public final static native long appCancelEnterCode_get();
	public final static native long appRemoveEnterCode_get();
	public final static native long appConfirmEnterCode_get();
	public final static native long appOpenSupportMenu_get();
	public final static native long appOpenPlayTutorialFromSupportMenu_get();
	public final static native long appOpenFaqFromSupportMenu_get();
	public final static native long appOpenHelpFromSupportMenu_get();
	public final static native long appOpenGiveFeedbackFromSupportMenu_get();
	public final static native long appDeveloperCancel_get();
	public final static native long appDeveloperSignOut_get();
	public final static native long appStartWordcloud_get();
	public final static native long appKnowledgeGraphLoaded_get();
	public final static native long appOpenLinkInWebview_get();
	public final static native long appOpenLinkByMore_get();
	public final static native long appGetEntityData_get();
	public final static native long appEntityAndContentAutoDismiss_get();
	public final static native long appCollapseParentCard_get();
	public final static native long appContinueWithoutLocation_get();
	public final static native long appExploreModeOn_get();
	public final static native long appExploreModeOff_get();
	public final static native long appChangeLocation_get();
	public final static native long appStartLoadingLens_get();
	public final static native long appKnowledgeGraphDataFailedToLoad_get();
	public final static native long appSwipeCloseParentView_get();
	public final static native long appTapToOpenParentView_get();
	public final static native long appSwipeToOpenParentView_get();
	public final static native long appMoveKnowledgeGraph_get();
	/**
	 * Names here must match the native symbols character for character, including capitalisation
	 * and spelling, or the lookup fails at the first call.
	 */
	public final static native long appLensStartDownloading_get();
	public final static native long appToHistoryFromNavigationBar_get();
	public final static native long appToMoreFromNavigationBar_get();
	public final static native long appToScanningFromNavigationBar_get();
	public final static native long appToProfileFromNavigationBar_get();
	public final static native long appLoadingLensError_get();
	public final static native long appLoadingLensErrorTryAgain_get();
	public final static native long appLoadingLensErrorCancel_get();
	public final static native long appDeveloperLogInFail_get();
	public final static native long appOpenDeveloperMenu_get();
	public final static native long appOpenCommunityGuidelines_get();
	public final static native long appClearBlippHistory_get();
	public final static native long appClearBlippHistoryConfirm_get();
	public final static native long appClearBlippHistoryCancel_get();
	public final static native long appBackFromKnowledgeGraphView_get();
	public final static native long appBackFromParentView_get();
	public final static native long appTapBubbleInKnowledgeGraph_get();
	public final static native long appOpenFavorites_get();
}
