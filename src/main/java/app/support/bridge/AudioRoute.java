/*
 * Lists audio routes, numbered 0, 1, 2 in declaration order, and maps an int back to its route.
 */
package app.support.bridge;

import app.parcel.ObjectHelper;

public enum AudioRoute {
    Microphone,
    BlippAudioPlayback,
    Mute;

    public final int index;

    /**
     * Tries slot i first and then scans every constant, so 1 gives BlippAudioPlayback, while 3 or
     * -1 throws IllegalArgumentException.
     */
    public static AudioRoute fromValue(int i) {
        AudioRoute[] audioRouteArr = AudioRoute.class.getEnumConstants();
        // Fast path: values usually match the ordinal
        if (i < audioRouteArr.length && i >= 0 && audioRouteArr[i].index == i) {
            return audioRouteArr[i];
        }
        for (AudioRoute audioRoute : audioRouteArr) {
            if (audioRoute.index == i) {
                return audioRoute;
            }
        }
        throw new IllegalArgumentException(ObjectHelper.concatObjectAndInt("No enum ", AudioRoute.class, " with value ", i));
    }

    private AudioRoute() {
        // An enum constructor may not read the enum's own static fields, so the running count
        // lives in a nested class.
        this.index = AudioRouteCounter.next++;
    }

    private static class AudioRouteCounter {
        public static int next = 0;

        private AudioRouteCounter() {
        }
    }
}
