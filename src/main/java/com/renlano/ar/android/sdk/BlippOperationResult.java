package com.renlano.ar.android.sdk;

/**
 * The result code of a blipp operation, passed from the client to the SDK
 * using a call to {@link RenlanoSDK#onBlippOperationCompleted(BlippOperationResult)}.
 */
public enum BlippOperationResult {

    /**
     * The operation completed successfully.
     */
    Ok,

    /**
     * The operation was cancelled.
     */
    Cancelled,

    /**
     * The operation failed.
     */
    Failed

}
