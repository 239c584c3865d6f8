package com.renlano.ar.android.sdk;

/**
 * The modes in which a given blipp can be launched.
 *
 * @see RenlanoSDK#launchBlipp(BlippLaunchMode, EntityDescriptor)
 */
public enum BlippLaunchMode {

    /**
     * Launch the blipp immediately.
     */
    Now,

    /**
     * Launch the blipp once the next tracking lock occurs.
     */
    OnTrackingLock
}
