package app.bridge

/**
 * An enum to describe the loading phases
 * of a Blipp as it's loaded / processed.
 *
 * Used in [com.renlano.ar.android.sdk.BlippLoadingState].
 */
enum class LoadingPhase {
    CheckingBackend,
    ScriptDownloading,
    ScriptDownloaded,
    /**
     * Declaration order differs from the stage order in LoadingStateWrapper: BlippCreated comes
     * after WaitingForTrackingLock here, so ordinals do not follow mapping order.
     */
    LibraryDownloading,
    LibraryDownloaded,
    WaitingForTrackingLock,
    BlippCreated,
    LoadingScene,
    LoadedScene
}
