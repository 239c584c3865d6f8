/*
 * Adapts the internal loading state to the public interface by reading the wrapped object on every
 * call rather than storing values. Each stage maps to the LoadingPhase of the same name.
 */
package app.bridge

import app.support.bridge.BlippLoadStage
import com.renlano.ar.android.sdk.BlippLoadingState

/**
 * Implementation of [BlippLoadingState]
 */
internal class LoadingStateWrapper(private val state: com.renlano.ar.android.sdk.internal.BlippLoadingState) : BlippLoadingState {
    override fun getLoadingPhase(): LoadingPhase = when (state.state) {
        // A missing stage is reported as the first phase; the when has no else branch, so every
        // new stage needs its own case here.
        null -> LoadingPhase.CheckingBackend
        BlippLoadStage.CheckingBackend -> LoadingPhase.CheckingBackend
        BlippLoadStage.ScriptDownloading -> LoadingPhase.ScriptDownloading
        BlippLoadStage.ScriptDownloaded -> LoadingPhase.ScriptDownloaded
        BlippLoadStage.LibraryDownloading -> LoadingPhase.LibraryDownloading
        BlippLoadStage.LibraryDownloaded -> LoadingPhase.LibraryDownloaded
        BlippLoadStage.BlippCreated -> LoadingPhase.BlippCreated
        BlippLoadStage.WaitingForTrackingLock -> LoadingPhase.WaitingForTrackingLock
        BlippLoadStage.LoadingScene -> LoadingPhase.LoadingScene
        BlippLoadStage.LoadedScene -> LoadingPhase.LoadedScene
    }
    override fun getProgress(): Int = state.progress
    override fun getSceneName(): String = state.sceneName
}
