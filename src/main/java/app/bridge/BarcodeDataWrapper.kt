package app.bridge

import com.renlano.ar.android.sdk.BarcodeData
import com.renlano.ar.android.sdk.internal.BarcodeDataCore

/**
 * Implementation of [BarcodeData]
 */
internal class BarcodeDataWrapper(core: BarcodeDataCore) : BarcodeData {
    /**
     * Values are read once at construction, so later changes to the core object are not reflected.
     */
    override val format: String = core.format
    override val value: String = core.value

    override fun toString() = String.format(
            "Format: %s\n"
                    + "Value: %s",
            format, value)
}
