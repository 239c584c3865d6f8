/*
 * One queued playback action; seekPosition is read only when the action is SEEK.
 */
package app.video;

public class PlaybackCommand {
    public enum CommandType {
        PLAY,
        PAUSE,
        SEEK,
        STOP;
    }

    public CommandType action;
    public int seekPosition;

    public PlaybackCommand(final CommandType action, final int seekPosition) {
        this.action = action;
        this.seekPosition = seekPosition;
    }
}
