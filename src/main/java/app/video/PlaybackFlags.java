package app.video;

/**
 * Flags a texture player shares with its state tracker and state machine: whether the first frame
 * is to be held, and how far preparation, rendering, buffering and seeking have got.
 */
public class PlaybackFlags {
    public boolean hold;
    public boolean prepared;
    public boolean renderingStarted;
    public boolean buffering;
    public boolean seeking;

    public PlayerStateMachine stateMachine;
    public VideoStateTracker stateTracker;

    /**
     * Records the start or end of buffering and shows it; once buffering ends a muted start that
     * waits for its first frame may go on to hold.
     */
    public void setBuffering(final boolean buffering) {
        this.buffering = buffering;
        // Both stateTracker and stateMachine must be set before the first call. The display is
        // refreshed before the state machine advances.
        this.stateTracker.updateDisplayState();
        if (!buffering) {
            this.stateMachine.advance();
        }
    }
}
