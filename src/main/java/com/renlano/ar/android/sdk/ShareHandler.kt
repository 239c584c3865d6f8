/*
 * Contract for sharing either an asset or text with a URL, each call returning a Boolean outcome.
 */
package com.renlano.ar.android.sdk

import com.renlano.ar.android.sdk.internal.ShareAssetParameters
import com.renlano.ar.android.sdk.internal.ShareParameters
import com.renlano.ar.android.sdk.internal.ShareType

interface ShareHandler {

    fun shareAsset(shareType: ShareType, shareParameters: ShareAssetParameters): Boolean

    fun shareTextAndUrl(shareType: ShareType, shareParameters: ShareParameters): Boolean
}
