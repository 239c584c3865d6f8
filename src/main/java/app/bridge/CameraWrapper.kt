package app.bridge

import app.ar.camera.CameraCaptureDispatcher
import com.renlano.ar.android.sdk.RenlanoSDKCamera
import com.renlano.ar.android.sdk.camera.CameraListener
import com.renlano.ar.android.sdk.internal.CameraDirection
import com.renlano.ar.android.sdk.internal.CameraNative
import com.renlano.ar.android.sdk.internal.SDKCore

/**
 * Implementation of [RenlanoSDKCamera]
 */
internal class CameraWrapper : RenlanoSDKCamera {

    /**
     * sdk and nativeCamera must be assigned before any member is used; each access throws
     * NullPointerException while null.
     */
    override fun isCameraPresent(direction: CameraDirection): Boolean = nativeCamera!!.isCameraPresent(direction)

    override fun start() = sdk!!.startCamera()

    override fun stop() = sdk!!.stopCamera()

    override val sensorOrientation: Int
        get() = nativeCamera!!.getSensorOrientation()

    override val isTorchPresent: Boolean
        get() = nativeCamera!!.isTorchPresent()

    override val isRunning: Boolean
        get() = nativeCamera!!.isRunning()

    override var isTorchOn: Boolean
        get() = nativeCamera!!.isTorchOn()
        set(on) = nativeCamera!!.setTorchOn(on)

    override var direction: CameraDirection
        get() = nativeCamera!!.getDirection()
        set(direction) = nativeCamera!!.setDirection(direction)

    override fun addListener(listener: CameraListener) {
        // One dispatcher is registered natively on the first listener and shared by all later
        // ones.
        if (listenerDispatcher == null) {
            listenerDispatcher = CameraCaptureDispatcher()
            nativeCamera!!.addCaptureListener(listenerDispatcher)
        }

        // Duplicates are not filtered here; whether a listener can be added twice depends on the
        // listeners collection.
        listenerDispatcher!!.listeners.add(listener)
    }

    override fun removeListener(listener: CameraListener) {
        listenerDispatcher?.let {
            it.listeners.remove(listener)
            // Unregisters the native capture listener once the last listener is gone, so the next
            // add registers a fresh dispatcher.
            if (listenerDispatcher!!.listeners.isEmpty()) {
                nativeCamera!!.removeCaptureListener(listenerDispatcher)
                listenerDispatcher = null
            }
        }
    }

    var sdk: SDKCore? = null
    var nativeCamera: CameraNative? = null
    private var listenerDispatcher: CameraCaptureDispatcher? = null
}
