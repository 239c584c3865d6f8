package com.renlano.ar.android.sdk.exceptions;

/**
 * Exception raised when a camera frame is accessed without it being acquired first.
 * Release will need to be called once the frame is no longer needed.
 */
public class UnacquiredFrameException extends RuntimeException {
    public UnacquiredFrameException() {
        // The message tells the caller the fix: acquire inside the frame callback, then release so
        // the frame goes back to the pool.
        super("Accessing CameraFrame without acquiring first. Call acquire() in the camera frame callback to acquire. When done call release to return the frame to the frame pool.");
    }
}
