/*
 * Builds a fixed snapshot of a blipp from one of two sources: the full core data from the native
 * side, or trigger settings that only carry address, marker id, source and associated data. Every
 * field is set once in a constructor and never changes afterwards.
 */
package app.bridge

import com.renlano.ar.android.sdk.BlippData
import com.renlano.ar.android.sdk.internal.BlippDataCore
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings

/**
 * Implementation of [BlippData]
 */
internal class BlippDataWrapper : BlippData {
    private val id: String
    private val address: String
    private val name: String
    private val displayName: String
    private val markerName: String
    private val markerId: String
    private val source: String
    private val width: Int
    private val height: Int
    private val trackingFileUrl: String
    private val sourceAssociatedData: String

    override fun getId() = id
    override fun getAddress() = address
    override fun getName() = name
    override fun getDisplayName() = displayName
    override fun getMarkerName() = markerName
    override fun getMarkerId() = markerId
    override fun getSource() = source
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTrackingFileUrl() = trackingFileUrl
    override fun getSourceAssociatedData() = sourceAssociatedData

    constructor(blipp: BlippDataCore) {
        displayName = blipp.displayName
        markerName = blipp.markerName
        name = blipp.name
        width = blipp.width
        height = blipp.height
        id = blipp.id
        address = blipp.address
        markerId = blipp.markerId
        source = blipp.source
        trackingFileUrl = blipp.trackingFileUrl
        sourceAssociatedData = blipp.sourceAssociatedData
    }

    /**
     * Trigger settings carry no names or size, so displayName, markerName, name and id all take
     * whatever defaultValue holds right now, the size is 0 by 0 and trackingFileUrl is empty.
     */
    constructor(trigger: BlippTriggerSettings) {
        displayName = defaultValue; markerName = displayName; name = markerName
        width = 0; height = 0
        id = name
        address = trigger.address
        markerId = trigger.markerId
        source = trigger.source
        trackingFileUrl = ""
        sourceAssociatedData = trigger.sourceAssociatedData
    }

    /**
     * Prints nine of the eleven fields; markerId and trackingFileUrl are left out.
     */
    override fun toString() = String.format(
        "\n        " + "\\nId: '%s'\n        " + "\\nAddress: '%s'\n        " + "\\nName: '%s'\n        " +
                "\\nDisplay Name: '%s'\n        " + "\\nMarker Name: '%s'\n        " + "\\nSource: '%s'\n        " +
                "\\nMarker Width: %d\n        " + "\\nMarker Height: %d\n        " + "\\nAssociated Blipp Data: '%s'\n        ",
        id, address, name, displayName, markerName,
        source, width, height, sourceAssociatedData)

    /**
     * Shared by all instances and mutable; a change affects only wrappers built from trigger
     * settings after it, never ones that already exist.
     */
    companion object {
        var defaultValue = "unknown"
    }

}
