/*
 * Lists load stages with indexes from 0 (CheckingBackend) to 8 (LoadedScene) in declaration order;
 * fromValue turns such an int back into a stage.
 */
package app.support.bridge;

import app.parcel.ObjectHelper;

public enum BlippLoadStage {
    CheckingBackend,
    ScriptDownloading,
    ScriptDownloaded,
    LibraryDownloading,
    LibraryDownloaded,
    WaitingForTrackingLock,
    BlippCreated,
    LoadingScene,
    LoadedScene;

    public final int index;

    /**
     * Slot i is checked first, and only then is the whole list scanned, so 4 gives
     * LibraryDownloaded and 9 throws IllegalArgumentException.
     */
    public static BlippLoadStage fromValue(int i) {
        BlippLoadStage[] blippLoadStageArr = BlippLoadStage.class.getEnumConstants();
        // Fast path: values usually match the ordinal
        if (i < blippLoadStageArr.length && i >= 0 && blippLoadStageArr[i].index == i) {
            return blippLoadStageArr[i];
        }
        for (BlippLoadStage blippLoadStage : blippLoadStageArr) {
            if (blippLoadStage.index == i) {
                return blippLoadStage;
            }
        }
        throw new IllegalArgumentException(ObjectHelper.concatObjectAndInt("No enum ", BlippLoadStage.class, " with value ", i));
    }

    private BlippLoadStage() {
        // Takes the counter's current value and then increments it; the counter sits in its own
        // class because an enum constructor cannot read the enum's static fields.
        this.index = BlippLoadStageCounter.next++;
    }

    private static class BlippLoadStageCounter {
        public static int next = 0;

        private BlippLoadStageCounter() {
        }
    }
}
