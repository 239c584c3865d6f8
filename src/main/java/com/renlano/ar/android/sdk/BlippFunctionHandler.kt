/*
 * Callback contract for acting on blipp requests, each call carrying the BlippContext involved.
 */
package com.renlano.ar.android.sdk

interface BlippFunctionHandler {

    fun onRequestToLoadBlipp(context: BlippContext, entity: EntityDescriptor)

    fun onRequestToStartDetection(context: BlippContext)

    fun onRequestToFavouriteBlipp(context: BlippContext, favouriteRequested: Boolean)

}
