/*
 * Tracks the player's logical state and a display state that overlays SEEKING or BUFFERING from
 * the shared flags. All updates lock the player, the monitor the state machine also holds.
 */
package app.video;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class VideoStateTracker {
    public VideoPlayerStates state;

    public VideoPlayerStates displayState;
    public VideoPlayerStates lastState;
    public VideoTexturePlayer player;

    public String errorMessage;
    public PlaybackFlags flags;

    public VideoStateTracker(final VideoTexturePlayer player, final PlaybackFlags flags) {
        this.state = VideoPlayerStates.STATEZERO;
        this.displayState = VideoPlayerStates.STATEZERO;
        this.lastState = VideoPlayerStates.STATEZERO;
        this.errorMessage = "";
        this.player = player;
        this.flags = flags;
        this.flags.stateTracker = this;
    }

    /**
     * COMPLETED and ERROR set both states directly and return, skipping the overlay and leaving
     * the error message untouched. PREPARED first clears buffering and seeking, so it always
     * displays as PREPARED.
     */
    public void setState(final VideoPlayerStates newState) {
        synchronized (this.player) {
            switch (newState) {
                case COMPLETED:
                    this.state = VideoPlayerStates.COMPLETED;
                    this.displayState = this.state;
                    return;
                case PREPARED:
                    this.flags.buffering = false;
                    this.flags.seeking = false;
                    break;
                case ERROR:
                    this.state = VideoPlayerStates.ERROR;
                    this.displayState = this.state;
                    return;
            }
            // Moving out of ERROR to any other state discards the stored error message.
            if (this.state == VideoPlayerStates.ERROR) {
                this.errorMessage = "";
            }
            this.state = newState;
            updateDisplayState();
        }
    }

    public void updateDisplayState() {
        synchronized (this.player) {
            // Seeking outranks buffering. Example: setState(HELD) while seeking leaves state HELD
            // but displays SEEKING until the seek completes.
            if (this.flags.seeking) {
                this.displayState = VideoPlayerStates.SEEKING;
            } else if (this.flags.buffering) {
                this.displayState = VideoPlayerStates.BUFFERING;
            } else {
                this.displayState = this.state;
            }
        }
    }
}
