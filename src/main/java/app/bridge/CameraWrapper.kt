/*
 * Exposes the native camera through the public camera interface, forwarding each call to the
 * CameraNative and SDKCore objects that onInitialised stores. Until onInitialised runs, and again
 * after release, those references are null, and every forwarding call throws; only removeListener
 * and release tolerate that state. Listeners are fanned out through a single dispatcher registered
 * with the native camera.
 */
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

    override fun isCameraPresent(direction: CameraDirection): Boolean = nativeCamera!!.isCameraDirectionAvailable(direction)

    /**
     * Starting and stopping go through the SDK core rather than the native camera object.
     */
    override fun start() { sdk!!.activateCamera() }

    override fun stop() { sdk!!.deactivateCamera() }

    override fun getSensorOrientation(): Int = nativeCamera!!.getSensorOrientation()

    override fun isTorchPresent(): Boolean = nativeCamera!!.isTorchPresent()

    override fun isRunning(): Boolean = nativeCamera!!.isCameraOn()

    override fun isTorchOn(): Boolean = nativeCamera!!.isTorchOn()
    override fun setTorchOn(on: Boolean) { nativeCamera!!.setTorch(on) }

    override fun getDirection(): CameraDirection = nativeCamera!!.getDirection()
    override fun setDirection(direction: CameraDirection) = nativeCamera!!.setDirection(direction)

    override fun addListener(listener: CameraListener) {
        // The dispatcher is created and registered natively only for the first listener; later
        // listeners are just added to its list.
        if (listenerDispatcher == null) {
            listenerDispatcher = CameraCaptureDispatcher()
            nativeCamera!!.addListener(listenerDispatcher)
        }

        listenerDispatcher!!.listeners.add(listener)
    }

    override fun removeListener(listener: CameraListener) {
        listenerDispatcher?.let {
            it.listeners.remove(listener)
            // Once the last listener leaves, the dispatcher is unregistered and dropped, so the
            // next addListener registers a fresh one.
            if (listenerDispatcher!!.listeners.isEmpty()) {
                nativeCamera!!.removeListener(listenerDispatcher)
                listenerDispatcher = null
            }
        }
    }

    /** Called once the native SDK has started and its camera exists. */
    fun onInitialised(camera: CameraNative, core: SDKCore) {
        nativeCamera = camera
        sdk = core
    }

    /** Drops the native objects; a registered dispatcher goes with them. */
    fun release() {
        listenerDispatcher?.let { nativeCamera?.removeListener(it) }
        listenerDispatcher = null
        nativeCamera = null
        sdk = null
    }

    var sdk: SDKCore? = null
    var nativeCamera: CameraNative? = null
    private var listenerDispatcher: CameraCaptureDispatcher? = null
}
