/*
 * Read-only view of how far a scene's loading has advanced.
 */
package com.renlano.ar.android.sdk

import app.bridge.LoadingPhase

interface BlippLoadingState {

    fun getSceneName(): String

    fun getLoadingPhase(): LoadingPhase

    fun getProgress(): Int
}
