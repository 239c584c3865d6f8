/*
 * Reads format and value from the core object once at construction and keeps them; the getters and
 * toString return those stored values.
 */
package app.bridge

import com.renlano.ar.android.sdk.BarcodeData
import com.renlano.ar.android.sdk.internal.BarcodeDataCore

/**
 * Implementation of [BarcodeData]
 */
internal class BarcodeDataWrapper(core: BarcodeDataCore) : BarcodeData {
    private val format: String = core.format
    private val value: String = core.value

    override fun getFormat() = format
    override fun getValue() = value

    override fun toString() = String.format(
            "Format: %s\n"
                    + "Value: %s",
            format, value)
}
