package app.bridge;

import app.bridge.state.LoadingState;

/**
 * Maps each loading state to a 1-based case number for switch statements over the enum.
 */
public final class LoadingStateMapping {
    /**
     * Indexed by ordinal; states not listed below keep 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LoadingState.values().length];

    static {
        // Numbers follow load order, from checking the backend up to a loaded scene.
        $EnumSwitchMapping$0[LoadingState.CheckingBackend.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadingState.ScriptDownloading.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadingState.ScriptDownloaded.ordinal()] = 3;
        $EnumSwitchMapping$0[LoadingState.LibraryDownloading.ordinal()] = 4;
        $EnumSwitchMapping$0[LoadingState.LibraryDownloaded.ordinal()] = 5;
        $EnumSwitchMapping$0[LoadingState.BlippCreated.ordinal()] = 6;
        $EnumSwitchMapping$0[LoadingState.WaitingForTrackingLock.ordinal()] = 7;
        $EnumSwitchMapping$0[LoadingState.LoadingScene.ordinal()] = 8;
        $EnumSwitchMapping$0[LoadingState.LoadedScene.ordinal()] = 9;
    }
}
