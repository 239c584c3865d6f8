/*
 * Listener contract for a blipp's lifecycle, from launch through loading, running and closing,
 * plus errors and named events, each tied to its BlippContext.
 */
package com.renlano.ar.android.sdk

import com.renlano.ar.android.sdk.internal.BlippRunningState
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType
import org.json.JSONObject

interface BlippStateListener {

    fun onBlippLaunched(blippContext: BlippContext, entityDescriptor: EntityDescriptor)

    fun onBlippLoading(blippContext: BlippContext, state: BlippLoadingState)

    fun onBlippLoaded(blippContext: BlippContext)

    fun onBlippRunning(blippContext: BlippContext, state: BlippRunningState)

    fun onBlippClosed(blippContext: BlippContext)

    fun onBlippClosing(blippContext: BlippContext)

    fun onBlippError(blippContext: BlippContext, type: RenlanoSDKBlippErrorType)

    /**
     * Unlike the other callbacks, this one returns a Boolean, so implementers report an outcome
     * for each named event.
     */
    fun onBlippEvent(context: BlippContext, name: String, data: JSONObject): Boolean
}
