/*
 * Holds a lookup table, filled once at class initialisation, mapping each BlippLoadStage ordinal
 * to a case number from 1 for CheckingBackend to 9 for LoadedScene, in the order listed. The array
 * is sized from the enum, so every ordinal is a valid index, and any unlisted stage reads as 0.
 */
package app.bridge;

import app.support.bridge.BlippLoadStage;

public final class LoadingStateMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[BlippLoadStage.values().length];

    static {
        $EnumSwitchMapping$0[BlippLoadStage.CheckingBackend.ordinal()] = 1;
        $EnumSwitchMapping$0[BlippLoadStage.ScriptDownloading.ordinal()] = 2;
        $EnumSwitchMapping$0[BlippLoadStage.ScriptDownloaded.ordinal()] = 3;
        $EnumSwitchMapping$0[BlippLoadStage.LibraryDownloading.ordinal()] = 4;
        $EnumSwitchMapping$0[BlippLoadStage.LibraryDownloaded.ordinal()] = 5;
        $EnumSwitchMapping$0[BlippLoadStage.BlippCreated.ordinal()] = 6;
        $EnumSwitchMapping$0[BlippLoadStage.WaitingForTrackingLock.ordinal()] = 7;
        $EnumSwitchMapping$0[BlippLoadStage.LoadingScene.ordinal()] = 8;
        $EnumSwitchMapping$0[BlippLoadStage.LoadedScene.ordinal()] = 9;
    }
}
